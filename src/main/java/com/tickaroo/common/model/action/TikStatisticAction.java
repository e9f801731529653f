/*
 * Shows a statistic action as a toolbar item; tapping it opens a dialog listing the action's
 * items. dispatchToolbar inflates a container layout, inflates one row per item into it, and hands
 * the container to a MaterialDialog titled with the action's title in the corporate orange color.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tickaroo.apimodel.IStatisticAction;
import com.tickaroo.apimodel.IStatisticActionItem;
import com.tickaroo.common.R;
import com.tickaroo.imageloader.common.TikIconPackLoader;

public class TikStatisticAction implements ITikToolbarAction<IStatisticAction> {

    private IStatisticAction statisticAction;
    private int menuItemId;

    public TikStatisticAction(IStatisticAction statisticAction) {
        this.statisticAction = statisticAction;
    }

    @Override
    public IStatisticAction getAction() {
        return statisticAction;
    }

    @Override
    public void addToMenu(Context context, Menu menu, int itemId, int showAsAction, ITikScreenActionDelegate screenActionDelegate) {
        this.menuItemId = itemId;
        menu.add(0, itemId, itemId, statisticAction.getTitle()).setShowAsActionFlags(showAsAction).setIcon(TikIconPackLoader.getInstance().getDrawable(statisticAction.getIcon(), context));
    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    @Override
    public void dispatchToolbar(ITikScreenActionDelegate screenActionDelegate) {
        // With null items no dialog is shown at all; an empty array still shows a dialog with just
        // the title.
        if (statisticAction.getItems() != null) {
            // Inflated without a parent because the dialog becomes its parent through customView.
            LinearLayout rootView = (LinearLayout) screenActionDelegate.getActivity().getLayoutInflater().inflate(R.layout.dialog_statistic, null, false);

            LinearLayout tempView;
            TextView title;
            TextView subtitle;
            for (IStatisticActionItem item : statisticAction.getItems()) {
                // Passing rootView as parent with attachToRoot false gives the row the container's
                // layout params; the row is attached by addView below.
                tempView = (LinearLayout) screenActionDelegate.getActivity().getLayoutInflater().inflate(R.layout.dialog_statistic_item, rootView, false);
                title = (TextView) tempView.findViewById(R.id.dialog_statistic_title);
                title.setText(item.getSubtitle());
                subtitle = (TextView) tempView.findViewById(R.id.dialog_statistic_subtitle);
                subtitle.setText(item.getTitle());

                rootView.addView(tempView);
            }

            MaterialDialog dialog = new MaterialDialog.Builder(screenActionDelegate.getActivity())
                    .title(statisticAction.getTitle()).titleColorRes(R.color.tickaroo_corporate_orange)
                    .customView(rootView, true)
                    .autoDismiss(true).build();
            dialog.show();
        }
    }
}
