/*
 * A content block that adds heading text and an integer level to the inherited local_id. Both
 * values pass through the converters, and tikNativeInterface reports IHeadlineContentBlock.
 */
package com.tickaroo.sync.content;

public class HeadlineContentBlock extends AbstractContentBlock implements IHeadlineContentBlock {

    private String text;
    private int level;

    @Override
    public int getLevel() {
        return convertTypeToInterface(level);
    }

    @Override
    public void setLevel(int value) {
        // Any int is accepted, since level gets no range check.
        level = convertInterfaceToType(value);
    }

    @Override
    public String getText() {
        return convertTypeToInterface(text);
    }

    @Override
    public void setText(String value) {
        text = convertInterfaceToType(value);
    }

    @Override
    public Class tikNativeInterface() {
        return IHeadlineContentBlock.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Content::HeadlineContentBlock";
    }
}
