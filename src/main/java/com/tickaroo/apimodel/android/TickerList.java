/*
 * Holds a list of score rows with per-user ticker permissions and an optional links object,
 * converting them between parsed JSON fields, JSON output, copies, attribute maps and equality
 * checks. links is handled as one nested model, while items and userPermissions are arrays of
 * nested models. Serialization hands these nested values to the FastJsonParser passed in. Copying
 * deep-copies links only when it implements IModel, and copies the arrays as new arrays that reuse
 * their elements.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ILinks;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.apimodel.ITickerList;
import com.tickaroo.apimodel.IUserTickerPermission;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Model of the API type Tik::ApiModel::TickerList.
 *
 */
public class TickerList extends ApiObject implements IParsableModel, ITickerList {

	public static final String TypeName = "Tik::ApiModel::TickerList";
	
	public static final long serialVersionUID = 0;

	protected ILinks links;
	protected IScoreRow[]  items;
	protected IUserTickerPermission[]  userPermissions;
	
	public TickerList() {
		// Matches TypeName; a parsed _type replaces it.
		this._type= "Tik::ApiModel::TickerList";
	}
	
	@Override
	public ILinks getLinks() {
		return this.links;
	}
	
	@Override
	public void setLinks(ILinks value) {
		this.links = value;
	}
	@Override
	public IScoreRow[] getItems() {
		return this.items;
	}
	
	@Override
	public void setItems(IScoreRow[] value) {
		this.items = value;
	}
	@Override
	public IUserTickerPermission[] getUserPermissions() {
		return this.userPermissions;
	}
	
	@Override
	public void setUserPermissions(IUserTickerPermission[] value) {
		this.userPermissions = value;
	}

	
	@Override
	@SuppressWarnings("incomplete-switch")
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean rejectUnknownField) throws IOException {
		for (ParsedField jsonField : parsedFields) {
			// Entries are applied in order, and a repeated key keeps its last value. An unknown
			// key throws an IOException only when rejectUnknownField is true.
			switch(jsonField.name) {
			case "_type":
				this._type = jsonField.stringValue;
				break;
			case "links":
					// The cast throws ClassCastException when objectValue holds something other
					// than an ILinks, and it stores null when objectValue is null.
					this.links = (ILinks)jsonField.objectValue;
					break;
				case "items":
					// The array is sized exactly to the parsed list before toArray fills it. An
					// empty list yields a zero-length array, and a wrongly typed element raises
					// ArrayStoreException.
					this.items = new IScoreRow[jsonField.listValue.size()];
					jsonField.listValue.toArray(this.items);
					break;
				case "user_permissions":
					this.userPermissions = new IUserTickerPermission[jsonField.listValue.size()];
					jsonField.listValue.toArray(this.userPermissions);
					break;
			default:
				if (rejectUnknownField) throw new IOException("Unknown field " + jsonField.name+ " on type Tik::ApiModel::TickerList");
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen, FastJsonParser modelParser) throws IOException {
		if (this._type != null) jsonGen.writeStringField("_type", this._type);
		// links goes through serializeObject and the arrays through serializeArray, each after its
		// field name. Null members produce no key, while empty arrays are written as empty JSON
		// arrays.
		if (this.links != null) {
			jsonGen.writeFieldName("links");
			modelParser.serializeObject(jsonGen, this.links);
		}
		if (this.items != null) {
			jsonGen.writeFieldName("items");
			modelParser.serializeArray(jsonGen, this.items);
		}
		if (this.userPermissions != null) {
			jsonGen.writeFieldName("user_permissions");
			modelParser.serializeArray(jsonGen, this.userPermissions);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		TickerList copy = new TickerList();
		copy.set_type(this._type);
		// links is copied through its own deepCopy only when it implements IModel. Any other links
		// value is not carried over, so the copy keeps a null links.
		if (this.links != null && (this.links instanceof IModel) ) {
			copy.setLinks(((IModel)this.links).deepCopy());
		} 
		// A null array stays null in the copy. Otherwise a new array holds the same row and
		// permission objects, so mutations to those objects are seen by both lists.
		if (this.items != null) {
			IScoreRow[] arrayCopy = new IScoreRow[this.items.length];
			for (int i = 0; i < this.items.length; i++) {
				arrayCopy[i] = this.items[i];
			}
			copy.setItems(arrayCopy);
		}
		if (this.userPermissions != null) {
			IUserTickerPermission[] arrayCopy = new IUserTickerPermission[this.userPermissions.length];
			for (int i = 0; i < this.userPermissions.length; i++) {
				arrayCopy[i] = this.userPermissions[i];
			}
			copy.setUserPermissions(arrayCopy);
		}
		return (T)copy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> result = new HashMap<String, Object>();
		if (this._type != null) result.put("_type", this._type);
		if (this.links != null) {
			// links becomes a nested map from its own primitiveAttributesMap, while items and
			// permissions are put in as their objects, not as maps.
			result.put("links", this.links.primitiveAttributesMap());
		}
		// Zero-length arrays are omitted like null ones. For example, items of length 0 leaves no
		// "items" key in the result.
		if (this.items != null && this.items.length>0) {
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < this.items.length; i ++) {
				list.add(this.items[i]);
			}
			result.put("items", list);
		}
		if (this.userPermissions != null && this.userPermissions.length>0) {
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < this.userPermissions.length; i ++) {
				list.add(this.userPermissions[i]);
			}
			result.put("user_permissions", list);
		}
		return result;
	}
	
	/**
	 * Compares the type and all fields.
	 * @param obj
	 * @return true if obj is of this class and all fields are equal
	 */
	@SuppressWarnings("incomplete-switch")
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// A null argument fails isInstance and returns false, and an instance of a subclass is
		// accepted and compared by fields.
		if (! this.getClass().isInstance(obj)) return false;
		TickerList other = (TickerList)obj;

		if (this._type == null && other._type != null) return false;
		if (this._type != null && !this._type.equals(other._type)) return false;
		if (this.links == null && other.links != null) return false;
		// links is compared with its own equals, so how deep that comparison goes depends on the
		// links implementation.
		if (this.links != null && !this.links.equals(other.links)) return false;
		// Null-ness must match for both arrays, then lengths, then each element in order using the
		// element's own equals against the other array's element at the same index.
		if (this.items == null && other.items != null || this.items != null && other.items == null) return false;
		if (this.items != null && other.items != null) {
			if (this.items.length != other.items.length) return false;
			for (int i = 0; i < this.items.length; i++) {
				IScoreRow row = this.items[i];
				IScoreRow otherRow = other.items[i];
				if (row instanceof IModel) {
					if (! ((IModel)row).equals(otherRow)) return false;
				} else {
					if (! row.equals(otherRow)) return false;
				}
			}
		}
		if (this.userPermissions == null && other.userPermissions != null || this.userPermissions != null && other.userPermissions == null) return false;
		if (this.userPermissions != null && other.userPermissions != null) {
			if (this.userPermissions.length != other.userPermissions.length) return false;
			for (int i = 0; i < this.userPermissions.length; i++) {
				IUserTickerPermission permission = this.userPermissions[i];
				IUserTickerPermission otherPermission = other.userPermissions[i];
				if (permission instanceof IModel) {
					if (! ((IModel)permission).equals(otherPermission)) return false;
				} else {
					if (! permission.equals(otherPermission)) return false;
				}
			}
		}
		return true;
	}
	
}
