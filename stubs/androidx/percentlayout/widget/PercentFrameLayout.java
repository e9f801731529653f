// Stand-in for androidx.percentlayout, which is not served: only the members the app calls.
package androidx.percentlayout.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A FrameLayout whose children can take a share of its width. */
public class PercentFrameLayout extends FrameLayout {

  public PercentFrameLayout(Context context) {
    super(context);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getLayoutParams() instanceof LayoutParams) {
        float percent = ((LayoutParams) child.getLayoutParams()).getPercentLayoutInfo().widthPercent;
        if (percent >= 0) {
          // This stub applies only `widthPercent` and writes the width into the child's params for
          // good; the library's PercentFrameLayout also applies height and margin percentages and
          // restores the original sizes after layout.
          child.getLayoutParams().width = Math.round(width * percent);
        }
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public static class LayoutParams extends FrameLayout.LayoutParams {

    private final PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo = new PercentLayoutHelper.PercentLayoutInfo();

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
      return percentLayoutInfo;
    }
  }
}
