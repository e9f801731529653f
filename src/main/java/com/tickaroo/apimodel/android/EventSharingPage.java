/*
 * Keeps the details of an event sharing page (ids, URLs, a colour, banner codes, button text and
 * one nested image) and converts them to and from JSON, a plain map, a deep copy and an equality
 * check. updateJsonAttributes fills fields from already-parsed name/value pairs keyed by
 * snake_case names. writeJsonAttributes emits the same names through a Jackson generator and
 * passes the image to FastJsonParser, and primitiveAttributesMap uses those names too. deepCopy
 * and equals walk the same field list, so a new field has to be added to all five methods, not
 * only to a getter and setter. Null fields are left out of both the JSON and the map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IEventSharingPage;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 	Includes the sharable image and additional fields.
 */
@SuppressWarnings("all")
public class EventSharingPage extends ApiObject implements IParsableModel, IEventSharingPage {

	public static final long serialVersionUID = 0L;

	/**
	 * Type tag that the constructor stores in _type; the same string is repeated in the
	 * unknown-field error message.
	 */
	public static final String TypeName = "Tik::ApiModel::EventSharingPage";

protected String _id;
protected String tickerId;
protected String eventId;
protected String mediaId;
protected String sharingPageUrl;
protected String destinationUrl;
/**
 * The only object-valued field. Parsing stores it as given, writing and copying go through IModel,
 * and the map nests the image's own primitive map.
 */
protected IImage image;
protected String mainColor;
protected String skyBannerCode;
protected String leaderboardBannerCode;
protected String mobileBannerCode;
protected String tickerButtonText;


