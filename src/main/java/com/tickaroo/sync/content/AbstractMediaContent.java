/*
 * Shared base for media items, holding three strings, title, media_local_id and credit, each
 * passed through the inherited converters. ImageMediaContent and VideoMediaContent extend it
 * without adding fields and differ only in the native interface they report.
 */
package com.tickaroo.sync.content;

import com.tickaroo.sync.WriteModel;

public class AbstractMediaContent extends WriteModel implements IAbstractMediaContent {

    private String title;
    private String media_local_id;
    private String credit;

    @Override
    public String getCredit() {
        return convertTypeToInterface(credit);
    }

    @Override
    public void setCredit(String value) {
        credit = convertInterfaceToType(value);
    }

    @Override
    public String getMediaLocalId() {
        return convertTypeToInterface(media_local_id);
    }

    @Override
    public void setMediaLocalId(String value) {
        media_local_id = convertInterfaceToType(value);
    }

    @Override
    public String getTitle() {
        return convertTypeToInterface(title);
    }

    @Override
    public void setTitle(String value) {
        title = convertInterfaceToType(value);
    }

    /**
     * Subclasses override this, so an ImageMediaContent reports IImageMediaContent rather than
     * IAbstractMediaContent.
     */
    @Override
    public Class tikNativeInterface() {
        return IAbstractMediaContent.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Content::AbstractMediaContent";
    }
}
