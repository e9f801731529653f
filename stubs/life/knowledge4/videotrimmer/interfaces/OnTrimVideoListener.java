// Stand-in for the k4l video trimmer library, which is not served: only the members the app calls.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {

  /** The trimmed video; called off the main thread. */
  void getResult(Uri uri);

  void cancelAction();
}
