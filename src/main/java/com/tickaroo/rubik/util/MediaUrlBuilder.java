/*
 * Builds image, video-frame, video-player and download URLs from an origin path and a
 * MediaVersion. Every path goes through ParamsBuilder.encode, so slashes inside it become %2F and
 * the path fills a single URL segment. Internal images share the private makeMediaproxyUrl layout
 * with the fixed auto delivery type, which mediaproxyUrlAutoFormat can later swap for a concrete
 * format.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.rubik.IRubikEnvironment;

public class MediaUrlBuilder {

    // Defaults
    public static final String Host = "mediaproxy.liveblog.example";
    public static final String OldHost = "media-cdn.liveblog.example";
    public static final String MediaproxyUrlPattern = "liveblog.example/v3/image/";
    public static final String TickarooHost = "www.liveblog.example";
    public static final String MediaproxyExternalUrlPattern = "liveblog.example/api/mediaproxy/v1/external-image";
    public static final String Tenant = "tickaroo";
    public static final String DeliveryType = "auto";
    public static final String MediaproxyAutoPattern = "/auto([?/])";

    public static String makeMediaproxyUrl(MediaVersion version, String originUrl) {
        String[] coords = originUrl.split("://"); // Hacky way to remove file prefix
        return makeMediaproxyUrl(version, DeliveryType, ParamsBuilder.encode(coords.length == 2 ? coords[1] : originUrl));
    }

    public static String makeMediaproxyUrl(IRubikEnvironment env, MediaVersion version, String originUrl) {
        // Any origin starting with http, including https, goes to the external-image endpoint,
        // which carries the full URL as a query parameter instead of a path.
        if (originUrl.startsWith("http")) {
            return makeMediaproxyExternalImageUrl(env, version, originUrl);
        }

        String[] coords = null;
        String urlSuffix = null;

        // Only imageservice references that split into exactly two parts lose their prefix; every
        // other string is encoded unchanged.
        if (originUrl.startsWith("imageservice")) {
            coords = originUrl.split("://"); // Remove imageservice prefix for mediaservice image objects
            if (coords.length == 2) {
                urlSuffix = coords[1];
            }
        }

        return makeMediaproxyUrl(version, DeliveryType, ParamsBuilder.encode(urlSuffix != null ? urlSuffix : originUrl));
    }

    public static String makeMediaproxyExternalImageUrl(IRubikEnvironment env, MediaVersion version, String originUrl) {
        return env.getBaseUrl().replaceFirst("https?:", "") + "/api/mediaproxy/v1/external-image/" + version.getVersion() + "/" + DeliveryType + "?url=" + ParamsBuilder.encode(originUrl) + "&tenant_id=" + Tenant;
    }

    public static String makeMediaserviceVideoPlayerUrl(IRubikEnvironment env, String id) {
        return makeMediaserviceVideoPlayerUrl(env, id, true);
    }

    public static String makeMediaserviceVideoPlayerUrl(IRubikEnvironment env, String id, boolean autoplay) {
        // An access token, when present, is used in place of the app id; either way the query
        // string has already started, which is why autoplay is appended with &.
        String url = env.getAccessToken() != null ? env.getBaseUrl() + "/embed/video-frame/" + ParamsBuilder.encode(id) + ".html?access_token=" + env.getAccessToken() : env.getBaseUrl() + "/embed/video-frame/" + ParamsBuilder.encode(id) + ".html?client_id=" + env.getAppId();

        if (autoplay) {
            return url + "&autoplay=true";
        }
        else {
            return url;
        }
    }

    public static String makeMediaserviceMediaDownloadUrl(IRubikEnvironment env, String videoUrl) {
        return env.getBaseUrl() + "/api/mediaproxy/v1/download?access_token=" + env.getAccessToken() + "&url=" + ParamsBuilder.encode(videoUrl);
    }

    public static String makeMediaproxyVideoPreview(String originUrl) {
        return makeMediaproxyVideoPreview(MediaVersion.Slideshow, originUrl);
    }

    public static String makeMediaproxyVideoPreview(MediaVersion version, String path) {
        // The frame suffix is appended after encoding, so its slash stays literal while slashes in
        // the path become %2F; the frame is requested with the Ticker version.
        return makeMediaproxyUrl(MediaVersion.Ticker, DeliveryType, ParamsBuilder.encode(path) + "/frame_0002.jpg");
    }

    public static String[] makeMediaproxyPreviewSlides(String path) {
        // Ten slides give frame_0000 through frame_0009; the index is appended without padding, so
        // the names keep four digits only while the length stays at ten.
        String[] slides = new String[10];

        for (int i = 0; i < slides.length; i++) {
            slides[i] = makeMediaproxyUrl(MediaVersion.Ticker, DeliveryType, ParamsBuilder.encode(path) + "/frame_000" + i + ".jpg");
        }

        return slides;
    }

    /**
     * Callers must pass an already encoded path; the result has the form
     * //Host/v3/image/Tenant/version/deliveryType/encodedPath.
     */
    private static String makeMediaproxyUrl(MediaVersion version, String deliveryType, String encodedPath) {
        return "//" + Host + "/v3/image/" + Tenant + "/" + version.getVersion() + "/" + deliveryType + "/" + encodedPath;
    }

    public static String makeMediaproxyVideoAlternativeUrl(VideoAlternative videoAlternative, String path) {
        return "//" + OldHost + "/" + ParamsBuilder.encode(path) + "/" + videoAlternative.getFilename() + ".mp4";
    }

    public static String defaultPreviewForSubtype(String subtype) {
        if (subtype == null) {
            return "tik-iconpack://pending_image.svg";
        }

        // Only subtype v maps to the video placeholder; null, i and any other value fall back to
        // the image placeholder, each returned as an iconpack reference.
        switch (subtype) {
            case "i":
                return "tik-iconpack://pending_image.svg";
            case "v":
                return "tik-iconpack://pending_video.svg";
            default:
                return "tik-iconpack://pending_image.svg";
        }
    }

    public static boolean isMediaproxyUrl(String url) {
        return url.contains(MediaproxyUrlPattern) || url.contains(MediaproxyExternalUrlPattern);
    }

    public static String mediaproxyUrlAutoFormat(String url, String autoFormat) {
        if (autoFormat == null || url == null || !isMediaproxyUrl(url)) {
            return url;
        }

        // $1 keeps the character that followed auto: .../ticker/auto/x with format webp becomes
        // .../ticker/webp/x, and .../auto?url= becomes .../webp?url=.
        return url.replaceFirst(MediaproxyAutoPattern, "/" + autoFormat + "$1");
    }
}
