/*
 * Person subtype with no fields of its own that reports IOfficial as its interface and names its
 * C++ model type.
 */
package com.tickaroo.sync;

public class Official extends Person implements IOfficial
{

    @Override
    public Class tikNativeInterface() {
        return IOfficial.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Official";
    }
}
