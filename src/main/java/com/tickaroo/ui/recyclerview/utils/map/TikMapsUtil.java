/*
 * Builds static map image URLs, loads them into an ImageView and creates geo intents. loadMap
 * waits until the view has a size. buildStaticMapsUrl then joins the endpoint, BASE_PATH, the map
 * type, an optional pin plus the center and zoom, the size, the access token and an attribution
 * flag, and the result goes to the image loader. getIntelligentZoomForScreenOptions and
 * getLatExtra supply the zoom and pin offset that TikMapOptions stores.
 */
package com.tickaroo.ui.recyclerview.utils.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.display.enums.Orientation;
import com.tickaroo.tiklib.display.enums.ScreenDensity;
import com.tickaroo.tiklib.display.enums.ScreenSize;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;

import timber.log.Timber;

public class TikMapsUtil {

    public static final float LAT_EXTRA_DEFAULT = 0.001f;

    private static final int ZOOM_MIN = 1;
    private static final int ZOOM_MAX = 18;

    // The static map service is reached under the app's endpoint URL.
    private static final String BASE_PATH = "/styles/v1/mapbox/";

    /**
     * Pin path segment; applyMapOptions appends the pin's coordinates in parentheses.
     */
    private static String PIN_URL_PARAM = "pin-l+01A693";

    private static float MIN_HEIGHT_FOR_MARKER = 240f;
    private static float MIN_WIDTH_FOR_MARKER = 100f;


    /**
     * Largest side that addSize sends; larger sizes are scaled down with the aspect ratio kept.
     */
    private static final float MAP_MAX_SIZE = 1280.0f;

    private static String buildStaticMapsUrl(Context context, int imageWidth, int imageHeight, TikMapOptions options) {

        // Order matters: the path ends with the size, then addAccessToken opens the query with "?"
        // and the attribution flag joins it with "&". Example shape:
        // endpoint/styles/v1/mapbox/streets-v11/static/lon,lat,14/300x200@2x?access_token=…&attribution=false.
        String url = Tickaroo.getHttpConfig().getEndpointUrl() + BASE_PATH
                + options.getMaptype()
                + applyMapOptions(options)
                + addSize(imageWidth, imageHeight)
                + addAccessToken(context)
                + "&attribution=false";

        Timber.d("MapUrl: %s", url);
        return url;
    }

    private static String addAccessToken(Context context) {
        return "?access_token=" + context.getString(R.string.tickaroo_mapbox_api_token);
    }

