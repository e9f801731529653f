/*
 * Records a short video, up to two minutes, with a full-screen camera preview and hands it to the
 * media picker callback from TikMediaConfig. onCreate asks for camera, storage and audio
 * permissions; init then adds a TikCameraRecorder. Its first focus callback prepares the recorder
 * and starts a 123-second timer. The timer's ticks show a start countdown, begin recording once
 * 121 seconds remain, and update the time display. A button tap or the timer's end stops the
 * recorder and passes the file URI to ConvertUriTask. The converted URI comes back through
 * setConvertedUri, which reports the video and finishes the activity.
 */
package com.tickaroo.onair;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.tickaroo.common.model.IMediaPickerDelegateWrapper;
import com.tickaroo.common.model.IMediaWrapper;
import com.tickaroo.common.model.TikMediaConfig;
import com.tickaroo.onair.utils.ConvertUriTask;
import com.tickaroo.onair.utils.IConvertUriCallback;
import com.tickaroo.onair.utils.TikOnAirUtils;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.recyclerview.utils.animation.TikAnimationEndListener;

import java.io.File;

import rx.functions.Action1;

/**
 * Activity that views a fullscreen camera recorder preview
 */
public class TikQuickStreamActivity extends Activity implements Camera.AutoFocusCallback, IConvertUriCallback {

    /**
     * Intent extra holding the camera index; getInt yields 0 when the extras lack it.
     */
    private static final String EXTRA_CAMERA_NUMBER = "extra_camera_number";
    private int intentCameraNumber = 0;

    /**
     * Picker callback from TikMediaConfig that receives the finished video; without it the
     * activity fails at creation.
     */
    private IMediaPickerDelegateWrapper mediaCallback;

    private TextView countDown;
    private TextView startCountDown;
    private ConvertUriTask task;
    private FrameLayout contentContainer;
    /**
     * Created in onCreate, started only from onAutoFocus, and cancelled on close, camera switch,
     * manual stop and destroy.
     */
    private CountDownTimer timer;
    /**
     * Target file chosen in init; the same file is given to the recorder and later to the
     * conversion task.
     */
    private File video;
    private TikCameraRecorder cameraRecorder;
    private FrameLayout countdownContainer;
    private FrameLayout buttonContainer;
    private ImageView button;
    private ImageView buttonText;
    private ImageButton cameraSwitch;
    private ImageButton flashToggle;
    private ProgressBar progressBar;
    private ProgressBar spinner;
    private ImageButton close;

    /**
     * Seconds of recording left, 120 at most; drives the clock text and the progress bar.
     */
    private int timeLeft = 120;
    /**
     * Set by the first tick below 121 seconds; a focus callback after that point ends the activity
     * through fail.
     */
    private boolean isRecording = false;
    private boolean isFlashOn = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so none reach the released recorder or the cleared fields.
        timer.cancel();
        if (cameraRecorder != null) {
            cameraRecorder.release();
        }

        TikOnAirUtils.unlockOrientation(this);
        video = null;
        mediaCallback = null;


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Looks up the views again after a configuration change, so the fields point at whatever
        // views the activity now shows.
        super.onConfigurationChanged(newConfig);

        contentContainer = (FrameLayout) findViewById(R.id.cameraPreview);
        button = (ImageView) findViewById(R.id.record_button);
        cameraSwitch = (ImageButton) findViewById(R.id.camera_switch);
        flashToggle = (ImageButton) findViewById(R.id.flash_toggle);
        countDown = (TextView) findViewById(R.id.countdown);
        startCountDown = (TextView) findViewById(R.id.start_countdown);
        close = (ImageButton) findViewById(R.id.close);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        countdownContainer = (FrameLayout) findViewById(R.id.countdown_container);
        buttonText = (ImageView) findViewById(R.id.button_text);
        buttonContainer = (FrameLayout) findViewById(R.id.button_container);
        spinner = (ProgressBar) findViewById(R.id.spinner);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera whenever the activity leaves the foreground; onResume only re-locks
        // orientation.
        if (cameraRecorder != null) {
            cameraRecorder.release();
        }
        TikOnAirUtils.unlockOrientation(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TikOnAirUtils.lockOrientation(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Chooses the camera to use, set by getStartIntent or by switchCamera.
            intentCameraNumber = getIntent().getExtras().getInt(EXTRA_CAMERA_NUMBER);
        }

        mediaCallback = TikMediaConfig.getCallback();

        // fail only asks the activity to finish, so the rest of onCreate still runs.
        if (mediaCallback == null) {
            fail();
        }

        setContentView(R.layout.activity_quick_stream);
        TikOnAirUtils.lockOrientation(this);

        contentContainer = (FrameLayout) findViewById(R.id.cameraPreview);
        button = (ImageView) findViewById(R.id.record_button);
        buttonText = (ImageView) findViewById(R.id.button_text);
        countDown = (TextView) findViewById(R.id.countdown);
        startCountDown = (TextView) findViewById(R.id.start_countdown);
        cameraSwitch = (ImageButton) findViewById(R.id.camera_switch);
        flashToggle = (ImageButton) findViewById(R.id.flash_toggle);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        spinner = (ProgressBar) findViewById(R.id.spinner);
        countdownContainer = (FrameLayout) findViewById(R.id.countdown_container);
        buttonContainer = (FrameLayout) findViewById(R.id.button_container);

        close = (ImageButton) findViewById(R.id.close);
        // Before init replaces nothing here, closing cancels the timer so no tick or finish runs
        // after finish.
        close.setOnClickListener(v -> {
            timer.cancel();
            finish();
        });

        // 123 seconds in 50 ms ticks: the first 2 seconds are the start countdown and the
        // remaining 121 seconds cover recording.
        timer = new CountDownTimer(123000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                tick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                returnVideo();
            }
        };

