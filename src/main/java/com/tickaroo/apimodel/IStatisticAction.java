/*
 * A user bar action holding a local_id, an organization_id and an array of IStatisticActionItem
 * entries, each entry a title and subtitle pair.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IStatisticAction extends IUserAction, IBarAction, IModel{
    /**
     * The array is read and replaced as a whole through the items key.
     */
    @JsProperty("items")
    IStatisticActionItem[] getItems();
    
    @JsProperty("local_id")
    String getLocalId();
    
    @JsProperty("organization_id")
    String getOrganizationId();
    
    @JsProperty("items")
    void setItems(IStatisticActionItem[] items);
    
    @JsProperty("local_id")
    void setLocalId(String localId);
    
    @JsProperty("organization_id")
    void setOrganizationId(String organizationId);
    
}
