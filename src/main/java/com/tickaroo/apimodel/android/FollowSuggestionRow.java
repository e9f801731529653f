/*
 * Represents a row carrying a channel, a title and a nested follow action, and converts it between
 * parsed JSON fields, Jackson output, a nested map and a copy. Besides its own fields it handles
 * the inherited bookkeeping fields, a ref and a _hidden flag. The ref and action arrive in
 * ParsedField.objectValue as finished objects. Output, copying and comparison delegate to those
 * nested objects, so their behaviour sets how deep each operation goes.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IFollowAction;
import com.tickaroo.apimodel.IFollowSuggestionRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowSuggestionRow extends AbstractRow implements IParsableModel, IFollowSuggestionRow {

	/**
	 * Fully Qualified Typename: "Tik::ApiModel::FollowSuggestionRow"
	 * <p>
	 * Serializable model type, written to the _type field.
	 */
	public static final String TypeName = "Tik::ApiModel::FollowSuggestionRow";

	public static final long serialVersionUID = 0L;

	// --------------------------------- ATTRIBUTES ------------------------------------------------------------------

	protected String channel;
	protected String title;
	protected IFollowAction action;

	// --------------------------------- CONSTRUCTOR ------------------------------------------------------------------
	
	public FollowSuggestionRow() {
		// Setting the type name here gives fresh rows the right _type before any parsing or
		// copying.
		_type = TypeName;
	}
	
	// --------------------------------- GETTER AND SETTER ------------------------------------------------------------------
	
	/**
	 * Simple setter
	 * 
	 * @param channel
	 */
	@Override
	public void setChannel(String channel) {
		this.channel = channel;
	}

	
	/**
	 * Simple getter
	 * 
	 * @return channel
	 */
	@Override
	public String getChannel() {
		return channel;
	}
	
	
	/**
	 * Simple setter
	 * 
	 * @param title
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	
	/**
	 * Simple getter
	 * 
	 * @return title
	 */
	@Override
	public String getTitle() {
		return title;
	}
	
	
	/**
	 * Simple setter
	 * 
	 * @param action
	 */
	@Override
	public void setAction(IFollowAction action) {
		this.action = action;
	}

	
	/**
	 * Simple getter
	 * 
	 * @return action
	 */
	@Override
	public IFollowAction getAction() {
		return action;
	}
	

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {

		for (ParsedField field : fields) {
			// Assignment in list order means a repeated name keeps its last value, and names
			// absent from the list leave fields unchanged.
			switch (field.name) {

			case "_type": {
				_type = field.stringValue;
				break;
			}
			case "_id": {
				_id = field.stringValue;
				break;
			}
			case "_delete": {
				_delete = field.booleanValue;
				break;
			}
			case "_sort": {
				_sort = field.stringValue;
				break;
			}
			case "_group": {
				_group = field.stringValue;
				break;
			}
			case "_col": {
				_col = field.intValue;
				break;
			}
			case "ref": {
				// The parsed object is cast without a check, so an objectValue of another type
				// throws ClassCastException and stops the loop; a null objectValue sets ref to
				// null.
				ref = (IAbstractRef) field.objectValue;
				break;
			}
			case "_hidden": {
				_hidden = field.booleanValue;
				break;
			}
			case "channel": {
				channel = field.stringValue;
				break;
			}
			case "title": {
				title = field.stringValue;
				break;
			}
			case "action": {
				action = (com.tickaroo.apimodel.IFollowAction) field.objectValue;
				break;
			}
			// Unknown names are dropped unless failOnUnknown is true.
			default: {
				if (failOnUnknown)
				{
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::FollowSuggestionRow");
				}
			}
			}
		}
	}
	
	@Override 
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser fastJsonParser) throws IOException {
		
		// Null strings and objects are skipped, while _delete, _col and _hidden are always
		// written. Title is written before channel, the reverse of the parse cases, which only
		// changes key order in the output.
		if (_type != null)			g.writeStringField("_type", _type);				
		if (_id != null)			g.writeStringField("_id", _id);
		g.writeBooleanField("_delete", _delete);
		if (_sort != null) 			g.writeStringField("_sort", _sort);
		if (_group != null)			g.writeStringField("_group", _group);
		g.writeNumberField("_col", _col);
		if (ref != null) {
			g.writeFieldName("ref");
			fastJsonParser.serializeObject(g, ref);
		}
		g.writeBooleanField("_hidden", _hidden);
		if (title != null) { 
			g.writeStringField("title", title);
		}
		if (channel != null) { 
			g.writeStringField("channel", channel);
		}
		// The action is written as a nested object through FastJsonParser rather than as a flat
		// value.
		if (action != null) {
			g.writeFieldName("action");
			fastJsonParser.serializeObject(g, action);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		FollowSuggestionRow that = new FollowSuggestionRow();

		that.set_type(_type);
		that.set_id(_id);
		that.set_delete(_delete);
		that.set_sort(_sort);
		that.set_group(_group);
		that.set_col(_col);
			// ref and action are deep-copied only when they are IModel instances. A null value, or
			// one that is not an IModel, leaves the copy's field unset, so the copied row holds
			// null there.
			if (ref != null && ref instanceof IModel) {
				that.setRef(((IModel) ref).deepCopy());
			}
		that.set_hidden(_hidden);
		that.setTitle(title);
		that.setChannel(channel);
			if (action != null && action instanceof IModel) {
				that.setAction(((IModel) action).deepCopy());
			}
		
		return (T) that;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<>();
		if (_type != null)  
			map.put("_type", _type);
		if (_id != null)  
			map.put("_id", _id);
		map.put("_delete", new Boolean(_delete));
		if (_sort != null)  
			map.put("_sort", _sort);
		if (_group != null)  
			map.put("_group", _group);
		map.put("_col", new Integer(_col));
		// Nested objects become nested maps through their own primitiveAttributesMap, so the
		// result is a tree of maps with no model objects for ref and action.
		if (ref != null)
			map.put("ref", ref.primitiveAttributesMap());
		map.put("_hidden", new Boolean(_hidden));
		if (title != null)  
			map.put("title", title);
		if (channel != null)  
			map.put("channel", channel);
		if (action != null)
			map.put("action", action.primitiveAttributesMap());
		return map;
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		// Only instances of this object's runtime class can be equal; null is rejected here.
		if (!(getClass().isInstance(that))) {
			return false;
		}
		FollowSuggestionRow thatTyped = (FollowSuggestionRow) that;
		
		if (_type == null && thatTyped._type != null) {
			return false;
		} else if ((_type != null && !_type.equals(thatTyped._type))) {
			return false;
		}
		
		if (_id == null && thatTyped._id != null) {
			return false;
		} else if ((_id != null && !_id.equals(thatTyped._id))) {
			return false;
		}
		
	    if (_delete != thatTyped._delete) {
			return false;
		}
		
		if (_sort == null && thatTyped._sort != null) {
			return false;
		} else if ((_sort != null && !_sort.equals(thatTyped._sort))) {
			return false;
		}
		
		if (_group == null && thatTyped._group != null) {
			return false;
		} else if ((_group != null && !_group.equals(thatTyped._group))) {
			return false;
		}
		
	    if (_col != thatTyped._col) {
			return false;
		}
		// ref and action are compared through their own equals, so the depth of the comparison
		// depends on their implementations. Both being null counts as equal.
		if (ref == null && thatTyped.ref != null) {
			return false;
		} else if (ref != null && !ref.equals(thatTyped.ref)) {
			return false;
		}
	    if (_hidden != thatTyped._hidden) {
			return false;
		}
		
		if (title == null && thatTyped.title != null) {
			return false;
		} else if ((title != null && !title.equals(thatTyped.title))) {
			return false;
		}
		
		if (channel == null && thatTyped.channel != null) {
			return false;
		} else if ((channel != null && !channel.equals(thatTyped.channel))) {
			return false;
		}
		if (action == null && thatTyped.action != null) {
			return false;
		} else if (action != null && !action.equals(thatTyped.action)) {
			return false;
		}
		
		return true;
	} // equals()
}