        final GradientDrawable gradientDrawable = new GradientDrawable();
        // A radius of 150 rounds the white record button before recording; buttonMorph changes it
        // later.
        gradientDrawable.setCornerRadius(150f);
        gradientDrawable.setColor(Color.WHITE);
        button.setImageDrawable(gradientDrawable);

        // init runs only when the request reports true; otherwise a toast explains and the
        // activity ends.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            init();
                        } else {
                            Toast.makeText(TikQuickStreamActivity.this, R.string.camera_permission, Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                });

        // This activity is passed as the IConvertUriCallback, so the task's result reaches
        // setConvertedUri.
        task = new ConvertUriTask(this, 3, true, this);

    }

    /**
     * Animates the record button into its recording look: the corners shrink, the label slides
     * down, and the button turns red at the end.
     */
    private void buttonMorph() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);

        float from = (float) TikDimensionConverter.dpToPx(this, 15);
        float to = (float) TikDimensionConverter.dpToPx(this, 22);

        gradientDrawable.setStroke(TikDimensionConverter.dpToPx(this, 5), Color.WHITE);

        ValueAnimator valueAnimator = ValueAnimator
                .ofInt(0, 100);

        valueAnimator.addUpdateListener(animation -> {
            float percent = animation.getAnimatedFraction();
            // The radius goes from 15dp in pixels plus 100 at the start down to 15dp in pixels at
            // the end; at half way it is 15dp + 50.
            gradientDrawable.setCornerRadius(from + (100.0f * (1.0f - percent)));
            button.setImageDrawable(gradientDrawable);
            buttonText.setTranslationY(percent * to);

        });

        valueAnimator.addListener(new TikAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The stroke stays white while the fill turns red, once the morph has finished.
                gradientDrawable.setColor(Color.RED);
                button.setImageDrawable(gradientDrawable);
            }
        });

        valueAnimator.start();


    }

    /**
     * Called every 50 ms with the time left on the 123-second timer.
     */
    private void tick(long milis) {
        if (milis >= 121000) {
            // Shows milis/500 - 242 cut to an int: 123000 shows 4, 122950 shows 3, and 121000
            // shows 0, one step each half second.
            startCountDown.setText("" + (int) ((milis / 500.0f) - 242));
        } else {
            // Runs on the first tick below 121000 only, switching the UI into recording mode and
            // starting the recorder.
            if (!isRecording) {
                startCountDown.setVisibility(View.INVISIBLE);
                cameraSwitch.setAlpha(0.5f);
                cameraSwitch.setEnabled(false);
                countdownContainer.setVisibility(View.VISIBLE);
                // From now on a tap stops recording early and returns the video, with the spinner
                // shown in place of the button.
                button.setOnClickListener((v) -> {
                    spinner.setVisibility(View.VISIBLE);
                    buttonContainer.setVisibility(View.INVISIBLE);
                    timer.cancel();
                    returnVideo();
                });
                if (cameraRecorder != null)
                    cameraRecorder.startRecording();
                buttonMorph();
                isRecording = true;
            }
            // The cast applies to milis before dividing, so 120999 ms gives 120 seconds.
            timeLeft = (int) milis / 1000;
            // Pulses the button's scale between 0.95 and 1.05, one cycle about every 6.3 seconds.
            double sin = Math.sin((milis - 121000) / 1000.0);
            buttonContainer.setScaleX(1.0f + ((float) sin * 0.05f));
            buttonContainer.setScaleY(1.0f + ((float) sin * 0.05f));
            updateTimeText();
        }
    }

    /**
     * Sets up the file, the camera view, the controls and the torch. It runs only after the
     * permissions are granted.
     */
    private void init() {
        video = TikOnAirUtils.getFile();
        // Low space only produces a warning; recording still goes ahead.
        if (TikOnAirUtils.isLowSpace(video)) {
            Toast.makeText(this, R.string.video_low_memory, Toast.LENGTH_LONG).show();
        }
        Log.d(getClass().getCanonicalName(), "video: " + video.getAbsolutePath());
        // Adding the view starts its surface callbacks, which end in onAutoFocus here once the
        // preview runs.
        cameraRecorder = new TikCameraRecorder(this, intentCameraNumber);
        contentContainer.addView(cameraRecorder);
        cameraRecorder.setCallback(this);
        updateTimeText();

        // Before recording starts, the record button closes the activity; tick replaces this
        // handler once recording starts.
        button.setOnClickListener(v -> {
            timer.cancel();
            finish();
        });
        button.setVisibility(View.VISIBLE);
        buttonText.setVisibility(View.VISIBLE);
        // The switch is offered only when more than one camera is reported.
        if (TikOnAirUtils.checkForCamera(this) > 1) {
            cameraSwitch.setOnClickListener(v -> switchCamera());
            if (intentCameraNumber == 0) {
                cameraSwitch.setImageResource(R.drawable.action_rear_camera);
            } else {
                cameraSwitch.setImageResource(R.drawable.action_front_camera);
            }
            cameraSwitch.setVisibility(View.VISIBLE);
        }

        // get params and check if flash is supported
        if (TikOnAirUtils.supportsTorch(cameraRecorder.getParams())) {
            // turn off flash by default
            cameraRecorder.setParams(TikOnAirUtils.setTorch(cameraRecorder.getParams(), false));
            // Toggles the torch from the current state, then flips the flag and the icon to match.
            flashToggle.setOnClickListener(v -> {
                cameraRecorder.setParams(TikOnAirUtils.setTorch(cameraRecorder.getParams(), !isFlashOn));
                isFlashOn = !isFlashOn;
                flashToggle.setImageResource(isFlashOn ? R.drawable.action_camera_flash_on : R.drawable.action_camera_flash_off);
            });
        } else {
            //marks that flash is not available
            flashToggle.setAlpha(0.5f);
        }
        // The toggle is shown whether or not a torch exists; without one it stays dimmed and has
        // no click handler.
        flashToggle.setVisibility(View.VISIBLE);
    }

    private void switchCamera() {
        timer.cancel();
        // Toggles between cameras 0 and 1: 0 becomes 1 and 1 becomes 0.
        final int nextCamera = (intentCameraNumber + 1) % 2;
        Intent intent = getStartIntent(this, nextCamera);
        // The activity restarts with the other camera, finishing this one; the no-animation flag
        // and the zero transition make the swap show no animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void returnVideo() {
        // stopRecording also releases the camera, so recording cannot resume afterwards.
        cameraRecorder.stopRecording();

        task.execute(Uri.fromFile(video));
    }

    private void updateTimeText() {
        // Example: 75 seconds gives "1:15" and progress 45; the initial 120 gives "2:00" and
        // progress 0.
        String time = timeLeft / 60 + ":";
        time += String.format("%02d", (timeLeft % 60));
        countDown.setText(time);
        progressBar.setProgress(120 - timeLeft);
    }

    /**
     * gets the proper create intent
     *
     * @param context any context
     * @return the intent
     */
    public static Intent getStartIntent(Context context) {
        // Without the extra, the activity uses camera 0.
        return new Intent(context, TikQuickStreamActivity.class);
    }

    /**
     * gets the proper create intent for the specified camera
     *
     * @param context      any context
     * @param cameraNumber the cameras number to use
     * @return the intent
     */
    public static Intent getStartIntent(Context context, int cameraNumber) {
        final Intent intent = new Intent(context, TikQuickStreamActivity.class);
        intent.putExtra(EXTRA_CAMERA_NUMBER, cameraNumber);
        return intent;
    }

    @Override
    public void onAutoFocus(boolean b, Camera camera) {
        // Before recording, a focus callback prepares the recorder into the video file and starts
        // the timer, or fails if preparing fails.
        if (!isRecording) {
            if (cameraRecorder.prepareMediaRecorder(video)) {
                timer.start();
            } else {
                fail();
            }
        } else {
            fail();
        }
    }

    /**
     * Fails with an default error message
     */
    private void fail() {
        // Shows the default error toast and finishes the activity.
        Toast.makeText(this, R.string.error_text_default, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void setConvertedUri(Uri uri) {
        // A null URI or empty path counts as a failed conversion.
        if (uri == null || TikStringUtils.isEmpty(uri.getPath())) {
            fail();
        } else {
            if (mediaCallback != null) {
                IMediaWrapper wrapper = new IMediaWrapper();
                wrapper.setAsset(uri.toString());
                wrapper.setSubtype("v");
                mediaCallback.mediaPicked(new IMediaWrapper[]{wrapper});
            }
        }
        // Reached on both branches, so the activity closes whatever the result.
        finish();
    }


    /**
     * Below API 24 the assets are taken from the resources.
     *
     * @return AssetManager
     */
    @Override
    public AssetManager getAssets() {

        // Below API 24, assets are read through getResources(); from API 24 on, the default lookup
        // is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return getResources().getAssets();
        } else {
            return super.getAssets();
        }
    }
}
