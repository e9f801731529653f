/*
 * Content block storing a url and an oembed_json string beside the inherited local_id. Each passes
 * through the inherited converters, and the class reports IWebEmbedContentBlock.
 */
package com.tickaroo.sync.content;

public class WebEmbedContentBlock extends AbstractContentBlock implements IWebEmbedContentBlock {

    private String url;
    /**
     * Set independently of url; nothing here keeps the two consistent or parses the JSON.
     */
    private String oembed_json;

    @Override
    public String getOembedJson() {
        return convertTypeToInterface(oembed_json);
    }

    @Override
    public void setOembedJson(String value) {
        oembed_json = convertInterfaceToType(value);
    }

    @Override
    public String getUrl() {
        return convertTypeToInterface(url);
    }

    @Override
    public void setUrl(String value) {
        url = convertInterfaceToType(value);
    }

    @Override
    public Class tikNativeInterface() {
        return IWebEmbedContentBlock.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Content::WebEmbedContentBlock";
    }
}
