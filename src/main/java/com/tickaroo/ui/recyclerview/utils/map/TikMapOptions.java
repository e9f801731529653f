/*
 * Holds the values TikMapsUtil turns into a static map URL: the style path segment, the center
 * coordinates as strings, the zoom, optional marker coordinates and a latitude offset for the pin.
 * The constructor adjusts the requested zoom for the device's orientation, density and screen
 * size, while setZoomlevel stores a value as given. The display factory centers a satellite map at
 * zoom 16 with a marker at the center and derives the offset from the adjusted zoom.
 */
package com.tickaroo.ui.recyclerview.utils.map;

import android.content.Context;

import com.tickaroo.tiklib.display.TikDisplayUtils;
import com.tickaroo.tiklib.string.TikStringUtils;

public class TikMapOptions {

    /**
     * Appended right after BASE_PATH in TikMapsUtil, so each value is a style path that ends in
     * the static segment.
     */
    public static final String MAPTYPE_SATELLITE = "satellite-v9/static";
    public static final String MAPTYPE_STREET = "streets-v11/static";

    public static final int ZOOM_SELECTION_INITIAL = 4;
    public static final int ZOOM_SELECTION_MARKER = 14;
    public static final int ZOOM_DEFAULT_DISPLAY = 16;

    private String maptype;

    private String latitude;
    private String longitude;

    /**
     * Only checked for being non-empty by displayMarker; TikMapsUtil places the pin from latitude
     * and longitude, not from these.
     */
    private String markerLatitude;
    private String markerLongitutde;

    /**
     * Subtracted from latitude when TikMapsUtil places the pin, which moves the pin below the map
     * center.
     */
    private float latExtra;
    private int zoomlevel;

    public TikMapOptions(String latitude, String longitude, String maptype, int zoomlevel, Context context) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.maptype = maptype;
        this.zoomlevel = TikMapsUtil.getIntelligentZoomForScreenOptions(zoomlevel, TikDisplayUtils.getOrientationIdentifier(context),
                TikDisplayUtils.getScreenResolutionIdentifier(context), TikDisplayUtils.getScreenSizeIdentifier(context));
    }

    public static TikMapOptions getDefaultForSelection(String latitude, String longitude, int zoom, Context context) {
        return new TikMapOptions(latitude, longitude, MAPTYPE_STREET, zoom, context);
    }

    public static TikMapOptions getDefaultForDisplay(String latitude, String longitude, Context context) {
        TikMapOptions options = new TikMapOptions(latitude, longitude, MAPTYPE_SATELLITE, ZOOM_DEFAULT_DISPLAY, context);
        options.setMarkerLatitude(latitude);
        options.setMarkerLongitutde(longitude);
        // Uses the screen-adjusted zoom; for example, zoom 16 gives 0.1 × 16 × 0.0005 = 0.0008.
        options.setLatExtra(TikMapsUtil.getLatExtra(options.getZoomlevel(), .1f));
        return options;
    }

    public void setMarkerLongitutde(String markerLongitutde) {
        this.markerLongitutde = markerLongitutde;
    }

    public void setLatExtra(float latExtra) {
        this.latExtra = latExtra;
    }

    public float getLatExtra() {
        return latExtra;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMarkerLatitude(String markerLatitude) {
        this.markerLatitude = markerLatitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMarkerLatitude() {
        return markerLatitude;
    }

    public String getMarkerLongitutde() {
        return markerLongitutde;
    }

    public void setMaptype(String maptype) {
        this.maptype = maptype;
    }

    /**
     * Skips the screen adjustment done in the constructor.
     */
    public void setZoomlevel(int zoomlevel) {
        this.zoomlevel = zoomlevel;

    }

    public String getMaptype() {
        return maptype;
    }

    public int getZoomlevel() {
        return zoomlevel;
    }

    /**
     * True only when both marker strings are non-empty.
     */
    public boolean displayMarker() {
        return TikStringUtils.isNotEmpty(markerLatitude) && TikStringUtils.isNotEmpty(markerLongitutde);
    }

}
