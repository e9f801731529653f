/*
 * Wraps a NativeCallbackHandler and forwards finishRequest to it unchanged.
 */
package com.tickaroo.sync;

import java.util.Map;

public class HTTPResponsHandler {
	
	private NativeCallbackHandler nativeHandler;
	
	/**
	 * Private, so no instance can be built without a handler. A null handler still passes the
	 * protected constructor and fails only when finishRequest runs.
	 */
	private HTTPResponsHandler() {
	}
	
	protected HTTPResponsHandler(NativeCallbackHandler handler) {
		this.nativeHandler = handler;
	}
	
	public void finishRequest(byte[] data, Map<String, String> httpHeader, int errorCode) {
		nativeHandler.finishRequest(data, httpHeader, errorCode);
	}
}
