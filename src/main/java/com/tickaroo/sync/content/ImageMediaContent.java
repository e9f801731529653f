/*
 * Image media item with no fields of its own; it only reports IImageMediaContent as its native
 * interface.
 */
package com.tickaroo.sync.content;

public class ImageMediaContent extends AbstractMediaContent implements IImageMediaContent {

    @Override
    public Class tikNativeInterface() {
        return IImageMediaContent.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Content::ImageMediaContent";
    }
}
