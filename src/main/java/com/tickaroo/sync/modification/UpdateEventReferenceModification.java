/*
 * Records one user change that points an event, keyed by its local id, at a referenced write
 * model. The reference is stored as the concrete WriteModel but exposed as IWriteModel, with the
 * inherited convert helpers in between each way.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.WriteModel;

public class UpdateEventReferenceModification extends UserModification implements IUpdateEventReferenceModification {

    private String event_local_id;

    private WriteModel reference;

    @Override
    public IWriteModel getReference() {
        // The converter's result is cast to IWriteModel; a result of any other type throws
        // ClassCastException here.
        return (IWriteModel) convertTypeToInterface(reference);
    }

    @Override
    public void setReference(IWriteModel model) {
        // Narrowing to WriteModel means an IWriteModel that the converter does not turn into a
        // WriteModel fails at this cast.
        reference = (WriteModel) convertInterfaceToType(model);
    }

    @Override
    public String getEventLocalId() {
        return convertTypeToInterface(event_local_id);
    }

    @Override
    public void setEventLocalId(String eventLocalId) {
        event_local_id = convertInterfaceToType(eventLocalId);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateEventReferenceModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventReferenceModification";
    }

}