    public static void loadMap(final ITikImageLoader imageLoader, final ImageView imageView, final TikMapOptions options) {
        int w = imageView.getWidth();
        int h = imageView.getHeight();
        // Uses the size right away when the view is already laid out.
        if (w > 0 && h > 0) {
            loadFromUrl(imageView, buildStaticMapsUrl(imageView.getContext(), w, h, options), imageLoader);

        } else {
            //wait for occupied space (map cannot be loaded without dimensions)
            imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int w = imageView.getWidth();
                    int h = imageView.getHeight();
                    if (w > 0 && h > 0) {
                        String mapUrl = buildStaticMapsUrl(imageView.getContext(), w, h, options);
                        loadFromUrl(imageView, mapUrl, imageLoader);
                        // Removes itself only after a load, so it keeps running on every pre-draw
                        // until the view has a positive size.
                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });
        }
    }

    private static void loadFromUrl(final ImageView imageView, String mapsUrl, final ITikImageLoader imageLoader) {
        // With a null loader nothing is loaded and the view is left as it is.
        if (imageLoader != null) {
            imageLoader.loadImage(imageView.getContext(), mapsUrl, imageView);
        }
    }

    private static String applyMapOptions(TikMapOptions options) {
        String coords = "";
        if (options.displayMarker()) {
            // The pin sits at latitude minus latExtra while the center keeps the plain latitude;
            // for example, lat 48.1 with extra 0.0008 puts the pin at about 48.0992.
            coords = "/" + PIN_URL_PARAM + "("
                    + getCoordinateString(options.getLongitude(), getLatitudeWithLatExtra(options)) + ")";
        }
        return coords + "/"
                + getCoordinateString(options.getLongitude(), options.getLatitude())
                + "," + options.getZoomlevel();
    }

    private static String getCoordinateString(String lon, String lat) {
        return lon + "," + lat;
    }

    private static String getLatitudeWithLatExtra(TikMapOptions options) {
        // A non-numeric latitude makes parseFloat throw NumberFormatException; the result is
        // written back with float precision.
        float lat = Float.parseFloat(options.getLatitude());
        lat -= options.getLatExtra();
        return lat + "";
    }

    public static float getLatExtra(int zoomlevel, float percent) {
        // Linear in zoom: percent 0.1 at zoom 16 gives 0.0008.
        float latExtra = (percent * zoomlevel * 0.0005f);
        Timber.d("latExtra: %s", latExtra);
        return latExtra;
    }

    /**
     * Each step moves zoom by one, and only while it stays inside ZOOM_MIN..ZOOM_MAX, but an input
     * outside that range is not clamped. Example: 16 on a landscape XXHDPI large screen becomes
     * 15, then 14, skips the low-dpi step, and ends at 13.
     */
    static int getIntelligentZoomForScreenOptions(int zoom, Orientation currentScreenOrientation,
                                                  ScreenDensity currentScreenDPI, ScreenSize currentScreenSize) {
        Timber.d("zoom initial: %s", zoom);
        //screen rotated
        if (currentScreenOrientation == Orientation.LANDSCAPE && zoom > ZOOM_MIN) {
            zoom--;
        }
        //hi dpi
        if ((currentScreenDPI == ScreenDensity.XXHDPI || currentScreenDPI == ScreenDensity.XXXHDPI)
                && zoom > ZOOM_MIN) {
            zoom--;
        }
        //lo dpi
        if ((currentScreenDPI == ScreenDensity.MDPI || currentScreenDPI == ScreenDensity.HDPI)
                && zoom < ZOOM_MAX) {
            zoom++;
        }
        //tablet
        if ((currentScreenSize == ScreenSize.LARGE || currentScreenSize == ScreenSize.XLARGE) && zoom > ZOOM_MIN) {
            zoom--;
        }
        Timber.d("zoom intelligent: %s", zoom);

        return zoom;
    }

    public static Intent createGeoIntent(String latitude, String longitude, String label) {
        String uri = "geo:" + latitude + "," + longitude;
        if (TikStringUtils.isNotEmpty(label)) {
            // The label is URI-encoded and becomes the q query, e.g. geo:48.1,11.5?q=Town%20Hall.
            uri += "?q=" + Uri.encode(label);
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static String addSize(int imageWidth, int imageHeight) {
        String retina = "";
        // E.g. 600x400 exceeds both thresholds and becomes @2x at 300x200; the compound division
        // truncates to int, so 601 halves to 300.
        if (imageHeight > MIN_HEIGHT_FOR_MARKER && imageWidth > MIN_WIDTH_FOR_MARKER) {
            retina = "@2x";
            imageHeight /= 2.0f;
            imageWidth /= 2.0f;
        }
        float zoomFactor = 1.0f;
        // E.g. 3000x500 halves to 1500x250; width leads and exceeds 1280, so the factor 1500/1280
        // = 1.171875 gives 1280x213.
        if (imageWidth >= imageHeight && imageWidth > MAP_MAX_SIZE) {
            zoomFactor = imageWidth / MAP_MAX_SIZE;

        } else if (imageHeight >= imageWidth && imageHeight > MAP_MAX_SIZE) {
            zoomFactor = imageHeight / MAP_MAX_SIZE;
        }
        return "/" + (int) (imageWidth / zoomFactor) + "x" + (int) (imageHeight / zoomFactor) + retina;
    }


}
