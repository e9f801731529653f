package com.tickaroo.ui.views.media.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.views.media.item.TikAbsMediaView;

/**
 * Bietet bei wenig Elementen eine große Darstellung und wird ab einer gewissen Anzahl von Elementen dann sehr klein.
 * Es ist möglich die StandardView {@link com.tickaroo.ui.views.media.row.TikMediaRowDynamicHigh#stdLayoutResHigh} zu verwenden,
 * aber auch einen FullModus {@link com.tickaroo.ui.views.media.row.TikMediaRowDynamicHigh#stdLayoutResFull}
 */
public class TikMediaRowDynamicHigh extends TikMediaBaseRow {


    /**
     * Shared by all instances; picked in setViewCount by the small and comment mode flags.
     */
    private static int layoutResSmall = R.layout.row_media_dynamichigh_small;
    private static int stdLayoutResHigh = R.layout.row_media_dynamichigh;
    private static int stdLayoutResFull = R.layout.row_media_dynamichigh_full;


    private int layoutRes = R.layout.row_media_dynamichigh;
    float factor = 1;
    int realViewCount= 0;
    private int viewCount;
    private boolean isSmall;
    private boolean isCommentMode;
    private boolean layoutChanged;
    private boolean builtForFew;

    public TikMediaRowDynamicHigh(Context context) {
        super(context);
    }

    public TikMediaRowDynamicHigh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutRessource() {
        return layoutRes;
    }

    /**
     * Dropping to two or fewer after more than two leaves small mode; the layout is rebuilt only
     * when a mode flag changed, more cells are needed than exist, or the count crosses four.
     */
    public void setViewCount(int viewCount) {
        if(viewCount <= 2 && this.viewCount > 2)
        {
            setIsSmall(false);
        }
        this.viewCount = viewCount;
        if(layoutChanged || viewCount > realViewCount || (viewCount > 0 && (viewCount <= 4) != builtForFew)) {
            layoutRes = isSmall ? layoutResSmall : isCommentMode? stdLayoutResFull : stdLayoutResHigh; //SmallModus oder Standard
            getRealViewCount();
            inflateLayout();
        }
    }

    /**
     * Only a real change marks the layout dirty, so repeated calls with the same value do not
     * force a rebuild.
     */
    public void setIsSmall(boolean isSmall) {
        if(this.isSmall != isSmall)
        {
            this.isSmall = isSmall;
            layoutChanged = true;
        }
    }

    public void setCommentMode(boolean commentMode) {
        if(isCommentMode != commentMode)
        {
            this.isCommentMode = commentMode;
            layoutChanged = true;
        }
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * Liefert die Anzahl der tatsächlichen Views, also nicht mehr unendliche, durch Wiederverwendung
     */
    private void getRealViewCount() {
        //faktor wie oft die Views wiederverwendet werden müssen
        if(viewCount > 7)
        {
            // Integer division then plus one; for example 15 items give 15 / 7 + 1 = 3 blocks of
            // 7, so 21 cells. Up to 7 items keep the previous factor.
            factor = (viewCount / getMediaViewMaxCount()) + 1;
        }
        realViewCount = (int) (getMediaViewMaxCount() * factor);
    }

    private void inflateLayout() {
        if(viewCount > 0) //Falls Bilder vorhanden
        {
            // Old children are removed before the cell array is replaced, so no stale cells stay
            // in the hierarchy.
            this.removeAllViews();
            mediaViews = new TikAbsMediaView[realViewCount];
            LinearLayout container = new LinearLayout(getContext()); //container is created with vertical layout
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Inflates the layout factor times, each block giving 7 cells at indexes 7 * i + j.
            for (int i = 0; i < factor; i++){ //all layout parts are created and added to container, factor in how many time layout is used
                    View view = LayoutInflater.from(this.getContext()).inflate(getLayoutRessource(), this, false);
                    for (int j = 0; j < getMediaViewMaxCount(); j++){
                        int index = getMediaViewMaxCount() * i + j;

                        // Bei höchstens 4 Views werden ab dem dritten Platz die Views mit der ID j+3 verwendet
                        if (viewCount <= 4 && index>1)
                        {
                            mediaViews[index] = (TikAbsMediaView) view.findViewById(findRessourceByString(getViewId(j+3)));

                        }
                        else
                        {
                            mediaViews[index] = (TikAbsMediaView) view.findViewById(findRessourceByString(getViewId(j)));
                        }


                    }
                    container.addView(view);
            }
            addView(container);
            // Cleared only when something was inflated; with zero items the flag and old layout
            // stay.
            layoutChanged = false;
            builtForFew = viewCount <= 4;
        }
    }

    @Override
    public void bind(IMediaRow row, ITikImageLoader imageLoader, ITikIntentStarter intentStarter) {
        // Only the smaller of the item count and the view count is shown, so extra items beyond
        // viewCount are never bound.
        int min = Math.min(row.getItems().length, viewCount);
        for (int i = 0; i < realViewCount; i++)
        {
            // Skips slots whose id lookup found no view in the inflated layout.
            if(mediaViews[i] == null)
            {
                continue;
            }
            if (i >= min) //Falls weniger Items als Views kommen
            {
                //Views bleiben leer
                mediaViews[i].setVisibility(View.GONE);
            }
            else
            {
                //ansonsten wird ihnen richtiger Inhalt zugewiesen
                mediaViews[i].setVisibility(View.VISIBLE);
                IRowMediaItem item = row.getItems()[i];
                mediaViews[i].bind(item, imageLoader, intentStarter);
                // The more count goes on the last shown cell, not on the last cell of the row as
                // in the base class.
                if (i == min - 1)
                {
                    mediaViews[i].setMoreCount(row.getMoreCount()  + getPlusDifference(min));
                }
            }
        }
    }

    @Override
    protected int getLayoutOrientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    protected String getViewBaseName() {
        return "row_media_dynamichigh_"; // IDs der MediaViews
    }

    @Override
    protected int getMediaViewMaxCount() {
        return 7;
    }

    @Override
    protected int getPlusDifference(int length) {
        return 0;
    }


}
