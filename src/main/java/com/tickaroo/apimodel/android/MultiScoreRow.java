/*
 * Models a score row that carries a multi-team scoreboard alongside the row fields it inherits,
 * and converts it to and from JSON and plain maps. updateJsonAttributes assigns already-parsed
 * fields by their JSON names, and writeJsonAttributes writes the same names back through the
 * shared FastJsonParser. deepCopy, primitiveAttributesMap and equals each walk the same twelve
 * fields in the same order, so a field added to one of these methods needs adding to all of them.
 * The instance initializer stamps TypeName into _type, so a fresh row serializes with its type
 * name.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMultiScoreRow;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiScoreRow extends ScoreRow implements IParsableModel, IMultiScoreRow {
	{
		// Initializers run before any constructor body, so every new row starts with this type
		// name; a "_type" field passed to updateJsonAttributes can still overwrite it.
		_type = TypeName;
	}

	/**
	 * The scoreboard is held as an interface; deepCopy and primitiveAttributesMap only recurse
	 * into it when the instance also implements IModel.
	 */
	protected IMultiScoreboard score;

	@Override
	public IMultiScoreboard getScore() {
		return score;
	}

	@Override
	public void setScore(IMultiScoreboard score) {
		this.score = score;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown)
			throws IOException {
		// Fields are applied in list order, so if a name appears twice the later value wins, and
		// fields absent from the list keep their current values.
		for (ParsedField f : fields) {
			switch (f.name) {
				case "_type":
					_type = f.stringValue;
					break;
				case "_id":
					_id = f.stringValue;
					break;
				case "_delete":
					_delete = f.booleanValue;
					break;
				case "_sort":
					_sort = f.stringValue;
					break;
				case "_group":
					_group = f.stringValue;
					break;
				case "_col":
					_col = f.intValue;
					break;
				case "ref":
					// The parser's objectValue is cast directly, so a value of another type fails
					// here with ClassCastException rather than being skipped.
					ref = (com.tickaroo.apimodel.IAbstractRef) f.objectValue;
					break;
				case "_hidden":
					_hidden = f.booleanValue;
					break;
				case "footnotes":
					// The array is sized exactly to the list, so toArray fills it in place; an
					// empty list yields a zero-length array rather than null.
					footnotes = new com.tickaroo.apimodel.IRowFootnote[f.listValue.size()];
					f.listValue.toArray(footnotes);
					break;
				case "appearance":
					appearance = new String[f.listValue.size()];
					f.listValue.toArray(appearance);
					break;
				case "local_id":
					localId = f.stringValue;
					break;
				case "score":
					score = (com.tickaroo.apimodel.IMultiScoreboard) f.objectValue;
					break;
				default:
					// For example, a field named "foo" throws an IOException naming "foo" when
					// failOnUnknown is true, and is silently skipped when it is false.
					if (failOnUnknown) {
						throw new IOException("Unknown field " + f.name
								+ " on type Tik::ApiModel::MultiScoreRow");
					}
					break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser)
			throws IOException {
		// Null strings and objects are left out rather than written as JSON null, while the
		// primitives _delete, _col and _hidden are always written, even when they are false or 0.
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (_id != null) {
			generator.writeStringField("_id", _id);
		}

		generator.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			generator.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			generator.writeStringField("_group", _group);
		}

		generator.writeNumberField("_col", _col);
		if (ref != null) {
			// The field name must be written before the parser is called, because serializeObject
			// writes only the value.
			generator.writeFieldName("ref");
			parser.serializeObject(generator, ref);
		}

		generator.writeBooleanField("_hidden", _hidden);
		if (footnotes != null) {
			generator.writeFieldName("footnotes");
			parser.serializeArray(generator, footnotes);
		}
		if (appearance != null) {
			generator.writeFieldName("appearance");
			parser.serializeArray(generator, appearance);
		}
		if (localId != null) {
			generator.writeStringField("local_id", localId);
		}
		if (score != null) {
			generator.writeFieldName("score");
			parser.serializeObject(generator, score);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {

		MultiScoreRow model = new MultiScoreRow();
		model.set_type(this._type);
		model.set_id(this._id);
		model.set_delete(this._delete);
		model.set_sort(this._sort);
		model.set_group(this._group);
		model.set_col(this._col);
		// A ref that is not an IModel is not copied at all, so the copy leaves ref unset instead
		// of sharing the original.
		if (ref != null && ref instanceof IModel) {
			IModel r = (IModel) ref;
			model.setRef((com.tickaroo.apimodel.IAbstractRef) r.deepCopy());
		}
		model.set_hidden(this._hidden);

		// The copy gets its own array, but the footnote objects inside it are shared with the
		// original, so changing one footnote affects both rows.
		if (footnotes != null) {
			com.tickaroo.apimodel.IRowFootnote[] c = new com.tickaroo.apimodel.IRowFootnote[footnotes.length];
			for (int i = 0; i < footnotes.length; i++) {
				com.tickaroo.apimodel.IRowFootnote o = footnotes[i];
				c[i] = o;
			}
			model.setFootnotes(c);
		}

		if (appearance != null) {
			String[] c = new String[appearance.length];
			for (int i = 0; i < appearance.length; i++) {
				String o = appearance[i];
				c[i] = o;
			}
			model.setAppearance(c);
		}
		model.setLocalId(this.localId);

		if (score != null && score instanceof IModel) {
			IModel r = (IModel) score;
			model.setScore((com.tickaroo.apimodel.IMultiScoreboard) r.deepCopy());
		}

		return (T) model;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		// Primitives are boxed so the map holds only objects; they are always present, unlike the
		// nullable fields.
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));
		// Nested models are flattened into nested maps, so the result contains only maps, lists
		// and simple values for model fields.
		if (ref != null && ref instanceof IModel) {
			IModel r = (IModel) ref;
			map.put("ref", r.primitiveAttributesMap());
		}
		map.put("_hidden", new Boolean(_hidden));
		// An empty array is treated like null and left out, so a map built from null footnotes and
		// one built from an empty array are identical.
		if (footnotes != null && footnotes.length > 0) {
			List<Object> l = new ArrayList<>();
			for (com.tickaroo.apimodel.IRowFootnote o : footnotes) {
				l.add(o);
			}
			map.put("footnotes", l);
		}
		if (appearance != null && appearance.length > 0) {
			List<Object> l = new ArrayList<>();
			for (String o : appearance) {
				l.add(o);
			}
			map.put("appearance", l);
		}
		if (localId != null) {
			map.put("local_id", localId);
		}
		if (score != null && score instanceof IModel) {
			IModel r = (IModel) score;
			map.put("score", r.primitiveAttributesMap());
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// isInstance accepts this class or any subclass, so the cast on the next line cannot fail.
		if (!(getClass().isInstance(obj))) {
			return false;
		}
		MultiScoreRow other = (MultiScoreRow) obj;
		// Two nulls count as equal; a null on only one side counts as different, and otherwise the
		// values' own equals decides.
		if (this._type == null && other._type != null) {
			return false;
		} else if (this._type != null && !this._type.equals(other._type)) {
			return false;
		}

		if (this._id == null && other._id != null) {
			return false;
		} else if (this._id != null && !this._id.equals(other._id)) {
			return false;
		}

		if (this._delete != other._delete) {
			return false;
		}

		if (this._sort == null && other._sort != null) {
			return false;
		} else if (this._sort != null && !this._sort.equals(other._sort)) {
			return false;
		}

		if (this._group == null && other._group != null) {
			return false;
		} else if (this._group != null && !this._group.equals(other._group)) {
			return false;
		}

		if (this._col != other._col) {
			return false;
		}

		if (this.ref == null && other.ref != null) {
			return false;
		} else if (this.ref != null && !this.ref.equals(other.ref)) {
			return false;
		}

		if (this._hidden != other._hidden) {
			return false;
		}

		// Arrays are compared element by element with matching lengths required, so two rows with
		// the same footnotes in a different order are not equal.
		if ((this.footnotes == null && other.footnotes != null)
				|| (this.footnotes != null && other.footnotes == null)) {
			return false;
		} else if (this.footnotes != null && other.footnotes != null) {
			if (this.footnotes.length != other.footnotes.length) {
				return false;
			}
			for (int i = 0; i < this.footnotes.length; i++) {
				com.tickaroo.apimodel.IRowFootnote o1 = this.footnotes[i];
				com.tickaroo.apimodel.IRowFootnote o2 = other.footnotes[i];
				if (o1 instanceof IModel) {
					IModel r = (IModel) o1;
					if (!r.equals(o2)) {
						return false;
					}
				} else if (!o1.equals(o2)) {
					return false;
				}
			}
		}

		if ((this.appearance == null && other.appearance != null)
				|| (this.appearance != null && other.appearance == null)) {
			return false;
		} else if (this.appearance != null && other.appearance != null) {
			if (this.appearance.length != other.appearance.length) {
				return false;
			}
			for (int i = 0; i < this.appearance.length; i++) {
				String o1 = this.appearance[i];
				String o2 = other.appearance[i];
				if ((Object) o1 instanceof IModel) {
					IModel r = (IModel) (Object) o1;
					if (!r.equals(o2)) {
						return false;
					}
				} else if (!o1.equals(o2)) {
					return false;
				}
			}
		}

		if (this.localId == null && other.localId != null) {
			return false;
		} else if (this.localId != null && !this.localId.equals(other.localId)) {
			return false;
		}

		// The scoreboard is compared with its own equals, so equality of nested scores depends on
		// how that type defines it.
		if (this.score == null && other.score != null) {
			return false;
		} else if (this.score != null && !this.score.equals(other.score)) {
			return false;
		}
		return true;
	}

	public static final long serialVersionUID = 0;
	/**
	 * The same string appears in the unknown-field message and is the default for _type.
	 */
	public static final String TypeName = "Tik::ApiModel::MultiScoreRow";
}
