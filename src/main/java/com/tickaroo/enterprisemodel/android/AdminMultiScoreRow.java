/*
 * A multi-score row with admin fields that is filled from already-parsed JSON fields, written back
 * through a Jackson generator, deep-copied, flattened to a map and compared. All five methods work
 * on the same twelve fields, so a new field must be added to each of them. The field localId is
 * read, written and mapped under the JSON name "local_id", so a change to that name has to be made
 * in three places. score and ref are nested models handed to the FastJsonParser for writing and
 * flattened through their own primitiveAttributesMap.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.android.MultiScoreRow;
import com.tickaroo.enterprisemodel.IAdminMultiScoreRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminMultiScoreRow extends MultiScoreRow implements IParsableModel, IAdminMultiScoreRow {

	/**
	 * The constructor assigns this to _type, and the unknown-field error message names it.
	 */
	public static final String TypeName = "Tik::EnterpriseModel::AdminMultiScoreRow";

	public static final long serialVersionUID = 0L;

	/**
	 * Sets _type after super(), so a new row starts with TypeName until a parsed "_type" replaces
	 * it.
	 */
	public AdminMultiScoreRow() {
		super();
		_type = TypeName;
	}

	/**
	 * Applies fields in list order, so for a repeated name the last value wins. Unknown names are
	 * ignored unless throwOnUnknown is set; then the first one throws, and fields applied before
	 * it keep their new values.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknown) throws IOException {

		for (ParsedField p : parsedFields) {
				
		switch (p.name) {
			case "_group":
				_group = p.stringValue;
				break;
			// The list is copied into a new array of its size; an element that is not an
			// IRowFootnote makes toArray throw ArrayStoreException.
			case "footnotes":
				footnotes = new com.tickaroo.apimodel.IRowFootnote[p.listValue.size()];
				p.listValue.toArray(footnotes);
				break;
			case "_id":
				_id = p.stringValue;
				break;
			case "ref":
				ref = (IAbstractRef)p.objectValue;
				break;
			case "_col":
				_col = p.intValue;
				break;
			case "_sort":
				_sort = p.stringValue;
				break;
			case "_type":
				_type = p.stringValue;
				break;
			// objectValue must already be an IMultiScoreboard produced by the parser; any other
			// type throws ClassCastException here.
			case "score":
				score = (IMultiScoreboard)p.objectValue;
				break;
			case "_delete":
				_delete = p.booleanValue;
				break;
			case "_hidden":
				_hidden = p.booleanValue;
				break;
			case "appearance":
				appearance = new String[p.listValue.size()];
				p.listValue.toArray(appearance);
				break;
			// The JSON name differs from the field name, and writeJsonAttributes and
			// primitiveAttributesMap use the same "local_id" key.
			case "local_id":
				localId = p.stringValue;
				break;
			default:
				if(throwOnUnknown) {
					throw new IOException("Unknown field "+p.name+" on type "+TypeName);
				}
			break;
			}

		}
	}

	/**
	 * Emits only name/value pairs into an object the caller has opened. Null references are
	 * skipped, while _delete, _col and _hidden are always written, even as false or 0. footnotes,
	 * appearance, local_id and score come after the base fields. Nested values are serialized by
	 * p.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser p) throws IOException {

		if(_type != null) { 
		jgen.writeStringField("_type", _type);
		}

		if(_id != null) { 
		jgen.writeStringField("_id", _id);
		}
		jgen.writeBooleanField("_delete", _delete);

		if(_sort != null) { 
		jgen.writeStringField("_sort", _sort);
		}

		if(_group != null) { 
		jgen.writeStringField("_group", _group);
		}
		jgen.writeNumberField("_col", _col);

		if(ref != null) { 
		jgen.writeFieldName("ref");
		p.serializeObject(jgen, ref);
		}
		jgen.writeBooleanField("_hidden", _hidden);

		if(footnotes != null) { 
		jgen.writeFieldName("footnotes");
		p.serializeArray(jgen, footnotes);
		}

		if(appearance != null) { 
		jgen.writeFieldName("appearance");
		p.serializeArray(jgen, appearance);
		}

		if(localId != null) { 
		jgen.writeStringField("local_id", localId);
		}

		if(score != null) { 
		jgen.writeFieldName("score");
		p.serializeObject(jgen, score);
		}

	}

	/**
	 * ref and score are deep-copied only when they implement IModel; otherwise their setters are
	 * not called. footnotes and appearance get new arrays that share element objects with this
	 * row. localId is a String and is passed as is.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		AdminMultiScoreRow clone = new AdminMultiScoreRow();

		clone.set_type(_type);

		clone.set_id(_id);

		clone.set_delete(_delete);

		clone.set_sort(_sort);

		clone.set_group(_group);

		clone.set_col(_col);

		if(ref != null && ref instanceof IModel) {
			clone.setRef((IAbstractRef)((IModel)ref).deepCopy());
		}

		clone.set_hidden(_hidden);

		if(footnotes != null) {
			com.tickaroo.apimodel.IRowFootnote[] copylistfootnotes = new com.tickaroo.apimodel.IRowFootnote[footnotes.length];
			for(int i = 0; i < footnotes.length; i++) {
				copylistfootnotes[i] = footnotes[i];

			}
			clone.setFootnotes(copylistfootnotes);
		} else {
			clone.setFootnotes(footnotes);
		}

		if(appearance != null) {
			String[] copylistappearance = new String[appearance.length];
			for(int i = 0; i < appearance.length; i++) {
				copylistappearance[i] = appearance[i];

			}
			clone.setAppearance(copylistappearance);
		} else {
			clone.setAppearance(appearance);
		}

		clone.setLocalId(localId);

		if(score != null && score instanceof IModel) {
			clone.setScore((IMultiScoreboard)((IModel)score).deepCopy());
		}

		return (T)clone;
	}

	/**
	 * Builds a map keyed by JSON names. Null strings and null nested models are omitted, and the
	 * primitives are always boxed in. ref and score become nested maps. footnotes and appearance
	 * become lists only when non-empty, so an empty array and null both give no key. Footnotes are
	 * added as objects, not as maps.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> result = new HashMap<String, Object>();

		if(_type != null) { 
			result.put("_type", _type);
		}

		if(_id != null) { 
			result.put("_id", _id);
		}
		Boolean box_delete = new Boolean(_delete);
		result.put("_delete",  box_delete);

		if(_sort != null) { 
			result.put("_sort", _sort);
		}

		if(_group != null) { 
			result.put("_group", _group);
		}
		Integer box_col = new Integer(_col);
		result.put("_col",  box_col);

		if(ref != null) { 
			result.put("ref", ref.primitiveAttributesMap());
		}
		Boolean box_hidden = new Boolean(_hidden);
		result.put("_hidden",  box_hidden);

		if(footnotes != null && footnotes.length > 0) {
			List<Object> listfootnotes = new ArrayList<Object>();
			for(int i = 0; i < footnotes.length; i++) {
				listfootnotes.add(footnotes[i]);
			}
			result.put("footnotes", listfootnotes);
		}

		if(appearance != null && appearance.length > 0) {
			List<Object> listappearance = new ArrayList<Object>();
			for(int i = 0; i < appearance.length; i++) {
				listappearance.add(appearance[i]);
			}
			result.put("appearance", listappearance);
		}

		if(localId != null) { 
			result.put("local_id", localId);
		}

		if(score != null) { 
			result.put("score", score.primitiveAttributesMap());
		}
		return result;
	}

	/**
	 * Accepts this class or a subclass via isInstance, then returns false at the first differing
	 * field. Arrays must both be null, or have equal length and equal elements index by index.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;	
		if (!getClass().isInstance(obj)) {
			return false;
		}

		AdminMultiScoreRow other = (AdminMultiScoreRow) obj;

	if(_type == null && other._type != null) return false;
	if(_type != null && !_type.equals(other._type)) return false;
	if(_id == null && other._id != null) return false;
	if(_id != null && !_id.equals(other._id)) return false;
	if(_delete != other._delete) return false;
	if(_sort == null && other._sort != null) return false;
	if(_sort != null && !_sort.equals(other._sort)) return false;
	if(_group == null && other._group != null) return false;
	if(_group != null && !_group.equals(other._group)) return false;
	if(_col != other._col) return false;
	if(ref == null && other.ref != null) return false;
	if(ref != null && !ref.equals(other.ref)) return false;
	if(_hidden != other._hidden) return false;
		if((footnotes == null && other.footnotes != null) ||
		   (footnotes != null && other.footnotes == null)
		) {
			return false;
		}


		if(footnotes != null && other.footnotes != null) {
		if(footnotes.length != other.footnotes.length) return false;
		for(int i = 0; i < footnotes.length; i++) {
		com.tickaroo.apimodel.IRowFootnote item_i = footnotes[i];
		com.tickaroo.apimodel.IRowFootnote other_i = other.footnotes[i];

	if(item_i instanceof IModel) {
			if(!((IModel)item_i).equals(other_i)) return false;
		} else {
			if(!item_i.equals(other_i)) return false;
		}
		}
		}
		if((appearance == null && other.appearance != null) ||
		   (appearance != null && other.appearance == null)
		) {
			return false;
		}


		if(appearance != null && other.appearance != null) {
		if(appearance.length != other.appearance.length) return false;
		for(int i = 0; i < appearance.length; i++) {
		String appearance_i = appearance[i];
		String other_i = other.appearance[i];

	if((Object)appearance_i instanceof IModel) {
			if(!((IModel)(Object)appearance_i).equals(other_i)) return false;
		} else {
			if(!appearance_i.equals(other_i)) return false;
		}
		}
		}

	// localId and score are compared last, with null equal only to null; score uses its own
	// equals.
	if(localId == null && other.localId != null) return false;
	if(localId != null && !localId.equals(other.localId)) return false;
	if(score == null && other.score != null) return false;
	if(score != null && !score.equals(other.score)) return false;


		return true;
	}
	
	
}
