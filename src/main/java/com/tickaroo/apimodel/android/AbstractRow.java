/*
 * Models a row with an id, delete and hidden flags, sort and group strings, a column number and a
 * nested IAbstractRef, plus the inherited _type. updateJsonAttributes reads each of these from
 * parsed fields by name, and writeJsonAttributes and primitiveAttributesMap emit them. deepCopy
 * and equals walk the same list, recursing into ref. Primitive fields have no null state, so they
 * are always written and compared, while string and ref fields are skipped when null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.IRefreshable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractRow extends ApiObject implements IParsableModel, IAbstractRow, IRefreshable, IReferable {
    public static final String TypeName = "Tik::ApiModel::AbstractRow";







    public static final long serialVersionUID = 0L;

    protected String _id;
/**
 * Defaults to false and stays false when the parsed fields carry no _delete entry.
 */
protected boolean _delete;
protected String _sort;
protected String _group;
/**
 * Defaults to 0, which is also what gets written when no _col was parsed.
 */
protected int _col;
/**
 * The only field that is copied, mapped and written through its own model methods.
 */
protected IAbstractRef ref;
protected boolean _hidden;


    public AbstractRow() {
        super();
        _type = "Tik::ApiModel::AbstractRow";
    }


	    @Override
 public String get_id()  {
        return _id;
    }
    
    @Override
    public void set_id( String  value) {
        this._id = value;
    }
	
    @Override
 public boolean get_delete()  {
        return _delete;
    }
    
    @Override
    public void set_delete(boolean value) {
        this._delete = value;
    }
	
    @Override
 public String get_sort()  {
        return _sort;
    }
    
    @Override
    public void set_sort( String  value) {
        this._sort = value;
    }
	
    @Override
 public String get_group()  {
        return _group;
    }
    
    @Override
    public void set_group( String  value) {
        this._group = value;
    }
	
    @Override
 public int get_col()  {
        return _col;
    }
    
    @Override
    public void set_col(int value) {
        this._col = value;
    }
	
	    @Override
 public IAbstractRef getRef()  {
        return ref;
    }
    
    @Override
    public void setRef(IAbstractRef value) {
        this.ref = value;
    }
	
    @Override
 public boolean get_hidden()  {
        return _hidden;
    }
    
    @Override
    public void set_hidden(boolean value) {
        this._hidden = value;
    }
	
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {
                        // Each case reads the ParsedField slot that matches the field's kind
                        // (stringValue, booleanValue, intValue or objectValue); fields missing
                        // from the list keep their current values.
                        for (ParsedField pf : fields) {
                switch (pf.name) {
                                                                                case "_type":
                        _type = pf.stringValue;
                                break;
                                                                            case "_id":
                        _id = pf.stringValue;
                                break;
                                                                            case "_delete":
                        _delete = pf.booleanValue;
                                break;
                                                                            case "_sort":
                        _sort = pf.stringValue;
                                break;
                                                                            case "_group":
                        _group = pf.stringValue;
                                break;
                                                                            case "_col":
                        _col = pf.intValue;
                                break;
                                                                            case "ref":
                        // The parsed object is cast without a check, so a value that is not an
                        // IAbstractRef fails here with ClassCastException.
                        ref = (IAbstractRef) pf.objectValue;
                                break;
                                                                            case "_hidden":
                        _hidden = pf.booleanValue;
                                break;
                                                                            default:
                        if (failOnUnknown) {
                            throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
                        }
                }
            }
    }
    
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
                if (_id != null) {
            jsonGenerator.writeStringField("_id", _id);
        }
            // Written unconditionally: a new row outputs _delete false, _col 0 and _hidden false
            // even though nothing set them.
            jsonGenerator.writeBooleanField("_delete", _delete);
        
                if (_sort != null) {
            jsonGenerator.writeStringField("_sort", _sort);
        }
                if (_group != null) {
            jsonGenerator.writeStringField("_group", _group);
        }
            jsonGenerator.writeNumberField("_col", _col);
        
                if (ref != null) {
                            jsonGenerator.writeFieldName("ref");
                // The nested ref is written as an object by FastJsonParser rather than as a string
                // field.
                fastJsonParser.serializeObject(jsonGenerator, ref);
                    }
                jsonGenerator.writeBooleanField("_hidden", _hidden);
            }

    @Override
    public <T extends IModel> T deepCopy() {
        AbstractRow ret = new AbstractRow()
;ret.set_type(_type);ret.set_id(_id);ret.set_delete(_delete);ret.set_sort(_sort);ret.set_group(_group);ret.set_col(_col);if(ref != null) {
                                    ret.setRef((IAbstractRef) ref.deepCopy());
            }ret.set_hidden(_hidden);;
        return (T) ret;
    }
    
    @Override 
    public Map<String,Object> primitiveAttributesMap() {
        Map<String,Object> amap = new HashMap<String, Object>();


        if (_type != null) amap.put("_type", _type);

if (_id != null) amap.put("_id", _id);

// Primitives are boxed and always present; e.g. a fresh row maps to _type
// Tik::ApiModel::AbstractRow, _delete false, _col 0 and _hidden false, with no _id, _sort, _group
// or ref keys.
amap.put("_delete", new Boolean(_delete));

if (_sort != null) amap.put("_sort", _sort);

if (_group != null) amap.put("_group", _group);

amap.put("_col", new Integer(_col));

// The ref appears as its own attribute map, nesting one map inside another.
if (ref != null) amap.put("ref", ref.primitiveAttributesMap());

amap.put("_hidden", new Boolean(_hidden));
        return amap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // isInstance lets a subclass instance pass this check and be compared on these fields
        // alone.
        if (!this.getClass().isInstance(obj)) return false;
        AbstractRow other = (AbstractRow) obj;
        boolean ret = true;

            if(_type == null && other._type != null) return false;
        if(_type != null && !_type.equals(other._type)) return false;
    if(_id == null && other._id != null) return false;
        if(_id != null && !_id.equals(other._id)) return false;
            // Fields are checked in declaration order and the first mismatch returns false;
            // booleans and the int compare by value.
            if(_delete != other._delete) return false;
        if(_sort == null && other._sort != null) return false;
        if(_sort != null && !_sort.equals(other._sort)) return false;
    if(_group == null && other._group != null) return false;
        if(_group != null && !_group.equals(other._group)) return false;
            if(_col != other._col) return false;
        if(ref == null && other.ref != null) return false;
        // The ref comparison delegates to the ref's own equals.
        if(ref != null && !ref.equals(other.ref)) return false;
        if(_hidden != other._hidden) return false;
                            return ret;
    }
    
}
