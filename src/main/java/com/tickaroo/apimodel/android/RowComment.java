/*
 * Holds a row item that adds comment text, a timestamp, an owner, an icon, a state, event icons
 * and media items to the row fields it inherits, and moves all of them between Java objects and
 * JSON. updateJsonAttributes fills the fields from a list of already parsed fields.
 * writeJsonAttributes writes them out through a Jackson generator, and primitiveAttributesMap
 * flattens them into maps of plain values. deepCopy and equals go over the same field set, so a
 * field added to the class has to be handled in all five methods to round-trip, copy and compare
 * correctly.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IRowComment;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowComment extends SimpleRowItem implements IParsableModel, IRowComment {
    public static final long serialVersionUID = 0L;

    /**
     * TypeName is stamped into _type by the constructor and is named in the unknown-field error
     * message.
     */
    public static final String TypeName = "Tik::ApiModel::RowComment";

    /*
        FIELDS
    --------------------*/
    protected String[] eventIcons;
    
    protected String text;
    
    /**
     * A primitive int, so it is never absent: it starts at 0, and the JSON writer and the
     * attribute map always include it.
     */
    protected int ts;
    
    protected IOwner owner;
    
    protected String icon;
    
    protected IAbstractState state;
    
    /**
     * Filled from the "media" list. Elements that are IModel instances are deep-copied one by one,
     * and equals compares the array index by index.
     */
    protected IRowMediaItem[] media;
    
    
    /*
        CONSTRUCTOR(S)
    --------------------*/
    public RowComment() {
        super();
        // A new instance already carries the type name that writeJsonAttributes emits first;
        // parsing can overwrite it with whatever "_type" value the input holds.
        this._type = TypeName;
    }
    
    
    /*
        GETTER
    --------------------*/
    @Override
    public String[] getEventIcons() { return eventIcons; }
    
    
    @Override
    public String getText() { return text; }
    
    
    @Override
    public int getTs() { return ts; }
    
    
    @Override
    public IOwner getOwner() { return owner; }
    
    
    @Override
    public String getIcon() { return icon; }
    
    
    @Override
    public IAbstractState getState() { return state; }
    
    
    @Override
    public IRowMediaItem[] getMedia() { return media; }
    
    
    
    /*
        SETTER
    --------------------*/
    @Override
    public void setEventIcons(String[] eventIcons) { this.eventIcons = eventIcons; }
    
    
    @Override
    public void setText(String text) { this.text = text; }
    
    
    @Override
    public void setTs(int ts) { this.ts = ts; }
    
    
    @Override
    public void setOwner(IOwner owner) { this.owner = owner; }
    
    
    @Override
    public void setIcon(String icon) { this.icon = icon; }
    
    
    @Override
    public void setState(IAbstractState state) { this.state = state; }
    
    
    @Override
    public void setMedia(IRowMediaItem[] media) { this.media = media; }
    
    
    /*
        PARSING
    --------------------*/
    
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
        // Fields are applied in list order, so if a name appears twice the later value wins. Any
        // field not in the list keeps its current value, so calling this on a filled object merges
        // into it rather than resetting it.
        for(ParsedField field : fields){
            switch(field.name){
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "ref":
                    // objectValue is cast to the declared interface; a parsed object of another
                    // type fails here with ClassCastException.
                    this.ref = (IAbstractRef) field.objectValue;
                    break;
                case "title":
                    this.title = field.stringValue;
                    break;
                case "subtitle":
                    this.subtitle = field.stringValue;
                    break;
                case "image":
                    this.image = (IImage) field.objectValue;
                    break;
                case "event_icons":
                    // The array is sized to the list, so toArray stores straight into it; an empty
                    // list gives a zero-length array, not null. An element that is not a String
                    // makes toArray throw ArrayStoreException.
                    this.eventIcons = new String[field.listValue.size()];
                    field.listValue.toArray(this.eventIcons);
                    break;
                case "text":
                    this.text = field.stringValue;
                    break;
                case "ts":
                    this.ts = field.intValue;
                    break;
                case "owner":
                    this.owner = (IOwner) field.objectValue;
                    break;
                case "icon":
                    this.icon = field.stringValue;
                    break;
                case "state":
                    this.state = (IAbstractState) field.objectValue;
                    break;
                case "media":
                    this.media = new IRowMediaItem[field.listValue.size()];
                    field.listValue.toArray(this.media);
                    break;
                default:
                    // With failOnUnknownFields false, an unknown name is skipped. With it true,
                    // the first unknown name aborts the loop, and fields applied before it stay
                    // set on the object.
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
        // Only the fields are written: the caller must already have opened the enclosing JSON
        // object on jgen and closes it afterwards. Each nullable field is skipped when null, so
        // absent values never appear as JSON null, while an empty array is still written as [].
        if(this._type != null) jgen.writeStringField("_type", this._type);
        if(this.ref != null){
            jgen.writeFieldName("ref");
            serializer.serializeObject(jgen, this.ref);
        }
        if(this.title != null) jgen.writeStringField("title", this.title);
        if(this.subtitle != null) jgen.writeStringField("subtitle", this.subtitle);
        if(this.image != null){
            jgen.writeFieldName("image");
            serializer.serializeObject(jgen, this.image);
        }
        if(this.eventIcons != null){
            jgen.writeFieldName("event_icons");
            serializer.serializeArray(jgen, this.eventIcons);
        }
        if(this.text != null) jgen.writeStringField("text", this.text);
        // ts has no null state, so it is written unconditionally; an unset timestamp goes out as
        // 0.
        jgen.writeNumberField("ts", this.ts);
        if(this.owner != null){
            jgen.writeFieldName("owner");
            serializer.serializeObject(jgen, this.owner);
        }
        if(this.icon != null) jgen.writeStringField("icon", this.icon);
        if(this.state != null){
            jgen.writeFieldName("state");
            serializer.serializeObject(jgen, this.state);
        }
        if(this.media != null){
            jgen.writeFieldName("media");
            serializer.serializeArray(jgen, this.media);
        }
        
    }
    
    /*
        OTHERS
    --------------------*/
    
    @Override
    public <T extends IModel> T deepCopy() {
        // Strings are immutable, so text, title, subtitle and icon can be passed by reference
        // without the copy sharing any mutable state.
        RowComment result = new RowComment();
        result.set_type(this._type);
        // The nested ref is copied only when it is an IModel; a ref of any other type is not
        // carried over and the copy keeps null. The same rule applies to image, owner and state
        // below.
        if(this.ref != null && this.ref instanceof IModel){
            result.setRef( (IAbstractRef) ((IModel) this.ref).deepCopy());
        }
        result.setTitle(this.title);
        result.setSubtitle(this.subtitle);
        if(this.image != null && this.image instanceof IModel){
            result.setImage( (IImage) ((IModel) this.image).deepCopy());
        }
        if(this.eventIcons != null){
            // The array is new but its elements are shared.
            String[] tmpEventIcons = new String[this.eventIcons.length];
            for(int i = 0; i <this.eventIcons.length; i++){
                
                tmpEventIcons[i] = this.eventIcons[i];
            }
            result.setEventIcons(tmpEventIcons);
        }
        else
        {
                result.setEventIcons(this.eventIcons);
            }
        result.setText(this.text);
        result.setTs(this.ts);
        if(this.owner != null && this.owner instanceof IModel){
            result.setOwner( (IOwner) ((IModel) this.owner).deepCopy());
        }
        result.setIcon(this.icon);
        if(this.state != null && this.state instanceof IModel){
            result.setState( (IAbstractState) ((IModel) this.state).deepCopy());
        }
        // A null media array stays null on the copy. Otherwise a new array is built, with IModel
        // elements deep-copied and other elements shared with this object.
        if(this.media != null){
            IRowMediaItem[] tmpMedia = new IRowMediaItem[this.media.length];
            for(int i = 0; i <this.media.length; i++){
                
                if(this.media[i] instanceof IModel){
                    tmpMedia[i] = (IRowMediaItem) ((IModel) this.media[i]).deepCopy();
                } else {
                    tmpMedia[i] = this.media[i];
                }
            }
            result.setMedia(tmpMedia);
        }
        else
        {
                result.setMedia(this.media);
            }
        
        
        // The cast to T is unchecked, so a caller that expects a type RowComment is not gets a
        // ClassCastException at its own assignment.
        return ((T) result);
    }
    
    /**
     * Builds a map of plain values: nested objects become their own attribute maps, arrays become
     * ArrayLists, and null fields are left out, so a missing key means the field was null.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap(){
        HashMap<String, Object> result = new HashMap<String, Object>();
        if(this._type != null) result.put("_type", this._type);
        if(this.ref != null){
            result.put("ref", this.ref.primitiveAttributesMap());
        }
        if(this.title != null) result.put("title", this.title);
        if(this.subtitle != null) result.put("subtitle", this.subtitle);
        if(this.image != null){
            result.put("image", this.image.primitiveAttributesMap());
        }
        // Unlike the JSON writer, an empty array is left out here, so an empty event_icons and a
        // null one give the same map.
        if(this.eventIcons != null && this.eventIcons.length >0){
            ArrayList<String> tmpResult = new ArrayList<String>();
            for(String tmp : this.eventIcons) tmpResult.add(tmp);
                
            result.put("event_icons", tmpResult);
        }
        if(this.text != null) result.put("text", this.text);
        // ts is always present, boxed as an Integer.
        result.put("ts", new Integer(this.ts));
        if(this.owner != null){
            result.put("owner", this.owner.primitiveAttributesMap());
        }
        if(this.icon != null) result.put("icon", this.icon);
        if(this.state != null){
            result.put("state", this.state.primitiveAttributesMap());
        }
        if(this.media != null && this.media.length >0){
            ArrayList<IRowMediaItem> tmpResult = new ArrayList<IRowMediaItem>();
            // Media items go into the list as the objects themselves, not as attribute maps, so
            // this entry still holds model objects rather than plain values.
            for(IRowMediaItem tmp : this.media) tmpResult.add(tmp);
                
            result.put("media", tmpResult);
        }
        return result;
    }
    
    /**
     * isInstance accepts o only if it is of this object's runtime class or a subclass of it, and
     * rejects null.
     */
    @Override
    public boolean equals(Object o){
        if(this == o) return true;
        if(! getClass().isInstance(o)) return false;
        RowComment casted = (RowComment) o;
        // Each nullable field matches only when both sides are null or this side's equals accepts
        // the other. Array fields must have the same length and equal elements at every index.
        if(this._type == null && casted._type != null) return false;
        if(this._type != null && !this._type.equals(casted._type)) return false;
        if(this.ref == null && casted.ref != null) return false;
        if(this.ref != null && !this.ref.equals(casted.ref)) return false;
        if(this.title == null && casted.title != null) return false;
        if(this.title != null && !this.title.equals(casted.title)) return false;
        if(this.subtitle == null && casted.subtitle != null) return false;
        if(this.subtitle != null && !this.subtitle.equals(casted.subtitle)) return false;
        if(this.image == null && casted.image != null) return false;
        if(this.image != null && !this.image.equals(casted.image)) return false;
        if(this.eventIcons == null && casted.eventIcons != null) return false;
        if(this.eventIcons != null && casted.eventIcons == null) return false;
        if(this.eventIcons != null && casted.eventIcons != null)
        {
            if(this.eventIcons.length !=casted.eventIcons.length) return false;
            for(int i = 0; i <this.eventIcons.length; i++){
                
                if(((Object) this.eventIcons[i]) instanceof IModel)
                {
                    if(! ((IModel) (Object) this.eventIcons[i]).equals( casted.eventIcons[i])) return false;
                }
                else
                {
                        if(! this.eventIcons[i].equals( casted.eventIcons[i])) return false;
                    }
            }
        }
        if(this.text == null && casted.text != null) return false;
        if(this.text != null && !this.text.equals(casted.text)) return false;
        // ts is compared by value; two comments that differ only in timestamp are not equal.
        if(this.ts != casted.ts) return false;
        if(this.owner == null && casted.owner != null) return false;
        if(this.owner != null && !this.owner.equals(casted.owner)) return false;
        if(this.icon == null && casted.icon != null) return false;
        if(this.icon != null && !this.icon.equals(casted.icon)) return false;
        if(this.state == null && casted.state != null) return false;
        if(this.state != null && !this.state.equals(casted.state)) return false;
        if(this.media == null && casted.media != null) return false;
        if(this.media != null && casted.media == null) return false;
        if(this.media != null && casted.media != null)
        {
            if(this.media.length !=casted.media.length) return false;
            for(int i = 0; i <this.media.length; i++){
                
                if(this.media[i] instanceof IModel)
                {
                    if(! ((IModel) this.media[i]).equals( casted.media[i])) return false;
                }
                else
                {
                        if(! this.media[i].equals( casted.media[i])) return false;
                    }
            }
        }
        
        
        return true;
    }
}
