/*
 * Models a scoreboard that moves between parsed JSON and Java fields. updateJsonAttributes fills
 * fields from fields already parsed and keyed by JSON name. writeJsonAttributes writes them back
 * through a JsonGenerator, handing nested objects and the affiliations array to the
 * FastJsonParser. equals, deepCopy and primitiveAttributesMap each cover the same set of fields,
 * so a new field needs handling in all five methods. The JSON key "starts_at" maps to startsAt,
 * and every other key matches its field name.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractScoreboard extends ApiObject implements IParsableModel,
		IAbstractScoreboard, IMenuable, IReferable {

	public static final long serialVersionUID = 0L;
	
	/**
	 * this constant holds the type name of this class
	 */
	public static final String TypeName = "Tik::ApiModel::AbstractScoreboard";

	public AbstractScoreboard() {
		super();
		// Sets the inherited _type so that a freshly built instance is written with its type name
		// even if it is never parsed.
		_type = TypeName;
	}

	protected String _id;

	protected IAffiliation[] affiliations;
	/**
	 * A primitive int, so it is never null: it defaults to 0, and the serialization methods always
	 * emit it instead of skipping it.
	 */
	protected int startsAt;
	protected IOwner owner;
	protected IMenu menu;
	protected String sportstype;
	protected String group;
	protected IAbstractRef ref;
	protected IAbstractState state;

	public IMenu getMenu() {
		return menu;
	}

	public void setMenu(IMenu menu) {
		this.menu = menu;
	}

	public IAbstractRef getRef() {
		return this.ref;
	}

	public void setRef(IAbstractRef ref) {
		this.ref = ref;
	}

	// Implementation of the IAbstractScoreboard interface
	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public IOwner getOwner() {
		return owner;
	}

	public void setOwner(IOwner owner) {
		this.owner = owner;
	}

	public String getSportstype() {
		return sportstype;
	}

	public void setSportstype(String sportstype) {
		this.sportstype = sportstype;
	}

	public int getStartsAt() {
		return startsAt;
	}

	public void setStartsAt(int startsAt) {
		this.startsAt = startsAt;
	}

	public IAbstractState getState() {
		return state;
	}

	public void setState(IAbstractState state) {
		this.state = state;
	}

	public IAffiliation[] getAffiliations() {
		return affiliations;
	}

	public void setAffiliations(IAffiliation[] affiliations) {
		this.affiliations = affiliations;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	// Implementation of the IParsableModel interface
	public void updateJsonAttributes(List<ParsedField> parsedAttributes,
			boolean failOnUnknown) throws IOException {
		// Each parsed field overwrites only its own member, so members absent from the list keep
		// their current values; if a name appears twice, the later entry wins.
		for (ParsedField pField : parsedAttributes) {
			String att = pField.name;
			switch (att) {
			case "_id":
				_id = pField.stringValue;
				break;
			case "_type":
				_type = pField.stringValue;
				break;
			case "owner":
				// The nested object is cast to the interface, so the parser must supply a matching
				// type or a ClassCastException is thrown; a null objectValue simply clears the
				// field.
				owner = (IOwner) pField.objectValue;
				break;
			case "sportstype":
				sportstype = pField.stringValue;
				break;
			case "starts_at":
				startsAt = pField.intValue;
				break;
			case "state":
			{
				state = (IAbstractState) pField.objectValue;
				break;				
			}
			case "affiliations":
				// The array is sized to the list first so that toArray fills this exact array in
				// place; for example, a list of three affiliations yields a three-slot array.
				affiliations = new IAffiliation[pField.listValue.size()];
				pField.listValue.toArray(affiliations);
				break;
			case "group":
				group = pField.stringValue;
				break;
			case "menu":
				menu = (IMenu) pField.objectValue;
				break;
			case "ref":
				ref = (IAbstractRef) pField.objectValue;
				break;
			default:
				// Unrecognized names are silently ignored unless failOnUnknown is set; then
				// reading stops with an IOException such as "Unknown field foo on type
				// Tik::ApiModel::AbstractScoreboard".
				if (failOnUnknown)
					throw new IOException("Unknown field " + pField.name
							+ " on type " + TypeName);
			}
		}
	}

	public void writeJsonAttributes(JsonGenerator generator,
			FastJsonParser fastJsonParser) throws IOException {
		// Null members are omitted from the output rather than written as JSON null, so a round
		// trip through updateJsonAttributes leaves them unset.
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (menu != null) {
			generator.writeFieldName("menu");
			fastJsonParser.serializeObject(generator, menu);
		}
		if (ref != null) {
			generator.writeFieldName("ref");
			fastJsonParser.serializeObject(generator, ref);
		}
		if (_id != null) {
			generator.writeStringField("_id", _id);
		}
		if (owner != null) {
			generator.writeFieldName("owner");
			fastJsonParser.serializeObject(generator, owner);
		}
		if (sportstype != null) {
			generator.writeStringField("sportstype", sportstype);
		}
		// Written unconditionally because an int has no null state; an unset value appears as 0.
		generator.writeNumberField("starts_at", startsAt);
		if (state != null) {
			generator.writeFieldName("state");
			fastJsonParser.serializeObject(generator, state);
		}
		if (affiliations != null) {
			generator.writeFieldName("affiliations");
			fastJsonParser.serializeArray(generator, affiliations);
		}
		if (group != null) {
			generator.writeStringField("group", group);
		}
	}

	// Overrides method equals of Object to enable easy comparison
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// isInstance accepts the same class or any subclass and returns false for null, so a null
		// argument returns false here before the cast.
		if (!getClass().isInstance(obj))
			return false;

		AbstractScoreboard p = (AbstractScoreboard) obj;

		if (_type == null && p._type != null)
			return false;
		if (_type != null && !(_type.equals(p._type)))
			return false;
		if (menu == null && p.menu != null)
			return false;
		if (menu != null && !(menu.equals(p.menu)))
			return false;
		if (ref == null && p.ref != null)
			return false;
		if (ref != null && !(ref.equals(p.ref)))
			return false;
		if (_id == null && p._id != null)
			return false;
		if (_id != null && !(_id.equals(p._id)))
			return false;
		if (owner == null && p.owner != null)
			return false;
		if (owner != null && !(owner.equals(p.owner)))
			return false;
		if (sportstype == null && p.sportstype != null)
			return false;
		if (sportstype != null && !(sportstype.equals(p.sportstype)))
			return false;
		if (startsAt != p.startsAt)
			return false;
		if (state == null && p.state != null)
			return false;
		if (state != null && !(state.equals(p.state)))
			return false;
		// Arrays match only when both are null, or when both have the same length and elements
		// that are equal pair by pair in order.
		if ((affiliations == null && p.affiliations != null)
				|| (affiliations != null && p.affiliations == null))
			return false;
		if (affiliations != null && p.affiliations != null) {
			if (affiliations.length != p.affiliations.length)
				return false;
			for (int index = 0; index < affiliations.length; index += 1) {
				IAffiliation c = affiliations[index];
				IAffiliation p_c = p.affiliations[index];
				if (c instanceof IModel) {
					if (!((IModel) c).equals(p_c))
						return false;
				} else {
					if (!c.equals(p_c))
						return false;
				}
			}
		}
		if (group == null && p.group != null)
			return false;
		if (group != null && !(group.equals(p.group)))
			return false;

		return true;
	}

	// Deep copy implementation
	public <T extends IModel> T deepCopy() {
		AbstractScoreboard newObj = new AbstractScoreboard();
		newObj.set_type(_type);
		// A nested value is copied only when it implements IModel; otherwise the copy leaves that
		// field at its default of null.
		if (menu != null) {
			if (menu instanceof IModel)
				newObj.setMenu((IMenu) ((IModel) menu).deepCopy());
		}
		if (ref != null) {
			if (ref instanceof IModel)
				newObj.setRef((IAbstractRef) ((IModel) ref).deepCopy());
		}
		newObj.set_id(_id);
		if (owner != null) {
			if (owner instanceof IModel)
				newObj.setOwner((IOwner) ((IModel) owner).deepCopy());
		}
		newObj.setSportstype(sportstype);
		newObj.setStartsAt(startsAt);
		if (state != null) {
			if (state instanceof IModel)
				newObj.setState((IAbstractState) ((IModel) state).deepCopy());
		}
		if (affiliations != null) {
			// The copy gets its own array, but each slot still refers to the original affiliation
			// object: replacing a slot in the copy leaves the original untouched, while changing
			// an element's contents affects both.
			IAffiliation[] array_affiliations = new IAffiliation[affiliations.length];
			for (int i = 0; i < affiliations.length; i += 1) {
				array_affiliations[i] = affiliations[i];
			}
			newObj.setAffiliations(array_affiliations);
		} else {
			newObj.setAffiliations(affiliations);
		}
		newObj.setGroup(group);
		// The cast is unchecked, so the caller's choice of T is not verified here; assigning the
		// result to an incompatible type fails with a ClassCastException at the call site.
		return (T) newObj;
	}

	// Convert the instance into a Map that contains only the direct attributes
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> result = new HashMap<String, Object>();
		if (_type != null)
			result.put("_type", _type);
		// Nested objects become their own maps, so the result is a tree of maps keyed by JSON
		// names.
		if (menu != null)
			result.put("menu", menu.primitiveAttributesMap());
		if (ref != null)
			result.put("ref", ref.primitiveAttributesMap());
		if (_id != null)
			result.put("_id", _id);
		if (owner != null)
			result.put("owner", owner.primitiveAttributesMap());
		if (sportstype != null)
			result.put("sportstype", sportstype);
		// The int is boxed so that it fits in the Object-valued map; like in the JSON output, it
		// is always present.
		result.put("starts_at", new Integer(startsAt));
		if (state != null)
			result.put("state", state.primitiveAttributesMap());
		// An empty array is left out entirely, whereas writeJsonAttributes writes it as an empty
		// JSON array; the list holds the affiliation objects themselves, not their maps.
		if (affiliations != null && affiliations.length > 0) {
			ArrayList<Object> array_affiliations = new ArrayList<Object>();
			for (IAffiliation value_list : affiliations) {
				array_affiliations.add(value_list);
			}
			result.put("affiliations", array_affiliations);
		}
		if (group != null)
			result.put("group", group);
		return result;
	}
}
