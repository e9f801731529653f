/*
 * Records one user change that sets the title in a game's meta info; the String passes through the
 * inherited convert helpers on get and set.
 */
package com.tickaroo.sync.modification;

public class UpdateGameMetaInfoTitleModification extends UserModification implements IUpdateGameMetaInfoTitleModification {

    private String title;

    @Override
    public String getTitle() {
        return convertTypeToInterface(title);
    }

    @Override
    public void setTitle(String title) {
        // this. is needed because the parameter shares the field's name.
        this.title = convertInterfaceToType(title);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoTitleModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoTitleModification";
    }

}
