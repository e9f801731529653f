/*
 * Contract for reloading a screen from a meta route, given the screen model currently shown.
 */
package com.tickaroo.common.ticker.presenter;

import com.tickaroo.ui.model.screen.TikScreenModel;

public interface ITikRefreshPresenter
{
	void refresh(String meta, TikScreenModel oldScreenModel, boolean autoRefresh);
}
