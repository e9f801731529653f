/*
 * Models one toggle state with a title, a current column and a target state number, and converts
 * it between parsed JSON fields, streamed JSON, a plain map and a copy. Of the attributes
 * inherited from the base class, only _type is read, written, copied, mapped or compared. An
 * incoming _id or _sort field therefore counts as unknown during parsing.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IColToggleState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColToggleState extends ApiObject implements IParsableModel, IColToggleState {


	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::ColToggleState";
	protected String title = null;
	protected int currentCol = 0;
	protected int targetState = 0;

	public ColToggleState() {
		this._type = TypeName;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getCurrentCol() {
		return currentCol;
	}
	public void setCurrentCol(int currentCol) {
		this.currentCol = currentCol;
	}
	public int getTargetState() {
		return targetState;
	}
	public void setTargetState(int targetState) {
		this.targetState = targetState;
	}

	/**
	 * Later duplicates win and absent fields keep their values; unknown names throw IOException
	 * only when failOnUnknown is true.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> jsonFields,
			boolean failOnUnknown) throws IOException {
		for (ParsedField field : jsonFields) {
			switch (field.name) {
			
				case "_type":
					_type = field.stringValue;
					break;
				case "title":
					title = field.stringValue;
					break;
				case "current_col":
					currentCol = field.intValue;
					break;
				case "target_state":
					targetState = field.intValue;
					break;
				default:
					if (failOnUnknown) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);
					}
					break;
			}
		}
	}

	/**
	 * Writes into an object the caller has opened. Only a null title is omitted; current_col and
	 * target_state are ints and always written, for example 0 and 0 for a new state.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parsor) throws IOException {
		if(_type != null) {
			jsonGenerator.writeStringField("_type", this._type);
		}
		if(title != null) {
			jsonGenerator.writeStringField("title", this.title);
		}
		jsonGenerator.writeNumberField("current_col", this.currentCol);
		jsonGenerator.writeNumberField("target_state", this.targetState);
	}

	/**
	 * Every field is a String or an int, so copying each value yields a clone that shares nothing
	 * mutable.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		ColToggleState clone = new ColToggleState();
		clone.set_type(_type);
		clone.setTitle(title);
		clone.setCurrentCol(currentCol);
		clone.setTargetState(targetState);
		return (T) clone;
	}


	/**
	 * The HashMap keeps no key order; the ints are boxed, and title is left out when null.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			
			if (_type != null) {
				map.put("_type", this._type);
			}
			
			if (title != null) {
				map.put("title", this.title);
			}
			
			map.put("current_col", new Integer(this.currentCol));
			
			map.put("target_state", new Integer(this.targetState));
			
		return map;
	}

	/**
	 * Requires o to be an instance of this object's runtime class, which rejects null. It then
	 * compares _type and title with equals and the two ints with ==.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!this.getClass().isInstance(o))
			return false;

		ColToggleState that = (ColToggleState) o;

		if (this._type == null && that._type != null)
			return false;
		if (this._type != null && !this._type.equals(that._type))
			return false;
		if (title == null && that.title != null)
			return false;
		if (title != null && !title.equals(that.title))
			return false;
		if (this.currentCol != that.currentCol)
			return false;
		if (this.targetState != that.targetState)
			return false;
		return true;
	}
}
