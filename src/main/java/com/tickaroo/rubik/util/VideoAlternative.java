/*
 * Each constant carries one lowercase string that both getName and getFilename return, so the
 * selection key and the file name are always the same.
 */
package com.tickaroo.rubik.util;

import com.google.gwt.core.client.js.JsType;

/**
 * The qualities a video is offered in: the key a player selects it by and the name of its file.
 */
@JsType
public enum VideoAlternative {

    Low("low"),
    Default("default"),
    Hd("hd");

    private final String name;

    VideoAlternative(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getFilename() {
        return name;
    }
}
