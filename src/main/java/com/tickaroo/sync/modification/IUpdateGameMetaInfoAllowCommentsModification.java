/*
 * Modification carrying the allow_comments flag of a game's meta info. It holds no id, only the
 * boolean.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType public interface IUpdateGameMetaInfoAllowCommentsModification extends IUserModification {

    @JsProperty("allow_comments")
    boolean getAllowComments();

    @JsProperty("allow_comments")
    void setAllowComments(boolean value);

}
