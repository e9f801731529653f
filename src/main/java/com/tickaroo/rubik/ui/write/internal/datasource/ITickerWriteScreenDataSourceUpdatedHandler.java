package com.tickaroo.rubik.ui.write.internal.datasource;

import com.google.gwt.core.client.js.JsType;

/**
 * Informed onUpdate from {@link ITickerWriteScreenDataSource} for informing TickerWriteMasterScreen abut changes
 */
@JsType public interface ITickerWriteScreenDataSourceUpdatedHandler
{
	/**
	 * updatedFromLocal is true only for changes made on this device.
	 */
	void dataSourceGameUpdated(boolean updatedFromLocal, String eventId);
	void dataSourceMetaInfosUpdated();
	void dataSourceError(String errorMessage);
}
