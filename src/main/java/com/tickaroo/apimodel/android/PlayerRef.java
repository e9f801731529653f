/*
 * Holds a single player id next to the inherited _type and translates it to and from JSON, a
 * primitive map, a copy and an equality check, always under the key "player_id". The constructor
 * presets _type to TypeName, which a parsed "_type" field can overwrite.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IPlayerRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.List;

public class PlayerRef extends AbstractRef implements IParsableModel , IPlayerRef {

	public static final long serialVersionUID = 0L;
	protected String playerId;



	public static final String TypeName = "Tik::ApiModel::PlayerRef";



	// Constructor always sets the type to this model

	public PlayerRef(){
		this._type = PlayerRef.TypeName;
	}


	public String getPlayerId() {
		return this.playerId;
	}



	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}






	/**
	 * Recognizes only "player_id" and "_type"; other keys are skipped unless isStrictMode is set,
	 * in which case the first one throws an IOException.
	 */
	public void updateJsonAttributes(List<ParsedField> fields, boolean isStrictMode) throws IOException {

		for (ParsedField field : fields) {

			switch (field.name) {
				case "player_id":
					this.playerId = field.stringValue;
					break;

				/**
				 * Abstract From AbstractRef
				 */
				case "_type":
					this._type = field.stringValue;
					break;

				default:
					if (isStrictMode) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::PlayerRef");
					}
			}
		}
	}

	/**
	 * Writes only non-null values, as pairs inside a JSON object the caller has opened, using the
	 * keys updateJsonAttributes reads.
	 */
	public void writeJsonAttributes(JsonGenerator jGen, com.tickaroo.sharedmodel.javamodel.FastJsonParser parser) throws IOException {

		/**
		 * Abstract From AbstractRef
		 */
        if (this._type != null) {
            jGen.writeStringField("_type", _type);
        }

		if (this.playerId != null) {
			jGen.writeStringField("player_id", this.playerId);
		}
	}

	/**
	 * The two String members are copied by reference, so the copy's fields can be reassigned
	 * without touching this one; the generic cast is unchecked.
	 */
	public <T extends IModel> T deepCopy() {
		PlayerRef copy = new PlayerRef();

		/**
		 * Abstract From AbstractRef
		 */

		copy.set_type(this._type);


		copy.setPlayerId(this.playerId);

		return (T) copy;
	}


	/**
	 * Returns a new HashMap on each call and omits null members, so a freshly constructed
	 * PlayerRef yields only the "_type" entry.
	 */
	public java.util.Map<String, Object> primitiveAttributesMap() {

		java.util.Map<String, Object> primitiveAttributesMap = new java.util.HashMap<String, Object>();
		/**
		 * Abstract From AbstractRef
		 */
        if (this._type != null) {
            primitiveAttributesMap.put("_type",_type);
        }

		if (this.playerId != null) {
			primitiveAttributesMap.put("player_id", this.playerId);
		}
		return primitiveAttributesMap;
	}

	@Override
	public boolean equals(Object otherObj) {

		if (this == otherObj) {
			return true;
		}

		// Rejects null and other classes first, then compares _type and playerId null-safely.
		if (! this.getClass().isInstance(otherObj)) {
			return false;
		}
		PlayerRef otherModelObject = (PlayerRef) otherObj;

		// Abstract _type
		if (this._type == null && otherModelObject._type != null) {
			return false;
		}
		if (this._type != null && ! this._type.equals(otherModelObject._type)) {
			return false;
		}


		if (this.playerId == null && otherModelObject.playerId != null) {
			return false;
		}
		if (this.playerId != null && ! this.playerId.equals(otherModelObject.playerId))  {
			return false;
		}
		return true;
	}
}
