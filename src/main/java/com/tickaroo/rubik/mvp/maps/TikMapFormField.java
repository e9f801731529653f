/*
 * Backs a map form field with two views: a static map image inside the form and, when that image
 * is tapped, a full-screen dialog holding an interactive Mapbox map. setViews has to run first,
 * because it supplies the context, the container and the image that the view steps use; until
 * then, loading the static image is skipped. In the dialog a tap places the single marker and
 * stores its latitude and longitude as strings. The save button then redraws the static image,
 * remembers the point for the next dialog, notifies the delegate and closes the dialog. setValue,
 * updateLocation and updateView bring coordinates in from outside, and onDestroyView releases the
 * views again.
 */
package com.tickaroo.rubik.mvp.maps;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.storage.FileSource;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.recyclerview.utils.map.TikMapOptions;
import com.tickaroo.ui.recyclerview.utils.map.TikMapsUtil;

public class TikMapFormField extends ITikMapFormFieldProxy.AbsTikMapFormField implements OnMapReadyCallback {

	/**
	 * Holds the value as a string, either exactly as received or as produced by Double.toString on
	 * a map tap; it is null until a value arrives, which getValue turns into a null entry and the
	 * getter into an empty string.
	 */
	private String longitude;
	private MaterialDialog mapDialog;
	private MapView mapView;
	private Context context;
	private ITikImageLoader imageLoader;
	private ImageView mapImageView;
	/**
	 * Remembered so that a visibility set before setViews is applied once the container exists.
	 */
	private boolean isVisible = true;
	/**
	 * True only from onMapReady until the next dialog opens or onDestroyView runs; updateView
	 * checks it before moving mapboxMap.
	 */
	private boolean isMapReady = false;
	private LinearLayout containerLayout;
	private FloatingActionButton myLocationFAB;
	private FloatingActionButton saveFab;
	private String title;
	/**
	 * Point set by updateView; it positions a newly opened map only when no saved point exists.
	 */
	private LatLng mapEntryPoint;
	private MapboxMap mapboxMap;
	private String latitude;
	/**
	 * Point recorded on save, so that reopening the dialog centres on it and shows the saved
	 * marker; null until the first save.
	 */
	private LatLng oldPoint;
	/**
	 * Kept so that the save click can report the new value directly.
	 */
	private IFormFieldDelegate delegate;

	public TikMapFormField(IFormFieldGroup group, IFormFieldDelegate delegate, MapFormFieldDescriptor descriptor) {
		super(group, delegate, descriptor);
		this.delegate = delegate;
		// The loader comes from the global HTTP config; loadDefaultMap fetches it again if it is
		// still null.
		imageLoader = Tickaroo.getHttpConfig().getImageLoader();
	}

	@Override
	public void setViews(LinearLayout containerLayout, final ImageView defaultView) {
		// Mapbox has to be initialised with the access token before the dialog inflates a MapView,
		// so this runs before any dialog can be opened.
		Mapbox.getInstance(containerLayout.getContext().getApplicationContext(),
				containerLayout.getContext().getResources().getString(R.string.mapbox_api_key));
		this.containerLayout = containerLayout;
		this.mapImageView = defaultView;
		this.context = this.containerLayout.getContext();
		loadDefaultMap();
		mapImageView.setOnClickListener(v -> {
			// Opens the dialog only when none is showing and the descriptor is enabled, so
			// repeated taps do not stack dialogs.
			if ((mapDialog == null || !mapDialog.isShowing()) && descriptor.isEnabled()) {
				showMapDialog();
			}
		});
		// Applies a visibility that setVisible stored before the container existed.
		setVisible(isVisible);
	}

	private void loadDefaultMap() {
		if (mapImageView != null) {
			if (imageLoader == null) {
				imageLoader = Tickaroo.getHttpConfig().getImageLoader();
			}
			// Placeholder image centred on latitude "0", longitude "0" at zoom 4, with no marker,
			// shown until real coordinates arrive.
			TikMapsUtil.loadMap(imageLoader, mapImageView,
					TikMapOptions.getDefaultForSelection("0", "0", 4, mapImageView.getContext()));
		}
	}

