/*
 * Game-level modification carrying a basic marketplace info object under the JavaScript property
 * marketplace_info. Unlike the event modifications, it names no event or match id.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;

@JsType public interface IUpdateGameMarketplaceInfoModification extends IUserModification {

    @JsProperty("marketplace_info")
    IBasicMarketplaceInfo getMarketplaceInfo();

    @JsProperty("marketplace_info")
    void setMarketplaceInfo(IBasicMarketplaceInfo value);

}
