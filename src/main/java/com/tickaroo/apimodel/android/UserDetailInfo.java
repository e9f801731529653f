/*
 * Holds a user's profile details (free text, a website address, several social-network names and
 * identifiers, and a show_email flag) and converts them to and from JSON. Parsing receives a list
 * of parsed fields and copies each one into the field matching its key. Writing, the attribute
 * map, copying and equality all walk the same keys in the same order. The _type field is set by
 * the constructor, can be replaced by parsing, and is carried through every one of these paths.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IUserDetailInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDetailInfo extends ApiObject implements IParsableModel, IUserDetailInfo {

	
	public static final long serialVersionUID = 0;

	/**
	 * Type tag stored in _type by the constructor; it also names the type in the unknown-field
	 * error message.
	 */
	public static final String TypeName = "Tik::ApiModel::UserDetailInfo";

	public UserDetailInfo() {
		// Presetting _type lets a freshly built object serialize its type even when parsing never
		// supplies one; a parsed _type entry replaces it.
		_type = TypeName;
	}

	protected String info;

	@Override
	public String getInfo() {
		return info;
	}
	@Override public void setInfo(String info) {
		this.info = info;
	}

	protected String websiteUrl;

	@Override
	public String getWebsiteUrl() {
		return websiteUrl;
	}
	@Override public void setWebsiteUrl(String websiteUrl) {
		this.websiteUrl = websiteUrl;
	}

	protected String twitterUsername;

	@Override
	public String getTwitterUsername() {
		return twitterUsername;
	}
	@Override public void setTwitterUsername(String twitterUsername) {
		this.twitterUsername = twitterUsername;
	}

	protected String instagramUsername;

	@Override
	public String getInstagramUsername() {
		return instagramUsername;
	}
	@Override public void setInstagramUsername(String instagramUsername) {
		this.instagramUsername = instagramUsername;
	}

	protected String facebookImage;

	@Override
	public String getFacebookImage() {
		return facebookImage;
	}
	@Override public void setFacebookImage(String facebookImage) {
		this.facebookImage = facebookImage;
	}

	protected String facebookUrl;

	@Override
	public String getFacebookUrl() {
		return facebookUrl;
	}
	@Override public void setFacebookUrl(String facebookUrl) {
		this.facebookUrl = facebookUrl;
	}

	protected String facebookId;

	@Override
	public String getFacebookId() {
		return facebookId;
	}
	@Override public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	/**
	 * A primitive, so unlike the string fields it has no absent state: it starts false and is
	 * still written out and compared when never set.
	 */
	protected boolean showEmail;

	@Override
	public boolean getShowEmail() {
		return showEmail;
	}
	@Override public void setShowEmail(boolean showEmail) {
		this.showEmail = showEmail;
	}

	/**
	 * Applies each parsed entry in list order, so a key that appears twice ends with its last
	 * value. Fields whose keys are absent from the list keep their current values rather than
	 * being reset.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
		for(ParsedField parsedField : fields)  {
			switch (parsedField.name) {
				case "info":
					info = parsedField.stringValue;
					break;
				case "website_url":
					websiteUrl = parsedField.stringValue;
					break;
				case "twitter_username":
					twitterUsername = parsedField.stringValue;
					break;
				case "instagram_username":
					instagramUsername = parsedField.stringValue;
					break;
				case "facebook_image":
					facebookImage = parsedField.stringValue;
					break;
				case "facebook_url":
					facebookUrl = parsedField.stringValue;
					break;
				case "facebook_id":
					facebookId = parsedField.stringValue;
					break;
				case "show_email":
					showEmail = parsedField.booleanValue;
					break;
				case "_type":
					_type = parsedField.stringValue;
					break;
				// Unknown keys are skipped unless strict parsing is requested. In strict mode the
				// first unknown key throws an IOException, and fields applied before it stay
				// changed.
				default:
					if(failOnUnknownFields) {
					   throw new IOException("Unknown field " +parsedField.name+ " on type "+ TypeName);
		            }
			}
		}
	}

	/**
	 * Emits only attribute entries; no object start or end is written here. Each null string is
	 * skipped, so the output never holds a null entry.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser referencesParser) throws IOException {
		if(_type != null) {
			jsonGenerator.writeStringField("_type", _type);
		}
		if(info != null) {
			jsonGenerator.writeStringField("info", info);
		}
		if(websiteUrl != null) {
			jsonGenerator.writeStringField("website_url", websiteUrl);
		}
		if(twitterUsername != null) {
			jsonGenerator.writeStringField("twitter_username", twitterUsername);
		}
		if(instagramUsername != null) {
			jsonGenerator.writeStringField("instagram_username", instagramUsername);
		}
		if(facebookImage != null) {
			jsonGenerator.writeStringField("facebook_image", facebookImage);
		}
		if(facebookUrl != null) {
			jsonGenerator.writeStringField("facebook_url", facebookUrl);
		}
		if(facebookId != null) {
			jsonGenerator.writeStringField("facebook_id", facebookId);
		}
		// Written unconditionally because a boolean cannot be null, so false is emitted as well.
		jsonGenerator.writeBooleanField("show_email", showEmail);
	}

	/**
	 * Builds a new instance and copies each field through its setter. Strings are shared by
	 * reference, which is enough because Java strings are immutable. The unchecked cast lets the
	 * caller choose the result type, and a mismatched choice fails with a ClassCastException where
	 * the result is used.
	 */
	@Override
	public <T extends IModel> T deepCopy() {
		UserDetailInfo copy = new UserDetailInfo();
		copy.set_type(this._type);
		copy.setInfo(this.info);
		copy.setWebsiteUrl(this.websiteUrl);
		copy.setTwitterUsername(this.twitterUsername);
		copy.setInstagramUsername(this.instagramUsername);
		copy.setFacebookImage(this.facebookImage);
		copy.setFacebookUrl(this.facebookUrl);
		copy.setFacebookId(this.facebookId);
		copy.setShowEmail(this.showEmail);
		return (T) copy;
	}

	/**
	 * Flat key-to-value view using the same JSON keys as writeJsonAttributes: null strings are
	 * left out and the boolean is boxed. Example: a fresh instance with only info set to "hi" maps
	 * to _type=TypeName, info="hi" and show_email=false.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {

		Map<String, Object> map = new HashMap<>();

		if(_type != null) {
			map.put("_type", _type);
		}

		if(info != null) {
			map.put("info", info);
		}

		if(websiteUrl != null) {
			map.put("website_url", websiteUrl);
		}

		if(twitterUsername != null) {
			map.put("twitter_username", twitterUsername);
		}

		if(instagramUsername != null) {
			map.put("instagram_username", instagramUsername);
		}

		if(facebookImage != null) {
			map.put("facebook_image", facebookImage);
		}

		if(facebookUrl != null) {
			map.put("facebook_url", facebookUrl);
		}

		if(facebookId != null) {
			map.put("facebook_id", facebookId);
		}

		map.put("show_email", new Boolean(showEmail));

		return map;
	}

	/**
	 * Compares _type and all eight data fields one by one and returns false at the first
	 * difference. Two strings count as equal when both are null or when equals() holds.
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		// isInstance returns false for null, so comparing with null yields false; it also accepts
		// instances of subclasses.
		if(!(getClass().isInstance(o))) {
			return false;
		}
		UserDetailInfo other = (UserDetailInfo) o;
		// Example: if this._type is null and other._type is "x", the objects differ here. If both
		// are null, this check and the next both pass.
		if(_type == null && other._type != null) {
			return false;
		}
		if (_type != null && !_type.equals(other._type)) {
			return false;
		}
		if(info == null && other.info != null) {
			return false;
		}
		if (info != null && !info.equals(other.info)) {
			return false;
		}
		if(websiteUrl == null && other.websiteUrl != null) {
			return false;
		}
		if (websiteUrl != null && !websiteUrl.equals(other.websiteUrl)) {
			return false;
		}
		if(twitterUsername == null && other.twitterUsername != null) {
			return false;
		}
		if (twitterUsername != null && !twitterUsername.equals(other.twitterUsername)) {
			return false;
		}
		if(instagramUsername == null && other.instagramUsername != null) {
			return false;
		}
		if (instagramUsername != null && !instagramUsername.equals(other.instagramUsername)) {
			return false;
		}
		if(facebookImage == null && other.facebookImage != null) {
			return false;
		}
		if (facebookImage != null && !facebookImage.equals(other.facebookImage)) {
			return false;
		}
		if(facebookUrl == null && other.facebookUrl != null) {
			return false;
		}
		if (facebookUrl != null && !facebookUrl.equals(other.facebookUrl)) {
			return false;
		}
		if(facebookId == null && other.facebookId != null) {
			return false;
		}
		if (facebookId != null && !facebookId.equals(other.facebookId)) {
			return false;
		}		if (showEmail != other.showEmail) {
			return false;
		}
		return true;
	}
}
