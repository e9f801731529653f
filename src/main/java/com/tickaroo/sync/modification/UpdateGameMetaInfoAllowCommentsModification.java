/*
 * Records one user change that turns the allow-comments flag of a game's meta info on or off,
 * passing the flag through the inherited convert helpers on get and set.
 */
package com.tickaroo.sync.modification;

public class UpdateGameMetaInfoAllowCommentsModification extends UserModification implements IUpdateGameMetaInfoAllowCommentsModification {

    /**
     * False until setAllowComments is called.
     */
    private boolean allow_comments;

    @Override
    public boolean getAllowComments() {
        return convertTypeToInterface(allow_comments);
    }

    @Override
    public void setAllowComments(boolean allowComments) {
        allow_comments = convertInterfaceToType(allowComments);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoAllowCommentsModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoAllowCommentsModification";
    }

}
