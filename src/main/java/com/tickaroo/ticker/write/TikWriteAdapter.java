/*
 * List adapter for the write screen: it keeps TikScreenItemsAdapter's delegates and adds three
 * more for timing, simple and split action panel items, so one list shows both screen rows and
 * parts of the ticker form.
 */
package com.tickaroo.ticker.write;

import android.app.Activity;

import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.rubik.mvp.form.actionPanel.recyclerView.TikSimpleActionPanelAdapterDelegate;
import com.tickaroo.rubik.mvp.form.actionPanel.recyclerView.TikSplitActionPanelAdapterDelegate;
import com.tickaroo.rubik.mvp.form.timing.recyclerview.TikTimingAdapterDelegate;
import com.tickaroo.ui.recyclerview.adapter.TikScreenItemsAdapter;

/**
 * List of the write screen: the screen's rows plus the ticker form's action panels and timing
 * field, which TikTickerFormPresenter hands in as screen items.
 */
public class TikWriteAdapter extends TikScreenItemsAdapter {

    public TikWriteAdapter(Activity activity, ITikIntentStarter intentStarter, ITikScreenActionDelegate screenActionDelegate) {
        super(activity, intentStarter, null, screenActionDelegate);
        // The delegates go into the inherited delegatesManager, which picks one for each item;
        // each delegate gets the activity for its views.
        delegatesManager.addDelegate(new TikTimingAdapterDelegate(activity));
        delegatesManager.addDelegate(new TikSimpleActionPanelAdapterDelegate(activity));
        delegatesManager.addDelegate(new TikSplitActionPanelAdapterDelegate(activity));
    }
}
