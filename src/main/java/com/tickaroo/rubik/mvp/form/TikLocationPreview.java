/*
 * Shows a location as a static map image with a tap-to-open geo intent and a multi-line address
 * text. The constructor seeds a LocationData holder from the descriptor, and setViews later
 * renders it once the views exist. updateValue renders and records new data only after setViews
 * has run. Visibility is stored so that setViews can apply a choice made before the views existed.
 * onDestroyView drops the image loader, which setMapData fetches again if it runs later.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.rubik.ui.forms.FormLocationPreviewDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ILocationPreviewElement;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.recyclerview.utils.map.TikMapOptions;
import com.tickaroo.ui.recyclerview.utils.map.TikMapsUtil;

/**
 * A location preview before updating the location.
 */
public class TikLocationPreview extends TikForm implements ILocationPreviewElement {

    private ITikImageLoader imageLoader = Tickaroo.getHttpConfig().getImageLoader();

    private ImageView mapImage;

    private TextView locationText;

    private View container;

    private LocationData value;

    /**
     * Set only by setViews; until then updateValue ignores its arguments entirely.
     */
    private boolean isInitialized;

    /**
     * Starts hidden, so setViews hides the container unless setVisible(true) came first.
     */
    private boolean visible = false;

    public TikLocationPreview(IFormFieldGroup group, FormLocationPreviewDescriptor descriptor) {
        super(group);
        this.value = new LocationData(descriptor.getLocationData(), descriptor.getLocationLatitude(), descriptor.getLocationLongitude());
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        View container = this.container;
        if (container != null) {
            if (visible) {
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        imageLoader = null;
        ImageView mapImage = this.mapImage;
        if (mapImage != null) {
            // Calling setOnClickListener in a later setMapData makes the view clickable again, so
            // this lasts only until the next map load.
            mapImage.setClickable(false);
        }
    }

    @Override
    public void updateValue(String[] locationData, String latitude, String longitude) {
        // Before setViews, the arguments are neither shown nor kept in value, so they are lost.
        if (isInitialized) {
            setMapData(latitude, longitude);
            setLocationText(locationData);
        }
    }

    private void setMapData(String latitude, String longitude){
        // Both coordinates must be non-empty; otherwise value and the map stay unchanged.
        if(TikStringUtils.isNotEmpty(latitude) && TikStringUtils.isNotEmpty(longitude)) {
            value.setLatitude(latitude);
            value.setLongitude(longitude);
            ImageView mapImage = this.mapImage;
            if(mapImage != null) {
                TikMapOptions options = TikMapOptions.getDefaultForDisplay(latitude, longitude, mapImage.getContext().getApplicationContext());

                options.setMaptype("streets-v11/static");
                options.setLatExtra(0.0f);

                // onDestroyView nulls the loader, so a map load after it needs a fresh one.
                if(imageLoader == null) {
                    // if the value was set after destroying the view, we will be null and we must request a new one
                    imageLoader = Tickaroo.getHttpConfig().getImageLoader();
                }
                TikMapsUtil.loadMap(imageLoader, this.mapImage, options);
                // The listener captures this call's coordinates; a later call replaces it with new
                // ones.
                this.mapImage.setOnClickListener(v -> {
                    Intent geoIntent = TikMapsUtil.createGeoIntent(latitude, longitude, null);

                    Context applicationContext = this.mapImage.getContext().getApplicationContext();
                    // The intent starts only if some activity can handle it, and the new-task flag
                    // is required because it starts from the application context rather than an
                    // activity.
                    if (geoIntent.resolveActivity(applicationContext.getPackageManager()) != null) {
                        geoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        applicationContext.startActivity(geoIntent);
                    }
                });
            }
        }
    }

    private void setLocationText(String[] locationData) {
        if(locationData != null) {
            value.setLocationData(locationData);
            String locationString = "";
            // Joins entries with newlines, e.g. ["Main St", "Berlin"] gives "Main St\nBerlin". A
            // newline is added only once the text is non-empty, so ["", "Berlin"] gives "Berlin".
            for (String location : locationData) {
                if (TikStringUtils.isNotEmpty(locationString)) {
                    locationString += "\n";
                }
                locationString += location;
            }
            locationText.setText(locationString);
        }
    }

    /**
     * The views are initialized and can be filled with values.
     *
     * @param mapImage     The initialized imageView for the map
     * @param locationText The initialized location text view.
     */
    public void setViews(ImageView mapImage, TextView locationText, View container) {
        this.mapImage = mapImage;
        this.locationText = locationText;
        this.container = container;
        // Uses the container argument directly, so it must not be null here.
        if(!visible){
            container.setVisibility(View.GONE);
        }
        // Must be set before fillFromValue, because setMapData and setLocationText write into
        // value and the views.
        this.isInitialized = true;
        if(value != null) {
            fillFromValue();
        }
    }

    private void fillFromValue() {
        setMapData(value.getLatitude(),value.getLongitude());
        setLocationText(value.getLocationData());
    }

    /**
     * Mutable record of the last applied location, text lines and coordinates, which fillFromValue
     * replays into new views.
     */
    class LocationData {

        String[] locationData;

        String latitude;

        String longitude;

        public LocationData(String[] locationData, String latitude, String longitude) {
            this.locationData = locationData;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public void setLocationData(String[] locationData) {
            this.locationData = locationData;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String[] getLocationData() {
            return locationData;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
