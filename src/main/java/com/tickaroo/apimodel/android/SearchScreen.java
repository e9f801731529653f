/*
 * SearchScreen maps the screen fields it inherits onto JSON keys and carries them through the
 * shared model operations. updateJsonAttributes fills the fields from a list of already parsed
 * fields. writeJsonAttributes writes them back to a Jackson generator under the same keys, and
 * primitiveAttributesMap builds a nested map from them. deepCopy clones the object and equals
 * compares by value. All four visit the fields in the same order, so a key added to one needs
 * matching cases in the others to keep parse, write, copy and compare in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ISearchScreen;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchScreen extends Screen implements IParsableModel , ISearchScreen {

	/**
	 * Stored in _type by the constructor and named in the strict-mode error for unknown keys.
	 */
	public static final String TypeName = "Tik::ApiModel::SearchScreen";
	public static final long serialVersionUID = 0L;

	 
	
	/*
	 * Constructor
     */
	public SearchScreen() {
		super();
		// Assigned after super() so any _type the parent constructor sets is replaced by this
		// class's name.
		_type = TypeName;
	}
	
	/**
	 * Updates the given object with the attributes parsed from JSON.
	 * Unknown attributes are ignored unless enforceStrict is set,
	 * in which case an IOException is thrown.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean enforceStrict) throws IOException {
		// Fields are applied in list order, so a key listed twice keeps its last value; fields
		// whose keys are absent keep their current values rather than being cleared.
		for (ParsedField field : parsedFields) {
			switch(field.name) {
				case "_type":
					_type = field.stringValue;
					break;
				case "menu":
					// Nested objects arrive already parsed; a value of another type fails here
					// with a ClassCastException.
					menu = (IMenu)field.objectValue;
					break;
				case "_id":
					_id = field.stringValue;
					break;
				case "reset":
					reset = field.booleanValue;
					break;
				case "can_edit":
					canEdit = field.booleanValue;
					break;
				case "edit_ref":
					editRef = (IAbstractRef)field.objectValue;
					break;
				case "title":
					title = field.stringValue;
					break;
				case "desc":
					desc = field.stringValue;
					break;
				case "actions":
					{
						// The list is copied into a fresh array of exactly its size (three parsed
						// actions give a length-3 array), which toArray then fills in place.
						actions = new IAbstractAction[field.listValue.size()];
						field.listValue.toArray(actions);
						break;
					}
				case "navigation":
					navigation = (IAbstractNavigation)field.objectValue;
					break;
				case "config":
					config = (IScreenConfig)field.objectValue;
					break;
				case "items":
					{
						items = new IAbstractRow[field.listValue.size()];
						field.listValue.toArray(items);
						break;
					}
				case "inputs":
					{
						inputs = new IAbstractInput[field.listValue.size()];
						field.listValue.toArray(inputs);
						break;
					}
				// Unknown keys are skipped unless strict; in strict mode the exception comes after
				// earlier entries were applied, so a list of title then an unknown key leaves
				// title set.
				default:
					if(enforceStrict){
						throw new IOException("Unknown field " + field.name + " on type "+TypeName);
					}
			}
		}
	}
	/**
	 * Writes the object as json to the provided generator without calling
	 * writeStartObject and writeEndObject. Use this method e.g. for adding additional attributes
	 * to the generator and the write them all at once as an object.
	 * @param jGen The generator to write to
	 * @param parser the parser that knows how to serialize custom objects
	 * @throws IOException if it fails to write a token
	 *
	 */
  @Override
	public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser parser) throws IOException{
		// Null strings and references are omitted from the output, so reading the result back
		// leaves those fields at whatever the target already holds.
		if(_type!=null){
			jGen.writeStringField("_type", _type);
		}
		if(menu!=null){
			jGen.writeFieldName("menu");
			parser.serializeObject(jGen, menu);
		}
		if(_id!=null){
			jGen.writeStringField("_id", _id);
		}
			// Primitive booleans have no null state and are written every time, false included.
			jGen.writeBooleanField("reset", reset);
			jGen.writeBooleanField("can_edit", canEdit);
		if(editRef!=null){
			jGen.writeFieldName("edit_ref");
			parser.serializeObject(jGen, editRef);
		}
		if(title!=null){
			jGen.writeStringField("title", title);
		}
		if(desc!=null){
			jGen.writeStringField("desc", desc);
		}
		// Arrays go through the parser's serializeArray, which writes the elements after the field
		// name.
		if(actions!=null){
			jGen.writeFieldName("actions");
			parser.serializeArray(jGen, actions);
		}
		if(navigation!=null){
			jGen.writeFieldName("navigation");
			parser.serializeObject(jGen, navigation);
		}
		if(config!=null){
			jGen.writeFieldName("config");
			parser.serializeObject(jGen, config);
		}
		if(items!=null){
			jGen.writeFieldName("items");
			parser.serializeArray(jGen, items);
		}
		if(inputs!=null){
			jGen.writeFieldName("inputs");
			parser.serializeArray(jGen, inputs);
		}
	}
	/**
	 * Copies the object to a new untyped object.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// Nested menu, editRef, navigation and config are cloned through their own deepCopy; when
		// null they stay null in the new object.
		SearchScreen m = new SearchScreen();
		m.set_type(_type);
		if(menu!=null && menu instanceof IModel){
			m.setMenu((IMenu)menu.deepCopy());
		}
		m.set_id(_id);
		m.setReset(reset);
		m.setCanEdit(canEdit);
		if(editRef!=null && editRef instanceof IModel){
			m.setEditRef((IAbstractRef)editRef.deepCopy());
		}
		m.setTitle(title);
		m.setDesc(desc);
		if(actions!=null){
			// The array is new but its elements are the same objects, so replacing a slot in the
			// copy leaves the original alone, while changing an element's state shows in both.
			IAbstractAction[] copy = new IAbstractAction[actions.length];
			for(int i=0; i<this.actions.length;i++){
				copy[i] = actions[i];
			}
			m.setActions(copy);
		}  else {
			// A null array stays null in the copy.
			m.setActions(actions);
		}
		if(navigation!=null && navigation instanceof IModel){
			m.setNavigation((IAbstractNavigation)navigation.deepCopy());
		}
		if(config!=null && config instanceof IModel){
			m.setConfig((IScreenConfig)config.deepCopy());
		}
		if(items!=null){
			IAbstractRow[] copy = new IAbstractRow[items.length];
			for(int i=0; i<this.items.length;i++){
				copy[i] = items[i];
			}
			m.setItems(copy);
		}  else {
			m.setItems(items);
		}
		if(inputs!=null){
			IAbstractInput[] copy = new IAbstractInput[inputs.length];
			for(int i=0; i<this.inputs.length;i++){
				copy[i] = inputs[i];
			}
			m.setInputs(copy);
		}  else {
			m.setInputs(inputs);
		}
		return (T)m;
	}
	/**
	 * Serializes the object to a map of primitive objects.
	 *
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap(){
		// Nested objects become their own primitive maps, but array elements are put into the list
		// as the objects themselves, not converted to maps.
		HashMap<String, Object> result = new HashMap<String, Object>();
		if(_type!=null){
			result.put("_type", _type);
		}
		if(menu!=null){
			result.put("menu", menu.primitiveAttributesMap());
		}
		if(_id!=null){
			result.put("_id", _id);
		}
			result.put("reset", new Boolean(reset));
			result.put("can_edit", new Boolean(canEdit));
		if(editRef!=null){
			result.put("edit_ref", editRef.primitiveAttributesMap());
		}
		if(title!=null){
			result.put("title", title);
		}
		if(desc!=null){
			result.put("desc", desc);
		}
		// Null and empty arrays are both left out of the map, so they produce the same result here
		// even though equals tells them apart.
		if(actions!=null && actions.length>0){
			ArrayList<Object> actionList = new ArrayList<Object>();
			for(int i=0; i<actions.length;i++){
				actionList.add(actions[i]);
			}
			result.put("actions", actionList);
		}
		if(navigation!=null){
			result.put("navigation", navigation.primitiveAttributesMap());
		}
		if(config!=null){
			result.put("config", config.primitiveAttributesMap());
		}
		if(items!=null && items.length>0){
			ArrayList<Object> itemList = new ArrayList<Object>();
			for(int i=0; i<items.length;i++){
				itemList.add(items[i]);
			}
			result.put("items", itemList);
		}
		if(inputs!=null && inputs.length>0){
			ArrayList<Object> inputList = new ArrayList<Object>();
			for(int i=0; i<inputs.length;i++){
				inputList.add(inputs[i]);
			}
			result.put("inputs", inputList);
		}
		return result;
	}
	/**
	 * Compares two SearchScreen based objects by value
	 */
	@Override 
	public boolean equals(Object o){
		// Any instance of this object's runtime class is accepted, subclasses included, before the
		// casts below.
		if(this == o) return true;
		if(!(getClass().isInstance(o))) return false;
		SearchScreen other = (SearchScreen) o;
		if(this._type == null && other._type != null) return false;
		if(this._type != null && !this._type.equals(other._type)) return false;
		if(this.menu == null && other.menu != null) return false;
		if(this.menu != null && !this.menu.equals(other.menu)) return false;
		if(this._id == null && other._id != null) return false;
		if(this._id != null && !this._id.equals(other._id)) return false;
		if(this.reset != other.reset) return false;
		if(this.canEdit != other.canEdit) return false;
		if(this.editRef == null && other.editRef != null) return false;
		if(this.editRef != null && !this.editRef.equals(other.editRef)) return false;
		if(this.title == null && other.title != null) return false;
		if(this.title != null && !this.title.equals(other.title)) return false;
		if(this.desc == null && other.desc != null) return false;
		if(this.desc != null && !this.desc.equals(other.desc)) return false;
		// Null and non-null arrays differ, and an empty array is not equal to a null one.
		if(this.actions == null && other.actions != null) return false;
		if(this.actions != null && other.actions == null) return false;
		if(this.actions != null && other.actions != null){
			// Lengths are compared first so every index in the loop is also valid for the other
			// array; arrays of lengths 2 and 3 return false before any element is checked.
			if(this.actions.length!=other.actions.length){
				return false;
			}
			for (int i=0; i<this.actions.length;i++){
				// Elements are compared in order with their own equals, so the same actions in a
				// different order are unequal.
				if(this.actions[i] instanceof IModel){
					if(!((IModel)this.actions[i]).equals(other.actions[i])){
						return false;
					}
				} else if(!this.actions[i].equals(other.actions[i])){
					return false;
				}
			}
		}
		if(this.navigation == null && other.navigation != null) return false;
		if(this.navigation != null && !this.navigation.equals(other.navigation)) return false;
		if(this.config == null && other.config != null) return false;
		if(this.config != null && !this.config.equals(other.config)) return false;
		// Items follow the same null, length and per-element rules as actions.
		if(this.items == null && other.items != null) return false;
		if(this.items != null && other.items == null) return false;
		if(this.items != null && other.items != null){
			if(this.items.length!=other.items.length){
				return false;
			}
			for (int i=0; i<this.items.length;i++){
				if(this.items[i] instanceof IModel){
					if(!((IModel)this.items[i]).equals(other.items[i])){
						return false;
					}
				} else if(!this.items[i].equals(other.items[i])){
					return false;
				}
			}
		}
		// Inputs follow the same null, length and per-element rules as actions.
		if(this.inputs == null && other.inputs != null) return false;
		if(this.inputs != null && other.inputs == null) return false;
		if(this.inputs != null && other.inputs != null){
			if(this.inputs.length!=other.inputs.length){
				return false;
			}
			for (int i=0; i<this.inputs.length;i++){
				if(this.inputs[i] instanceof IModel){
					if(!((IModel)this.inputs[i]).equals(other.inputs[i])){
						return false;
					}
				} else if(!this.inputs[i].equals(other.inputs[i])){
					return false;
				}
			}
		}
		// Reached only when every field and every array element has matched.
		return true;
	}
}
