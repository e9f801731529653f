/*
 * Describes a batch of games as a JavaScript-shaped object: an _id, the games array, two sync
 * flags, an updated_at integer, a version string and min and max integers. IBatchList groups these
 * into an array.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IBatch extends IWriteModel {

	@JsProperty("_id")
    public String get_id();

	@JsProperty("_id")
    public void set_id(String _id);

	@JsProperty("games")
    public IGame[] getGames();

	@JsProperty("games")
    public void setGames(IGame[] games);

	@JsProperty("force_sync")
    public boolean getForceSync();

	@JsProperty("force_sync")
    public void setForceSync(boolean forceSync);

	@JsProperty("need_sync")
    public boolean getNeedSync();

	@JsProperty("need_sync")
    public void setNeedSync(boolean needSync);

	@JsProperty("updated_at")
    public int getUpdatedAt();

	@JsProperty("updated_at")
    public void setUpdatedAt(int updatedAt);

	/**
	 * Unlike IBasicModel, version here is a String rather than an int, so copying it between the
	 * two needs a conversion.
	 */
	@JsProperty("version")
    public String getVersion();

	@JsProperty("version")
    public void setVersion(String version);

	@JsProperty("min")
    public int getMin();

	@JsProperty("min")
    public void setMin(int min);

	@JsProperty("max")
    public int getMax();

	@JsProperty("max")
    public void setMax(int max);

}
