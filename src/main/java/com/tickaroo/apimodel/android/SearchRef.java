package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISearchRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A ref that points to all data related to a search query
 *
 */
public class SearchRef extends AbstractRef implements IParsableModel , ISearchRef {

	/**
	 * Used as the default "_type" and in the unknown-field error message.
	 */
	public static final String TypeName = "Tik::ApiModel::SearchRef";
	public static final long serialVersionUID = 0L;

	/**
	 * The search string
	 */
	protected String q;
	
	/**
	 * Constructor
     */
	public SearchRef() {
		super();
		// Overrides any type name set by the parent constructor.
		_type = TypeName;
	}
	
	 
	
	public String getQ(){
		return q;
	}
	
	public void setQ(String q){
		this.q = q;
	}
	

	/**
	 * Updates the given object with the attributes parsed from JSON.
	 * Unknown attributes are ignored unless enforceStrict is set,
	 * in which case an IOException is thrown.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean enforceStrict) throws IOException {
		// Only "_type" and "q" are read here; any other name, including fields the parent might
		// hold, counts as unknown and fails under enforceStrict.
		for (ParsedField field : parsedFields) {
			switch(field.name) {
				case "_type":
					_type = field.stringValue;
					break;
				case "q":
					q = field.stringValue;
					break;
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
		// A null query is omitted instead of being written as JSON null, so reading it back leaves
		// q null.
		if(_type!=null){
			jGen.writeStringField("_type", _type);
		}
		if(q!=null){
			jGen.writeStringField("q", q);
		}
	}
	/**
	 * Copies the object to a new untyped object.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		SearchRef m = new SearchRef();
		m.set_type(_type);
		// Only _type and q are carried over; no other state is copied.
		m.setQ(q);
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
		if(q!=null){
			result.put("q", q);
		}
		return result;
	}
	/**
	 * Compares two SearchRef based objects by value
	 */
	@Override 
	public boolean equals(Object o){
		if(this == o) return true;
		// Subclass instances pass this check, so equality is not symmetric across subclasses.
		if(!(getClass().isInstance(o))) return false;
		SearchRef other = (SearchRef) o;
		if(this._type == null && other._type != null) return false;
		if(this._type != null && !this._type.equals(other._type)) return false;
		if(this.q == null && other.q != null) return false;
		if(this.q != null && !this.q.equals(other.q)) return false;
		return true;
	}
}
