/*
 * Holds a player's name, short name, synonyms, shirt number, country, team and owner ids, plus the
 * inherited _id and _type, and converts them between forms. updateJsonAttributes fills the fields
 * from parsed JSON fields, and writeJsonAttributes writes them back under the same snake_case
 * keys. primitiveAttributesMap builds a HashMap with the same keys, and deepCopy and equals work
 * field by field over the same set. Null fields are skipped on output, so a Player read from JSON
 * and written again carries only the keys that were set.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IPlayer;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.List;

public class Player extends AbstractResource implements IParsableModel , IPlayer {

	public static final long serialVersionUID = 0L;
	protected String name;
	protected String shortName;
	/**
	 * Kept as a plain array; updateJsonAttributes replaces it with a new array sized to the parsed
	 * list rather than appending to the old one.
	 */
	protected String[] synonyms;
	protected String number;
	protected String extId;
	protected String country;
	protected String teamId;
	protected String ownerId;



	/**
	 * The constructor stores this in _type and it is written out as the "_type" value, so a newly
	 * built Player serializes with this tag before any other field is set.
	 */
	public static final String TypeName = "Tik::ApiModel::Player";



	// Constructor always sets the type to this model

	public Player(){
		this._type = Player.TypeName;
	}


	public String getName() {
		return this.name;
	}



	public void setName(String name) {
		this.name = name;
	}



	public String getShortName() {
		return this.shortName;
	}



	public void setShortName(String shortName) {
		this.shortName = shortName;
	}



	public String[] getSynonyms() {
		return this.synonyms;
	}



	public void setSynonyms(String[] synonyms) {
		this.synonyms = synonyms;
	}



	public String getNumber() {
		return this.number;
	}



	public void setNumber(String number) {
		this.number = number;
	}



	public String getExtId() {
		return this.extId;
	}



	public void setExtId(String extId) {
		this.extId = extId;
	}



	public String getCountry() {
		return this.country;
	}



	public void setCountry(String country) {
		this.country = country;
	}



	public String getTeamId() {
		return this.teamId;
	}



	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}



	public String getOwnerId() {
		return this.ownerId;
	}



	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}






	/**
	 * Applies each parsed field to the matching member in list order; members whose key is not in
	 * the list keep their current values, and if a key occurs twice the later entry wins.
	 */
	public void updateJsonAttributes(List<ParsedField> fields, boolean isStrictMode) throws IOException {

		for (ParsedField field : fields) {

			switch (field.name) {
				case "name":
					this.name = field.stringValue;
					break;
				case "short_name":
					this.shortName = field.stringValue;
					break;
				case "synonyms":
					// The array is sized from the list first so toArray fills it in place; a list
					// of two names gives a String array of length 2 in list order.
					this.synonyms = new String[field.listValue.size()];
					field.listValue.toArray(this.synonyms);
					break;
				case "number":
					this.number = field.stringValue;
					break;
				case "ext_id":
					this.extId = field.stringValue;
					break;
				case "country":
					this.country = field.stringValue;
					break;
				case "team_id":
					this.teamId = field.stringValue;
					break;
				case "owner_id":
					this.ownerId = field.stringValue;
					break;

				/**
				 * Abstract From Resource
				 */
				case "_id":
					this._id = field.stringValue;
					break;
				case "_type":
					// Input may replace the TypeName set by the constructor with whatever string
					// it carries.
					this._type = field.stringValue;
					break;

				default:
					// In lenient mode unknown keys are skipped. In strict mode the first unknown
					// key ends the loop with an IOException, and the fields applied before it stay
					// assigned.
					if (isStrictMode) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Player");
					}
			}
		}
	}

	/**
	 * Writes only name/value pairs and no braces, so the caller must already have opened the
	 * enclosing JSON object; each key matches the case label updateJsonAttributes reads.
	 */
	public void writeJsonAttributes(JsonGenerator jGen, com.tickaroo.sharedmodel.javamodel.FastJsonParser parser) throws IOException {

		/**
		 * Abstract From Resource
		 */
        if (this._type != null) {
            jGen.writeStringField("_type", _type);
        }
        if (this._id != null) {
            jGen.writeStringField("_id", _id);
        }

		if (this.name != null) {
			jGen.writeStringField("name", this.name);
		}
		if (this.shortName != null) {
			jGen.writeStringField("short_name", this.shortName);
		}
		if (this.synonyms != null) {
			// The key is written here and the value is handed to parser.serializeArray; a non-null
			// empty array is still emitted.
			jGen.writeFieldName("synonyms");
			parser.serializeArray(jGen, this.synonyms);
		}
		if (this.number != null) {
			jGen.writeStringField("number", this.number);
		}
		if (this.extId != null) {
			jGen.writeStringField("ext_id", this.extId);
		}
		if (this.country != null) {
			jGen.writeStringField("country", this.country);
		}
		if (this.teamId != null) {
			jGen.writeStringField("team_id", this.teamId);
		}
		if (this.ownerId != null) {
			jGen.writeStringField("owner_id", this.ownerId);
		}
	}

	/**
	 * Builds a new Player through its setters. The generic return is an unchecked cast, so a
	 * caller's T that Player cannot be assigned to fails with ClassCastException at the call site.
	 */
	public <T extends IModel> T deepCopy() {
		Player copy = new Player();

		/**
		 * Abstract From Resource
		 */

		copy.set_type(this._type);
		copy.set_id(this._id);


		copy.setName(this.name);
		copy.setShortName(this.shortName);

		if (this.synonyms != null) {
			// A fresh array means later writes into either Player's synonyms array do not show in
			// the other; the String elements themselves are shared references.
			String[] deepCopySynonyms = new String[this.synonyms.length];
			for (int i = 0; i < this.synonyms.length; i++) {
				deepCopySynonyms[i] = this.synonyms[i];
			}
			copy.setSynonyms(deepCopySynonyms);

		}
		copy.setNumber(this.number);
		copy.setExtId(this.extId);
		copy.setCountry(this.country);
		copy.setTeamId(this.teamId);
		copy.setOwnerId(this.ownerId);

		return (T) copy;
	}


	/**
	 * Builds a new HashMap on each call, keyed like the JSON output, with null members left out.
	 */
	public java.util.Map<String, Object> primitiveAttributesMap() {

		java.util.Map<String, Object> primitiveAttributesMap = new java.util.HashMap<String, Object>();
		/**
		 * Abstract From Resource
		 */
        if (this._type != null) {
            primitiveAttributesMap.put("_type",_type);
        }
        if (this._id != null) {
            primitiveAttributesMap.put("_id",_id);
        }

		if (this.name != null) {
			primitiveAttributesMap.put("name", this.name);
		}
		if (this.shortName != null) {
			primitiveAttributesMap.put("short_name", this.shortName);
		}
		// Unlike writeJsonAttributes, an empty array is left out entirely; a non-empty one becomes
		// an ArrayList in array order.
		if (this.synonyms != null && this.synonyms.length > 0) {
			java.util.List<Object> primitiveList_synonyms = new java.util.ArrayList<Object>();
			for (int i = 0; i < this.synonyms.length; i++) {
				primitiveList_synonyms.add(this.synonyms[i]);
			}
			primitiveAttributesMap.put("synonyms", primitiveList_synonyms);

		}
		if (this.number != null) {
			primitiveAttributesMap.put("number", this.number);
		}
		if (this.extId != null) {
			primitiveAttributesMap.put("ext_id", this.extId);
		}
		if (this.country != null) {
			primitiveAttributesMap.put("country", this.country);
		}
		if (this.teamId != null) {
			primitiveAttributesMap.put("team_id", this.teamId);
		}
		if (this.ownerId != null) {
			primitiveAttributesMap.put("owner_id", this.ownerId);
		}
		return primitiveAttributesMap;
	}

	@Override
	public boolean equals(Object otherObj) {

		if (this == otherObj) {
			return true;
		}

		// isInstance returns false for null, so equals(null) is false; it also accepts instances
		// of subclasses of this object's runtime class.
		if (! this.getClass().isInstance(otherObj)) {
			return false;
		}
		Player otherModelObject = (Player) otherObj;

		// Abstract _type
		if (this._type == null && otherModelObject._type != null) {
			return false;
		}
		// Each member uses the same two-step pattern: if one side is null and the other is not,
		// they are unequal; otherwise String.equals decides, and two nulls count as equal.
		if (this._type != null && ! this._type.equals(otherModelObject._type)) {
			return false;
		}

		// Abstract _id
		if (this._id == null && otherModelObject._id != null) {
			return false;
		}
		if (this._id != null && !this._id.equals(otherModelObject._id)) {
			return false;
		}


		if (this.name == null && otherModelObject.name != null) {
			return false;
		}
		if (this.name != null && ! this.name.equals(otherModelObject.name))  {
			return false;
		}
		if (this.shortName == null && otherModelObject.shortName != null) {
			return false;
		}
		if (this.shortName != null && ! this.shortName.equals(otherModelObject.shortName))  {
			return false;
		}
		// The arrays are equal only if both are null, or both have the same length and equal
		// elements at each index; for ["A","B"] against ["A","C"] the loop returns false at index
		// 1.
		if (this.synonyms == null && otherModelObject.synonyms != null || this.synonyms != null &&  otherModelObject.synonyms == null) {
			return false;
		}
		if ( this.synonyms != null && otherModelObject.synonyms != null) {
			if (this.synonyms.length != otherModelObject.synonyms.length) {
				return false;
			}
			for (int i=0; i < this.synonyms.length; i++) {
				if ((Object) this.synonyms[i] instanceof IModel) {
					if (! ((IModel) (Object) this.synonyms[i]).equals(otherModelObject.synonyms[i])) {
						return false;
					}
				} else {
					if (! this.synonyms[i].equals(otherModelObject.synonyms[i])) {
						return false;
					}
				}
			}
		}
		if (this.number == null && otherModelObject.number != null) {
			return false;
		}
		if (this.number != null && ! this.number.equals(otherModelObject.number))  {
			return false;
		}
		if (this.extId == null && otherModelObject.extId != null) {
			return false;
		}
		if (this.extId != null && ! this.extId.equals(otherModelObject.extId))  {
			return false;
		}
		if (this.country == null && otherModelObject.country != null) {
			return false;
		}
		if (this.country != null && ! this.country.equals(otherModelObject.country))  {
			return false;
		}
		if (this.teamId == null && otherModelObject.teamId != null) {
			return false;
		}
		if (this.teamId != null && ! this.teamId.equals(otherModelObject.teamId))  {
			return false;
		}
		if (this.ownerId == null && otherModelObject.ownerId != null) {
			return false;
		}
		if (this.ownerId != null && ! this.ownerId.equals(otherModelObject.ownerId))  {
			return false;
		}
		return true;
	}
}
