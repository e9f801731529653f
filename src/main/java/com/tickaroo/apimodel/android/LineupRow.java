/*
 * Holds a row that carries a menu, an opponent and an array of lineup groups, in addition to the
 * row attributes it inherits, such as id, delete, sort, group, column, ref and hidden. Data enters
 * through updateJsonAttributes from parsed name/value pairs and leaves through writeJsonAttributes
 * under the same names. deepCopy, primitiveAttributesMap and equals repeat that field list, so all
 * five methods must change together. Nested ref, menu and opponent objects are deep-copied, but
 * the groups array only gets its outer array copied.
 */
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
				// _col reads intValue and is always written later, so an unparsed column appears
				// as 0.
				case "_col":_col = parsedField.intValue; break;
				// objectValue is cast directly; a parsed object of another type throws
				// ClassCastException here.
				case "ref":ref = (IAbstractRef) parsedField.objectValue; break;
				case "_hidden":_hidden = parsedField.booleanValue; break;
				case "menu":menu = (IMenu) parsedField.objectValue; break;
				case "opponent":opponent = (IOpponent) parsedField.objectValue; break;
				case "groups":
					groups = new IRowLineupGroup[parsedField.listValue.size()];
					parsedField.listValue.toArray(groups);
					break;
				default:
					if (failOnUnknown) { throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::LineupRow"); }
			}
		}
	}

	/**
	 * _delete, _col and _hidden are always written even when at their defaults; the other fields
	 * are written only when non-null.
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
			// The name must precede serializeObject so the nested object becomes the value of
			// "ref".
			generator.writeFieldName("ref");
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
		// Only a ref that implements IModel is deep-copied; otherwise setRef is never called and
		// the copy's ref stays null. Menu and opponent follow the same rule.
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
		// A null groups array leaves the copy's groups null; otherwise the copy gets a new array
		// that shares the same group objects.
		if (groups != null) {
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
			// For example, three groups give a list of those three objects under "groups"; an
			// empty array adds no key at all.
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
		if (!getClass().isInstance(o))
			return false;

		LineupRow other = (LineupRow) o;

		// type
		if (_type == null && other._type != null) {return false;}
		if (_type != null && !_type.equals(other._type)) {return false;}

		// id
		if (_id == null && other._id != null) {return false;}
		if (_id != null && !_id.equals(other._id)) {return false;}

		// delete
		if (_delete != other._delete) {return false;}

		// sort
		if (_sort == null && other._sort != null) {return false;}
		if (_sort != null && !_sort.equals(other._sort)) {return false;}

		// group
		if (_group == null && other._group != null) {return false;}
		if (_group != null && !_group.equals(other._group)) {return false;}

		// col
		if (_col != other._col) {return false;}

		// ref
		if (ref == null && other.ref != null) {return false;}
		// ref, menu and opponent are compared through their own equals, so how deep the comparison
		// goes depends on those types.
		if (ref != null && !ref.equals(other.ref)) {return false;}

		// hidden
		if (_hidden != other._hidden) {return false;}

		// menu
		if (menu == null && other.menu != null) {return false;}
		if (menu != null && !menu.equals(other.menu)) {return false;}

		// opponent
		if (opponent == null && other.opponent != null) {return false;}
		if (opponent != null && !opponent.equals(other.opponent)) {return false;}

		// groups
		// Groups are equal only if both are null, or if both have the same length and equal
		// elements at each index.
		if (groups == null && other.groups != null || groups != null && other.groups == null) {return false;}
		// For example, two rows with groups of lengths 2 and 3 differ at the length check, before
		// any elements are compared.
		if (groups != null && other.groups != null) {
			if (groups.length != other.groups.length) {return false;}
			for(int i = 0; i < groups.length; i++) {
				IRowLineupGroup myElement = groups[i];
				IRowLineupGroup otherElement = other.groups[i];
				if (myElement instanceof IModel) {
					if (!((IModel) myElement).equals(otherElement)) {return false;}
				} else if( !myElement.equals(otherElement)) { return false; }
			}
		}

		return true;
	}

}
