/*
 * Records one user change that replaces the tag id list of a single event, keyed by its local id.
 * The ids are kept as a String array and passed through the inherited array convert helpers in
 * both directions.
 */
package com.tickaroo.sync.modification;

public class UpdateEventTagsModification extends UserModification implements IUpdateEventTagsModification {

    private String event_local_id;

    private String[] tag_ids;

    @Override
    public String[] getTagIds() {
        // String[].class is passed as the requested array type for the result.
        return convertTypeToInterfaceArray(tag_ids, String[].class);
    }

    @Override
    public void setTagIds(String[] tagIds) {
        // The whole array is replaced on each call; nothing here merges it with the previous ids.
        tag_ids = convertInterfaceToTypeArray(tagIds, String[].class);
    }

    @Override
    public String getEventLocalId() {
        return convertTypeToInterface(event_local_id);
    }

    @Override
    public void setEventLocalId(String eventLocalId) {
        event_local_id = convertInterfaceToType(eventLocalId);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateEventTagsModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventTagsModification";
    }

}