	/**
	 * Every data field starts null and _type starts as TypeName; a parsed "_type" entry replaces
	 * that value later.
	 */
	public EventSharingPage() {
		super();

		_type = TypeName;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

public String getTickerId() {
    return tickerId;
}

public void setTickerId(String tickerId) {
    this.tickerId = tickerId;
}
public String getEventId() {
    return eventId;
}

public void setEventId(String eventId) {
    this.eventId = eventId;
}
public String getMediaId() {
    return mediaId;
}

public void setMediaId(String mediaId) {
    this.mediaId = mediaId;
}
public String getSharingPageUrl() {
    return sharingPageUrl;
}

public void setSharingPageUrl(String sharingPageUrl) {
    this.sharingPageUrl = sharingPageUrl;
}
public String getDestinationUrl() {
    return destinationUrl;
}

public void setDestinationUrl(String destinationUrl) {
    this.destinationUrl = destinationUrl;
}
public IImage getImage() {
    return image;
}

public void setImage(IImage image) {
    this.image = image;
}
public String getMainColor() {
    return mainColor;
}

public void setMainColor(String mainColor) {
    this.mainColor = mainColor;
}
public String getSkyBannerCode() {
    return skyBannerCode;
}

public void setSkyBannerCode(String skyBannerCode) {
    this.skyBannerCode = skyBannerCode;
}
public String getLeaderboardBannerCode() {
    return leaderboardBannerCode;
}

public void setLeaderboardBannerCode(String leaderboardBannerCode) {
    this.leaderboardBannerCode = leaderboardBannerCode;
}
public String getMobileBannerCode() {
    return mobileBannerCode;
}

public void setMobileBannerCode(String mobileBannerCode) {
    this.mobileBannerCode = mobileBannerCode;
}
public String getTickerButtonText() {
    return tickerButtonText;
}

public void setTickerButtonText(String tickerButtonText) {
    this.tickerButtonText = tickerButtonText;
}

	/**
	 * Applies parsed fields in list order, so if a name appears twice the later value wins, and
	 * fields missing from the list keep their current values. Only the snake_case keys below are
	 * recognised. Any other name throws when errorOnUnknownField is true and is skipped otherwise.
	 * For example, the list ["ticker_id", "foo"] sets tickerId first and then throws only if the
	 * flag is set, so tickerId has already changed by then.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean errorOnUnknownField) throws IOException {
		for (ParsedField field : fields) {

			switch (field.name) {

				case "_type":
					_type = field.stringValue;
					break;
				case "_id":
					_id = field.stringValue;
					break;
				case "ticker_id":
					this.tickerId = field.stringValue;
					break;
				case "event_id":
					this.eventId = field.stringValue;
					break;
				case "media_id":
					this.mediaId = field.stringValue;
					break;
				case "sharing_page_url":
					this.sharingPageUrl = field.stringValue;
					break;
				case "destination_url":
					this.destinationUrl = field.stringValue;
					break;
				case "image":
					// The cast throws ClassCastException if the parsed object does not implement
					// IImage; a null objectValue just clears the image.
					this.image = (com.tickaroo.apimodel.IImage)field.objectValue;
					break;
				case "main_color":
					this.mainColor = field.stringValue;
					break;
				case "sky_banner_code":
					this.skyBannerCode = field.stringValue;
					break;
				case "leaderboard_banner_code":
					this.leaderboardBannerCode = field.stringValue;
					break;
				case "mobile_banner_code":
					this.mobileBannerCode = field.stringValue;
					break;
				case "ticker_button_text":
					this.tickerButtonText = field.stringValue;
					break;

				default:
					if (errorOnUnknownField) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::EventSharingPage");
					}
			}
		}
	}

	/**
	 * Writes fields in a fixed order and skips every null one. A fresh page with only tickerId set
	 * yields "_type" and "ticker_id", because the constructor made _type non-null. Fields go into
	 * an object the caller has already opened; no start or end of object is written here.
	 */
	public void writeJsonAttributes(JsonGenerator jg, FastJsonParser parser) throws IOException {
		if (_type != null) jg.writeStringField("_type", _type);
		if (_id != null) jg.writeStringField("_id", _id);
		if (tickerId != null) jg.writeStringField("ticker_id", tickerId);
		if (eventId != null) jg.writeStringField("event_id", eventId);
		if (mediaId != null) jg.writeStringField("media_id", mediaId);
		if (sharingPageUrl != null) jg.writeStringField("sharing_page_url", sharingPageUrl);
		if (destinationUrl != null) jg.writeStringField("destination_url", destinationUrl);
		if (image != null) {
			// The field name has to be written before serializeObject writes the value; the cast
			// expects the image to be an IModel as well.
			jg.writeFieldName("image");
			parser.serializeObject(jg, (IModel) image);
		}
		if (mainColor != null) jg.writeStringField("main_color", mainColor);
		if (skyBannerCode != null) jg.writeStringField("sky_banner_code", skyBannerCode);
		if (leaderboardBannerCode != null) jg.writeStringField("leaderboard_banner_code", leaderboardBannerCode);
		if (mobileBannerCode != null) jg.writeStringField("mobile_banner_code", mobileBannerCode);
		if (tickerButtonText != null) jg.writeStringField("ticker_button_text", tickerButtonText);
	}

	/**
	 * Builds a new page by calling its setters one field at a time. The strings are shared, which
	 * is harmless because they are immutable, and the image is copied through its own deepCopy.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		EventSharingPage destination = new EventSharingPage();

		destination.set_type(_type);
		destination.set_id(_id);
		destination.setTickerId(tickerId);
		destination.setEventId(eventId);
		destination.setMediaId(mediaId);
		destination.setSharingPageUrl(sharingPageUrl);
		destination.setDestinationUrl(destinationUrl);
		// An image that does not implement IModel is not carried over, so the copy's image stays
		// null in that case.
		if (image != null && image instanceof IModel) {destination.setImage((IImage)((IModel)image).deepCopy());}
		destination.setMainColor(mainColor);
		destination.setSkyBannerCode(skyBannerCode);
		destination.setLeaderboardBannerCode(leaderboardBannerCode);
		destination.setMobileBannerCode(mobileBannerCode);
		destination.setTickerButtonText(tickerButtonText);

		return (T)destination;
	}

	/**
	 * Returns a new HashMap keyed by the JSON names, with null fields left out, so its keys match
	 * what writeJsonAttributes would emit; the image appears as a nested map rather than as the
	 * object.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String,Object>();

		if (_type != null) {map.put("_type", _type);}
		if (_id != null) {map.put("_id", _id);}
		if (tickerId != null) {map.put("ticker_id", tickerId);}
		if (eventId != null) {map.put("event_id", eventId);}
		if (mediaId != null) {map.put("media_id", mediaId);}
		if (sharingPageUrl != null) {map.put("sharing_page_url", sharingPageUrl);}
		if (destinationUrl != null) {map.put("destination_url", destinationUrl);}
		if (image != null) {map.put("image", image.primitiveAttributesMap());}
		if (mainColor != null) {map.put("main_color", mainColor);}
		if (skyBannerCode != null) {map.put("sky_banner_code", skyBannerCode);}
		if (leaderboardBannerCode != null) {map.put("leaderboard_banner_code", leaderboardBannerCode);}
		if (mobileBannerCode != null) {map.put("mobile_banner_code", mobileBannerCode);}
		if (tickerButtonText != null) {map.put("ticker_button_text", tickerButtonText);}

		return map;
	}


	/**
	 * Two pages are equal when every field matches, and two nulls count as a match. isInstance
	 * lets an instance of a subclass compare equal to this page, and a null argument gives false.
	 * The image is compared with its own equals.
	 */
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(this.getClass().isInstance(other))) return false;

