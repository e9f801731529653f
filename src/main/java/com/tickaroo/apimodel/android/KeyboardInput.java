/*
 * Holds the state of a keyboard input model: entered text, placeholder, submit and focus flags,
 * info icon and texts, user actions, status, icon and picked media items. updateJsonAttributes
 * fills these fields from a list of already-parsed name/value pairs keyed by snake_case JSON
 * names, and writeJsonAttributes writes them back under the same names. The type name and login
 * flag come from a superclass but are handled here alongside the other fields. deepCopy,
 * primitiveAttributesMap and equals each walk the same field set, so a field added to one of these
 * methods must be added to all of them to keep parsing, writing, copying and comparison in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IUserAction;
import com.tickaroo.apimodel.InputStatus;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyboardInput extends AbstractInput implements IParsableModel,IKeyboardInput {
	/**
	 * Stored into _type by the constructor; the unknown-field error message repeats the same
	 * string literally.
	 */
	public static final String TypeName = "Tik::ApiModel::KeyboardInput";
	public static final long serialVersionUID = 0L;
	protected String text;
	protected String placeholder;
	protected boolean submitEnabled;
	protected boolean focus;
	protected String infoIcon;
	protected String infoTitle;
	protected String infoSubtitle;
	protected IUserAction[] actions;
	protected InputStatus status;
	protected String icon;
	protected IRowMediaItem[] pickedMedias;
	
	/**
	 * Stamping _type here means a fresh instance carries the type name before any parsing; a
	 * parsed "_type" entry later overwrites it.
	 */
	public KeyboardInput(){
		_type = TypeName;
	}

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public String getPlaceholder() { return placeholder; }
	public void setPlaceholder(String placeholder) { this.placeholder = placeholder; }
	public boolean getSubmitEnabled() { return submitEnabled; }
	public void setSubmitEnabled(boolean submitEnabled) { this.submitEnabled = submitEnabled; }
	public boolean getFocus() { return focus; }
	public void setFocus(boolean focus) { this.focus = focus; }
	public String getInfoIcon() { return infoIcon; }
	public void setInfoIcon(String infoIcon) { this.infoIcon = infoIcon; }
	public String getInfoTitle() { return infoTitle; }
	public void setInfoTitle(String infoTitle) { this.infoTitle = infoTitle; }
	public String getInfoSubtitle() { return infoSubtitle; }
	public void setInfoSubtitle(String infoSubtitle) { this.infoSubtitle = infoSubtitle; }
	public IUserAction[] getActions() { return actions; }
	public void setActions(IUserAction[] actions) { this.actions = actions; }
	public InputStatus getStatus() { return status; }
	public void setStatus(InputStatus status) { this.status = status; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public IRowMediaItem[] getPickedMedias() { return pickedMedias; }
	public void setPickedMedias(IRowMediaItem[] pickedMedias) { this.pickedMedias = pickedMedias; }


	// Model

	public void updateJsonAttributes(final List<ParsedField> parsedFields, boolean failOnUnknown) throws IOException {
		// Entries are applied in list order, so a name that appears twice keeps its last value,
		// and fields absent from the list keep whatever they held before.
		for(ParsedField parsedField : parsedFields) {
			switch(parsedField.name) {
				case "_type":_type= parsedField.stringValue; break;
				case "needsLoggedInUser":needsLoggedInUser = parsedField.booleanValue; break;
				case "text":text= parsedField.stringValue; break;
				case "placeholder":placeholder= parsedField.stringValue; break;
				case "submit_enabled":submitEnabled = parsedField.booleanValue; break;
				case "focus":focus = parsedField.booleanValue; break;
				case "info_icon":infoIcon= parsedField.stringValue; break;
				case "info_title":infoTitle= parsedField.stringValue; break;
				case "info_subtitle":infoSubtitle= parsedField.stringValue; break;
				case "actions":
					// The array is sized to the list and then filled by toArray, so an empty list
					// gives a zero-length array rather than null; a list element that is not an
					// IUserAction makes toArray throw ArrayStoreException.
					actions = new IUserAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(actions);
					break;
				// The status string is turned into an InputStatus through fromInternalValue, the
				// reverse of the getInternalValue call used when writing.
				case "status":status = InputStatus.fromInternalValue(parsedField.stringValue); break;
				case "icon":icon= parsedField.stringValue; break;
				case "picked_medias":
					pickedMedias = new IRowMediaItem[parsedField.listValue.size()];
					parsedField.listValue.toArray(pickedMedias);
					break;
				default:
					// Unknown names are skipped silently unless failOnUnknown is set; then the
					// first unknown name throws, and fields applied from earlier entries stay
					// changed.
					if (failOnUnknown) { throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::KeyboardInput"); }
			}
		}
	}

	/**
	 * Only field entries are written, never the enclosing braces, so the caller must have opened a
	 * JSON object on the generator. Null strings, arrays and status are left out, while the three
	 * booleans are always written, so false and absent look different in the output.
	 */
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
		// _type
		if (_type != null) {generator.writeStringField("_type", _type);}

		// needsLoggedInUser
		generator.writeBooleanField("needsLoggedInUser", needsLoggedInUser);

		// text
		if (text != null) {generator.writeStringField("text", text);}

		// placeholder
		if (placeholder != null) {generator.writeStringField("placeholder", placeholder);}

		// submit_enabled
		generator.writeBooleanField("submit_enabled", submitEnabled);

		// focus
		generator.writeBooleanField("focus", focus);

		// info_icon
		if (infoIcon != null) {generator.writeStringField("info_icon", infoIcon);}

		// info_title
		if (infoTitle != null) {generator.writeStringField("info_title", infoTitle);}

		// info_subtitle
		if (infoSubtitle != null) {generator.writeStringField("info_subtitle", infoSubtitle);}

		// actions
		if (actions != null) {
			// The field name has to go out before serializeArray so the array becomes the value of
			// "actions"; an empty array is still written, unlike in primitiveAttributesMap.
			generator.writeFieldName("actions");
			parser.serializeArray(generator, actions);
		}

		// status
		if (status != null) {generator.writeStringField("status", status.getInternalValue());}

		// icon
		if (icon != null) {generator.writeStringField("icon", icon);}

		// picked_medias
		if (pickedMedias != null) {
			generator.writeFieldName("picked_medias");
			parser.serializeArray(generator, pickedMedias);
		}

	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// The copy gets fresh arrays but the same element objects, so changing an action or media
		// item through the copy also changes it in the original; strings and status are shared as
		// they are immutable or constants.
		KeyboardInput copy = new KeyboardInput();
		copy.set_type(_type);
		copy.setNeedsLoggedInUser(needsLoggedInUser);
		copy.setText(text);
		copy.setPlaceholder(placeholder);
		copy.setSubmitEnabled(submitEnabled);
		copy.setFocus(focus);
		copy.setInfoIcon(infoIcon);
		copy.setInfoTitle(infoTitle);
		copy.setInfoSubtitle(infoSubtitle);
		if (actions != null) {
			IUserAction[] actionsCopy = new IUserAction[actions.length];
			for (int i = 0; i < actions.length; i++) {
				actionsCopy[i] = actions[i];
			}
			copy.setActions(actionsCopy);
		} else {
			copy.setActions(actions);
		}
		copy.setStatus(status);
		copy.setIcon(icon);
		if (pickedMedias != null) {
			IRowMediaItem[] pickedMediasCopy = new IRowMediaItem[pickedMedias.length];
			for (int i = 0; i < pickedMedias.length; i++) {
				pickedMediasCopy[i] = pickedMedias[i];
			}
			copy.setPickedMedias(pickedMediasCopy);
		} else {
			copy.setPickedMedias(pickedMedias);
		}
		return (T)copy;
	}


	/**
	 * Builds a flat map keyed by the JSON names. Null strings and status are omitted, booleans are
	 * always present as boxed values, and an empty array is omitted entirely. Array elements go in
	 * as the objects themselves, not as their own attribute maps.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();

		// _type (String)
		if (_type != null) {map.put("_type", _type);}

		// needsLoggedInUser (boolean)
		map.put("needsLoggedInUser", new Boolean(needsLoggedInUser));

		// text (String)
		if (text != null) {map.put("text", text);}

		// placeholder (String)
		if (placeholder != null) {map.put("placeholder", placeholder);}

		// submit_enabled (boolean)
		map.put("submit_enabled", new Boolean(submitEnabled));

		// focus (boolean)
		map.put("focus", new Boolean(focus));

		// info_icon (String)
		if (infoIcon != null) {map.put("info_icon", infoIcon);}

		// info_title (String)
		if (infoTitle != null) {map.put("info_title", infoTitle);}

		// info_subtitle (String)
		if (infoSubtitle != null) {map.put("info_subtitle", infoSubtitle);}

		// actions (array of IUserAction)
		if (actions != null && actions.length > 0) {
			// For example, two actions give a list of size 2 holding those same two objects,
			// stored under "actions".
			ArrayList<Object> arrayForJson = new ArrayList<Object>();
			for (int i = 0; i < actions.length; i++) {
				arrayForJson.add(actions[i]);
			}
			map.put("actions",arrayForJson);
		}

		// status (InputStatus)
		if (status != null) {map.put("status", status.getInternalValue());}

		// icon (String)
		if (icon != null) {map.put("icon", icon);}

		// picked_medias (array of IRowMediaItem)
		if (pickedMedias != null && pickedMedias.length > 0) {
			ArrayList<Object> arrayForJson = new ArrayList<Object>();
			for (int i = 0; i < pickedMedias.length; i++) {
				arrayForJson.add(pickedMedias[i]);
			}
			map.put("picked_medias",arrayForJson);
		}

		return map;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// isInstance accepts this class or any subclass and rejects null, so equals(null) returns
		// false.
		if (!getClass().isInstance(o))
			return false;

		KeyboardInput other = (KeyboardInput) o;

		// type
		// A null field equals only another null. Non-null strings are compared by content.
		if (_type == null && other._type != null) {return false;}
		if (_type != null && !_type.equals(other._type)) {return false;}

		// needsLoggedInUser
		if (needsLoggedInUser != other.needsLoggedInUser) {return false;}

		// text
		if (text == null && other.text != null) {return false;}
		if (text != null && !text.equals(other.text)) {return false;}

		// placeholder
		if (placeholder == null && other.placeholder != null) {return false;}
		if (placeholder != null && !placeholder.equals(other.placeholder)) {return false;}

		// submitEnabled
		if (submitEnabled != other.submitEnabled) {return false;}

		// focus
		if (focus != other.focus) {return false;}

		// infoIcon
		if (infoIcon == null && other.infoIcon != null) {return false;}
		if (infoIcon != null && !infoIcon.equals(other.infoIcon)) {return false;}

		// infoTitle
		if (infoTitle == null && other.infoTitle != null) {return false;}
		if (infoTitle != null && !infoTitle.equals(other.infoTitle)) {return false;}

		// infoSubtitle
		if (infoSubtitle == null && other.infoSubtitle != null) {return false;}
		if (infoSubtitle != null && !infoSubtitle.equals(other.infoSubtitle)) {return false;}

		// actions
		// Arrays are equal only if both are null, or if both have the same length and equal
		// elements in the same order.
		if (actions == null && other.actions != null || actions != null && other.actions == null) {return false;}
		if (actions != null && other.actions != null) {
			if (actions.length != other.actions.length) {return false;}
			for(int i = 0; i < actions.length; i++) {
				IUserAction myElement = actions[i];
				IUserAction otherElement = other.actions[i];
				// Both branches call equals on the element itself, so each element's own equality
				// decides the match.
				if (myElement instanceof IModel) {
					if (!((IModel) myElement).equals(otherElement)) {return false;}
				} else if( !myElement.equals(otherElement)) { return false; }
			}
		}

		// status
		// Status is compared by reference, so two instances are equal only when they hold the same
		// InputStatus constant.
		if (status != other.status) {return false;}

		// icon
		if (icon == null && other.icon != null) {return false;}
		if (icon != null && !icon.equals(other.icon)) {return false;}

		// pickedMedias
		if (pickedMedias == null && other.pickedMedias != null || pickedMedias != null && other.pickedMedias == null) {return false;}
		if (pickedMedias != null && other.pickedMedias != null) {
			if (pickedMedias.length != other.pickedMedias.length) {return false;}
			for(int i = 0; i < pickedMedias.length; i++) {
				IRowMediaItem myElement = pickedMedias[i];
				IRowMediaItem otherElement = other.pickedMedias[i];
				if (myElement instanceof IModel) {
					if (!((IModel) myElement).equals(otherElement)) {return false;}
				} else if( !myElement.equals(otherElement)) { return false; }
			}
		}

		// Reached only when every field, including each array element in order, matched.
		return true;
	}

}
