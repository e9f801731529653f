/*
 * Holds comment settings: two integers, publish_mode and write_until, plus an enabled flag. Each
 * value passes through the inherited converters, and the class reports ICommentConfiguration.
 */
package com.tickaroo.sync.content;

import com.tickaroo.sync.WriteModel;

public class CommentConfiguration extends WriteModel implements ICommentConfiguration {

    /**
     * A fresh instance holds 0 in both ints and false in enabled until the setters run, and
     * neither int is range-checked.
     */
    private int publish_mode;
    private int write_until;
    private boolean enabled;

    @Override
    public int getPublishMode() {
        return convertTypeToInterface(publish_mode);
    }

    @Override
    public void setPublishMode(int value) {
        publish_mode = convertInterfaceToType(value);
    }

    @Override
    public boolean getEnabled() {
        return convertTypeToInterface(enabled);
    }

    @Override
    public void setEnabled(boolean value) {
        enabled = convertInterfaceToType(value);
    }

    @Override
    public int getWriteUntil() {
        return convertTypeToInterface(write_until);
    }

    @Override
    public void setWriteUntil(int value) {
        write_until = convertInterfaceToType(value);
    }

    @Override
    public Class tikNativeInterface() {
        return ICommentConfiguration.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Content::CommentConfiguration";
    }
}