		EventSharingPage that = (EventSharingPage)other;

		// Each field takes two checks: the first rejects null against non-null, and the second
		// compares whenever this side is non-null, which also catches non-null against null.
		if (this._type == null && that._type != null) return false;
		if (this._type != null && !this._type.equals(that._type)) return false;
		if (this._id == null && that._id != null) return false;
		if (this._id != null && !this._id.equals(that._id)) return false;
		if (this.tickerId == null && that.tickerId != null) return false;
		if (this.tickerId != null && !this.tickerId.equals(that.tickerId)) return false;
		if (this.eventId == null && that.eventId != null) return false;
		if (this.eventId != null && !this.eventId.equals(that.eventId)) return false;
		if (this.mediaId == null && that.mediaId != null) return false;
		if (this.mediaId != null && !this.mediaId.equals(that.mediaId)) return false;
		if (this.sharingPageUrl == null && that.sharingPageUrl != null) return false;
		if (this.sharingPageUrl != null && !this.sharingPageUrl.equals(that.sharingPageUrl)) return false;
		if (this.destinationUrl == null && that.destinationUrl != null) return false;
		if (this.destinationUrl != null && !this.destinationUrl.equals(that.destinationUrl)) return false;
		if (this.image == null && that.image != null) return false;
		if (this.image != null && !this.image.equals(that.image)) return false;
		if (this.mainColor == null && that.mainColor != null) return false;
		if (this.mainColor != null && !this.mainColor.equals(that.mainColor)) return false;
		if (this.skyBannerCode == null && that.skyBannerCode != null) return false;
		if (this.skyBannerCode != null && !this.skyBannerCode.equals(that.skyBannerCode)) return false;
		if (this.leaderboardBannerCode == null && that.leaderboardBannerCode != null) return false;
		if (this.leaderboardBannerCode != null && !this.leaderboardBannerCode.equals(that.leaderboardBannerCode)) return false;
		if (this.mobileBannerCode == null && that.mobileBannerCode != null) return false;
		if (this.mobileBannerCode != null && !this.mobileBannerCode.equals(that.mobileBannerCode)) return false;
		if (this.tickerButtonText == null && that.tickerButtonText != null) return false;
		if (this.tickerButtonText != null && !this.tickerButtonText.equals(that.tickerButtonText)) return false;

		return true;
	}
}
