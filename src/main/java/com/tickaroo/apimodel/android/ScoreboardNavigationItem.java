/*
 * Holds a navigation entry that points to a nested scoreboard, in addition to the title, subtitle,
 * icon, active flag, appearance, ref and id fields it inherits. updateJsonAttributes sets these
 * fields from parsed name/value pairs, and writeJsonAttributes writes them back through a Jackson
 * generator. primitiveAttributesMap turns them into a map, and deepCopy and equals copy and
 * compare them. Unlike ScoreRow, it handles none of the _delete, _sort, _group, _col or _hidden
 * keys, and isActive uses the key is_active in every method.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IScoreboardNavigationItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreboardNavigationItem extends NavigationItem implements IParsableModel, IScoreboardNavigationItem {
	/**
	 * SUID - used for serialization
	 */
	public static final long serialVersionUID = 0L;
	/**
	 * Defines the format which is added to every entity in hyper schema as defined type
	 */
	public static final String TypeName = "Tik::ApiModel::ScoreboardNavigationItem";


	/**
	 * Nested scoreboard read from and written under the scoreboard key; it stays null until set,
	 * and a null value is left out of both the JSON output and the map.
	 */
	protected IAbstractScoreboard scoreboard; 

	/**
	 * Default constructor setting the entity _type flag to be {@link ScoreboardNavigationItem#TypeName}
	 */
	public ScoreboardNavigationItem() {
		// Every new instance starts with this type name; a _type field read later overwrites it.
		this._type = TypeName;
	}
	public IAbstractScoreboard getScoreboard() {
		return this.scoreboard;
	}

	public void setScoreboard(IAbstractScoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> _fields, boolean cry_if_id_is_missing) throws IOException {
		// A later occurrence of a name overwrites an earlier one, and names that are not present
		// keep the values the object already had.
		for (ParsedField field : _fields) {
			switch (field.name) {
				case "subtitle":
					this.subtitle = field.stringValue;
					break;
				case "is_active":
					this.isActive = field.booleanValue;
					break;
				case "_id":
					this._id = field.stringValue;
					break;
				case "ref":
					this.ref = (IAbstractRef)field.objectValue;
					break;
				case "icon":
					this.icon = field.stringValue;
					break;
				case "_type":
					this._type = field.stringValue;
					break;
				case "title":
					this.title = field.stringValue;
					break;
				case "scoreboard":
					this.scoreboard = (IAbstractScoreboard)field.objectValue;
					break;
				case "appearance":
					// The array is sized to the list so that toArray copies the strings into it; a
					// non-String element makes toArray throw ArrayStoreException.
					this.appearance = new String[field.listValue.size()];
					field.listValue.toArray(appearance);
					break;
				default:
					// With the flag false, unknown keys are ignored, including row keys such as
					// _col; with it true, the first one throws after the earlier fields have
					// already been applied.
					if (cry_if_id_is_missing) throw new IOException("Unknown field "+field.name+" on type " + TypeName);
			}
		}
	}
	/**
	 * Emits entries into an object the caller has already opened, in the order _type, appearance,
	 * ref, _id, title, subtitle, is_active, icon, scoreboard; every null is skipped, but is_active
	 * is always written.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
		// _type property - transient and hyperSchema related
		/* @see IAbstractModel _type */
		if (_type != null) jsonGenerator.writeStringField("_type", _type);		if (this.appearance != null) {
			jsonGenerator.writeFieldName("appearance");
			parser.serializeArray(jsonGenerator, this.appearance);
		}
