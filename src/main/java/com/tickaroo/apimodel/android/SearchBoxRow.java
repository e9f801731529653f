package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ISearchBoxRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a search-box row
 * A Search Box is a Text input and a button which open the screens indicated in the ref
 *
 */
public class SearchBoxRow extends AbstractRow implements IParsableModel , ISearchBoxRow {

	/**
	 * This string is written as "_type" by the constructor and compared by value in equals, so
	 * changing it changes which rows compare equal and what is serialized.
	 */
	public static final String TypeName = "Tik::ApiModel::SearchBoxRow";
	public static final long serialVersionUID = 0L;

	/**
	 * The title of the search button
	 */
	protected String title;
	
	/**
	 * Constructor
     */
	public SearchBoxRow() {
		super();
		// Set after super() so this type name replaces whatever the parent constructor assigned.
		_type = TypeName;
	}
	
	 
	
	/**
	 * The title of the search button
	 * @return the title
     */
	public String getTitle(){
		return title;
	}
	
	/**
	 * Sets the title for the search button
	 * @param t title of the search button
	 * @see #getTitle()
     */
	public void setTitle(String t){
		title = t;
	}
	

	/**
	 * Updates the given object with the attributes parsed from JSON.
	 * Unknown attributes are ignored unless enforceStrict is set,
	 * in which case an IOException is thrown.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean enforceStrict) throws IOException {
		// Fields are applied in list order, so a repeated name leaves the last value in place;
		// names missing from the list keep their current values.
		for (ParsedField field : parsedFields) {
			switch(field.name) {
				case "_type":
					_type = field.stringValue;
					break;
				case "_id":
					_id = field.stringValue;
					break;
				case "_delete":
					_delete = field.booleanValue;
					break;
				case "_sort":
					_sort = field.stringValue;
					break;
				case "_group":
					_group = field.stringValue;
					break;
				case "_col":
					_col = field.intValue;
					break;
				case "ref":
					// The cast throws ClassCastException if the parsed object is not an
					// IAbstractRef.
					ref = (IAbstractRef)field.objectValue;
					break;
				case "_hidden":
					_hidden = field.booleanValue;
					break;
				case "title":
					title = field.stringValue;
					break;
				// With enforceStrict false an unknown name is skipped silently; the remaining
				// fields are still applied.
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
		if(_type!=null){
			jGen.writeStringField("_type", _type);
		}
		if(_id!=null){
			jGen.writeStringField("_id", _id);
		}
			// Primitive fields are always written, even at their default value, while null
			// references are left out of the output.
			jGen.writeBooleanField("_delete", _delete);
		if(_sort!=null){
			jGen.writeStringField("_sort", _sort);
		}
		if(_group!=null){
			jGen.writeStringField("_group", _group);
		}
			jGen.writeNumberField("_col", _col);
		if(ref!=null){
			jGen.writeFieldName("ref");
			parser.serializeObject(jGen, ref);
		}
			jGen.writeBooleanField("_hidden", _hidden);
		if(title!=null){
			jGen.writeStringField("title", title);
		}
	}
	/**
	 * Copies the object to a new untyped object.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		SearchBoxRow m = new SearchBoxRow();
		m.set_type(_type);
		m.set_id(_id);
		m.set_delete(_delete);
		m.set_sort(_sort);
		m.set_group(_group);
		m.set_col(_col);
		// A ref that is not an IModel is not copied at all, so the copy's ref stays null instead
		// of sharing it.
		if(ref!=null && ref instanceof IModel){
			m.setRef((IAbstractRef)ref.deepCopy());
		}
		m.set_hidden(_hidden);
		// Strings are immutable, so copying the reference is enough.
		m.setTitle(title);
		return (T)m;
	}
	/**
	 * Serializes the object to a map of primitive objects.
	 *
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap(){
		HashMap<String, Object> result = new HashMap<String, Object>();
		if(_type!=null){
			result.put("_type", _type);
		}
		if(_id!=null){
			result.put("_id", _id);
		}
			// Primitives always appear in the map; null strings and a null ref leave their keys
			// out.
			result.put("_delete", new Boolean(_delete));
		if(_sort!=null){
			result.put("_sort", _sort);
		}
		if(_group!=null){
			result.put("_group", _group);
		}
			result.put("_col", new Integer(_col));
		if(ref!=null){
			result.put("ref", ref.primitiveAttributesMap());
		}
			result.put("_hidden", new Boolean(_hidden));
		if(title!=null){
			result.put("title", title);
		}
		return result;
	}
	/**
	 * Compares two SearchBoxRow based objects by value
	 */
	@Override 
	public boolean equals(Object o){
		if(this == o) return true;
		// isInstance also accepts subclasses, so a subclass instance can compare equal to a plain
		// SearchBoxRow while the reverse check may fail.
		if(!(getClass().isInstance(o))) return false;
		SearchBoxRow other = (SearchBoxRow) o;
		if(this._type == null && other._type != null) return false;
		if(this._type != null && !this._type.equals(other._type)) return false;
		if(this._id == null && other._id != null) return false;
		if(this._id != null && !this._id.equals(other._id)) return false;
		if(this._delete != other._delete) return false;
		if(this._sort == null && other._sort != null) return false;
		if(this._sort != null && !this._sort.equals(other._sort)) return false;
		if(this._group == null && other._group != null) return false;
		if(this._group != null && !this._group.equals(other._group)) return false;
		if(this._col != other._col) return false;
		if(this.ref == null && other.ref != null) return false;
		if(this.ref != null && !this.ref.equals(other.ref)) return false;
		if(this._hidden != other._hidden) return false;
		if(this.title == null && other.title != null) return false;
		if(this.title != null && !this.title.equals(other.title)) return false;
		return true;
	}
}
