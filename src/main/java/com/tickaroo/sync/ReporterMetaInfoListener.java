/*
 * Declares a callback interface, exposed to JavaScript through GWT's @JsType, that receives either
 * loaded reporter meta info or an error.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ReporterMetaInfoListener
{
	void onReporterMetaInfoLoad(IReporterMetaInfos infos);

	void onError( Error e);
}
