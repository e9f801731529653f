/*
 * Exposes an id, an icon and an environment-dependent title.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IIdentifiable {

    String getId();

    String getTitle(IRubikEnvironment environment);

    String getIcon();
}
