/*
 * Shows a live camera preview in a SurfaceView and records video from it. The camera opens at
 * construction. The surface callbacks then drive preview setup: surfaceChanged sizes the view and
 * starts the preview, then fires the auto-focus callback once, which lets the owner prepare and
 * start the recorder. surfaceChanged must run before prepareMediaRecorder, because it sets
 * previewSize and rotation. Touch events go to pinch and double-tap detectors, which report back
 * through onZoom. release, or stopRecording through it, frees the recorder and the camera and
 * clears most references, so the instance cannot be reused afterwards.
 */
package com.tickaroo.onair;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import com.tickaroo.onair.utils.ITikZoomCallback;
import com.tickaroo.onair.utils.TikDoubleTapZoomListener;
import com.tickaroo.onair.utils.TikOnAirUtils;
import com.tickaroo.onair.utils.TikZoomListener;

import java.io.File;

/**
 * Wrapper for the Android Camera Preview
 */
public class TikCameraRecorder extends SurfaceView implements SurfaceHolder.Callback, ITikZoomCallback {

    /**
     * Opened by init, released and nulled by surfaceDestroyed or release, and reopened by
     * surfaceCreated only while activity is still set.
     */
    private Camera camera;

    //the surfaceholder of this view
    private SurfaceHolder surfaceHolder;

    /**
     * Non-null only after a successful prepareMediaRecorder; while it is set, setParams must lock
     * the camera around each parameter change.
     */
    private MediaRecorder recorder;

    /**
     * Filled in surfaceChanged from the camera's picture size; prepareMediaRecorder reads it
     * without a null check.
     */
    private Camera.Size previewSize;

    /**
     * Notified once after each preview start (video mode only), and by every path through focus.
     */
    private Camera.AutoFocusCallback callback;

    /**
     * Cache of the last parameters read by getParams; zoom and focus edit this object and write it
     * back.
     */
    private Camera.Parameters params;

    /**
     * Nulled by release, which also stops surfaceCreated from reopening the camera.
     */
    private Activity activity;

    private int cameraNumber;

    /**
     * Display rotation returned when the preview orientation is set, later passed on to the media
     * recorder.
     */
    private int rotation;

    //should the surface be changed (set view on preview display)?
    private boolean dontChangeSurface = false;

    /**
     * Double taps go to TikDoubleTapZoomListener with this view as its callback, so they arrive in
     * onZoom.
     */
    private GestureDetectorCompat zoomDetector;

    private ScaleGestureDetector pinchZoomDetector;

    //only photos are taken, no video is recorded
    private boolean photoOnly = false;

    /**
     * Uses camera 0 and video mode. Throws before any camera is opened when the device reports no
     * camera.
     */
    public TikCameraRecorder(Activity activity) {
        super(activity);
        if (TikOnAirUtils.checkForCamera(activity) < 1) {
            throw new UnsupportedOperationException("No Camera present!");
        }
        this.cameraNumber = 0;
        this.activity = activity;
        init();
    }

    public TikCameraRecorder(Activity activity, int cameraNumber) {
        super(activity);
        if (TikOnAirUtils.checkForCamera(activity) < 1) {
            throw new UnsupportedOperationException("No Camera present!");
        }
        this.cameraNumber = cameraNumber;
        this.activity = activity;
        init();
    }

    /**
     * With photoOnly set, the preview uses continuous-picture focus and skips the initial focus
     * callback.
     */
    public TikCameraRecorder(Activity activity, int cameraNumber, boolean photoOnly) {
        super(activity);
        if (TikOnAirUtils.checkForCamera(activity) < 1) {
            throw new UnsupportedOperationException("No Camera present!");
        }
        this.cameraNumber = cameraNumber;
        this.activity = activity;
        this.photoOnly = photoOnly;
        init();
    }

    public void setCallback(Camera.AutoFocusCallback callback) {
        this.callback = callback;
    }

    /**
     * Registering this view as the holder callback is what later drives surfaceCreated,
     * surfaceChanged and surfaceDestroyed.
     */
    private void init() {
        camera = TikOnAirUtils.getCamera(cameraNumber);
        surfaceHolder = this.getHolder();
        surfaceHolder.addCallback(this);
        zoomDetector = new GestureDetectorCompat(activity, new TikDoubleTapZoomListener(this));
        pinchZoomDetector = new ScaleGestureDetector(activity, new TikZoomListener(this));
    }

