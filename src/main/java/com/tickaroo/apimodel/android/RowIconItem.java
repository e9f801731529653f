/*
 * Holds a row item with a reference, a title and an icon on top of the _type it inherits, and
 * converts it between parsed JSON fields, JSON output and a plain attribute map. The ref is a
 * nested model: it is written through the serializer, flattened through its own
 * primitiveAttributesMap, and deep-copied only when it is an IModel. Title and icon are plain
 * strings and are handled the same way in every method.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowIconItem extends AbstractRowItem implements IParsableModel, IRowIconItem, IReferable {
    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::RowIconItem";

    /*
        FIELDS
    --------------------*/
    protected IAbstractRef ref;
    
    protected String title;
    
    protected String icon;
    
    
    /*
        CONSTRUCTOR(S)
    --------------------*/
    public RowIconItem() {
        super();
        // Parsing can replace this type name with the input's "_type" value.
        this._type = TypeName;
    }
    
    /*
        GETTER
    --------------------*/
    @Override
    public IAbstractRef getRef() { return ref; }
    
    
    @Override
    public String getTitle() { return title; }
    
    
    @Override
    public String getIcon() { return icon; }
    
    
    
    /*
        SETTER
    --------------------*/
    @Override
    public void setRef(IAbstractRef ref) { this.ref = ref; }
    
    
    @Override
    public void setTitle(String title) { this.title = title; }
    
    
    @Override
    public void setIcon(String icon) { this.icon = icon; }
    
    
    /*
        PARSING
    --------------------*/
    
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
        // Fields apply in list order, so a repeated name keeps its last value. Names absent from
        // the list leave the current values untouched.
        for(ParsedField field : fields){
            switch(field.name){
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "ref":
                    // The parsed object is cast to IAbstractRef; an object of another type fails
                    // here with ClassCastException.
                    this.ref = (IAbstractRef) field.objectValue;
                    break;
                case "title":
                    this.title = field.stringValue;
                    break;
                case "icon":
                    this.icon = field.stringValue;
                    break;
                default:
                    if(failOnUnknownFields){
                        // Only in strict mode does an unknown name stop parsing; fields set before
                        // it remain set.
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
        // The caller owns the enclosing object on jgen. Null fields, ref included, are left out
        // entirely rather than written as null.
        if(this._type != null) jgen.writeStringField("_type", this._type);
        if(this.ref != null){
            jgen.writeFieldName("ref");
            // After the field name, the serializer writes the nested ref as one complete JSON
            // value.
            serializer.serializeObject(jgen, this.ref);
        }
        if(this.title != null) jgen.writeStringField("title", this.title);
        if(this.icon != null) jgen.writeStringField("icon", this.icon);
        
    }
    
    /*
        OTHERS
    --------------------*/
    
    @Override
    public <T extends IModel> T deepCopy() {
        RowIconItem result = new RowIconItem();
        result.set_type(this._type);
        // A ref that is not an IModel is not carried over, so the copy's ref stays null.
        if(this.ref != null && this.ref instanceof IModel){
            result.setRef( (IAbstractRef) ((IModel) this.ref).deepCopy());
        }
        result.setTitle(this.title);
        result.setIcon(this.icon);
        
        // The unchecked cast to T fails at the caller's assignment if the caller expects a type
        // other than RowIconItem.
        return ((T) result);
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap(){
        HashMap<String, Object> result = new HashMap<String, Object>();
        if(this._type != null) result.put("_type", this._type);
        if(this.ref != null){
            // The nested ref becomes its own attribute map, so the result holds only plain values
            // and maps.
            result.put("ref", this.ref.primitiveAttributesMap());
        }
        if(this.title != null) result.put("title", this.title);
        if(this.icon != null) result.put("icon", this.icon);
        return result;
    }
    
    @Override
    public boolean equals(Object o){
        if(this == o) return true;
        // Rejects null and anything that is not of this object's runtime class or a subclass.
        if(! getClass().isInstance(o)) return false;
        RowIconItem casted = (RowIconItem) o;
        if(this._type == null && casted._type != null) return false;
        if(this._type != null && !this._type.equals(casted._type)) return false;
        if(this.ref == null && casted.ref != null) return false;
        // Ref equality is decided by the ref's own equals.
        if(this.ref != null && !this.ref.equals(casted.ref)) return false;
        if(this.title == null && casted.title != null) return false;
        if(this.title != null && !this.title.equals(casted.title)) return false;
        if(this.icon == null && casted.icon != null) return false;
        if(this.icon != null && !this.icon.equals(casted.icon)) return false;
        
        return true;
    }
}
