/*
 * Builds the options menu from a screen model's merged toolbar actions and sends menu item taps
 * back to them. onPrepareOptionsMenu sorts the actions, skips menu actions without an icon and
 * lets each remaining action add itself, showing the first maxIconCount as toolbar icons and the
 * rest in the overflow. onOptionsItemSelected later matches the tapped item id against the same
 * actions and dispatches the hit to the shared screen action delegate.
 */
package com.tickaroo.common.ticker.delegates;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.common.model.action.ITikToolbarAction;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.display.TikDisplayUtils;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.model.screen.TikScreenModel;

import java.util.Collections;

public class TikOptionsMenuDelegate {

	private Context context;
	private ITikScreenActionDelegate screenActionDelegate;

	/**
	 * Number of actions shown as icons; it stays 0 when the constructor gets a null context, which
	 * sends every action to the overflow.
	 */
	private int maxIconCount;

	private boolean isFanMode;

	public TikOptionsMenuDelegate(
			Context context,
			ITikScreenActionDelegate screenActionDelegate,
			boolean isFanMode) {

		// Example: a 1080 px wide display at 3 px per dp gives (1080 - 600) / 120 = 4 icon slots,
		// and integer division drops any partial slot.
		if (context != null) {
			this.context = context.getApplicationContext();

			// (screenWidth - titleWidth) / menuItemWidth
			maxIconCount = (TikDisplayUtils.getDisplayWidth(context) - TikDimensionConverter
					.dpToPx(context, 200))
					/ TikDimensionConverter.dpToPx(context, 40);
		}

		this.screenActionDelegate = screenActionDelegate;
		this.isFanMode = isFanMode;
	}

	public void onPrepareOptionsMenu(Menu menu, TikScreenModel data) {

		if (data != null && data.getMergedActions() != null
				&& data.getMergedActions().size() > 0) {

			// The menu is rebuilt only when there are actions; with none, the existing items are
			// left in place.
			menu.clear();

			// sort
			Collections.sort(data.getMergedActions(),
					(lhs, rhs) ->
					{
						// Only pairs where both actions have a sort value are ordered; a pair with
						// a missing value compares as equal.
						if (lhs.getAction().get_sort() != null
								&& rhs.getAction().get_sort() != null) {
							return lhs.getAction().get_sort()
									.compareTo(rhs.getAction().get_sort());
						} else
							return 0;
					});

			// add to menu
			int i = 0;
			for (ITikToolbarAction action : data.getMergedActions()) {

				if (action instanceof IMenuAction
						&& TikStringUtils
								.isEmpty(((IMenuAction) action).getIcon())) {
					continue;
				}

				// The index i serves as both menu order and icon count, and it only advances for
				// actions actually added, so skipped actions use no icon slot.
				action.addToMenu(context, menu, i,
						getShowAsActionFlagsFromCounter(i, maxIconCount),
						screenActionDelegate);

				++i;
			}

		}
	}

	public boolean onOptionsItemSelected(MenuItem item, TikScreenModel data) {

		if (data != null && data.getMergedActions() != null) {

			final int itemId = item.getItemId();

			for (ITikToolbarAction toolbarAction : data.getMergedActions()) {
				// The first action whose menu item id matches handles the tap; if none matches,
				// false lets the caller handle the item.
				if (toolbarAction.getMenuItemId() == itemId) {

					toolbarAction.dispatchToolbar(screenActionDelegate);

					if (TikTrackConfig.getTrackCallback() != null) {
						TikTrackConfig.getTrackCallback().event("ScreenAction", toolbarAction.getAction().get_id(), isFanMode);
					}

					return true;
				}
			}

		}

		return false;
	}

	private int getShowAsActionFlagsFromCounter(int i, int maxIconCount) {

		// If maxIconCount is reached, overflow menu is used.
		if (i < maxIconCount) {
			return MenuItem.SHOW_AS_ACTION_ALWAYS;
		} else {
			return MenuItem.SHOW_AS_ACTION_NEVER;
		}

	}
}
