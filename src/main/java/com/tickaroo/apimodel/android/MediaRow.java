/*
 * Represents a row that holds an array of media items, a row type, a count and an optional ref,
 * and converts it between parsed JSON fields, a JSON generator, a plain map and a copy.
 * updateJsonAttributes fills fields by their JSON names, and writeJsonAttributes and
 * primitiveAttributesMap emit the same names. Each of the five methods covers all eleven fields,
 * so a new field needs a matching line in each of them. The underscore fields and ref are
 * inherited from AbstractRow.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.MediaRowType;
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
public class MediaRow extends AbstractRow implements IParsableModel , IMediaRow {

    public static final long serialVersionUID = 0L;
    protected MediaRowType mediaRowType;
    protected int moreCount;
    protected IRowMediaItem[] items;

    public static final String TypeName = "Tik::ApiModel::MediaRow";


    /**
     * Presets _type so that an unparsed row still serializes with its tag; a parsed _type
     * overwrites it.
     */
    public MediaRow()
    {
        _type = TypeName;
    }


    public MediaRowType getMediaRowType() {
        return mediaRowType;
    }

    public void setMediaRowType(MediaRowType mediaRowType) {
        this.mediaRowType = mediaRowType;
    }

    public int getMoreCount() {
        return moreCount;
    }

    public void setMoreCount(int moreCount) {
        this.moreCount = moreCount;
    }

    public IRowMediaItem[] getItems() {
        return items;
    }

    public void setItems(IRowMediaItem[] items) {
        this.items = items;
    }
    
    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean isStrict) throws IOException {

        for (ParsedField f : attributes) {

            switch (f.name) {
                default:
                    // Unknown names reach this default wherever it sits in the switch. Strict mode
                    // turns the first one into an IOException, and lenient mode skips it.
                    if (isStrict) throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::MediaRow");
                    break;

                case "_delete":
                    this._delete = f.booleanValue;
                    break;

                case "_sort":
                    this._sort = f.stringValue;
                    break;

                case "_hidden":
                    this._hidden = f.booleanValue;
                    break;

                case "ref":
                    // The cast assumes the parser produced an IAbstractRef for this field. Any
                    // other object makes it throw ClassCastException.
                    this.ref = (IAbstractRef)f.objectValue;
                    break;

                case "_col":
                    this._col = f.intValue;
                    break;

                case "_id":
                    this._id = f.stringValue;
                    break;

                case "more_count":
                    this.moreCount = f.intValue;
                    break;

                case "_type":
                    this._type = f.stringValue;
                    break;

                case "media_row_type":
                    // fromInternalValue turns the JSON string into the enum, and
                    // writeJsonAttributes turns it back with getInternalValue. The two must stay
                    // inverse for a round trip to keep the value.
                    this.mediaRowType = MediaRowType.fromInternalValue(f.stringValue);
                    break;

                case "_group":
                    this._group = f.stringValue;
                    break;

                case "items":
                    // The array is sized to the parsed list and then filled by toArray. An element
                    // that is not an IRowMediaItem raises ArrayStoreException.
                    this.items = new IRowMediaItem[f.listValue.size()];
                    f.listValue.toArray(this.items);
                    break;

            }

        }
    }

    /**
     * Skips null strings, a null ref, a null mediaRowType and null items. _delete, _col, _hidden
     * and more_count are primitives and are always written, so a more_count of 0 still appears.
     */
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException 
    {
        if (_type != null) {
        	generator.writeStringField("_type", _type);
        }
        if (_id != null) {
        	generator.writeStringField("_id", _id);
        }
        generator.writeBooleanField("_delete", _delete);
        if (_sort != null) {
        	generator.writeStringField("_sort", _sort);
        }
        if (_group != null) {
        	generator.writeStringField("_group", _group);
        }
        generator.writeNumberField("_col", _col);
        if (ref != null) {
            generator.writeFieldName("ref");
            // The parser writes ref as a nested object immediately after its field name, so these
            // two calls must stay paired.
            parser.serializeObject(generator, ref);
        }
        generator.writeBooleanField("_hidden", _hidden);
        if (mediaRowType != null) {
        	generator.writeStringField("media_row_type", mediaRowType.getInternalValue());
        }
        generator.writeNumberField("more_count", moreCount);
        if (items != null) {
            generator.writeFieldName("items");
            parser.serializeArray(generator, items);
        }
        
    }

 	@SuppressWarnings("cast")
	@Override
    public <T extends IModel> T deepCopy()
    {
        MediaRow c = new MediaRow();
        
        c.set_type(_type);
        c.set_id(_id);
        c.set_delete(_delete);
        c.set_sort(_sort);
        c.set_group(_group);
        c.set_col(_col);
        // Only ref is copied deeply, through its own deepCopy. When ref is null, setRef is not
        // called on the copy.
        if (ref != null && ref instanceof IModel) 
        {
        	IModel r = ref;
        	c.setRef((IAbstractRef)r.deepCopy());
        }
        c.set_hidden(_hidden);
        c.setMediaRowType(mediaRowType);
        c.setMoreCount(moreCount);
        	        
        // The copy gets a new items array, but its slots point at the same item objects, so the
        // items themselves are shared between the copy and the original.
        if (items != null) {
        	IRowMediaItem[] fieldArray = new IRowMediaItem[items.length];
	        for(int i = 0; i < items.length ; i++) {
	        	
	        	fieldArray[i] = items[i];
	        }
	        c.setItems(fieldArray);
        } else {
        	c.setItems(items);
        }

        return (T)c;
    }

    public Map<String,Object> primitiveAttributesMap()
    {
       
        Map<String, Object> m = new HashMap<String,Object>();
         	       	
        if (_type != null) {
        	m.put("_type", _type);
        }        	
        if (_id != null) {
        	m.put("_id", _id);
        }        	
        m.put("_delete", new Boolean(_delete));
        if (_sort != null) {
        	m.put("_sort", _sort);
        }        	
        if (_group != null) {
        	m.put("_group", _group);
        }        	
        m.put("_col", new Integer(_col));
        // ref appears as its own nested attribute map, while items stay objects in a list. An
        // empty items array is left out, just like a null one.
        if (ref != null) {
            m.put("ref", ref.primitiveAttributesMap());
        }
        // _hidden and more_count are boxed and always present, as are _delete and _col.
        m.put("_hidden", new Boolean(_hidden));
        if (mediaRowType != null) {
        	m.put("media_row_type", mediaRowType.getInternalValue());
        }        	
        m.put("more_count", new Integer(moreCount));
        if (items != null && items.length > 0) {
        	List<Object> fieldList = new ArrayList<Object>();
	        for(int i = 0 ; i < items.length; i++) {
	        	fieldList.add(items[i]);
	        }
	        m.put("items", fieldList);
        }        	

        return m;
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!getClass().isInstance(obj)) {
            return false;
        }

        MediaRow c = (MediaRow)obj;

        if ((_type == null && c._type != null) || (_type != null && !_type.equals(c._type))) 
        {
            return false;
        }
        
        
        if ((_id == null && c._id != null) || (_id != null && !_id.equals(c._id))) 
        {
            return false;
        }
        
        
        if (_delete != c._delete) 
        {
            return false;
        }
        
        
        if ((_sort == null && c._sort != null) || (_sort != null && !_sort.equals(c._sort))) 
        {
            return false;
        }
        
        
        if ((_group == null && c._group != null) || (_group != null && !_group.equals(c._group))) 
        {
            return false;
        }
        
        
        if (_col != c._col) 
        {
            return false;
        }
        
        
        if ((ref == null && c.ref != null) || (ref != null && !ref.equals(c.ref))) 
        {
            return false;
        }
        
        
        if (_hidden != c._hidden) 
        {
            return false;
        }
        
        
        // Enum constants are single instances, so == compares them correctly, including when
        // either side is null.
        if (mediaRowType != c.mediaRowType) 
        {
            return false;
        }
        
        
        if (moreCount != c.moreCount) 
        {
            return false;
        }
        
        
        // Items must match in nullness, in length and in element-wise equals, in order.
        if ((items == null && c.items != null) || (items!= null && c.items == null)) 
        {
        	return false;
        }
	   	else if (items != null && c.items!= null) 
	   	{
   			if (items.length != c.items.length) 
   			{
            	return false;
            } 	   	
	   	
	   		
	   		for(int i = 0; i < items.length; i++) {
	   			// Each item decides equality through its own equals method.
	   			if (items[i] instanceof IModel) 
	   			{
				    if (!((IModel)items[i]).equals(c.items[i])) {
				    	return false;		    		
				    }
				}
				else
				{
				    if (!items[i].equals(c.items[i])) {
				    	return false;		    		
				    }
				}
	   		
	   	    }   	
        }

        return true;

    }
}
