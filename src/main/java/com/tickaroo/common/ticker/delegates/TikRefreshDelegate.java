/*
 * Starts a presenter refresh for a screen that still has a view, and reports a reload to the
 * tracking callback only for refreshes the user triggered.
 */
package com.tickaroo.common.ticker.delegates;

import android.view.View;

import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.ticker.presenter.ITikRefreshPresenter;
import com.tickaroo.ui.model.screen.TikScreenModel;

import java.util.HashMap;
import java.util.Map;

public class TikRefreshDelegate {

	public void refresh(View view, ITikRefreshPresenter presenter, TikScreenModel data,
		String meta, boolean autoRefresh, String activityName, boolean isFanApp) {

		if (view != null) {
			if (TikTrackConfig.getTrackCallback() != null && !autoRefresh) {
				Map<String, Object> metaInfo = new HashMap<>(2);
				// data must be non-null here, as its screen id is read whenever a tracking
				// callback is set and the refresh is manual.
				metaInfo.put("identifier", data.getScreen().get_id());
				TikTrackConfig.getTrackCallback().viewAppeared(activityName, isFanApp, ITikTrackCallback.LoadType.TYPE_REFRESH, metaInfo);
			}

			presenter.refresh(meta, data, autoRefresh);
		}
	}
}
