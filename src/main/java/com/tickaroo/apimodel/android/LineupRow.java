package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILineupRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IRowLineupGroup;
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
 * Row that shows a lineup. It carries an optional menu, an opponent and a list of lineup groups on
 * top of the shared row fields.
 */
public class LineupRow extends AbstractRow implements IParsableModel,ILineupRow,IMenuable {
	public static final String TypeName = "Tik::ApiModel::LineupRow";
	public static final long serialVersionUID = 0L;
	protected IMenu menu;
	protected IOpponent opponent;
	protected IRowLineupGroup[] groups;
	
	public LineupRow(){
		_type = TypeName;
	}

	public IMenu getMenu() { return menu; }
	public void setMenu(IMenu menu) { this.menu = menu; }
	public IOpponent getOpponent() { return opponent; }
	public void setOpponent(IOpponent opponent) { this.opponent = opponent; }
	public IRowLineupGroup[] getGroups() { return groups; }
	public void setGroups(IRowLineupGroup[] groups) { this.groups = groups; }


	// Model

	public void updateJsonAttributes(final List<ParsedField> parsedFields, boolean failOnUnknown) throws IOException {
		for(ParsedField parsedField : parsedFields) {
			switch(parsedField.name) {
				case "_type":_type= parsedField.stringValue; break;
				case "_id":_id= parsedField.stringValue; break;
				case "_delete":_delete = parsedField.booleanValue; break;
				case "_sort":_sort= parsedField.stringValue; break;
				case "_group":_group= parsedField.stringValue; break;
				case "_col":_col = parsedField.intValue; break;
				// Object fields are cast from objectValue, so a parsed object of the wrong type
				// fails here with a ClassCastException.
				case "ref":ref = (IAbstractRef) parsedField.objectValue; break;
				case "_hidden":_hidden = parsedField.booleanValue; break;
				case "menu":menu = (IMenu) parsedField.objectValue; break;
				case "opponent":opponent = (IOpponent) parsedField.objectValue; break;
				case "groups":
					// An empty list yields an empty array, not null, and the groups key is still
					// written on output.
					groups = new IRowLineupGroup[parsedField.listValue.size()];
					parsedField.listValue.toArray(groups);
					break;
				default:
					// When failOnUnknown is set, the first unknown key throws, and fields already
					// applied in this loop stay changed.
					if (failOnUnknown) { throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::LineupRow"); }
			}
		}
	}

	/**
	 * Null strings and objects are omitted, while _delete, _hidden and _col are always written, so
	 * false and 0 cannot be told apart from absent on read.
	 */
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
		// _type
		if (_type != null) {generator.writeStringField("_type", _type);}

		// _id
		if (_id != null) {generator.writeStringField("_id", _id);}

		// _delete
		generator.writeBooleanField("_delete", _delete);

		// _sort
		if (_sort != null) {generator.writeStringField("_sort", _sort);}

		// _group
		if (_group != null) {generator.writeStringField("_group", _group);}

		// _col
		generator.writeNumberField("_col", _col);

		// ref
		if (ref != null) {
			generator.writeFieldName("ref");
			// Nested models are written by the parser after their field name, and each writes its
			// own _type.
			parser.serializeObject(generator, ref);
		}

		// _hidden
		generator.writeBooleanField("_hidden", _hidden);

		// menu
		if (menu != null) {
			generator.writeFieldName("menu");
			parser.serializeObject(generator, menu);
		}

		// opponent
		if (opponent != null) {
			generator.writeFieldName("opponent");
			parser.serializeObject(generator, opponent);
		}

		// groups
		if (groups != null) {
			generator.writeFieldName("groups");
			parser.serializeArray(generator, groups);
		}

	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		LineupRow copy = new LineupRow();
		copy.set_type(_type);
		copy.set_id(_id);
		copy.set_delete(_delete);
		copy.set_sort(_sort);
		copy.set_group(_group);
		copy.set_col(_col);
		// Ref, menu and opponent are deep-copied only when they implement IModel. Otherwise the
		// copy leaves them null.
		if (ref != null && ref instanceof IModel) {
			copy.setRef((IAbstractRef) ((IModel)ref).deepCopy());
		}
		copy.set_hidden(_hidden);
		if (menu != null && menu instanceof IModel) {
			copy.setMenu((IMenu) ((IModel)menu).deepCopy());
		}
		if (opponent != null && opponent instanceof IModel) {
			copy.setOpponent((IOpponent) ((IModel)opponent).deepCopy());
		}
		if (groups != null) {
			// The group elements are copied by reference, not deep-copied.
			IRowLineupGroup[] groupsCopy = new IRowLineupGroup[groups.length];
			for (int i = 0; i < groups.length; i++) {
				groupsCopy[i] = groups[i];
			}
			copy.setGroups(groupsCopy);
		}
		return (T)copy;
	}


	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();

