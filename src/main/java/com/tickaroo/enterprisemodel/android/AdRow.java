/*
 * Row model that adds one ad object to the inherited row fields and maps all of them to and from
 * JSON by key. updateJsonAttributes assigns each pre-parsed field by name, and writeJsonAttributes
 * writes them back in the same order, handing the nested ref and ad to
 * FastJsonParser.serializeObject. deepCopy, primitiveAttributesMap and equals walk the same field
 * list. Strings and primitives are carried over as they are, while ref and ad go through their own
 * deepCopy.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.AbstractRow;
import com.tickaroo.enterprisemodel.IAdRow;
import com.tickaroo.enterprisemodel.ad.IMelsalix;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row carrying one IMelsalix ad on top of the fields inherited from AbstractRow; every override
 * below repeats the inherited fields by name, so a new AbstractRow field must be added here by
 * hand.
 */
public class AdRow extends AbstractRow implements IParsableModel, IAdRow {
    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::EnterpriseModel::AdRow";

    protected IMelsalix ad;

    /**
     * Replaces the inherited type tag, so a new row serialises as this type until JSON input sets
     * _type.
     */
    public AdRow() {
        _type = TypeName;
    }

    @Override
    public IMelsalix getAd() {
        return ad;
    }

    @Override
    public void setAd(IMelsalix ad) {
        this.ad = ad;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException {
        for (ParsedField attributeParsed : attributes) {
            switch (attributeParsed.name) {
                case "_type": _type = attributeParsed.stringValue; break;
                case "_id": _id = attributeParsed.stringValue; break;
                case "_delete": _delete = attributeParsed.booleanValue; break;
                case "_sort": _sort = attributeParsed.stringValue; break;
                case "_group": _group = attributeParsed.stringValue; break;
                case "_col": _col = attributeParsed.intValue; break;
                // objectValue is cast without a check, so a nested object of another type raises
                // ClassCastException here.
                case "ref": ref = (com.tickaroo.apimodel.IAbstractRef) attributeParsed.objectValue; break;
                case "_hidden": _hidden = attributeParsed.booleanValue; break;
                case "ad": ad = (com.tickaroo.enterprisemodel.ad.IMelsalix) attributeParsed.objectValue; break;
                // In strict mode the first unknown name aborts the loop, leaving
                // the fields parsed before it already assigned.
                default:
                    if (!strict) {
                        // be silent
                    } else{
                        throw new IOException("Unknown field " + attributeParsed.name + " on type " + TypeName);
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser javaModel) throws IOException {
        if (_type != null) jGen.writeStringField("_type", _type);
        if (_id != null) jGen.writeStringField("_id", _id);
        // Booleans and _col have no null state and are written on every call, so false and 0 still
        // appear in the output.
        jGen.writeBooleanField("_delete", _delete);
        if (_sort != null) jGen.writeStringField("_sort", _sort);
        if (_group != null) jGen.writeStringField("_group", _group);
        jGen.writeNumberField("_col", _col);
        if (ref != null) {
            // Inside a JSON object Jackson needs the key written before the nested value that
            // serializeObject then emits.
            jGen.writeFieldName("ref");
            javaModel.serializeObject(jGen, ref);
        }
        jGen.writeBooleanField("_hidden", _hidden);
        if (ad != null) {
            jGen.writeFieldName("ad");
            javaModel.serializeObject(jGen, ad);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        AdRow instance = new AdRow();
        instance.set_type(_type);
        instance.set_id(_id);
        instance.set_delete(_delete);
        instance.set_sort(_sort);
        instance.set_group(_group);
        instance.set_col(_col);
        // The nested ref is copied only when it implements IModel; otherwise it is not passed to
        // the copy rather than being shared.
        if (ref != null && ref instanceof IModel) instance.setRef((com.tickaroo.apimodel.IAbstractRef) ((IModel) ref).deepCopy());
        instance.set_hidden(_hidden);
        // Same rule as ref: an ad that is not an IModel is not carried into the copy.
        if (ad != null && ad instanceof IModel) instance.setAd((com.tickaroo.enterprisemodel.ad.IMelsalix) ((IModel) ad).deepCopy());
        return (T) instance;
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Fields are flattened into a fresh map each call, with null strings and objects omitted
        // and the nested ref and ad turned into their own maps.
        HashMap<String, Object> primitiveMap = new HashMap<>();
        if (_type != null) primitiveMap.put("_type", _type);
        if (_id != null) primitiveMap.put("_id", _id);
        // Primitives are boxed explicitly; for example _col 3 is stored as Integer 3 and a false
        // _delete is still present as Boolean false.
        primitiveMap.put("_delete", new Boolean(_delete));
        if (_sort != null) primitiveMap.put("_sort", _sort);
        if (_group != null) primitiveMap.put("_group", _group);
        primitiveMap.put("_col", new Integer(_col));
        if (ref != null) primitiveMap.put("ref", ref.primitiveAttributesMap());
        primitiveMap.put("_hidden", new Boolean(_hidden));
        if (ad != null) primitiveMap.put("ad", ad.primitiveAttributesMap());
        return primitiveMap;
    }
    
    
    @Override
    public boolean equals(Object objectToCompare) {
        if (this == objectToCompare) {
            return true;
        } else if (!getClass().isInstance(objectToCompare)) {
            return false;
        }
    
        AdRow other = (AdRow) objectToCompare;
        if (this._type == null && other._type != null) return false; else if (_type != null && !_type.equals(other._type)) return false;
        if (this._id == null && other._id != null) return false; else if (_id != null && !_id.equals(other._id)) return false;
        if (this._delete != other._delete) return false;
        if (this._sort == null && other._sort != null) return false; else if (_sort != null && !_sort.equals(other._sort)) return false;
        if (this._group == null && other._group != null) return false; else if (_group != null && !_group.equals(other._group)) return false;
        if (this._col != other._col) return false;
        // Nested ref and ad are compared with their own equals, so equality reaches only as deep
        // as those classes make it.
        if (this.ref == null && other.ref != null) return false; else if (ref != null && !ref.equals(other.ref)) return false;
        if (this._hidden != other._hidden) return false;
        if (this.ad == null && other.ad != null) return false; else if (ad != null && !ad.equals(other.ad)) return false;
        return true;
    }

}
