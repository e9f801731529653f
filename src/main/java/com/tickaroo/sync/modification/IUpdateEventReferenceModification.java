/*
 * Modification pointing one event, given by local id, at a reference object of the write model
 * type, exposed under event_local_id and reference.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType public interface IUpdateEventReferenceModification extends IUserModification {

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);

    /**
     * Any write model implementation can be stored in this property.
     */
    @JsProperty("reference")
    IWriteModel getReference();

    @JsProperty("reference")
    void setReference(IWriteModel value);

}
