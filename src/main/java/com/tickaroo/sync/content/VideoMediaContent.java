/*
 * Video media item with no fields of its own; it only reports IVideoMediaContent as its native
 * interface.
 */
package com.tickaroo.sync.content;

public class VideoMediaContent extends AbstractMediaContent implements IVideoMediaContent {

    @Override
    public Class tikNativeInterface() {
        return IVideoMediaContent.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Content::VideoMediaContent";
    }
}
