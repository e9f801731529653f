package com.tickaroo.rubik.ui.write.internal.datasource;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;

/**
 * Provides Game and MetaInfos and informs onUpdate
 * (from local changes or data changes).
 */
@JsType public interface ITickerWriteScreenDataSource
{
	String getGameLocalId();

	/**
	 * May return null while the game has not been loaded yet.
	 */
	IGame getGame();
	IReporterMetaInfos getReporterMetaInfos();

	void startUpdating(ITickerWriteScreenDataSourceUpdatedHandler handler);

	void stopUpdating();
}
