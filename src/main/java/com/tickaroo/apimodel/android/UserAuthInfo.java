/*
 * Holds token data made of an access token, token type, expiry number and refresh token. It
 * converts that data between parsed JSON fields, Jackson output, a map of plain values and a copy.
 * Every member is a string or an int, so the copy stands apart from the original and equals
 * compares values only. Strings are dropped from output and from the map when null, while
 * expires_in is always present.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IUserAuthInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("serial")
public class UserAuthInfo extends ApiObject implements IParsableModel, IUserAuthInfo {

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::UserAuthInfo";

	protected String accessToken;
	protected String tokenType;
	protected int expiresIn;
	protected String refreshToken;

	/**
	 * Presets _type so an unparsed instance still carries its type name; a parsed "_type" replaces
	 * it.
	 */
	public UserAuthInfo() {
		this._type = TypeName;
	}

	@Override
	public String getAccessToken() {
		return accessToken;
	}

	@Override
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	@Override
	public String getTokenType() {
		return tokenType;
	}

	@Override
	public void setTokenType(String tokenType) {
		this.tokenType = tokenType;
	}

	@Override
	public int getExpiresIn() {
		return expiresIn;
	}

	@Override
	public void setExpiresIn(int expiresIn) {
		this.expiresIn = expiresIn;
	}

	@Override
	public String getRefreshToken() {
		return refreshToken;
	}

	@Override
	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean forceProcessingForAllAttributes) throws java.io.IOException {
		// Names are applied in list order, so a repeated name keeps its last value and absent
		// names leave fields unchanged. Unknown names throw only when
		// forceProcessingForAllAttributes is true, after earlier fields were already set.
		for (ParsedField currentParsedField : parsedFields) {
			switch (currentParsedField.name) {
			case "_type":
				_type = currentParsedField.stringValue;
				break;
			case "access_token":
				accessToken = currentParsedField.stringValue;
				break;
			case "token_type":
				tokenType = currentParsedField.stringValue;
				break;
			case "expires_in":
				// The parsed intValue is stored unchanged, since this method applies no range
				// check.
				expiresIn = currentParsedField.intValue;
				break;
			case "refresh_token":
				refreshToken = currentParsedField.stringValue;
				break;
			default:
				if (forceProcessingForAllAttributes) {
					throw new IOException(("Unknown field " + currentParsedField.name + " on type " + TypeName));
				}
			}

		}
	}

	@Override
	public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator generator, FastJsonParser parser) throws java.io.IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}

		if (accessToken != null) {
			generator.writeStringField("access_token", accessToken);
		}

		if (tokenType != null) {
			generator.writeStringField("token_type", tokenType);
		}

		// expiresIn is a primitive, so it is always written and a fresh instance writes expires_in
		// 0.
		generator.writeNumberField("expires_in", expiresIn);

		if (refreshToken != null) {
			generator.writeStringField("refresh_token", refreshToken);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// Strings are immutable and the int is copied by value, so setting each field gives a copy
		// that changes independently of this one.
		UserAuthInfo deepCopyModel = new UserAuthInfo();

		deepCopyModel.set_type(this._type);

		deepCopyModel.setAccessToken(this.accessToken);

		deepCopyModel.setTokenType(this.tokenType);

		deepCopyModel.setExpiresIn(this.expiresIn);

		deepCopyModel.setRefreshToken(this.refreshToken);

		return (T) deepCopyModel;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		java.util.Map<String, Object> retMap = new HashMap<String, Object>();
		if (_type != null) {
			retMap.put("_type", _type);
		}

		if (accessToken != null) {
			retMap.put("access_token", accessToken);
		}

		if (tokenType != null) {
			retMap.put("token_type", tokenType);
		}

		// Boxed into an Integer so the map holds objects; 0 is included like any other value.
		retMap.put("expires_in", new Integer(expiresIn));

		if (refreshToken != null) {
			retMap.put("refresh_token", refreshToken);
		}

		return retMap;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		UserAuthInfo otherModel = (UserAuthInfo) other;

		if (_type == null && otherModel._type != null) {
			return false;
		}
		if (_type != null && !_type.equals(otherModel._type)) {
			return false;
		}
		// Each string pair counts as equal when both are null or equals holds, and expiresIn is
		// compared directly.
		if (accessToken == null && otherModel.accessToken != null) {
			return false;
		}
		if (accessToken != null && !accessToken.equals(otherModel.accessToken)) {
			return false;
		}
		if (tokenType == null && otherModel.tokenType != null) {
			return false;
		}
		if (tokenType != null && !tokenType.equals(otherModel.tokenType)) {
			return false;
		}
		if (expiresIn != otherModel.expiresIn) {
			return false;
		}
		if (refreshToken == null && otherModel.refreshToken != null) {
			return false;
		}
		if (refreshToken != null && !refreshToken.equals(otherModel.refreshToken)) {
			return false;
		}
		return true;
	}

}
