/*
 * Holds a reference to a team, with a more string, a limit, four display flags and a team id, and
 * converts it between parsed JSON fields, JSON output, a copy and a map. updateJsonAttributes
 * fills the fields by wire name, and writeJsonAttributes and primitiveAttributesMap emit them
 * under the same names. deepCopy and equals walk the same eight fields. The int and boolean fields
 * have no null state, so they are always written and always compared, holding 0 or false when
 * input never set them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.IProfileRefProperties;
import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamRef extends AbstractProfileRef implements IParsableModel, ITeamRef, IProfileRefProperties, IDeepLinkable {
	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::TeamRef";

	// Fields
	protected String more;
	/**
	 * Defaults to 0 and is still written as a number when no input set it.
	 */
	protected int limit;
	protected boolean showFollowButtonRow;
	protected boolean showMedia;
	protected boolean showFollowers;
	/**
	 * Serialized as "deep_link"; like the other flags it is false unless input or a setter changes
	 * it.
	 */
	protected boolean deepLink;
	protected String teamId;

	// Methods
	public TeamRef() {
		this._type = TypeName;
	}

	public String getMore() {
		return more;
	}

	public void setMore(String value) {
		this.more = value;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int value) {
		this.limit = value;
	}

	public boolean getShowFollowButtonRow() {
		return showFollowButtonRow;
	}

	public void setShowFollowButtonRow(boolean value) {
		this.showFollowButtonRow = value;
	}

	public boolean getShowMedia() {
		return showMedia;
	}

	public void setShowMedia(boolean value) {
		this.showMedia = value;
	}

	public boolean getShowFollowers() {
		return showFollowers;
	}

	public void setShowFollowers(boolean value) {
		this.showFollowers = value;
	}

	public boolean getDeepLink() {
		return deepLink;
	}

	public void setDeepLink(boolean value) {
		this.deepLink = value;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String value) {
		this.teamId = value;
	}

	/**
	 * Fields are assigned in list order, and a repeated name keeps its last value. An absent int
	 * or boolean key leaves the current value, which is 0 or false on a new instance. An unknown
	 * name throws IOException only when failOnUnknownField is true, and fields before it in the
	 * list stay set.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		for (ParsedField field : parsedFields) {
			switch (field.name) {
			case "_type":
				_type = field.stringValue;
				break;
			case "more":
				more = field.stringValue;
				break;
			case "limit":
				limit = field.intValue;
				break;
			case "show_follow_button_row":
				showFollowButtonRow = field.booleanValue;
				break;
			case "show_media":
				showMedia = field.booleanValue;
				break;
			case "show_followers":
				showFollowers = field.booleanValue;
				break;
			case "deep_link":
				deepLink = field.booleanValue;
				break;
			case "team_id":
				teamId = field.stringValue;
				break;
			default:
				if (failOnUnknownField) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
			}
		}
	}

	/**
	 * The caller must have opened the JSON object, since only field entries are written. Strings
	 * are skipped when null, but the primitives are written unconditionally; for example, a new
	 * TeamRef writes limit 0 and all four flags as false.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException {
		if (_type != null) {
			gen.writeStringField("_type", _type);
		}
		if (more != null) {
			gen.writeStringField("more", more);
		}
		gen.writeNumberField("limit", limit);
		gen.writeBooleanField("show_follow_button_row", showFollowButtonRow);
		gen.writeBooleanField("show_media", showMedia);
		gen.writeBooleanField("show_followers", showFollowers);
		gen.writeBooleanField("deep_link", deepLink);
		if (teamId != null) {
			gen.writeStringField("team_id", teamId);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Every field is a String or a primitive, so copying the values gives an independent
		// object, and no nested model needs its own deepCopy.
		TeamRef copy = new TeamRef();
		copy.set_type(_type);
		copy.setMore(more);
		copy.setLimit(limit);
		copy.setShowFollowButtonRow(showFollowButtonRow);
		copy.setShowMedia(showMedia);
		copy.setShowFollowers(showFollowers);
		copy.setDeepLink(deepLink);
		copy.setTeamId(teamId);

		return (T) copy;
	}

	/**
	 * The int and booleans are boxed so the map holds objects, and unlike the strings they are
	 * never left out.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (more != null) {
			map.put("more", more);
		}
		map.put("limit", new Integer(limit));
		map.put("show_follow_button_row", new Boolean(showFollowButtonRow));
		map.put("show_media", new Boolean(showMedia));
		map.put("show_followers", new Boolean(showFollowers));
		map.put("deep_link", new Boolean(deepLink));
		if (teamId != null) {
			map.put("team_id", teamId);
		}
		return map;
	}

	/**
	 * Returns false at the first differing field, and two null strings count as equal. Primitives
	 * are compared by value. isInstance rejects null and accepts any instance of this object's
	 * runtime class, including a subclass.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(getClass().isInstance(o))) return false;

		TeamRef casted = (TeamRef) o;
		// _type
		if (_type == null && casted._type != null) {
			return false;
		}
		if (_type != null && !_type.equals(casted._type)) {
			return false;
		}
		// more
		if (more == null && casted.more != null) {
			return false;
		}
		if (more != null && !more.equals(casted.more)) {
			return false;
		}
		// limit
		if (limit != casted.limit) {
			return false;
		}
		// showFollowButtonRow
		if (showFollowButtonRow != casted.showFollowButtonRow) {
			return false;
		}
		// showMedia
		if (showMedia != casted.showMedia) {
			return false;
		}
		// showFollowers
		if (showFollowers != casted.showFollowers) {
			return false;
		}
		// deepLink
		if (deepLink != casted.deepLink) {
			return false;
		}
		// teamId
		if (teamId == null && casted.teamId != null) {
			return false;
		}
		if (teamId != null && !teamId.equals(casted.teamId)) {
			return false;
		}
		return true;
	}

}
