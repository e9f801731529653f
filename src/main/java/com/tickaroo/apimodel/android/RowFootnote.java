/*
 * Holds a row item with a title and an important flag on top of the _type it inherits, and
 * converts it to and from JSON. updateJsonAttributes reads these fields from parsed input, and
 * writeJsonAttributes and primitiveAttributesMap emit them. deepCopy and equals work over the same
 * three values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowFootnote extends AbstractRowItem implements IParsableModel, IRowFootnote {
    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::RowFootnote";

    /*
        FIELDS
    --------------------*/
    protected String title;
    
    /**
     * A primitive boolean: false until set, and present in every JSON output and attribute map.
     */
    protected boolean important;

    /*
        CONSTRUCTOR(S)
    --------------------*/
    public RowFootnote() {
        super();
        // Parsing can replace this type name with the input's "_type" value.
        this._type = TypeName;
    }

    /*
        GETTER
    --------------------*/
    @Override
    public String getTitle() { return title; }
    
    @Override
    public boolean getImportant() { return important; }

    /*
        SETTER
    --------------------*/
    @Override
    public void setTitle(String title) { this.title = title; }
    
    @Override
    public void setImportant(boolean important) { this.important = important; }

    /*
        PARSING
    --------------------*/
    
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
        // Later duplicates win, and fields absent from the list keep their current values. An
        // unknown name throws only when failOnUnknownFields is true; otherwise it is skipped.
        for(ParsedField field : fields){
            switch(field.name){
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "title":
                    this.title = field.stringValue;
                    break;
                case "important":
                    this.important = field.booleanValue;
                    break;
                default:
                    if(failOnUnknownFields){
                        throw new IOException("Unknown field " + field.name + " on type "+TypeName);
                    }
                    break;
            }
        }
        
    }
    
    /*
        SERIALIZING
    --------------------*/
    @Override
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser serializer) throws IOException {
        if(this._type != null) jgen.writeStringField("_type", this._type);
        if(this.title != null) jgen.writeStringField("title", this.title);
        // important has no null state, so a footnote that was never set writes "important": false.
        jgen.writeBooleanField("important", this.important);
    }

    /*
        OTHERS
    --------------------*/
    
    @Override
    public <T extends IModel> T deepCopy() {
        // Every field is an immutable String or a boolean, so copying values is enough to give an
        // independent copy.
        RowFootnote result = new RowFootnote();
        result.set_type(this._type);
        result.setTitle(this.title);
        result.setImportant(this.important);
        return ((T) result);
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap(){
        HashMap<String, Object> result = new HashMap<String, Object>();
        if(this._type != null) result.put("_type", this._type);
        if(this.title != null) result.put("title", this.title);
        // Stored boxed as a Boolean, so the map always has an "important" key, unlike the nullable
        // title.
        result.put("important", new Boolean(this.important));
        return result;
    }
    
    @Override
    public boolean equals(Object o){
        if(this == o) return true;
        // Rejects null and anything that is not of this object's runtime class or a subclass.
        if(! getClass().isInstance(o)) return false;
        RowFootnote casted = (RowFootnote) o;
        if(this._type == null && casted._type != null) return false;
        if(this._type != null && !this._type.equals(casted._type)) return false;
        if(this.title == null && casted.title != null) return false;
        if(this.title != null && !this.title.equals(casted.title)) return false;
        // Title and _type are compared null-safely above; the flag must match exactly.
        if(this.important != casted.important) return false;
        return true;
    }
}
