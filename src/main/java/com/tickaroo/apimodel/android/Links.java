/*
 * Holds four optional link strings (first, next, prev and last) plus the inherited _type tag, and
 * moves them between parsed JSON fields, a JSON generator, a flat map and copies of itself.
 * updateJsonAttributes fills the fields from a list of already parsed name/value pairs.
 * writeJsonAttributes and primitiveAttributesMap emit only the non-null values, under the same
 * names that parsing accepts. deepCopy and equals cover the same five strings.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ILinks;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Links extends ApiObject implements IParsableModel, ILinks {

    /**
     * Same value the constructor writes into _type; a parsed _type field replaces it with whatever
     * the input carries.
     */
    public static final String TypeName = "Tik::ApiModel::Links";
    public static final long serialVersionUID = 0L;

    /**
     * Each link stays null until it is set or parsed, and null links are left out of both the JSON
     * output and the attribute map.
     */
    protected String first;
    protected String next;
    protected String prev;
    protected String last;

    public Links() {
        this._type = "Tik::ApiModel::Links";
    }

    @Override
    public String getFirst() {
        return first;
    }

    @Override
    public void setFirst(String val) {
        first = val;
    }
    @Override
    public String getNext() {
        return next;
    }

    @Override
    public void setNext(String val) {
        next = val;
    }
    @Override
    public String getPrev() {
        return prev;
    }

    @Override
    public void setPrev(String val) {
        prev = val;
    }
    @Override
    public String getLast() {
        return last;
    }

    @Override
    public void setLast(String val) {
        last = val;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedProperties, boolean strict) throws IOException {
        // Fields are applied in list order, so a name that appears twice keeps its later value;
        // names absent from the list leave the current value untouched.
        for (ParsedField parsedField : parsedProperties) {
            switch (parsedField.name) {
                case "first":
                    this.first = parsedField.stringValue;
                    break;
                case "last":
                    this.last = parsedField.stringValue;
                    break;
                case "next":
                    this.next = parsedField.stringValue;
                    break;
                case "prev":
                    this.prev = parsedField.stringValue;
                    break;
                case "_type":
                    this._type = parsedField.stringValue;
                    break;
                default:
                    // In strict mode an unexpected name aborts with an IOException naming the
                    // field and this type, otherwise it is skipped. Fields applied earlier in the
                    // loop stay set when it throws.
                    if (strict) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::Links");
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser listParser) throws IOException {
        // Writes name/value pairs into a JSON object the caller has already opened; it neither
        // starts nor ends the object. Example: with only next set to "p2" and the default _type,
        // the output holds _type followed by next.
        if (null != this._type) {
            jsonGenerator.writeStringField("_type", this._type);
        }
        if (null != this.first) {
            jsonGenerator.writeStringField("first", this.first);
        }
        if (null != this.next) {
            jsonGenerator.writeStringField("next", this.next);
        }
        if (null != this.prev) {
            jsonGenerator.writeStringField("prev", this.prev);
        }
        if (null != this.last) {
            jsonGenerator.writeStringField("last", this.last);
        }
    }

    @Override
    public <T extends IModel> T deepCopy() {
        // Strings are immutable, so handing the same instances to the copy is enough for a full
        // copy.
        Links toReturn = new Links();
         toReturn.set_type(_type);
         toReturn.setFirst(first);
         toReturn.setNext(next);
         toReturn.setPrev(prev);
         toReturn.setLast(last);
        return (T) toReturn;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // A key is absent, rather than mapped to null, when its field is null; HashMap keeps no
        // key order.
        Map<String, Object> map = new HashMap<String, Object>();
        if (null != this._type) {
            map.put("_type", _type);
        }
        if (null != first) {
            map.put("first", first);
        }
        if (null != next) {
            map.put("next", next);
        }
        if (null != prev) {
            map.put("prev", prev);
        }
        if (null != last) {
            map.put("last", last);
        }
        return map;
    }

    @Override
    @SuppressWarnings("Duplicates")
    public boolean equals(Object o) {
        if (this == o) return true;
        // isInstance is false for null, so equals(null) returns false; a subclass instance passes
        // this check and is compared on these five fields only.
        if (!getClass().isInstance(o)) return false;

        Links other = (Links) o;
        String _type = this._type;
        String otherstring_type = other._type;
        // Two nulls count as equal; a null on one side only, or differing text, ends the
        // comparison with false.
        if (_type == null && otherstring_type != null) {
          return false;
        }
        if (_type != null && !_type.equals(otherstring_type)) {
          return false;
        }

        String first = this.first;
        String otherstringfirst = other.first;
        if (first == null && otherstringfirst != null) {
            return false;
        }
        if (first != null && !first.equals(otherstringfirst)) {
            return false;
        }
        
        String next = this.next;
        String otherstringnext = other.next;
        if (next == null && otherstringnext != null) {
            return false;
        }
        if (next != null && !next.equals(otherstringnext)) {
            return false;
        }
        
        String prev = this.prev;
        String otherstringprev = other.prev;
        if (prev == null && otherstringprev != null) {
            return false;
        }
        if (prev != null && !prev.equals(otherstringprev)) {
            return false;
        }
        
        String last = this.last;
        String otherstringlast = other.last;
        if (last == null && otherstringlast != null) {
            return false;
        }
        if (last != null && !last.equals(otherstringlast)) {
            return false;
        }
        
        return true;
    }
}
