/*
 * Content block storing text and attributes_json as strings next to the inherited local_id. Both
 * pass through the inherited converters, and the class reports IRichTextContentBlock.
 */
package com.tickaroo.sync.content;

public class RichTextContentBlock extends AbstractContentBlock implements IRichTextContentBlock {

    private String text;
    /**
     * Kept as a raw string; nothing here parses it or checks that it is valid JSON.
     */
    private String attributes_json;

    @Override
    public String getAttributesJson() {
        return convertTypeToInterface(attributes_json);
    }

    @Override
    public void setAttributesJson(String value) {
        attributes_json = convertInterfaceToType(value);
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
        return IRichTextContentBlock.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Content::RichTextContentBlock";
    }
}
