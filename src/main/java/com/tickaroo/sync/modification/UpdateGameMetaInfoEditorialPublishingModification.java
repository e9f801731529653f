/*
 * Records one user change that sets the editorial-publishing flag of a game's meta info; the flag
 * goes through the inherited convert helpers on both get and set.
 */
package com.tickaroo.sync.modification;

public class UpdateGameMetaInfoEditorialPublishingModification extends UserModification implements IUpdateGameMetaInfoEditorialPublishingModification {

    /**
     * False until setEditorialPublishing is called.
     */
    private boolean editorial_publishing;

    @Override
    public boolean getEditorialPublishing() {
        return convertTypeToInterface(editorial_publishing);
    }

    @Override
    public void setEditorialPublishing(boolean editorialPublishing) {
        editorial_publishing = convertInterfaceToType(editorialPublishing);
    }


    /**
     * Exposes the interface type in place of this concrete class.
     */
    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoEditorialPublishingModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoEditorialPublishingModification";
    }

}