    /**
     * The recorder is reset before it is released. camera.lock takes the camera back from the
     * recorder before the preview stops. Any exception here is swallowed, so a second call with
     * camera already null still reaches the field clearing below.
     */
    public void release() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        try {
            camera.lock();
            camera.stopPreview();
            camera.release();
            surfaceHolder.setKeepScreenOn(false);
            surfaceHolder.removeCallback(this);
        } catch (Exception e) {
        }

        zoomDetector = null;
        pinchZoomDetector = null;
        surfaceHolder = null;
        callback = null;
        camera = null;
        activity = null;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Frees the camera when the surface goes away; surfaceCreated reopens it if release has
        // not run.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // setLayoutParams below resizes the view, which causes one more surfaceChanged; this flag
        // skips exactly that call so the preview is not restarted.
        if (dontChangeSurface) {
            dontChangeSurface = false;
            //do nothing when the surface has caused this callback
            //by changing the surface itself
            return;
        }
        // No surface or no camera means nothing can be previewed, for example after a failed
        // setPreviewDisplay.
        if (surfaceHolder.getSurface() == null || camera == null)
            return;
        try {
            // The preview may not be running yet, so a failing stop is ignored.
            camera.stopPreview();
        } catch (Exception e) {
        }
        try {
            // If the holder cannot be attached, the camera is released and stays null until
            // surfaceCreated opens a new one.
            camera.setPreviewDisplay(surfaceHolder);
        } catch (Exception e) {
            e.printStackTrace();
            camera.release();
            camera = null;
            return;
        }
        rotation = TikOnAirUtils.setCameraDisplayOrientation(activity, cameraNumber, camera);
        // getParams also refreshes the params field, which the lines below modify and apply.
        previewSize = getParams().getPictureSize();
        if (previewSize == null) {
            this.release();
            return;
        }

