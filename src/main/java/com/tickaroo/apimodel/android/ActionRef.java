/*
 * Wraps a reference to one action and converts it between parsed JSON fields, a Jackson generator,
 * a plain map and copies. Fields are decoded by name, only non-null values are written, and copies
 * and comparisons go attribute by attribute. The action is a nested model, so writing, copying,
 * mapping and equality all hand off to the action's own serializer path, deepCopy,
 * primitiveAttributesMap and equals.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Class com.tickaroo.apimodel.android.ActionRef.
 */
public class ActionRef extends AbstractRef implements IParsableModel, IActionRef {



    public static final String TypeName = "Tik::ApiModel::ActionRef";
    public static final long serialVersionUID = 0L;
    @Override
    public IAbstractAction getAction() {
        return action;
    }

    @Override
    public void setAction(IAbstractAction action) {
        this.action = action;
    }


    /**
     * Referenced action
     */
    protected IAbstractAction action;

    public ActionRef() {
        this._type = TypeName;
    }



    /**
     * Applies the fields in list order, so a later duplicate wins; unknown names throw only under
     * strictTypeHandling.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strictTypeHandling) throws IOException {
        for (ParsedField jsonField : jsonFields) {
            switch (jsonField.name) {
            case "_type":
                _type = jsonField.stringValue;
                break;
            case "action":
                // The cast throws ClassCastException if the parsed object does not implement
                // IAbstractAction.
                action = (IAbstractAction) jsonField.objectValue;
                break;
            default:
                if (strictTypeHandling) {
                    throw new IOException("Unknown field " + jsonField.name + " on type " + TypeName);
                }
                break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser serializerDeserializer) throws IOException {
        // Output verbose type attribute
        if (_type != null) {
            jgen.writeStringField("_type", _type);
        }

        if (action != null) {
            // The field name must be written before the serializer writes the nested action value.
            jgen.writeFieldName("action");
            serializerDeserializer.serializeObject(jgen, action);
        }
    }

    /**
     * The action is deep-copied only when it implements IModel; otherwise, as when it is null, the
     * clone's action stays null.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        ActionRef clone =  new ActionRef();
        clone.set_type(_type);
        if (action != null && action instanceof IModel) {
            clone.setAction(((IModel) action).<IAbstractAction>deepCopy());
        }
        return (T) clone;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> attributesMap = new HashMap<>();
        if (_type != null) {
            attributesMap.put("_type", _type);
        }
        if (action != null) {
            // Nests the action's own primitive map rather than the action object.
            attributesMap.put("action",action.primitiveAttributesMap());
        }
        return attributesMap;
    }

    @Override
    public boolean equals(Object other) {
        // Equality to the same object
        if (this == other) {
            return true;
        }
        // Check type of other object
        if (!getClass().isInstance(other)) {
            return false;
        }

        ActionRef otherActionRef = (ActionRef) other;

        // _type
        if (this._type == null && otherActionRef._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(otherActionRef._type)) {
            return false;
        }

        // action
        if (this.action == null && otherActionRef.action != null) {
            return false;
        }
        // Equality is handed to the action's equals; both null counts as equal.
        if (this.action != null && !this.action.equals(otherActionRef.action)) {
            return false;
        }


        return true;
    }

}
