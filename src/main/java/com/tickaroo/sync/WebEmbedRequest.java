/*
 * Holds two strings, embed and embedType, each read and written through the inherited converters,
 * and reports IWebEmbedRequest as its native interface.
 */
package com.tickaroo.sync;

public class WebEmbedRequest extends WriteModel implements IWebEmbedRequest {

    /**
     * No check ties the two fields together, so either can be set alone while the other stays
     * null.
     */
    private String embed;
    private String embedType;

    @Override
    public String getEmbed() {
        return convertTypeToInterface(embed);
    }

    @Override
    public void setEmbed(String value) {
        embed = convertInterfaceToType(value);
    }

    @Override
    public String getEmbedType() {
        return convertTypeToInterface(embedType);
    }

    @Override
    public void setEmbedType(String value) {
        embedType = convertInterfaceToType(value);
    }

    @Override
    public Class tikNativeInterface() {
        return IWebEmbedRequest.class;
    }

    private String tikCPPType() {
        return "Tik::Model::WebEmbedRequest";
    }
}