        // Example: a 1920x1080 size in a 1080x1920 view gives ratio = min(1920/1080, 1080/1920) =
        // 0.5625, so the view becomes 1080x607.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        //if the preferred preview size does not fit into the real canvas proportionate it
        if (previewSize.width > width || previewSize.height > height) {
            float ratio = Math.min((float) height / previewSize.height, (float) width / previewSize.width);
            layoutParams.width = (int) (previewSize.width * ratio);
            layoutParams.height = (int) (previewSize.height * ratio);
        }
        params.setPreviewSize(previewSize.width, previewSize.height);
        params.setFocusMode(photoOnly ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        // Example: if 1920x1080 is rejected, 1080x1920 is tried and the layout width and height
        // are swapped to match; a second failure is ignored.
        try {
            camera.setParameters(params);
        } catch (RuntimeException e) {
            //if there's an error with the specified surface size we swap height and width
            params.setPreviewSize(previewSize.height, previewSize.width);
            int layoutHeight = layoutParams.height;
            layoutParams.height = layoutParams.width;
            layoutParams.width = layoutHeight;
            try {
                camera.setParameters(params);
            } catch (RuntimeException ignored) {
            }
        }
        this.setLayoutParams(layoutParams);
        dontChangeSurface = true;//prevent the next surface change from causing another camera.startPreview()
        camera.startPreview();
        if (callback != null && !photoOnly) {
            //trigger initial focus callback
            callback.onAutoFocus(true, camera);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Each event goes to both detectors. Returning true claims the whole gesture, so later
        // events of the gesture arrive here as well.
        if (pinchZoomDetector != null)
            pinchZoomDetector.onTouchEvent(motionEvent);
        if (zoomDetector != null)
            zoomDetector.onTouchEvent(motionEvent);
        return true;
    }

    @Override
    public void onZoom(float factor) {
        // A factor of zero or more zooms one step: above 1 goes in, and 1 or less (1.0 included)
        // goes out. A negative factor toggles autoZoom.
        if (factor >= 0) {
            zoom(factor > 1);
        } else {
            autoZoom();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Reopens the camera after surfaceDestroyed freed it. After release the activity is null,
        // so nothing is reopened.
        if (camera == null && activity != null) {
            camera = TikOnAirUtils.getCamera(cameraNumber);
        }
    }

    public boolean prepareMediaRecorder(File destinationFile) {
        return prepareMediaRecorder(destinationFile, false);
    }

    /**
     * Returns false for a null file, otherwise whether TikOnAirUtils produced a recorder. It uses
     * the preview size, rotation and surface set up by surfaceChanged.
     */
    public boolean prepareMediaRecorder(File destinationFile, boolean allowVertical) {
        if (destinationFile == null) {
            return false;
        }
        recorder = TikOnAirUtils.prepareMediaRecorder(camera, previewSize.width, previewSize.height, rotation, cameraNumber, surfaceHolder.getSurface(), destinationFile, allowVertical);
        return recorder != null;
    }

    public void startRecording() {
        // Has no effect until prepareMediaRecorder has succeeded.
        if (recorder != null) {
            recorder.start();
        }
    }

    /**
     * Stops recording and releases occupied resources
     */
    public void stopRecording() {
        try {
            // Whether stopping succeeds or fails, the finally block releases everything, so this
            // view cannot record again.
            recorder.stop();
            camera.lock();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            release();
        }
    }

    /**
     * sets the focusmode to AUTO und autoFocusses the camera
     */
    public void focus() {
        // Every path ends with callback being told of a focus: directly with true when auto mode
        // cannot be set or is unsupported or autoFocus throws, otherwise by the camera itself.
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        try {
            camera.setParameters(params);
        } catch (Exception e) {
            callback.onAutoFocus(true, camera);
            return;
        }

        if (camera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            try {
                camera.autoFocus(callback);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onAutoFocus(true, camera);
            }
        } else {
            callback.onAutoFocus(true, camera);
        }
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * get the camera params
     *
     * @return the camera params or null
     */
    public Camera.Parameters getParams() {
        // If reading fails, the cached value is returned, which is null when nothing was read
        // before.
        try {
            params = camera.getParameters();
        } catch (RuntimeException e) {
            //keep the last known params
        }
        return params;
    }


    /**
     * take a picture!
     *
     * @param callback callbacks
     */
    public void takePicture(Camera.PictureCallback callback) {
        try {
            // Only the JPEG callback is passed; the shutter and raw callbacks are null. Failures
            // are only printed.
            camera.takePicture(null, null, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value is cached even without a camera. While a recorder exists, the camera is locked for
     * the change and unlocked again so the recorder keeps it.
     */
    public void setParams(Camera.Parameters params) {
        this.params = params;
        if (camera == null) return;

        if (recorder != null) {
            camera.lock();
        }
        camera.setParameters(params);
        if (recorder != null) {
            try {
                camera.unlock();
            } catch (RuntimeException e) {
            }
        }
    }

    /**
     * return the max zoom level supported by the camera, or -1
     */
    private int canZoom() {
        return params.isZoomSupported() ? params.getMaxZoom() : -1;
    }

    /**
     * change the zoom by one step.
     *
     * @param zoomIn true zooms in, false out
     */
    public void zoom(boolean zoomIn) {
        // Refreshes params first, then clamps to 0..max; for example, zoom 5 with max 5 stays at 5
        // when zooming in.
        getParams();
        final int max = canZoom();
        if (max < 0) return;
        if (zoomIn) {
            params.setZoom(Math.min(params.getZoom() + 1, max));
        } else {
            params.setZoom(Math.max(params.getZoom() - 1, 0));
        }

        setParams(params);
    }

    /**
     * autoZoom: smooth / instant zoom in and out.
     */
    public void autoZoom() {
        // Jumps between zoom 0 and maximum zoom. Smooth zoom is driven by the camera and leaves
        // the cached params unchanged; otherwise the new zoom is written through setParams.
        getParams();
        final int max = canZoom();
        if (max < 0) return;
        if (params.isSmoothZoomSupported()) {
            if (params.getZoom() < params.getMaxZoom()) {
                camera.startSmoothZoom(max);
            } else {
                camera.startSmoothZoom(0);
            }
        } else {
            if (params.getZoom() < params.getMaxZoom()) {
                params.setZoom(max);
            } else {
                params.setZoom(0);
            }
            setParams(params);
        }
    }
}
