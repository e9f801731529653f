/*
 * Records one user change that replaces a game's tag list, kept as an array of concrete Tag
 * objects and handed out as an ITag array.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.ITag;
import com.tickaroo.sync.Tag;

public class UpdateGameTagsModification extends UserModification implements IUpdateGameTagsModification {

    private Tag[] tags;

    @Override
    public ITag[] getTags() {
        // ITag[].class is requested here while the setter requests Tag[].class, so the two
        // directions name different array types.
        return (ITag[])convertTypeToInterfaceArray(tags, ITag[].class);
    }

    @Override
    public void setTags(ITag[] tags) {
        this.tags = (Tag[])convertInterfaceToTypeArray(tags, Tag[].class);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameTagsModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameTagsModification";
    }

}