//Optional ref property - transient and hyperSchema related
		/* @see IAbstractModel ref */
		if (ref != null) {
			jsonGenerator.writeFieldName("ref");
			parser.serializeObject(jsonGenerator, ref);
		}

		//Optional _id property - transient and hyperSchema related
		/* @see IAbstractModel _id */
		if (_id != null) jsonGenerator.writeStringField("_id", _id);		if (this.title != null) {
			jsonGenerator.writeStringField("title", this.title);
		}
		if (this.subtitle != null) {
			jsonGenerator.writeStringField("subtitle", this.subtitle);
		}
		jsonGenerator.writeBooleanField("is_active", this.isActive);		if (this.icon != null) {
			jsonGenerator.writeStringField("icon", this.icon);
		}
		if (this.scoreboard != null) {
			jsonGenerator.writeFieldName("scoreboard");
			parser.serializeObject(jsonGenerator, this.scoreboard);
		}
	}

	/**
	 * Builds a new item field by field. Strings and the flag are shared, appearance gets a new
	 * array, and ref and scoreboard are copied through their own deepCopy.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		ScoreboardNavigationItem copy = new ScoreboardNavigationItem();
		copy.set_type(this._type);
		if (appearance != null) {
			String[] appearancearray = new String[appearance.length];
			for (int i=0; i < appearance.length; i++) {
				appearancearray[i] = appearance[i];
			}
			copy.setAppearance(appearancearray);
		} else {
			copy.setAppearance(appearance);
		}
		// A ref that does not implement IModel is skipped, so the copy has no ref instead of
		// sharing the original; the scoreboard below is handled the same way.
		if (this.ref != null &&  ref instanceof IModel) 	copy.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
		copy.set_id(this._id);
		copy.setTitle(this.title);
		copy.setSubtitle(this.subtitle);
		copy.setIsActive(this.isActive);
		copy.setIcon(this.icon);
		if (this.scoreboard != null &&  scoreboard instanceof IModel) 	copy.setScoreboard((IAbstractScoreboard)((IModel)this.scoreboard).deepCopy());
		return (T)copy;
	}


	/**
	 * Returns a new map keyed like the JSON and leaves out nulls; ref and scoreboard appear as
	 * their own nested maps.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		// An empty appearance array is dropped just as null is, so a zero-length array and a
		// missing one give the same map.
		if (appearance != null && appearance.length > 0) {
			List<String> list = new ArrayList<String>();
			for (int i=0; i < appearance.length; i++) {
				list.add(appearance[i]);
			}
			map.put("appearance", list);
		}
		if (ref != null) {
			map.put("ref", ref.primitiveAttributesMap());
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		if (title != null) {
			map.put("title", title);
		}
		if (subtitle != null) {
			map.put("subtitle", subtitle);
		}
		map.put("is_active", new Boolean(isActive));
		if (icon != null) {
			map.put("icon", icon);
		}
		if (scoreboard != null) {
			map.put("scoreboard", scoreboard.primitiveAttributesMap());
		}
		return map;
	}
	@Override
	public boolean equals(Object obj) {
		// The same instance is equal at once; otherwise obj must be an instance of this object's
		// runtime class, subclasses included, before the fields are compared.
		if (this == obj) return true;
		if (getClass().isInstance(obj) == false) {
			return false;
		}
		ScoreboardNavigationItem that = (ScoreboardNavigationItem)obj;

		// Property _type
		if (this._type == null && that._type != null) return false;
		if (this._type != null && this._type.equals(that._type) == false)  return false;

		// property appearance
		if ((this.appearance == null && that.appearance != null) || (this.appearance != null && that.appearance == null)) {
			return false;
		} else if (this.appearance != null && that.appearance != null) {
			// The arrays match only if they have equal length and equal strings at every index, so
			// ["a","b"] and ["b","a"] are unequal.
			if (this.appearance.length != that.appearance.length) return false;
			for (int i=0;i<this.appearance.length;i++) {
				String first = this.appearance[i];
				String second = that.appearance[i];
				if ((Object)first instanceof IModel) {
					if (!((IModel)(Object)first).equals(second)) return false;
				} else {
					if (!first.equals(second)) return false;
				}
			}
		}
		// Property ref
		if (this.ref == null && that.ref != null) return false;
		if (this.ref != null && this.ref.equals(that.ref) == false)  return false;

		// Property _id
		if (this._id == null && that._id != null) return false;
		if (this._id != null && this._id.equals(that._id) == false)  return false;

		// Property title
		if (this.title == null && that.title != null) return false;
		if (this.title != null && this.title.equals(that.title) == false)  return false;

		// Property subtitle
		if (this.subtitle == null && that.subtitle != null) return false;
		if (this.subtitle != null && this.subtitle.equals(that.subtitle) == false)  return false;

		// Property boolean isActive
		if (this.isActive != that.isActive) return false;
		// Property icon
		if (this.icon == null && that.icon != null) return false;
		if (this.icon != null && this.icon.equals(that.icon) == false)  return false;

		// Property scoreboard
		if (this.scoreboard == null && that.scoreboard != null) return false;
		// Scoreboard equality is left to the scoreboard's own equals method.
		if (this.scoreboard != null && this.scoreboard.equals(that.scoreboard) == false)  return false;

		return true;
	}

}