	private void showMapDialog() {
		// The map's styles and tiles come from the map service under the app's endpoint URL.
		FileSource.getInstance(context).setApiBaseUrl(Tickaroo.getHttpConfig().getEndpointUrl());
		// The container only supplies layout parameters; the view is not attached to it, because
		// the dialog hosts it.
		View view = LayoutInflater.from(context).inflate(R.layout.map_dialog, containerLayout, false);
		myLocationFAB = (FloatingActionButton) view.findViewById(R.id.myLocationButton);
		saveFab = (FloatingActionButton) view.findViewById(R.id.saveButton);
		mapView = (MapView) view.findViewById(R.id.mapView);
		// Reset so that updateView does not move a map until this dialog's map reports ready.
		isMapReady = false;
		// Each opening inflates a fresh MapView, and the dismiss listener destroys it, so no map
		// view outlives its dialog.
		mapDialog = new MaterialDialog.Builder(context).customView(view, false).dismissListener((dialogInterface) -> {
			((MapView) view.findViewById(R.id.mapView)).onDestroy();
		}).show();
		mapDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// A dim amount of 0 together with FLAG_DIM_BEHIND leaves the screen behind the dialog
		// undimmed.
		mapDialog.getWindow().getAttributes().dimAmount = 0f;
		mapDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// The MapView needs onCreate before getMapAsync; the empty Bundle means no saved map state
		// is restored.
		mapView.onCreate(new Bundle());
		mapView.getMapAsync(this);

	}

	@Override
	public void onMapReady(final MapboxMap mapboxMap) {
		this.mapboxMap = mapboxMap;
		mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11");
		isMapReady = true;
		// setZoom gestures
		mapboxMap.getUiSettings().setZoomGesturesEnabled(true);
		mapboxMap.getUiSettings().setQuickZoomGesturesEnabled(true);

		// disable rotate
		mapboxMap.getUiSettings().setRotateGesturesEnabled(false);
		mapboxMap.getUiSettings().setTiltGesturesEnabled(false);
		// The location permissions are requested again each time a dialog's map becomes ready.
		requestLocationPermission(mapboxMap);
		this.mapboxMap.addOnMapClickListener((point) -> {
			latitude = Double.toString(point.getLatitude());
			longitude = Double.toString(point.getLongitude());

			// Clearing before adding keeps exactly one marker on the map; returning true consumes
			// the tap.
			mapboxMap.clear();
			mapboxMap.addMarker(new MarkerOptions().position(point));
			// This code shows the save button only after a tap places a marker or when a saved
			// point is restored.
			saveFab.setVisibility(View.VISIBLE);
			return true;
		});

		saveFab.setOnClickListener((view) -> {
			loadNewLocationForMap();
			// After a tap the fields hold the tapped values, so a tap at 48.137, 11.575 gives
			// "48.137" and "11.575", a zoom-14 image with a marker there, and oldPoint (48.137,
			// 11.575).
			oldPoint = new LatLng(Double.parseDouble(getLatitude()), Double.parseDouble(getLongitude()));
			delegate.formFieldValueChanged();
			mapDialog.dismiss();
		});

		myLocationFAB.setOnClickListener((view) -> {
			requestLocationPermission(mapboxMap);
			// Activation uses the map's current style, so this relies on the style set in
			// onMapReady.
			LocationComponentActivationOptions locationComponentActivationOptions = LocationComponentActivationOptions
					.builder(context, mapboxMap.getStyle()).build();

			mapboxMap.getLocationComponent().activateLocationComponent(locationComponentActivationOptions);
			mapboxMap.getLocationComponent().setLocationComponentEnabled(true);

			// The camera moves only when a last known location exists, animating to it at zoom 16
			// over 3000 ms.
			if (mapboxMap.getLocationComponent().getLastKnownLocation() != null) {
				mapboxMap.animateCamera(
						CameraUpdateFactory.newCameraPosition(
								new CameraPosition.Builder()
										.target(new LatLng(
												mapboxMap.getLocationComponent().getLastKnownLocation().getLatitude(),
												mapboxMap.getLocationComponent().getLastKnownLocation().getLongitude()))
										.zoom(16).build()),
						3000);
			}
		});

		// A saved point wins over the entry point: the camera goes to oldPoint at zoom 6 with a
		// marker at the current coordinates. Otherwise it goes to the entry point at zoom 2, and
		// with neither the camera stays where the map starts.
		if (oldPoint != null) {
			mapboxMap.setCameraPosition(new CameraPosition.Builder().target(oldPoint).zoom(6).build());
			mapboxMap.addMarker(
					new MarkerOptions().position(new LatLng(Double.parseDouble(getLatitude()), Double.parseDouble(getLongitude()))));
			saveFab.setVisibility(View.VISIBLE);
		} else if (mapEntryPoint != null) {
			zoomMapToEntryPoint();
		}
	}

