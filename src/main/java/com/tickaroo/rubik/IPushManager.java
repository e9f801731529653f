/*
 * Push state plus per-channel subscription checks, and subscribe and unsubscribe with a boolean
 * callback.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPushManager {

    boolean isPushEnabled();

    boolean isSubscribed(String channel);

    void subscribe(String channel, Handler<Boolean> callback);

    void unSubscribe(String channel, Handler<Boolean> callback);
}
