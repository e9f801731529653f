/*
 * Describes a reference to a user together with a more string, an integer limit, four boolean
 * flags and a user id, and maps it to and from JSON. Parsing assigns fields by key from the parsed
 * list. Writing, copying, the attribute map and equality cover the same values plus _type. Strings
 * are optional and dropped from output when null, while the int and the flags are always emitted
 * because they have no absent state.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.IProfileRefProperties;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRef extends AbstractProfileRef implements IParsableModel, IUserRef, IProfileRefProperties, IDeepLinkable {

	
	public static final long serialVersionUID = 0;

	public static final String TypeName = "Tik::ApiModel::UserRef";

	public UserRef() {
		_type = TypeName;
	}

	protected String more;

	@Override
	public String getMore() {
		return more;
	}
	@Override public void setMore(String more) {
		this.more = more;
	}

	/**
	 * Defaults to 0 when never set or parsed. Since 0 is written and compared like any other
	 * value, it cannot signal that the limit is absent.
	 */
	protected int limit;

	@Override
	public int getLimit() {
		return limit;
	}
	@Override public void setLimit(int limit) {
		this.limit = limit;
	}

	protected boolean showFollowButtonRow;

	@Override
	public boolean getShowFollowButtonRow() {
		return showFollowButtonRow;
	}
	@Override public void setShowFollowButtonRow(boolean showFollowButtonRow) {
		this.showFollowButtonRow = showFollowButtonRow;
	}

	protected boolean showMedia;

	@Override
	public boolean getShowMedia() {
		return showMedia;
	}
	@Override public void setShowMedia(boolean showMedia) {
		this.showMedia = showMedia;
	}

	protected boolean showFollowers;

	@Override
	public boolean getShowFollowers() {
		return showFollowers;
	}
	@Override public void setShowFollowers(boolean showFollowers) {
		this.showFollowers = showFollowers;
	}

	protected boolean deepLink;

	@Override
	public boolean getDeepLink() {
		return deepLink;
	}
	@Override public void setDeepLink(boolean deepLink) {
		this.deepLink = deepLink;
	}

	protected String userId;

	@Override
	public String getUserId() {
		return userId;
	}
	@Override public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Walks the parsed list in order and sets the field named by each key. limit reads the parsed
	 * int value, the four flags read the boolean value, and the strings read the string value.
	 * Keys missing from the list leave fields unchanged, and a repeated key keeps its last value.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
		for(ParsedField parsedField : fields)  {
			switch (parsedField.name) {
				case "more":
					more = parsedField.stringValue;
					break;
				case "limit":
					limit = parsedField.intValue;
					break;
				case "show_follow_button_row":
					showFollowButtonRow = parsedField.booleanValue;
					break;
				case "show_media":
					showMedia = parsedField.booleanValue;
					break;
				case "show_followers":
					showFollowers = parsedField.booleanValue;
					break;
				case "deep_link":
					deepLink = parsedField.booleanValue;
					break;
				case "user_id":
					userId = parsedField.stringValue;
					break;
				case "_type":
					_type = parsedField.stringValue;
					break;
				// In strict mode the first unknown key throws an IOException, even though earlier
				// keys were already applied; otherwise the key is skipped.
				default:
					if(failOnUnknownFields) {
					   throw new IOException("Unknown field " +parsedField.name+ " on type "+ TypeName);
		            }
			}
		}
	}

	/**
	 * Writes string fields only when they are non-null, but always writes limit and the four
	 * flags. Example: a fresh instance writes _type, limit 0 and four false flags, and nothing for
	 * more or user_id.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser referencesParser) throws IOException {
		if(_type != null) {
			jsonGenerator.writeStringField("_type", _type);
		}
		if(more != null) {
			jsonGenerator.writeStringField("more", more);
		}
		jsonGenerator.writeNumberField("limit", limit);
		jsonGenerator.writeBooleanField("show_follow_button_row", showFollowButtonRow);
		jsonGenerator.writeBooleanField("show_media", showMedia);
		jsonGenerator.writeBooleanField("show_followers", showFollowers);
		jsonGenerator.writeBooleanField("deep_link", deepLink);
		if(userId != null) {
			jsonGenerator.writeStringField("user_id", userId);
		}
	}

	/**
	 * Copies _type and all seven fields into a new instance through setters. Primitives are copied
	 * by value and strings are shared, which is enough since strings are immutable.
	 */
	@Override
	public <T extends IModel> T deepCopy() {
		UserRef copy = new UserRef();
		copy.set_type(this._type);
		copy.setMore(this.more);
		copy.setLimit(this.limit);
		copy.setShowFollowButtonRow(this.showFollowButtonRow);
		copy.setShowMedia(this.showMedia);
		copy.setShowFollowers(this.showFollowers);
		copy.setDeepLink(this.deepLink);
		copy.setUserId(this.userId);
		return (T) copy;
	}

	/**
	 * Mirrors writeJsonAttributes key for key: null strings are left out and the int and flags are
	 * boxed. The map therefore always holds at least the five primitive entries.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {

		Map<String, Object> map = new HashMap<>();

		if(_type != null) {
			map.put("_type", _type);
		}

		if(more != null) {
			map.put("more", more);
		}

		map.put("limit", new Integer(limit));

		map.put("show_follow_button_row", new Boolean(showFollowButtonRow));

		map.put("show_media", new Boolean(showMedia));

		map.put("show_followers", new Boolean(showFollowers));

		map.put("deep_link", new Boolean(deepLink));

		if(userId != null) {
			map.put("user_id", userId);
		}

		return map;
	}

	/**
	 * Compares _type and both strings null-safely, and the int and four flags by value, returning
	 * false at the first difference.
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		// False for null and for any object that is not a UserRef; instances of subclasses are
		// accepted.
		if(!(getClass().isInstance(o))) {
			return false;
		}
		UserRef other = (UserRef) o;
		if(_type == null && other._type != null) {
			return false;
		}
		if (_type != null && !_type.equals(other._type)) {
			return false;
		}
		if(more == null && other.more != null) {
			return false;
		}
		if (more != null && !more.equals(other.more)) {
			return false;
		}		if (limit != other.limit) {
			return false;
		}		if (showFollowButtonRow != other.showFollowButtonRow) {
			return false;
		}		if (showMedia != other.showMedia) {
			return false;
		}		if (showFollowers != other.showFollowers) {
			return false;
		}		if (deepLink != other.deepLink) {
			return false;
		}
		if(userId == null && other.userId != null) {
			return false;
		}
		if (userId != null && !userId.equals(other.userId)) {
			return false;
		}		return true;
	}
}