	private void requestLocationPermission(final MapboxMap mapboxMap) {
		// Both location permissions are requested together, and a toast appears if they are not
		// granted.
		RxPermissions.getInstance(context).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe((granted) -> {
			if (!granted) {
				(Toast.makeText(context, R.string.location_permission, Toast.LENGTH_SHORT)).show();
			}

		});
	}

	@Override
	public void setError(String message) {
		// Needs the context from setViews to show the toast.
		showToastError(message, context);
	}

	@Override
	public void setVisible(boolean visible) {
		isVisible = visible;
		if (containerLayout != null) {
			if (visible) {
				containerLayout.setVisibility(View.VISIBLE);
			} else {
				containerLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onDestroyView() {
		// Turns off clicks on views that the form or dialog may still deliver, then drops every
		// view and map reference; a later setViews rebuilds them.
		if (myLocationFAB != null) {
			myLocationFAB.setClickable(false);
		}
		containerLayout = null;

		if (mapImageView != null) {
			mapImageView.setClickable(false);
		}
		mapImageView = null;
		mapView = null;
		mapboxMap = null;
		isMapReady = false;
		if (saveFab != null) {
			saveFab.setClickable(false);
		}

		if (myLocationFAB != null) {
			myLocationFAB.setClickable(false);
		}
		if (mapDialog != null) {
			// Dismissing also fires the dialog's dismiss listener, which destroys its MapView.
			mapDialog.dismiss();
		}
		mapDialog = null;
	}

	@Override
	public String[] getValue() {
		// Always returns two entries, [latitude, longitude]; an entry stays null when that
		// coordinate was never set.
		String[] coordinates = new String[2];
		if (latitude != null)
			coordinates[0] = latitude;
		if (longitude != null)
			coordinates[1] = longitude;
		return coordinates;
	}

	@Override
	public void setValue(String[] value) {
		super.setValue(value);
		// Only arrays with at least two entries change the coordinates: {"48.1", "11.5"} sets
		// latitude 48.1 and longitude 11.5 and redraws the image, while null or shorter arrays
		// leave them as they were.
		if (value != null && value.length >= 2) {
			latitude = value[0];
			longitude = value[1];
			loadNewLocationForMap();
		}
	}

	@Override
	public void updateLocation(String latitude, String longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		loadNewLocationForMap();
	}

	/**
	 * Draws the static image at zoom 14 with a marker on the stored coordinates; it does nothing
	 * before setViews or after onDestroyView.
	 */
	public void loadNewLocationForMap() {
		if (mapImageView != null) {
			TikMapOptions options = TikMapOptions.getDefaultForSelection(latitude, longitude, 14,
					mapImageView.getContext().getApplicationContext());
			options.setMarkerLatitude(latitude);
			options.setMarkerLongitutde(longitude);
			TikMapsUtil.loadMap(imageLoader, mapImageView, options);
		}
	}

	@Override
	public void updateView(String latitude, String longitude) {
		// Both strings have to be non-empty; they are parsed with Double.parseDouble into the
		// entry point.
		if (TikStringUtils.isNotEmpty(latitude) && TikStringUtils.isNotEmpty(longitude)) {
			this.mapEntryPoint = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
			// The overload taking a LatLng draws the image at zoom 4 without a marker.
			loadNewLocationForMap(mapEntryPoint);
			if (isMapReady) {
				zoomMapToEntryPoint();
			}
		}
	}

	private void loadNewLocationForMap(LatLng loc) {
		if (mapImageView != null) {
			TikMapsUtil.loadMap(imageLoader, mapImageView,
					TikMapOptions.getDefaultForSelection(loc.getLatitude() + "", loc.getLongitude() + "", 4,
							mapImageView.getContext().getApplicationContext()));
		}
	}

	private void zoomMapToEntryPoint() {
		// Needs a non-null mapboxMap, so it is called only from onMapReady or when isMapReady is
		// true.
		CameraPosition.Builder cp = new CameraPosition.Builder().target(mapEntryPoint).zoom(2);
		mapboxMap.setCameraPosition(cp.build());
	}

	@Override
	public String getLatitude() {
		if (latitude != null)
			return latitude;

		return "";
	}

	@Override
	public String getLongitude() {
		if (longitude != null)
			return longitude;
		return "";
	}

	@Override
	public void setTitle(String title) {
		// A null title is stored as an empty string.
		if (title != null) {
			this.title = title;
		} else {
			this.title = "";
		}
	}

}
