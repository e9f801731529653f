/*
 * An action carrying four string properties: source_id, source_item_id, target_group and
 * target_id. Each is bound to its own JavaScript key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShowAction extends IAbstractAction, IModel{
    /**
     * In each pair the getter and setter share one key, so a value set from Java is what scripts
     * read under that name.
     */
    @JsProperty("source_id")
    String getSourceId();
    
    @JsProperty("source_item_id")
    String getSourceItemId();
    
    @JsProperty("target_group")
    String getTargetGroup();
    
    @JsProperty("target_id")
    String getTargetId();
    
    @JsProperty("source_id")
    void setSourceId(String sourceId);
    
    @JsProperty("source_item_id")
    void setSourceItemId(String sourceItemId);
    
    @JsProperty("target_group")
    void setTargetGroup(String targetGroup);
    
    @JsProperty("target_id")
    void setTargetId(String targetId);
}
