/*
 * Models an event screen configuration: a ScreenConfig extended with three banner code strings,
 * converted between JSON and objects. JSON names are snake_case (main_color, sky_banner_code)
 * while the fields are camelCase. That mapping is written out by hand in updateJsonAttributes,
 * writeJsonAttributes and primitiveAttributesMap, so those three methods must agree on each name.
 * Nine fields run through every method: _type, image, the four inherited colors and the three
 * banner codes. Only image is a nested object; the rest are strings.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IEventScreenConfig;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventScreenConfig extends ScreenConfig implements IParsableModel, IEventScreenConfig {
	protected String skyBannerCode;
	protected String leaderboardBannerCode;
	protected String mobileBannerCode;
	public static final long serialVersionUID = 0L;
    /**
     * Tag placed in _type by the constructor and quoted in the unknown-field error message.
     */
    public static final String TypeName = "Tik::ApiModel::EventScreenConfig";
	public EventScreenConfig() {
	 _type = TypeName;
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
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean unknownFieldIsFail) throws IOException {
		// Pairs are applied in list order, so a name given twice keeps its last value, and any
		// field not named keeps its current value; an empty list changes nothing.
		for (ParsedField f:parsedFields) {
			switch (f.name) {
			// Override existing fields
			case "_type":
			_type = f.stringValue;
			break;
			case "image":
			// image is the only object value here, and the cast throws ClassCastException if the
			// parser delivered a different type; every other case reads stringValue.
			image = (IImage)f.objectValue;
			break;
			case "main_color":
			// The JSON key main_color maps onto the mainColor field; renaming either side without
			// the other breaks the round trip between JSON and object.
			mainColor = f.stringValue;
			break;
			case "main_font_color":
			mainFontColor = f.stringValue;
			break;
			case "sub_color":
			subColor = f.stringValue;
			break;
			case "link_color":
			linkColor = f.stringValue;
			break;
			// new fields
			case "sky_banner_code":
			skyBannerCode = f.stringValue;
			break;
			case "leaderboard_banner_code":
			leaderboardBannerCode = f.stringValue;
			break;
			case "mobile_banner_code":
			mobileBannerCode = f.stringValue;
			break;
			default: {
				// When unknownFieldIsFail is false, unrecognized names such as a misspelled key
				// are dropped silently.
				if (unknownFieldIsFail) throw new IOException("Unknown field "+f.name+" on type " + TypeName);
			}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser p) throws IOException {
		// Writes only the inner fields; the caller opens and closes the object. Null fields are
		// skipped, so a fresh config with only skyBannerCode set emits just _type and
		// sky_banner_code.
		if (_type != null) {
			g.writeStringField("_type", _type);
		}
		if (image != null) {
			g.writeFieldName("image");
			// The nested image goes through the FastJsonParser, so its own fields are written the
			// same way.
			p.serializeObject(g,image);
		}
		if (mainColor != null) {
			g.writeStringField("main_color", mainColor);
		}
		if (mainFontColor != null) {
			g.writeStringField("main_font_color", mainFontColor);
		}
		if (subColor != null) {
			g.writeStringField("sub_color", subColor);
		}
		if (linkColor != null) {
			g.writeStringField("link_color", linkColor);
		}
		if (skyBannerCode != null) {
			g.writeStringField("sky_banner_code", skyBannerCode);
		}
		if (leaderboardBannerCode != null) {
			g.writeStringField("leaderboard_banner_code", leaderboardBannerCode);
		}
		if (mobileBannerCode != null) {
			g.writeStringField("mobile_banner_code", mobileBannerCode);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// The constructor's tag is immediately replaced by the source's _type, which may differ
		// from it or be null.
		EventScreenConfig copy = new EventScreenConfig();
		copy.set_type(_type);
		// image is copied only when it implements IModel; otherwise setImage is not called. The
		// color and banner strings are shared as they are, being immutable.
		if (image != null && image instanceof IModel) {
			copy.setImage((IImage) ((IModel) image).deepCopy());
		}
		copy.setMainColor(mainColor);
		copy.setMainFontColor(mainFontColor);
		copy.setSubColor(subColor);
		copy.setLinkColor(linkColor);
		copy.setSkyBannerCode(skyBannerCode);
		copy.setLeaderboardBannerCode(leaderboardBannerCode);
		copy.setMobileBannerCode(mobileBannerCode);
		// The unchecked cast relies on the caller's T accepting an EventScreenConfig; otherwise
		// the call site throws ClassCastException.
		return (T) copy;
	}

	@Override
	public Map<String,Object> primitiveAttributesMap() {
		// Keys use the JSON names, nulls are left out, and the image becomes its own nested map.
		Map<String,Object> _primitive = new HashMap<>();
		if (_type != null) {
			_primitive.put("_type",_type);
		}
		if (image != null) {
			_primitive.put("image",image.primitiveAttributesMap());
		}
		if (mainColor != null) {
			_primitive.put("main_color",mainColor);
		}
		if (mainFontColor != null) {
			_primitive.put("main_font_color",mainFontColor);
		}
		if (subColor != null) {
			_primitive.put("sub_color",subColor);
		}
		if (linkColor != null) {
			_primitive.put("link_color",linkColor);
		}
		if (skyBannerCode != null) {
			_primitive.put("sky_banner_code",skyBannerCode);
		}
		if (leaderboardBannerCode != null) {
			_primitive.put("leaderboard_banner_code",leaderboardBannerCode);
		}
		if (mobileBannerCode != null) {
			_primitive.put("mobile_banner_code",mobileBannerCode);
		}
		return _primitive;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Rejects null and any o whose class is neither this class nor a subclass of it.
		if (!this.getClass().isInstance(o))
			return false;
		EventScreenConfig comp = (EventScreenConfig) o;
		// Each pair of fields must be null on both sides or equal by equals; the first mismatch
		// returns false.
		if (_type == null && comp._type != null)
			return false;
		else if (_type != null && !_type.equals(comp._type))
			return false;
		if (image == null && comp.image != null)
			return false;
		else if (image != null && !image.equals(comp.image))
			return false;
		if (mainColor == null && comp.mainColor != null)
			return false;
		else if (mainColor != null && !mainColor.equals(comp.mainColor))
			return false;
		if (mainFontColor == null && comp.mainFontColor != null)
			return false;
		else if (mainFontColor != null && !mainFontColor.equals(comp.mainFontColor))
			return false;
		if (subColor == null && comp.subColor != null)
			return false;
		else if (subColor != null && !subColor.equals(comp.subColor))
			return false;
		if (linkColor == null && comp.linkColor != null)
			return false;
		else if (linkColor != null && !linkColor.equals(comp.linkColor))
			return false;
		if (skyBannerCode == null && comp.skyBannerCode != null)
			return false;
		else if (skyBannerCode != null && !skyBannerCode.equals(comp.skyBannerCode))
			return false;
		if (leaderboardBannerCode == null && comp.leaderboardBannerCode != null)
			return false;
		else if (leaderboardBannerCode != null && !leaderboardBannerCode.equals(comp.leaderboardBannerCode))
			return false;
		if (mobileBannerCode == null && comp.mobileBannerCode != null)
			return false;
		else if (mobileBannerCode != null && !mobileBannerCode.equals(comp.mobileBannerCode))
			return false;
		return true;
	}
}
