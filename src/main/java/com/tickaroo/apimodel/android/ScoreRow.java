/*
 * Holds a list row entity that, on top of the fields it inherits, carries footnotes, appearance
 * strings, a local id and a nested scoreboard. updateJsonAttributes fills it from name/value pairs
 * that have already been parsed. writeJsonAttributes writes it back through a Jackson generator,
 * and primitiveAttributesMap flattens it into a map. deepCopy and equals copy and compare it field
 * by field. The same keys are used in reading, writing and the map, with localId appearing as
 * local_id, so a new field has to be handled in each of these methods to round-trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IFootnotable;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreRow extends AbstractRow implements IParsableModel, IScoreRow, IFootnotable, IAppearable {
	/**
	 * SUID - used for serialization
	 */
	public static final long serialVersionUID = 0L;
	/**
	 * Defines the format which is added to every entity in hyper schema as defined type
	 */
	public static final String TypeName = "Tik::ApiModel::ScoreRow";


	/**
	 * Stays null unless a footnotes key was read or the setter ran; when null, the key is left out
	 * of both the JSON output and the map.
	 */
	protected IRowFootnote[] footnotes; 
	/* Applies to {@link IAppearable} */
	protected String[] appearance; 
	/**
	 * Unique local id set for every client side created entity
	 */
	protected String localId; 
	/**
	 * Nested scoreboard stored under the score key; it is written through parser.serializeObject
	 * and deep-copied only when it implements IModel.
	 */
	protected IAbstractScoreboard score; 

	/**
	 * Default constructor setting the entity _type flag to be {@link ScoreRow#TypeName}
	 */
	public ScoreRow() {
		// Every new instance starts with this type name; a _type field read later in
		// updateJsonAttributes overwrites it.
		this._type = TypeName;
	}
	public IRowFootnote[] getFootnotes() {
		return this.footnotes;
	}

	public void setFootnotes(IRowFootnote[] footnotes) {
		this.footnotes = footnotes;
	}
	public String[] getAppearance() {
		return this.appearance;
	}

	public void setAppearance(String[] appearance) {
		this.appearance = appearance;
	}
	public String getLocalId() {
		return this.localId;
	}

	public void setLocalId(String localId) {
		this.localId = localId;
	}
	public IAbstractScoreboard getScore() {
		return this.score;
	}

	public void setScore(IAbstractScoreboard score) {
		this.score = score;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> _fields, boolean cry_if_id_is_missing) throws IOException {
		// Fields are applied in list order, so if a name occurs twice the last value wins; names
		// absent from the list leave the current values untouched.
		for (ParsedField field : _fields) {
			switch (field.name) {
				case "_group":
					this._group = field.stringValue;
					break;
				case "footnotes":
					// Sizing the array to the list lets toArray fill it in place; an element that
					// is not an IRowFootnote makes toArray throw ArrayStoreException.
					this.footnotes = new IRowFootnote[field.listValue.size()];
					field.listValue.toArray(footnotes);
					break;
				case "_id":
					this._id = field.stringValue;
					break;
				case "ref":
					// The cast expects the parser to have built a ref object already; any other
					// value type fails here with ClassCastException.
					this.ref = (IAbstractRef)field.objectValue;
					break;
				case "_col":
					this._col = field.intValue;
					break;
				case "_sort":
					this._sort = field.stringValue;
					break;
				case "_type":
					this._type = field.stringValue;
					break;
				case "score":
					this.score = (IAbstractScoreboard)field.objectValue;
					break;
				case "_delete":
					this._delete = field.booleanValue;
					break;
				case "_hidden":
					this._hidden = field.booleanValue;
					break;
				case "appearance":
					this.appearance = new String[field.listValue.size()];
					field.listValue.toArray(appearance);
					break;
				case "local_id":
					this.localId = field.stringValue;
					break;
				default:
					// With the flag false, unknown keys are skipped silently; with it true, the
					// first unknown key aborts the update, and the fields before it stay applied.
					if (cry_if_id_is_missing) throw new IOException("Unknown field "+field.name+" on type " + TypeName);
			}
		}
	}
	/**
	 * Writes field entries only, so the generator must already be inside an open object; nulls are
	 * left out, while _delete, _col and _hidden are always written.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
		// _type property - transient and hyperSchema related
		/* @see IAbstractModel _type */
		if (_type != null) jsonGenerator.writeStringField("_type", _type);

		//Optional _id property - transient and hyperSchema related
		/* @see IAbstractModel _id */
		if (_id != null) jsonGenerator.writeStringField("_id", _id);

		// optional _delete property - transient and hyperSchema related
		jsonGenerator.writeBooleanField("_delete", _delete);

		//Optional _sort property - transient and hyperSchema related
		/* @see IAbstractModel _sort */
		if (_sort != null) jsonGenerator.writeStringField("_sort", _sort);

		//Optional _group property - transient and hyperSchema related
		/* @see IAbstractModel _group */
		if (_group != null) jsonGenerator.writeStringField("_group", _group);

		//Required _col property - transient and hyperSchema related
		/* @see IAbstractModel _col */
		jsonGenerator.writeNumberField("_col", _col);

		//Optional ref property - transient and hyperSchema related
		/* @see IAbstractModel ref */
		if (ref != null) {
			// The field name has to come first because serializeObject writes the nested value
			// that belongs to that name.
			jsonGenerator.writeFieldName("ref");
			parser.serializeObject(jsonGenerator, ref);
		}

		//Optional _hidden property - transient and hyperSchema related
		/* @see IAbstractModel _hidden */
		jsonGenerator.writeBooleanField("_hidden", _hidden);		if (this.footnotes != null) {
			jsonGenerator.writeFieldName("footnotes");
			parser.serializeArray(jsonGenerator, this.footnotes);
		}
		if (this.appearance != null) {
			jsonGenerator.writeFieldName("appearance");
			parser.serializeArray(jsonGenerator, this.appearance);
		}
		if (this.localId  != null) {
			jsonGenerator.writeStringField("local_id", this.localId );
		}
		if (this.score != null) {
			jsonGenerator.writeFieldName("score");
			parser.serializeObject(jsonGenerator, this.score);
		}
	}

	/**
	 * Returns a new ScoreRow. Strings and primitives are shared as they are, arrays get new
	 * storage, and ref and score are copied through their own deepCopy.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		ScoreRow copy = new ScoreRow();
		copy.set_type(this._type);
		copy.set_id(this._id);
		copy.set_delete(this._delete);
		copy.set_sort(this._sort);
		copy.set_group(this._group);
		copy.set_col(this._col);
		// A ref that is not an IModel is not carried over at all, so the copy gets no ref rather
		// than sharing the original one.
		if (this.ref != null &&  ref instanceof IModel) 	copy.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
		copy.set_hidden(this._hidden);
		if (footnotes != null) {
			// The fresh array keeps later changes to the copy's array away from this row, but the
			// footnote objects themselves are shared, not copied.
			IRowFootnote[] farray = new IRowFootnote[footnotes.length];
			for (int i=0; i < footnotes.length; i++) {
				farray[i] = footnotes[i];
			}
			copy.setFootnotes(farray);
		} else {
			copy.setFootnotes(footnotes);
		}
		if (appearance != null) {
			String[] appearancearray = new String[appearance.length];
			for (int i=0; i < appearance.length; i++) {
				appearancearray[i] = appearance[i];
			}
			copy.setAppearance(appearancearray);
		} else {
			copy.setAppearance(appearance);
		}
		copy.setLocalId(localId);
		if (this.score != null &&  score instanceof IModel) 	copy.setScore((IAbstractScoreboard)((IModel)this.score).deepCopy());
		// The cast is unchecked, so the caller picks T; asking for a type that ScoreRow does not
		// implement fails with ClassCastException at the call site.
		return (T)copy;
	}


	/**
	 * Builds a new map of the values under their JSON keys; ref and score become their own nested
	 * maps, while footnotes stay as the footnote objects in a list.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));
		if (ref != null) {
			map.put("ref", ref.primitiveAttributesMap());
		}
		map.put("_hidden", new Boolean(_hidden));


		// An empty array is left out just like null, so a row with zero footnotes and one with
		// none give the same map, with no footnotes key.
		if (footnotes != null && footnotes.length > 0) {
			List<IRowFootnote> list = new ArrayList<IRowFootnote>();
			for (int i=0; i < footnotes.length; i++) {
				list.add(footnotes[i]);
			}
			map.put("footnotes", list);
		}
		if (appearance != null && appearance.length > 0) {
			List<String> list = new ArrayList<String>();
			for (int i=0; i < appearance.length; i++) {
				list.add(appearance[i]);
			}
			map.put("appearance", list);
		}
		if (localId != null) {
			map.put("local_id", localId);
		}
		if (score != null) {
			map.put("score", score.primitiveAttributesMap());
		}
		return map;
	}
	@Override
	public boolean equals(Object obj) {
		// The same instance is equal at once; otherwise obj must be an instance of this object's
		// runtime class, which also admits subclasses, before the fields are compared one by one.
		if (this == obj) return true;
		if (getClass().isInstance(obj) == false) {
			return false;
		}
		ScoreRow that = (ScoreRow)obj;

		// Property _type
		if (this._type == null && that._type != null) return false;
		// Null matches only null; otherwise String.equals decides.
		if (this._type != null && this._type.equals(that._type) == false)  return false;

		// Property _id
		if (this._id == null && that._id != null) return false;
		if (this._id != null && this._id.equals(that._id) == false)  return false;

		// Property boolean _delete
		if (this._delete != that._delete) return false;
		// Property _sort
		if (this._sort == null && that._sort != null) return false;
		if (this._sort != null && this._sort.equals(that._sort) == false)  return false;

		// Property _group
		if (this._group == null && that._group != null) return false;
		if (this._group != null && this._group.equals(that._group) == false)  return false;

		// Property number _col
		if (this._col != that._col) return false;
		// Property ref
		if (this.ref == null && that.ref != null) return false;
		if (this.ref != null && this.ref.equals(that.ref) == false)  return false;

		// Property boolean _hidden
		if (this._hidden != that._hidden) return false;
		// property footnotes
		if ((this.footnotes == null && that.footnotes != null) || (this.footnotes != null && that.footnotes == null)) {
			return false;
		} else if (this.footnotes != null && that.footnotes != null) {
			// Both arrays must have the same length and equal elements at each index, so the same
			// footnotes in another order make the rows unequal.
			if (this.footnotes.length != that.footnotes.length) return false;
			for (int i=0;i<this.footnotes.length;i++) {
				IRowFootnote first = this.footnotes[i];
				IRowFootnote second = that.footnotes[i];
				if (first instanceof IModel) {
					if (!((IModel)first).equals(second)) return false;
				} else {
					if (!first.equals(second)) return false;
				}
			}
		}
		// property appearance
		if ((this.appearance == null && that.appearance != null) || (this.appearance != null && that.appearance == null)) {
			return false;
		} else if (this.appearance != null && that.appearance != null) {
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
		// Property local_id
		if (this.localId == null && that.localId != null) return false;
		if (this.localId != null && this.localId.equals(that.localId) == false)  return false;

		// Property score
		if (this.score == null && that.score != null) return false;
		// Scoreboards are compared with their own equals, so separate scoreboard objects count as
		// equal only as far as that method says.
		if (this.score != null && this.score.equals(that.score) == false)  return false;

		return true;
	}

}
