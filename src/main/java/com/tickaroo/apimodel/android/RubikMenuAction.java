/*
 * Models a selectable menu entry with an identifier, labels, an icon and an icon background color,
 * and moves it between three forms: parsed JSON fields, a Jackson JSON stream and a flat attribute
 * map. updateJsonAttributes fills the object from a list of ParsedField values and
 * writeJsonAttributes writes it back out. deepCopy, primitiveAttributesMap and equals each walk
 * the same set of fields, including the inherited ones (_type, _delete, _sort, _group, _col and
 * the two action arrays). The constructor stamps _type with TypeName, so a fresh object already
 * identifies itself before any parsing. A new attribute has to be added to each of these five
 * methods to keep them in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RubikMenuAction extends UserAction implements IParsableModel, IRubikMenuAction, IRubikAction, IBarAction, IMenuAction  {

	/**
	 * Written into _type by the constructor and used in the IOException message for unknown
	 * fields; a parsed _type field replaces the instance value.
	 */
	public static final String TypeName = "Tik::ApiModel::RubikMenuAction";

    public static final long serialVersionUID = 0L;

    protected String _id;
    protected String internal;
    protected String title;
    protected String subtitle;
    protected String icon;
    /**
     * Held as a ColorType object but carried in JSON and in the attribute map as its internal
     * string value, converted with fromInternalValue on input and getInternalValue on output.
     */
    protected ColorType iconBackgroundColorType;
    /**
     * Starts false, so an object whose JSON lacks a selected field stays unselected; as a
     * primitive it is always written to JSON and to the map.
     */
    protected boolean selected = false;

    public RubikMenuAction(){
        this._type = TypeName;
    }

    /**
     * Get attribute _id
     */
    public String get_id() {
        return _id;
    }
    /**
     * Sets the attribute _id
     */
    public void set_id(String value) {
        _id = value;
    }

    /**
     * Get attribute internal
     */
    public String getInternal() {
        return internal;
    }
    /**
     * Sets the attribute internal
     */
    public void setInternal(String value) {
        internal = value;
    }

    /**
     * Get attribute title
     */
    public String getTitle() {
        return title;
    }
    /**
     * Sets the attribute title
     */
    public void setTitle(String value) {
        title = value;
    }

    /**
     * Get attribute subtitle
     */
    public String getSubtitle() {
        return subtitle;
    }
    /**
     * Sets the attribute subtitle
     */
    public void setSubtitle(String value) {
        subtitle = value;
    }

    /**
     * Get attribute icon
     */
    public String getIcon() {
        return icon;
    }
    /**
     * Sets the attribute icon
     */
    public void setIcon(String value) {
        icon = value;
    }

    /**
     * Get attribute iconBackgroundColorType
     */
    public ColorType getIconBackgroundColorType() {
        return iconBackgroundColorType;
    }
    /**
     * Sets the attribute iconBackgroundColorType
     */
    public void setIconBackgroundColorType(ColorType value) {
        iconBackgroundColorType = value;
    }

    /**
     * Get attribute selected
     */
    public boolean getSelected() {
        return selected;
    }
    /**
     * Sets the attribute selected
     */
    public void setSelected(boolean value) {
        selected = value;
    }

    /**
     * Applies parsed JSON fields to the attributes of this model. Unknown fields
     * raise an IOException when throwException is set, otherwise they are skipped.
     */
    @Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwException) throws IOException {
        // Fields are applied in list order, so a name that appears twice keeps its last value;
        // fields absent from the list keep their current values, which lets this act as a partial
        // update.
        for(ParsedField f : parsedFields) {
            switch (f.name) {
                case "_id":
                    _id = f.stringValue;
                    break;
                case "internal":
                    internal = f.stringValue;
                    break;
                case "title":
                    title = f.stringValue;
                    break;
                case "subtitle":
                    subtitle = f.stringValue;
                    break;
                case "icon":
                    icon = f.stringValue;
                    break;
                case "icon_background_color_type":
                    iconBackgroundColorType = ColorType.fromInternalValue(f.stringValue);
                    break;
                case "selected":
                    selected = f.booleanValue;
                    break;
                case "_group":
                    _group = f.stringValue;
                    break;
                case "sucess_actions":
                    // The list is copied into a new array of exactly its size; an element that is
                    // not an IAbstractAction makes toArray throw ArrayStoreException. A list of
                    // two actions becomes a two-element array.
                    sucessActions = new IAbstractAction[f.listValue.size()];
                    f.listValue.toArray(sucessActions);
                    break;
                case "_col":
                    _col = f.intValue;
                    break;
                case "failure_actions":
                    failureActions = new IAbstractAction[f.listValue.size()];
                    f.listValue.toArray(failureActions);
                    break;
                case "_sort":
                    _sort = f.stringValue;
                    break;
                case "_type":
                    _type = f.stringValue;
                    break;
                case "_delete":
                    _delete = f.booleanValue;
                    break;
                default:
                	if(throwException) {
						// Fields earlier in the list have already been assigned when this throws,
						// so the object can be left partly updated.
						throw new IOException("Unknown field " + f.name + " on type " + TypeName);
                	}
                    break;
            }
        }
    }

	/**
	 * Writes the specific attributes of this class to a jackson JsonGenerator.
	 *
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jg, FastJsonParser fastParser) throws IOException {

		// Write the _type field first
		if(this._type != null){
			jg.writeStringField("_type", this._type);
		}

		// Primitive inherited values are written unconditionally, while null strings and null
		// arrays are left out of the output rather than written as JSON null.
		jg.writeBooleanField("_delete", _delete);
		if(this._sort != null) {
			jg.writeStringField("_sort", _sort);
		}
		if(this._group != null) {
			jg.writeStringField("_group", _group);
		}
		jg.writeNumberField("_col", _col);
		// An empty but non-null array is still written, as an empty JSON array, which
		// primitiveAttributesMap handles differently.
		if(failureActions != null) {
			jg.writeFieldName("failure_actions");
			// Each element is serialized through the passed FastJsonParser rather than by this
			// class.
			fastParser.serializeArray(jg, failureActions);
		}
		if(sucessActions != null) {
			jg.writeFieldName("sucess_actions");
			fastParser.serializeArray(jg, sucessActions);
		}
		if(_id != null){
			jg.writeStringField("_id", _id);
		}

		if(internal != null){
			jg.writeStringField("internal", internal);
		}

		if(title != null){
			jg.writeStringField("title", title);
		}

		if(subtitle != null){
			jg.writeStringField("subtitle", subtitle);
		}

		if(icon != null){
			jg.writeStringField("icon", icon);
		}

		if(iconBackgroundColorType != null){
			jg.writeStringField("icon_background_color_type", iconBackgroundColorType.getInternalValue());
		}

		jg.writeBooleanField("selected", selected);
	}


	/**
	 * Create a deep copy of this model.
	 */
    @Override
    @SuppressWarnings(value = "unchecked")
	public <T extends IModel> T deepCopy() {
        // Copies every field onto a new instance through its setters; strings, the int, the
        // booleans and the color value are carried over by reference or by value as they stand.
        RubikMenuAction o = new RubikMenuAction();
                o.set_type(this._type);
                o.set_delete(this._delete);
                o.set_sort(this._sort);
                o.set_group(this._group);
                o.set_col(this._col);
        if (this.failureActions != null) {
            // The action arrays get fresh arrays, so reassigning slots in the copy does not touch
            // the original, but the elements are the same action objects, not copies of them.
            IAbstractAction[] _failureActions = new IAbstractAction[this.failureActions.length];
            for (int x = 0; x < this.failureActions.length; x++) {
                _failureActions[x] = this.failureActions[x];
            }
            o.setFailureActions(_failureActions);
        } else {
                o.setFailureActions(this.failureActions);
        }
        if (this.sucessActions != null) {
            IAbstractAction[] _sucessActions = new IAbstractAction[this.sucessActions.length];
            for (int x = 0; x < this.sucessActions.length; x++) {
                _sucessActions[x] = this.sucessActions[x];
            }
            o.setSucessActions(_sucessActions);
        } else {
                o.setSucessActions(this.sucessActions);
        }
                o.set_id(this._id);
                o.setInternal(this.internal);
                o.setTitle(this.title);
                o.setSubtitle(this.subtitle);
                o.setIcon(this.icon);
                o.setIconBackgroundColorType(this.iconBackgroundColorType);
                o.setSelected(this.selected);

        return (T)o;
    }
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Builds a flat map keyed by the JSON field names; null attributes are omitted and
		// primitives are boxed.
		Map<String, Object> attributeMap = new HashMap<String, Object>();
		if(_type != null) {
			attributeMap.put("_type",_type);
		}
				attributeMap.put("_delete",new Boolean(_delete));
		if(_sort != null) {
			attributeMap.put("_sort",_sort);
		}
		if(_group != null) {
			attributeMap.put("_group",_group);
		}
				attributeMap.put("_col",new Integer(_col));
		// Unlike the JSON writer, an empty array is skipped here: with failureActions of length 0,
		// the JSON holds failure_actions as [] while this map has no failure_actions key.
		// Non-empty arrays become ArrayLists holding the same action objects.
		if(failureActions != null && failureActions.length > 0) {
            ArrayList<IAbstractAction> list = new ArrayList<IAbstractAction>();
            for (int x = 0; x < failureActions.length; x++) {
                list.add(failureActions[x]);
            }
            attributeMap.put("failure_actions", list);
        }
		if(sucessActions != null && sucessActions.length > 0) {
            ArrayList<IAbstractAction> list = new ArrayList<IAbstractAction>();
            for (int x = 0; x < sucessActions.length; x++) {
                list.add(sucessActions[x]);
            }
            attributeMap.put("sucess_actions", list);
        }
		if(_id != null) {
			attributeMap.put("_id",_id);
		}
		if(internal != null) {
			attributeMap.put("internal",internal);
		}
		if(title != null) {
			attributeMap.put("title",title);
		}
		if(subtitle != null) {
			attributeMap.put("subtitle",subtitle);
		}
		if(icon != null) {
			attributeMap.put("icon",icon);
		}
		if(iconBackgroundColorType != null) {
			attributeMap.put("icon_background_color_type",iconBackgroundColorType.getInternalValue());
		}
				attributeMap.put("selected",new Boolean(selected));
		return attributeMap;
	}

	/**
	 * Check two model objects for equality.
	 */
	@Override
	public boolean equals(Object obj) {
		if(this == obj){
			return true;
		}
		// Accepts any instance of this class or a subclass; null and other types give false.
		if (!(getClass().isInstance(obj))) {
			return false;
		}
		RubikMenuAction other = (RubikMenuAction) obj;
		// _type
		if(this._type == null && other._type != null){
			return false;
		}else if(this._type != null && !this._type.equals(other._type)){
			return false;
		}

        if(this._delete != other._delete) {
			return false;
		}
	    // _sort
	    if(this._sort == null && other._sort != null){
	    	return false;
	    }else if(this._sort != null && !this._sort.equals(other._sort)){
		    	return false;
	    }
	    // _group
	    if(this._group == null && other._group != null){
	    	return false;
	    }else if(this._group != null && !this._group.equals(other._group)){
		    	return false;
	    }
        if(this._col != other._col) {
			return false;
		}
        // Arrays match only if both are null, or both have the same length and pairwise equal
        // elements in the same order; for example [a, b] and [b, a] differ.
        if((this.failureActions == null && other.failureActions != null) || (this.failureActions != null && other.failureActions == null)) {
			return false;
		}
		if(this.failureActions != null && other.failureActions != null) {
		    if (this.failureActions.length != other.failureActions.length) {
		    	return false;
		    }
            for (int x = 0; x < this.failureActions.length; x++) {
			    // Both branches end in the element's own equals method; the IModel cast does not
			    // change which method runs.
			    if (this.failureActions[x] instanceof IModel){
			        if (!((IModel)this.failureActions[x]).equals(other.failureActions[x])) {
					    return false;
                    }
                }else {
                    if (!this.failureActions[x].equals(other.failureActions[x])) {
					    return false;
                    }
                }
            }
        }
        if((this.sucessActions == null && other.sucessActions != null) || (this.sucessActions != null && other.sucessActions == null)) {
			return false;
		}
		if(this.sucessActions != null && other.sucessActions != null) {
		    if (this.sucessActions.length != other.sucessActions.length) {
		    	return false;
		    }
            for (int x = 0; x < this.sucessActions.length; x++) {
			    if (this.sucessActions[x] instanceof IModel){
			        if (!((IModel)this.sucessActions[x]).equals(other.sucessActions[x])) {
					    return false;
                    }
                }else {
                    if (!this.sucessActions[x].equals(other.sucessActions[x])) {
					    return false;
                    }
                }
            }
        }
	    // _id
	    if(this._id == null && other._id != null){
	    	return false;
	    }else if(this._id != null && !this._id.equals(other._id)){
		    	return false;
	    }
	    // internal
	    if(this.internal == null && other.internal != null){
	    	return false;
	    }else if(this.internal != null && !this.internal.equals(other.internal)){
		    	return false;
	    }
	    // title
	    if(this.title == null && other.title != null){
	    	return false;
	    }else if(this.title != null && !this.title.equals(other.title)){
		    	return false;
	    }
	    // subtitle
	    if(this.subtitle == null && other.subtitle != null){
	    	return false;
	    }else if(this.subtitle != null && !this.subtitle.equals(other.subtitle)){
		    	return false;
	    }
	    // icon
	    if(this.icon == null && other.icon != null){
	    	return false;
	    }else if(this.icon != null && !this.icon.equals(other.icon)){
		    	return false;
	    }
	    // iconBackgroundColorType
	    if(this.iconBackgroundColorType != other.iconBackgroundColorType){
	    	return false;
	    }
        if(this.selected != other.selected) {
			return false;
		}
		// Reached only when every inherited and declared field matches.
		return true;
	}

}
