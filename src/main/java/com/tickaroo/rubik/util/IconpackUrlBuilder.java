package com.tickaroo.rubik.util;

public class IconpackUrlBuilder {

    private static final String IconpackUrlPrefix = "tik-iconpack://";

    private static final String IconpackBaseUrl = "https://cdn.liveblog.example/iconpack/";
    private static final String Digest = "2";

    public static String makeIconpackUrl(String iconpackUrl) {
        if (!isIconpackUrl(iconpackUrl)) {
            return iconpackUrl;
        }
        String assetName = iconpackUrl.split("://") [1];

        // Names already carrying ".svg" are used as is; others get ".svg" appended so both forms
        // resolve to the same file.
        if (assetName.contains(".svg")) {
            return IconpackBaseUrl + assetName + "?digest=" + Digest;
        }
        else {
            return IconpackBaseUrl + assetName + ".svg?digest=" + Digest;
        }
    }

    public static boolean isIconpackUrl(String iconpackUrl) {
        // Throws on null, so callers must check for null first.
        return iconpackUrl.startsWith(IconpackUrlPrefix);
    }
}