		// _type (String)
		if (_type != null) {map.put("_type", _type);}

		// _id (String)
		if (_id != null) {map.put("_id", _id);}

		// _delete (boolean)
		map.put("_delete", new Boolean(_delete));

		// _sort (String)
		if (_sort != null) {map.put("_sort", _sort);}

		// _group (String)
		if (_group != null) {map.put("_group", _group);}

		// _col (int)
		map.put("_col", new Integer(_col));

		// ref (IAbstractRef)
		if (ref != null) {map.put("ref", ref.primitiveAttributesMap());}

		// _hidden (boolean)
		map.put("_hidden", new Boolean(_hidden));

		// menu (IMenu)
		if (menu != null){map.put("menu", menu.primitiveAttributesMap());}

		// opponent (IOpponent)
		if (opponent != null){map.put("opponent", opponent.primitiveAttributesMap());}

		// groups (array of IRowLineupGroup)
		if (groups != null && groups.length > 0) {
			ArrayList<Object> arrayForJson = new ArrayList<Object>();
			for (int i = 0; i < groups.length; i++) {
				arrayForJson.add(groups[i]);
			}
			map.put("groups",arrayForJson);
		}

		return map;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// isInstance accepts subclasses of LineupRow, so equality may not be symmetric across
		// subclasses.
		if (!getClass().isInstance(o))
			return false;

		LineupRow other = (LineupRow) o;

		// type
		String myValue1 = _type;
		String otherValue1 = other._type;
		if (myValue1 == null && otherValue1 != null) {return false;}
		if (myValue1 != null && !myValue1.equals(otherValue1)) {return false;}

		// id
		String myValue2 = _id;
		String otherValue2 = other._id;
		if (myValue2 == null && otherValue2 != null) {return false;}
		if (myValue2 != null && !myValue2.equals(otherValue2)) {return false;}

		// delete
		boolean myValue3 = _delete;
		boolean otherValue3 = other._delete;
		if (myValue3 != otherValue3) {return false;}

		// sort
		String myValue4 = _sort;
		String otherValue4 = other._sort;
		if (myValue4 == null && otherValue4 != null) {return false;}
		if (myValue4 != null && !myValue4.equals(otherValue4)) {return false;}

		// group
		String myValue5 = _group;
		String otherValue5 = other._group;
		if (myValue5 == null && otherValue5 != null) {return false;}
		if (myValue5 != null && !myValue5.equals(otherValue5)) {return false;}

		// col
		int myValue6 = _col;
		int otherValue6 = other._col;
		if (myValue6 != otherValue6) {return false;}

		// ref
		IAbstractRef myValue7 = ref;
		IAbstractRef otherValue7 = other.ref;
		if (myValue7 == null && otherValue7 != null) {return false;}
		// Ref, menu and opponent are compared with their own equals method. Null matches only
		// null.
		if (myValue7 != null && !myValue7.equals(otherValue7)) {return false;}

		// hidden
		boolean myValue8 = _hidden;
		boolean otherValue8 = other._hidden;
		if (myValue8 != otherValue8) {return false;}

		// menu
		IMenu myValue9 = menu;
		IMenu otherValue9 = other.menu;
		if (myValue9 == null && otherValue9 != null) {return false;}
		if (myValue9 != null && !myValue9.equals(otherValue9)) {return false;}

		// opponent
		IOpponent myValue10 = opponent;
		IOpponent otherValue10 = other.opponent;
		if (myValue10 == null && otherValue10 != null) {return false;}
		if (myValue10 != null && !myValue10.equals(otherValue10)) {return false;}

		// groups
		IRowLineupGroup[] myValue11 = groups;
		IRowLineupGroup[] otherValue11 = other.groups;
		// Groups are equal only if both are null, or if both have the same length and equal
		// elements at each index.
		if (myValue11 == null && otherValue11 != null || myValue11 != null && otherValue11 == null) {return false;}
		if (myValue11 != null && otherValue11 != null) {
			if (myValue11.length != otherValue11.length) {return false;}
			for(int i = 0; i < myValue11.length; i++) {
				IRowLineupGroup myElement11 = myValue11[i];
				IRowLineupGroup otherElement11 = otherValue11[i];
				if (myElement11 instanceof IModel) {
					if (!((IModel) myElement11).equals(otherElement11)) {return false;}
				} else if( !myElement11.equals(otherElement11)) { return false; }
			}
		}

		return true;
	}

}
