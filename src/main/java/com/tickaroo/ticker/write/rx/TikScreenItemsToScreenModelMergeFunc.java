/*
 * Applied to each incoming screen model, this RxJava function merges in a preset list of screen
 * items. When both lists are non-empty, it strips timing and action-panel rows from the model and
 * inserts the preset items at the front. It changes the model in place and returns the same
 * object.
 */
package com.tickaroo.ticker.write.rx;

import com.tickaroo.rubik.mvp.form.actionPanel.model.TikActionPanelItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingItem;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;

import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;

public class TikScreenItemsToScreenModelMergeFunc implements Func1<TikScreenModel, TikScreenModel> {

	private List<TikScreenItem> screenItems;

	/**
	 * The list is kept as given. Until it is set to a non-empty list, call() passes models through
	 * unchanged.
	 */
	public void setScreenItems(List<TikScreenItem> objects) {
		this.screenItems = objects;
	}

	@Override
	public TikScreenModel call(TikScreenModel tikScreenModel) {
		if (screenItems != null && screenItems.size() > 0 && tikScreenModel.getScreenItems() != null && tikScreenModel.getScreenItems().size() > 0) {

			// Remove the Timing Item and the ActionPanelItem
			Iterator<TikScreenItem> i = tikScreenModel.getScreenItems().iterator();
			while (i.hasNext()) {
				TikScreenItem screenItem = i.next(); // must be called before you can call i.remove()
				if (screenItem.getRow() instanceof TikTimingItem || screenItem.getRow() instanceof TikActionPanelItem) {
					i.remove();
				}
			}

			// Preset items go first in their own order: presets [A, B] with remaining [C] give [A,
			// B, C].
			tikScreenModel.getScreenItems().addAll(0, screenItems);
		}

		return tikScreenModel;
	}
}
