/*
 * Holds a user action with a title and an icon, plus two arrays of follow-up actions for success
 * and failure, and converts it between parsed JSON fields, a JSON generator, a plain map and a
 * copy. updateJsonAttributes fills fields by their JSON names, and writeJsonAttributes and
 * primitiveAttributesMap read the same fields back out under those names. A field added here
 * therefore needs a matching line in all of them, and in deepCopy and equals, so that copies stay
 * equal to their source. The underscore fields and both action arrays are inherited from
 * UserAction, and only title and icon are declared here.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IMediaPickAction;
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
public class MediaPickAction extends UserAction implements IParsableModel , IMediaPickAction, IBarAction {

    public static final long serialVersionUID = 0L;
    protected String title;
    protected String icon;

    /**
     * Type tag written out as _type. The constructor stores it so that a new instance serializes
     * with its tag even before any parsing.
     */
    public static final String TypeName = "Tik::ApiModel::MediaPickAction";


    /**
     * A parsed _type field later replaces this value with whatever the input carries, so a parsed
     * object can hold a tag other than TypeName.
     */
    public MediaPickAction()
    {
        _type = TypeName;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean isStrict) throws IOException {

        // Fields are applied in list order, so if a name appears twice the later value wins.
        for (ParsedField f : attributes) {

            // A switch on a String matches with equals, so names must match exactly, including
            // case; for example "Title" falls through to default.
            switch (f.name) {
                // Java picks a case by its label, not its position, so this default runs only for
                // names that no case matches. With isStrict false such names are ignored. With
                // isStrict true the first one aborts parsing with an IOException, and fields set
                // before it stay set.
                default:
                    if (isStrict) throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::MediaPickAction");
                    break;

                case "_delete":
                    this._delete = f.booleanValue;
                    break;

                case "sucess_actions":
                    // Creates an array exactly as long as the parsed list and copies the list into
                    // it. An element that is not an IAbstractAction makes toArray throw
                    // ArrayStoreException.
                    this.sucessActions = new IAbstractAction[f.listValue.size()];
                    f.listValue.toArray(this.sucessActions);
                    break;

                case "_sort":
                    this._sort = f.stringValue;
                    break;

                case "_col":
                    this._col = f.intValue;
                    break;

                case "_id":
                    this._id = f.stringValue;
                    break;

                case "failure_actions":
                    this.failureActions = new IAbstractAction[f.listValue.size()];
                    f.listValue.toArray(this.failureActions);
                    break;

                case "icon":
                    this.icon = f.stringValue;
                    break;

                case "_type":
                    this._type = f.stringValue;
                    break;

                case "_group":
                    this._group = f.stringValue;
                    break;

                case "title":
                    this.title = f.stringValue;
                    break;

            }

        }
    }

    /**
     * Writes fields in a fixed order. Null strings and null arrays are left out, but _delete and
     * _col are primitives and are always written. For example, an instance with only title "Share"
     * set besides its _type yields _type, _delete, _col and title.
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
        if (failureActions != null) {
            // The field name goes out first and serializeArray then writes the value, so these two
            // calls must stay together and in this order.
            generator.writeFieldName("failure_actions");
            parser.serializeArray(generator, failureActions);
        }
        if (sucessActions != null) {
            generator.writeFieldName("sucess_actions");
            parser.serializeArray(generator, sucessActions);
        }
        if (title != null) {
        	generator.writeStringField("title", title);
        }
        if (icon != null) {
        	generator.writeStringField("icon", icon);
        }
        
    }

 	@SuppressWarnings("cast")
	@Override
    public <T extends IModel> T deepCopy()
    {
        // Scalars and strings are copied directly. Each array gets a new array in the copy, but
        // its slots point at the same action objects as the original, so changing an action
        // through the copy also changes it here.
        MediaPickAction c = new MediaPickAction();
        
        c.set_type(_type);
        c.set_id(_id);
        c.set_delete(_delete);
        c.set_sort(_sort);
        c.set_group(_group);
        c.set_col(_col);
        	        
        if (failureActions != null) {
        	IAbstractAction[] fieldArray = new IAbstractAction[failureActions.length];
	        for(int i = 0; i < failureActions.length ; i++) {
	        	
	        	fieldArray[i] = failureActions[i];
	        }
	        c.setFailureActions(fieldArray);
        } else {
        	// Null stays null, so the copy keeps the difference between having no list and having
        	// an empty one.
        	c.setFailureActions(failureActions);
        }
        if (sucessActions != null) {
        	IAbstractAction[] fieldArray = new IAbstractAction[sucessActions.length];
	        for(int i = 0; i < sucessActions.length ; i++) {
	        	
	        	fieldArray[i] = sucessActions[i];
	        }
	        c.setSucessActions(fieldArray);
        } else {
        	c.setSucessActions(sucessActions);
        }
        c.setTitle(title);
        c.setIcon(icon);

        // The unchecked cast to T always succeeds inside this method. A mismatch shows up only
        // where the caller assigns the result to an incompatible type, as a ClassCastException.
        return (T)c;
    }

    /**
     * Unlike writeJsonAttributes, this method leaves out an empty action array as well as a null
     * one, so the map cannot tell the two apart. List entries are the action objects themselves,
     * not maps of their attributes.
     */
    public Map<String,Object> primitiveAttributesMap()
    {
       
        Map<String, Object> m = new HashMap<String,Object>();
         	       	
        if (_type != null) {
        	m.put("_type", _type);
        }        	
        if (_id != null) {
        	m.put("_id", _id);
        }        	
        // Primitives are boxed and always present, so _delete and _col appear even when they were
        // never set.
        m.put("_delete", new Boolean(_delete));
        if (_sort != null) {
        	m.put("_sort", _sort);
        }        	
        if (_group != null) {
        	m.put("_group", _group);
        }        	
        m.put("_col", new Integer(_col));
        if (failureActions != null && failureActions.length > 0) {
        	List<Object> fieldList = new ArrayList<Object>();
	        for(int i = 0 ; i < failureActions.length; i++) {
	        	fieldList.add(failureActions[i]);
	        }
	        m.put("failure_actions", fieldList);
        }        	
        if (sucessActions != null && sucessActions.length > 0) {
        	List<Object> fieldList = new ArrayList<Object>();
	        for(int i = 0 ; i < sucessActions.length; i++) {
	        	fieldList.add(sucessActions[i]);
	        }
	        m.put("sucess_actions", fieldList);
        }        	
        if (title != null) {
        	m.put("title", title);
        }
        if (icon != null) {
        	m.put("icon", icon);
        }

        return m;
    }

    /**
     * Compares field by field and returns at the first difference. getClass().isInstance accepts
     * an obj of this object's class or of a subclass of it, and it rejects null, so equals(null)
     * returns false.
     */
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!getClass().isInstance(obj)) {
            return false;
        }

        MediaPickAction c = (MediaPickAction)obj;

        // Null-safe comparison: two nulls match, and one null against a value does not.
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
        
        
        // The arrays match only when both are null, or both are non-null with the same length and
        // with elements equal position by position. For example, [a, b] and [b, a] differ.
        if ((failureActions == null && c.failureActions != null) || (failureActions!= null && c.failureActions == null)) 
        {
        	return false;
        }
	   	else if (failureActions != null && c.failureActions!= null) 
	   	{
   			if (failureActions.length != c.failureActions.length) 
   			{
            	return false;
            } 	   	
	   	
	   		
	   		for(int i = 0; i < failureActions.length; i++) {
	   			if (failureActions[i] instanceof IModel) 
	   			{
				    // Each element is compared with its own equals, so whether two separate
				    // actions with the same fields count as equal depends on that element's class.
				    if (!((IModel)failureActions[i]).equals(c.failureActions[i])) {
				    	return false;		    		
				    }
				}
				else
				{
				    if (!failureActions[i].equals(c.failureActions[i])) {
				    	return false;		    		
				    }
				}
	   		
	   	    }   	
        }
        
        
        // Same rule as failureActions: nullness, then length, then each element in order.
        if ((sucessActions == null && c.sucessActions != null) || (sucessActions!= null && c.sucessActions == null)) 
        {
        	return false;
        }
	   	else if (sucessActions != null && c.sucessActions!= null) 
	   	{
   			if (sucessActions.length != c.sucessActions.length) 
   			{
            	return false;
            } 	   	
	   	
	   		
	   		for(int i = 0; i < sucessActions.length; i++) {
	   			if (sucessActions[i] instanceof IModel) 
	   			{
				    if (!((IModel)sucessActions[i]).equals(c.sucessActions[i])) {
				    	return false;		    		
				    }
				}
				else
				{
				    if (!sucessActions[i].equals(c.sucessActions[i])) {
				    	return false;		    		
				    }
				}
	   		
	   	    }   	
        }
        
        
        // Title and icon are compared last, with the same null-safe rule as the strings above.
        if ((title == null && c.title != null) || (title != null && !title.equals(c.title))) 
        {
            return false;
        }
        
        
        if ((icon == null && c.icon != null) || (icon != null && !icon.equals(c.icon))) 
        {
            return false;
        }

        return true;

    }
}
