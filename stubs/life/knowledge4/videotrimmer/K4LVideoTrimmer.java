// Stand-in for the k4l video trimmer library, which is not served: only the members the app calls.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

/**
 * Plays a video (the VideoView video_loader) and lets the user pick its start and end with two seek
 * bars; "save" writes that part of the file to a new mp4 file beside it and hands it to the listener.
 */
public class K4LVideoTrimmer extends FrameLayout {

  private final VideoView videoView;
  private final TextView info;
  private final SeekBar startBar;
  private final SeekBar endBar;
  private OnTrimVideoListener listener;
  private Uri src;
  private int maxDurationMs = Integer.MAX_VALUE;
  private int startMs;
  private int endMs;

  public K4LVideoTrimmer(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The controls are built in code from a VideoView, plain seek bars and buttons, whereas the
    // library inflates its own layout with a thumbnail timeline and a range seek bar.
    videoView = new VideoView(context);
    videoView.setId(R.id.video_loader);
    addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    info = new TextView(context);
    startBar = seekBar(context, true);
    endBar = seekBar(context, false);
    LinearLayout buttons = new LinearLayout(context);
    buttons.addView(button(context, android.R.string.cancel, false));
    buttons.addView(button(context, android.R.string.ok, true));
    LinearLayout controls = new LinearLayout(context);
    controls.setOrientation(LinearLayout.VERTICAL);
    controls.addView(info);
    controls.addView(startBar);
    controls.addView(endBar);
    controls.addView(buttons);
    addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    videoView.setOnPreparedListener(player -> {
      startBar.setMax(player.getDuration());
      endBar.setMax(player.getDuration());
      if (endMs == 0) {
        resetSeekBar();
      }
      videoView.seekTo(startMs);
      videoView.start();
    });
  }

  public void setOnTrimVideoListener(OnTrimVideoListener listener) {
    this.listener = listener;
  }

  public void setVideoInformationVisibility(boolean visible) {
    info.setVisibility(visible ? VISIBLE : GONE);
  }

  /** The longest part that can be picked, in seconds. */
  public void setMaxDuration(int seconds) {
    maxDurationMs = seconds * 1000;
  }

  /** Picks the whole video, or as much of its start as the maximum duration allows. */
  public void resetSeekBar() {
    startMs = 0;
    endMs = Math.min(endBar.getMax(), maxDurationMs);
    showRange();
  }

  public void setVideoURI(Uri uri) {
    src = uri;
    videoView.setVideoURI(uri);
  }

  private SeekBar seekBar(Context context, final boolean start) {
    SeekBar bar = new SeekBar(context);
    bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
          return;
        }
        // The other end follows so that start <= end and the part is no longer than the maximum.
        if (start) {
          startMs = progress;
          endMs = Math.max(startMs, Math.min(endMs, startMs + maxDurationMs));
        } else {
          endMs = progress;
          startMs = Math.min(endMs, Math.max(startMs, endMs - maxDurationMs));
        }
        showRange();
        videoView.seekTo(startMs);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
    return bar;
  }

  private Button button(Context context, int text, final boolean save) {
    Button button = new Button(context);
    button.setText(text);
    button.setOnClickListener(v -> {
      videoView.stopPlayback();
      if (save) {
        final File source = new File(src.getPath());
        final int from = startMs;
        final int to = endMs;
        new Thread(() -> trim(source, from, to)).start();
      } else {
        listener.cancelAction();
      }
    });
    return button;
  }

  private void showRange() {
    startBar.setProgress(startMs);
    endBar.setProgress(endMs);
    info.setText(String.format(Locale.ROOT, "%.1f s - %.1f s (%.1f s)", startMs / 1000f, endMs / 1000f, (endMs - startMs) / 1000f));
  }

  /** Writes the part from..to (ms) of the source to a new file and reports it; a failure cancels. */
  private void trim(File source, int from, int to) {
    File target = new File(source.getParentFile(), "trimmed_" + System.currentTimeMillis() + ".mp4");
    try {
      cut(source, target, from / 1000.0, to / 1000.0);
    } catch (IOException | RuntimeException e) {
      Log.w("K4LVideoTrimmer", "trimming " + source + " failed", e);
      listener.cancelAction();
      return;
    }
    listener.getResult(Uri.fromFile(target));
  }

  /** Cuts every track to start..end (seconds), the start moved back to the video's last key frame before it. */
  static void cut(File source, File target, double start, double end) throws IOException {
    Movie movie = MovieCreator.build(source.getAbsolutePath());
    List<Track> tracks = new ArrayList<>(movie.getTracks());
    for (Track track : tracks) {
      long[] sync = track.getSyncSamples();
      if (sync != null && sync.length > 0) {
        double timescale = track.getTrackMetaData().getTimescale();
        long[] durations = track.getSampleDurations();
        double keyTime = 0;
        double time = 0;
        for (int i = 0, k = 0; i < durations.length && time <= start; i++) {
          if (k < sync.length && sync[k] == i + 1) {
            keyTime = time;
            k++;
          }
          time += durations[i] / timescale;
        }
        start = keyTime;
        break;
      }
    }
    movie.setTracks(new ArrayList<>());
    for (Track track : tracks) {
      long[] durations = track.getSampleDurations();
      double timescale = track.getTrackMetaData().getTimescale();
      long first = 0;
      long last = 0;
      double time = 0;
      for (int i = 0; i < durations.length && time < end; i++) {
        if (time <= start) {
          first = i;
        }
        last = i + 1;
        time += durations[i] / timescale;
      }
      movie.addTrack(new CroppedTrack(track, first, last));
    }
    Container out = new DefaultMp4Builder().build(movie);
    try (FileOutputStream stream = new FileOutputStream(target)) {
      out.writeContainer(stream.getChannel());
    } finally {
      for (Track track : tracks) {
        track.close();
      }
    }
  }
}
