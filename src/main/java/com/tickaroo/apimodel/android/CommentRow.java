/*
 * A JSON-backed model for one comment row: its text, an int timestamp, owner, an own-comment flag,
 * icon, menu, appearance strings, state and media items, plus the base fields of AbstractRow.
 * updateJsonAttributes fills the fields from already-parsed name/value pairs. writeJsonAttributes
 * emits them through a Jackson generator and hands nested objects and arrays to the
 * FastJsonParser. deepCopy, primitiveAttributesMap and equals each walk the same field set in the
 * same order, including the inherited ones. Every field uses one JSON key for both reading and
 * writing, for example "is_own" for isOwn.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ICommentRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentRow extends AbstractRow implements ICommentRow, IParsableModel, IMenuable, IAppearable{

	public static final long serialVersionUID = 0;

	/**
	 * The type tag the constructor stores in _type, also quoted in the strict-mode error message;
	 * a parsed "_type" field can replace it on an instance.
	 */
	public final static String TypeName = "Tik::ApiModel::CommentRow";


	/** JSON attribute */
	protected com.tickaroo.apimodel.IMenu menu;

	/** JSON attribute */
	protected String[] appearance;

	/** JSON attribute */
	protected String text;

	/** JSON attribute */
	protected int ts;

	/** JSON attribute */
	protected IOwner owner;

	/** JSON attribute */
	protected boolean isOwn;

	/** JSON attribute */
	protected String icon;

	/** JSON attribute */
	protected IAbstractState state;

	/** JSON attribute */
	protected IRowMediaItem[] media;

	/**
	 * Setting _type here means a row built in code serializes with its type tag even if it was
	 * never parsed.
	 */
	public CommentRow() {
		this._type = TypeName;
	}

	public IMenu getMenu() {
		return menu;
	}

	public void setMenu(IMenu value) {
		menu = value;
	}

	public String[] getAppearance() {
		return appearance;
	}

	public void setAppearance(String[] value) {
		appearance = value;
	}

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value;
	}

	public int getTs() {
		return ts;
	}

	public void setTs(int value) {
		ts = value;
	}

	public IOwner getOwner() {
		return owner;
	}

	public void setOwner(IOwner value) {
		owner = value;
	}

	public boolean getIsOwn() {
		return isOwn;
	}

	public void setIsOwn(boolean value) {
		isOwn = value;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String value) {
		icon = value;
	}

	public IAbstractState getState() {
		return state;
	}

	public void setState(IAbstractState value) {
		state = value;
	}

	public IRowMediaItem[] getMedia() {
		return media;
	}

	public void setMedia(IRowMediaItem[] value) {
		media = value;
	}

	/**
	 * Applies the fields in list order, so if a name appears twice, the later value wins. Fields
	 * missing from the list keep their current values, which lets the method update an existing
	 * instance. Each case reads only the ParsedField slot that matches the target's type
	 * (stringValue, intValue, booleanValue, objectValue or listValue). In strict mode an unknown
	 * name throws, but fields earlier in the list have already been applied by then.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

		for (ParsedField field : fields) {
			switch (field.name) {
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
				// Nested objects arrive already built in objectValue, and the cast throws
				// ClassCastException if the parsed object has another type.
				ref = (IAbstractRef) field.objectValue;
				break;
			case "_hidden":
				_hidden = field.booleanValue;
				break;
			case "menu":
				menu = (IMenu) field.objectValue;
				break;
			case "appearance":
				// The array is sized from the list, so List.toArray fills it in place; for
				// example, a two-element list gives a String[2]. A non-String element throws
				// ArrayStoreException.
				appearance = new String[field.listValue.size()];
				field.listValue.toArray(appearance);

				break;
			case "text":
				text = field.stringValue;
				break;
			case "ts":
				ts = field.intValue;
				break;
			case "owner":
				owner = (IOwner) field.objectValue;
				break;
			case "is_own":
				isOwn = field.booleanValue;
				break;
			case "icon":
				icon = field.stringValue;
				break;
			case "state":
				state = (IAbstractState) field.objectValue;
				break;
			case "media":
				media = new IRowMediaItem[field.listValue.size()];
				field.listValue.toArray(media);

				break;
			// Unknown names are skipped silently unless strict is set, so extra keys from the
			// server do not break lenient parsing.
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
				break;
			}
		}

	}

	/**
	 * Writes only name/value pairs, so the caller must already have opened a JSON object on the
	 * generator. Reference fields are left out when null rather than written as JSON null. The
	 * primitives _delete, _col, _hidden, ts and is_own are always written, so default false or 0
	 * values still appear.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser recursiveParser) throws IOException {

		if (_type != null) {

			jsonGenerator.writeStringField("_type", this._type);
		}

		if (_id != null) {

			jsonGenerator.writeStringField("_id", this._id);
		}

		jsonGenerator.writeBooleanField("_delete", this._delete);

		if (_sort != null) {

			jsonGenerator.writeStringField("_sort", this._sort);
		}

		if (_group != null) {

			jsonGenerator.writeStringField("_group", this._group);
		}

		jsonGenerator.writeNumberField("_col", this._col);

		// The field name is written here and the value is left to recursiveParser, so nested
		// models are serialized by the same machinery that parses them.
		if (ref != null) {
			jsonGenerator.writeFieldName("ref");
			recursiveParser.serializeObject(jsonGenerator, ref);
		}

		jsonGenerator.writeBooleanField("_hidden", this._hidden);

		if (menu != null) {
			jsonGenerator.writeFieldName("menu");
			recursiveParser.serializeObject(jsonGenerator, menu);
		}

		// Only null is checked here, so an empty array is still written as [];
		// primitiveAttributesMap, by contrast, drops empty arrays.
		if (appearance != null) {
			jsonGenerator.writeFieldName("appearance");
			recursiveParser.serializeArray(jsonGenerator, appearance);
		}

		if (text != null) {

			jsonGenerator.writeStringField("text", this.text);
		}

		jsonGenerator.writeNumberField("ts", this.ts);

		if (owner != null) {
			jsonGenerator.writeFieldName("owner");
			recursiveParser.serializeObject(jsonGenerator, owner);
		}

		jsonGenerator.writeBooleanField("is_own", this.isOwn);

		if (icon != null) {

			jsonGenerator.writeStringField("icon", this.icon);
		}

		if (state != null) {
			jsonGenerator.writeFieldName("state");
			recursiveParser.serializeObject(jsonGenerator, state);
		}

		if (media != null) {
			jsonGenerator.writeFieldName("media");
			recursiveParser.serializeArray(jsonGenerator, media);
		}

	}

	/**
	 * Builds a fresh CommentRow through its setters; strings are shared, since they are immutable,
	 * and primitives are copied by value. ref, menu, owner and state are copied recursively only
	 * when they implement IModel; otherwise that field stays null in the copy. The two arrays get
	 * new array objects, but their elements are the same references as in the original.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {

		CommentRow copiedObject = new CommentRow();
		copiedObject.set_type(this._type);

		copiedObject.set_id(this._id);

		copiedObject.set_delete(this._delete);

		copiedObject.set_sort(this._sort);

		copiedObject.set_group(this._group);

		copiedObject.set_col(this._col);

		if (ref != null && ref instanceof IModel) {

			copiedObject.setRef((IAbstractRef) ((IModel) ref).deepCopy());
		}
		copiedObject.set_hidden(this._hidden);

		if (menu != null && menu instanceof IModel) {

			copiedObject.setMenu((IMenu) ((IModel) menu).deepCopy());
		}
		// A new array means replacing an element in the copy leaves the original's array
		// untouched, although the String elements themselves are shared.
		if (appearance != null) {

			String[] copiedArray = new String[appearance.length];
			for (int indexOfArray = 0; indexOfArray < appearance.length; indexOfArray++) {
				copiedArray[indexOfArray] = appearance[indexOfArray];
			}
			copiedObject.setAppearance(copiedArray);
		}

		copiedObject.setText(this.text);

		copiedObject.setTs(this.ts);

		if (owner != null && owner instanceof IModel) {

			copiedObject.setOwner((IOwner) ((IModel) owner).deepCopy());
		}
		copiedObject.setIsOwn(this.isOwn);

		copiedObject.setIcon(this.icon);

		if (state != null && state instanceof IModel) {

			copiedObject.setState((IAbstractState) ((IModel) state).deepCopy());
		}
		// The media items are not deep-copied, so the copy and the original share the same
		// IRowMediaItem objects.
		if (media != null) {

			IRowMediaItem[] copiedArray = new IRowMediaItem[media.length];
			for (int indexOfArray = 0; indexOfArray < media.length; indexOfArray++) {
				copiedArray[indexOfArray] = media[indexOfArray];
			}
			copiedObject.setMedia(copiedArray);
		}

		return (T) copiedObject;
	}

	/**
	 * Produces a map keyed by the JSON names. Nested objects are cast to IModel and turned into
	 * their own maps recursively. Primitives are always boxed in. Both a null array and an empty
	 * array leave their key out; for example, appearance of length 0 puts no "appearance" entry.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> attributes = new HashMap<String, Object>();
		if (_type != null) {
			attributes.put("_type", this._type);
		}
		if (_id != null) {
			attributes.put("_id", this._id);
		}
		attributes.put("_delete", new Boolean(this._delete));

		if (_sort != null) {
			attributes.put("_sort", this._sort);
		}
		if (_group != null) {
			attributes.put("_group", this._group);
		}
		attributes.put("_col", new Integer(this._col));

		if (ref != null) {
			attributes.put("ref", ((IModel) ref).primitiveAttributesMap());
		}
		attributes.put("_hidden", new Boolean(this._hidden));

		if (menu != null) {
			attributes.put("menu", ((IModel) menu).primitiveAttributesMap());
		}
		if (appearance != null && appearance.length > 0) {
			List<String> list = new ArrayList<String>();
			for (int indexOfArray = 0; indexOfArray < appearance.length; indexOfArray++) {
				list.add(appearance[indexOfArray]);
			}
			attributes.put("appearance", list);
		}
		if (text != null) {
			attributes.put("text", this.text);
		}
		attributes.put("ts", new Integer(this.ts));

		if (owner != null) {
			attributes.put("owner", ((IModel) owner).primitiveAttributesMap());
		}
		attributes.put("is_own", new Boolean(this.isOwn));

		if (icon != null) {
			attributes.put("icon", this.icon);
		}
		if (state != null) {
			attributes.put("state", ((IModel) state).primitiveAttributesMap());
		}
		// The list holds the media item objects themselves, not their attribute maps, unlike the
		// single nested objects above.
		if (media != null && media.length > 0) {
			List<IRowMediaItem> list = new ArrayList<IRowMediaItem>();
			for (int indexOfArray = 0; indexOfArray < media.length; indexOfArray++) {
				list.add(media[indexOfArray]);
			}
			attributes.put("media", list);
		}
		return attributes;
	}

	/**
	 * Compares every field, inherited ones included, and returns false at the first difference.
	 * getClass().isInstance accepts o of this class or a subclass and rejects null. Arrays must
	 * both be null, or have the same length and equal elements at each index; for example, ["a"]
	 * against ["a","b"] fails on length.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!getClass().isInstance(o)) {
			return false;
		}

		CommentRow otherModel = (CommentRow) o;

		if (_type == null && otherModel._type != null) {
			return false;
		} else if (_type != null && !_type.equals(otherModel._type)) {
			return false;
		}

		if (_id == null && otherModel._id != null) {
			return false;
		} else if (_id != null && !_id.equals(otherModel._id)) {
			return false;
		}

		if (_delete != otherModel._delete) {
			return false;
		}

		if (_sort == null && otherModel._sort != null) {
			return false;
		} else if (_sort != null && !_sort.equals(otherModel._sort)) {
			return false;
		}

		if (_group == null && otherModel._group != null) {
			return false;
		} else if (_group != null && !_group.equals(otherModel._group)) {
			return false;
		}

		if (_col != otherModel._col) {
			return false;
		}

		if (ref == null && otherModel.ref != null) {
			return false;
		} else if (ref != null && !ref.equals(otherModel.ref)) {
			return false;
		}

		if (_hidden != otherModel._hidden) {
			return false;
		}

		if (menu == null && otherModel.menu != null) {
			return false;
		} else if (menu != null && !menu.equals(otherModel.menu)) {
			return false;
		}

		if (appearance == null && otherModel.appearance != null) {
			return false;
		} else if (appearance != null && otherModel.appearance == null) {
			return false;
		} else if (appearance != null && otherModel.appearance != null) {
			if (appearance.length != otherModel.appearance.length) {
				return false;
			}
			for (int indexOfArray = 0; indexOfArray < appearance.length; indexOfArray++) {
				if ((Object) appearance[indexOfArray] instanceof IModel) {
					if (!((IModel) (Object) appearance[indexOfArray]).equals(otherModel.appearance[indexOfArray])) {
						return false;
					}
				} else {
					if (!appearance[indexOfArray].equals(otherModel.appearance[indexOfArray])) {
						return false;
					}

				}
			}
		}

		if (text == null && otherModel.text != null) {
			return false;
		} else if (text != null && !text.equals(otherModel.text)) {
			return false;
		}

		if (ts != otherModel.ts) {
			return false;
		}

		if (owner == null && otherModel.owner != null) {
			return false;
		} else if (owner != null && !owner.equals(otherModel.owner)) {
			return false;
		}

		if (isOwn != otherModel.isOwn) {
			return false;
		}

		if (icon == null && otherModel.icon != null) {
			return false;
		} else if (icon != null && !icon.equals(otherModel.icon)) {
			return false;
		}

		if (state == null && otherModel.state != null) {
			return false;
		} else if (state != null && !state.equals(otherModel.state)) {
			return false;
		}

		if (media == null && otherModel.media != null) {
			return false;
		} else if (media != null && otherModel.media == null) {
			return false;
		} else if (media != null && otherModel.media != null) {
			if (media.length != otherModel.media.length) {
				return false;
			}
			for (int indexOfArray = 0; indexOfArray < media.length; indexOfArray++) {
				if (media[indexOfArray] instanceof IModel) {
					if (!((IModel) media[indexOfArray]).equals(otherModel.media[indexOfArray])) {
						return false;
					}
				} else {
					if (!media[indexOfArray].equals(otherModel.media[indexOfArray])) {
						return false;
					}

				}
			}
		}
		return true;
	}

}
