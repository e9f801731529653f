/*
 * Holds an action with a url and two arrays of further actions, kept under the keys
 * "failure_actions" and "sucess_actions". Alongside these are the inherited _id, _delete, _sort,
 * _group and _col fields. updateJsonAttributes fills the fields from ParsedField values that are
 * already decoded, and writeJsonAttributes emits them through a Jackson generator. deepCopy,
 * primitiveAttributesMap and equals all cover this same set of fields. The constructor sets _type
 * to TypeName, and a parsed "_type" field replaces it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IUntilAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class UntilAction extends AbstractAction implements IParsableModel , IUntilAction {
    public static final long serialVersionUID = 0;



    /**
     * This is the value the constructor stores in _type. equals compares _type, so a parsed
     * "_type" that differs from it makes the instance unequal to a new one.
     */
    public static final String TypeName = "Tik::ApiModel::UntilAction";


    /**
     * Null means no url was parsed or set. Both the writer and the map builder then leave the key
     * out.
     */
    protected String url;

    public UntilAction()
    {
        _type = TypeName;

    }
    
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean failOnUnknown) throws IOException {
        // Fields are applied in list order, so if a name appears twice the later value wins. Names
        // that do not appear leave their fields unchanged.
        for(ParsedField parsedField : parsedFields) {
            switch(parsedField.name) { 
                case "_group": {
                    _group = parsedField.stringValue;
                    break;
                }
                case "sucess_actions": {
                    // The key is matched exactly as spelled here, and the writer emits the same
                    // spelling, so a parse–write round trip keeps it. The array is sized to the
                    // list before toArray fills it.
                    sucessActions = new IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(sucessActions);
                    break;
                }
                case "_id": {
                    _id = parsedField.stringValue;
                    break;
                }
                case "url": {
                    url = parsedField.stringValue;
                    break;
                }
                case "_col": {
                    // _col comes from intValue. _delete, read below, comes from booleanValue.
                    _col = parsedField.intValue;
                    break;
                }
                case "_sort": {
                    _sort = parsedField.stringValue;
                    break;
                }
                case "_type": {
                    _type = parsedField.stringValue;
                    break;
                }
                case "failure_actions": {
                    // Every list element must be an IAbstractAction, or toArray throws
                    // ArrayStoreException.
                    failureActions = new IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(failureActions);
                    break;
                }
                case "_delete": {
                    _delete = parsedField.booleanValue;
                    break;
                }
            
                // Unknown names are ignored unless failOnUnknown is true, in which case the first
                // one aborts parsing with an IOException.
                default: {
                    if (failOnUnknown)
                    {
                        throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::UntilAction");
                    }
                }
                
                }
            }
        }
        
    @Override
    public void writeJsonAttributes(final JsonGenerator jsonGenerator, final FastJsonParser fastJsonParser) throws IOException {
        // Only field entries are written, so the caller must already have the JSON object open.
        // Null fields are skipped, but _delete and _col are primitives and are always written; for
        // example, false and 0 give "_delete":false and "_col":0.
        if (_type != null) { jsonGenerator.writeStringField("_type", _type); };
        if (_id != null) { jsonGenerator.writeStringField("_id", _id); };
        jsonGenerator.writeBooleanField("_delete", _delete);
        if (_sort != null) { jsonGenerator.writeStringField("_sort", _sort); };
        if (_group != null) { jsonGenerator.writeStringField("_group", _group); };
        jsonGenerator.writeNumberField("_col", _col);
        // An empty action array is still written here, as []. The map builder drops it.
        if (failureActions != null) {
            jsonGenerator.writeFieldName("failure_actions");
            fastJsonParser.serializeArray(jsonGenerator, failureActions);
        }
            
        if (sucessActions != null) {
            jsonGenerator.writeFieldName("sucess_actions");
            fastJsonParser.serializeArray(jsonGenerator, sucessActions);
        }
            
        if (url != null) { jsonGenerator.writeStringField("url", url); };
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        UntilAction deepCopy = new UntilAction();
        deepCopy.set_type(this._type);
        // Scalars are copied by assignment. Each action array is new, but its slots point to the
        // same action objects, so changing an action through the copy also changes the original.
        deepCopy.set_id(this._id);         deepCopy.set_delete(this._delete);         deepCopy.set_sort(this._sort);         deepCopy.set_group(this._group);         deepCopy.set_col(this._col);         if (this.failureActions != null)
        {
            IAbstractAction[] failureActionsValue0 = null; 
            failureActionsValue0 = new IAbstractAction[this.failureActions.length];
            for(int i1=0; i1 < this.failureActions.length; i1++) {
                failureActionsValue0[i1] = this.failureActions[i1];
            }
            deepCopy.setFailureActions(failureActionsValue0);
        }
        if (this.sucessActions != null)
        {
            IAbstractAction[] sucessActionsValue0 = null; 
            sucessActionsValue0 = new IAbstractAction[this.sucessActions.length];
            for(int i1=0; i1 < this.sucessActions.length; i1++) {
                sucessActionsValue0[i1] = this.sucessActions[i1];
            }
            deepCopy.setSucessActions(sucessActionsValue0);
        }
        // url is a String, which cannot be changed, so sharing the reference is enough.
        deepCopy.setUrl(this.url);         return (T) deepCopy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> result = new HashMap<String, Object>();
        if (_type != null) { result.put("_type", _type); }
        if (_id != null) { result.put("_id", _id); }
        // _delete and _col are always present, boxed as Boolean and Integer. For example, _col 3
        // gives an Integer 3 under "_col".
        result.put("_delete", new Boolean(_delete));
        if (_sort != null) { result.put("_sort", _sort); }
        if (_group != null) { result.put("_group", _group); }
        result.put("_col", new Integer(_col));
        // An empty array adds no key. Otherwise the actions go into the list as objects, not as
        // nested maps.
        if (failureActions != null && failureActions.length > 0) {
            List failureActionsValue0 = null;
            failureActionsValue0 = new ArrayList();
            for(int i1 = 0; i1 < failureActions.length; i1++) {
                failureActionsValue0.add(failureActions[i1]);
            }
            result.put("failure_actions", failureActionsValue0);
        }
        
        if (sucessActions != null && sucessActions.length > 0) {
            List sucessActionsValue0 = null;
            sucessActionsValue0 = new ArrayList();
            for(int i1 = 0; i1 < sucessActions.length; i1++) {
                sucessActionsValue0.add(sucessActions[i1]);
            }
            result.put("sucess_actions", sucessActionsValue0);
        }
        
        if (url != null) { result.put("url", url); }
        return result;
    }
    
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // isInstance accepts this class or any subclass and returns false for null.
        if (!getClass().isInstance(object)) {
            return false;
        }
        final UntilAction other = (UntilAction)object;
        
        if (_type == null && other._type != null) {
            return false;
        }
        if (_type != null && !_type.equals(other._type)) {
            return false;
        }
        if (_id == null && other._id != null) {
            return false;
        }
        if (_id != null && !_id.equals(other._id)) {
            return false;
        }
        // Primitive fields are compared directly, so no null checks are needed.
        if (_delete != other._delete) {
            return false;
        }
        if (_sort == null && other._sort != null) {
            return false;
        }
        if (_sort != null && !_sort.equals(other._sort)) {
            return false;
        }
        if (_group == null && other._group != null) {
            return false;
        }
        if (_group != null && !_group.equals(other._group)) {
            return false;
        }
        if (_col != other._col) {
            return false;
        }
        // This is true when exactly one side is null. When both are null they count as equal and
        // the loop is skipped.
        if ((failureActions == null) && (other.failureActions != null) || (failureActions != null && other.failureActions == null)) {
            return false;
        }
        if ((failureActions != null) && (other.failureActions != null)) {
            if (failureActions.length != other.failureActions.length) {
                return false;
            }

            // Actions are compared by position, so the same actions in another order are unequal.
            // Each action's own equals decides whether an element matches.
            for (int i0=0; i0 < failureActions.length; i0++)
            {
                final IAbstractAction item1 = failureActions[i0];
                final IAbstractAction otherItem1 = other.failureActions[i0];
                if (item1 instanceof IModel) {
                    if (!((IModel)item1).equals(otherItem1)) {
                       return false; 
                    }
                } 
                else {
                    if (!item1.equals(otherItem1)) {
                        return false;
                    }
                }
            }
        }
        // Same null and length rules as for failureActions. For example, arrays of length 1 and 2
        // return false before any element is compared.
        if ((sucessActions == null) && (other.sucessActions != null) || (sucessActions != null && other.sucessActions == null)) {
            return false;
        }
        if ((sucessActions != null) && (other.sucessActions != null)) {
            if (sucessActions.length != other.sucessActions.length) {
                return false;
            }

            for (int i0=0; i0 < sucessActions.length; i0++)
            {
                final IAbstractAction item1 = sucessActions[i0];
                final IAbstractAction otherItem1 = other.sucessActions[i0];
                if (item1 instanceof IModel) {
                    if (!((IModel)item1).equals(otherItem1)) {
                       return false; 
                    }
                } 
                else {
                    if (!item1.equals(otherItem1)) {
                        return false;
                    }
                }
            }
        }
        // url follows the usual null rule: null equals only null, and otherwise String.equals
        // decides.
        if (url == null && other.url != null) {
            return false;
        }
        if (url != null && !url.equals(other.url)) {
            return false;
        }
        return true;
    }

}
