// Stand-in for androidx.percentlayout, which is not served: only the members the app calls.
package androidx.percentlayout.widget;

/** Holds the percent layout information of a child. */
public class PercentLayoutHelper {

  public static class PercentLayoutInfo {
    /** Share of the parent's width, from 0 to 1; negative when not set. */
    public float widthPercent = -1f;
  }
}
