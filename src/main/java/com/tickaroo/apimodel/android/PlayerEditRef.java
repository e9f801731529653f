/*
 * Carries one player id alongside the inherited _type, parsing it from a "player_id" JSON field
 * and writing, copying, mapping and comparing it under the same key. The constructor stamps
 * TypeName into _type, and the parse loop may replace it with an incoming "_type" value.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IPlayerEditRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.List;

public class PlayerEditRef extends AbstractEditRef implements IParsableModel , IPlayerEditRef {

	public static final long serialVersionUID = 0L;
	protected String playerId;



	public static final String TypeName = "Tik::ApiModel::PlayerEditRef";



	// Constructor always sets the type to this model

	public PlayerEditRef(){
		this._type = PlayerEditRef.TypeName;
	}


	public String getPlayerId() {
		return this.playerId;
	}



	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}






	/**
	 * Recognizes only "player_id" and "_type"; any other key is ignored unless isStrictMode is
	 * set, in which case it raises an IOException naming the key and this type.
	 */
	public void updateJsonAttributes(List<ParsedField> fields, boolean isStrictMode) throws IOException {

		for (ParsedField field : fields) {

			switch (field.name) {
				case "player_id":
					this.playerId = field.stringValue;
					break;

				/**
				 * Abstract From AbstractEditRef
				 */
				case "_type":
					this._type = field.stringValue;
					break;

				default:
					if (isStrictMode) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::PlayerEditRef");
					}
			}
		}
	}

	/**
	 * Emits "_type" and then "player_id", each only when non-null, into a JSON object the caller
	 * has already opened.
	 */
	public void writeJsonAttributes(JsonGenerator jGen, com.tickaroo.sharedmodel.javamodel.FastJsonParser parser) throws IOException {

		/**
		 * Abstract From AbstractEditRef
		 */
        if (this._type != null) {
            jGen.writeStringField("_type", _type);
        }

		if (this.playerId != null) {
			jGen.writeStringField("player_id", this.playerId);
		}
	}

	/**
	 * Both members are Strings, so copying their references gives a copy whose fields can be
	 * reassigned independently; the cast to T is unchecked.
	 */
	public <T extends IModel> T deepCopy() {
		PlayerEditRef copy = new PlayerEditRef();

		/**
		 * Abstract From AbstractEditRef
		 */

		copy.set_type(this._type);


		copy.setPlayerId(this.playerId);

		return (T) copy;
	}


	public java.util.Map<String, Object> primitiveAttributesMap() {

		java.util.Map<String, Object> primitiveAttributesMap = new java.util.HashMap<String, Object>();
		/**
		 * Abstract From AbstractEditRef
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

		// A null or foreign-class argument is unequal; both members are then compared null-safely,
		// with two nulls counting as equal.
		if (! this.getClass().isInstance(otherObj)) {
			return false;
		}
		PlayerEditRef otherModelObject = (PlayerEditRef) otherObj;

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
