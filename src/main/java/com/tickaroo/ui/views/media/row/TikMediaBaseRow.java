package com.tickaroo.ui.views.media.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.views.media.item.TikAbsMediaView;

/**
 * Kann von allen Rows abgeleitet werden.
 */

public abstract class TikMediaBaseRow extends LinearLayout implements TikMediaRow {

    /**
     * Filled by subclasses; the base bind indexes it up to getMediaViewMaxCount() - 1, so it must
     * be at least that long.
     */
    protected TikAbsMediaView[] mediaViews;

    public TikMediaBaseRow(Context context) {
        super(context);
    }

    public TikMediaBaseRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikMediaBaseRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TikMediaBaseRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Not called by the base constructors; each subclass calls it itself after its own constructor
     * work.
     */
    protected void init() {
        setOrientation(getLayoutOrientation());
    }

    // ----------------------------------------------------------------------------------------
    // Abstrakte Methoden
    // ----------------------------------------------------------------------------------------

    /**
     * Liefert die String-Basis der View-Namen
     * @return String-Basis der IDs der Media-Views
     */
    protected abstract String getViewBaseName();

    /**
     * Liefert die Anzahl der MediaViews dieser Zeile
     * @return Anzahl der MediaViews dieser Zeile
     */
    protected abstract int getMediaViewMaxCount();

    protected abstract int getLayoutRessource();

    /**
     * Added to the server's more count on the last cell; receives the item count so a row can
     * count items it had no room for.
     */
    protected abstract int getPlusDifference(int length);

    protected abstract int getLayoutOrientation();


    /**
     * Liefert aus der ViewBase und dem {@code index} aus der for-Schleife die Id der View
     * @param index die Stelle aus der For-Schleife
     * @return die Id der View
     */
    protected String getViewId(int index) {
        // For example base "row_media_simple_" and index 2 give "row_media_simple_media_2", looked
        // up as a resource id by name.
        return getViewBaseName() + "media_" + index;
    }

    protected int findRessourceByString(String string) {
        String packageName = getContext().getPackageName();
        // Returns 0 when no id of that name exists, so findViewById then yields null.
        return getResources().getIdentifier(string, "id", packageName);
    }


    @Override
    public void bind(IMediaRow row, ITikImageLoader imageLoader, ITikIntentStarter intentStarter) {
        // Cells beyond the item count are hidden, so a row with fewer items shows fewer cells.
        int length = row.getItems().length;
        for (int i = 0; i < getMediaViewMaxCount(); i++)
        {
            if (i >= length) //Falls weniger Items als Views kommen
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

                // Falls noch mehr als getMediaViewMaxCount MediaItems vorhanden sind, wird am letzten Element die Anzahl der
                // vorhandenen Elemente angezeigt
                if (i == getMediaViewMaxCount() - 1)
                {
                    mediaViews[i].setMoreCount(row.getMoreCount() + getPlusDifference(length));
                }
            }
        }
    }
}
