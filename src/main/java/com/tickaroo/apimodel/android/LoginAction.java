package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * An action that starts a login, with actions to run on success or failure.
 *
 */
public class LoginAction extends AbstractAction implements IParsableModel, ILoginAction, IMenuAction {

	// Serial Version UID for serializable classes
	public static final long serialVersionUID = 0L;

	/**
	 * The unique TypeName of this type.
	 */
	public static final String TypeName = "Tik::ApiModel::LoginAction";

	/**
	 * Constructor. Set _type attribute!
	 */
	public LoginAction() {
		super();
		// The type name is assigned after super() so that it overrides anything the superclass
		// constructor sets. A parsed "_type" field can still replace it later.
		_type = TypeName;
	}

	/**
	 * The title of the button.
	 */
	protected String title;

	/**
	 * The title of the button.
	 *
	 * @return the title
	 */
	@Override
	public String getTitle() {
		return this.title;
	}

	/**
	 * The title of the button.
	 *
	 * @param title the title
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The subtitle of the button.
	 */
	protected String subtitle;

	/**
	 * The subtitle of the button.
	 *
	 * @return the subtitle
	 */
	@Override
	public String getSubtitle() {
		return this.subtitle;
	}

	/**
	 * The subtitle of the button.
	 *
	 * @param subtitle the subtitle
	 */
	@Override
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * The name of the icon which should be in the button.
	 */
	protected String icon;

	/**
	 * The name of the icon which should be in the button.
	 *
	 * @return the icon name
	 */
	@Override
	public String getIcon() {
		return this.icon;
	}

	/**
	 * The name of the icon which should be in the button.
	 *
	 * @param icon the icon name
	 */
	@Override
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * The background color type of the icon.
	 */
	protected ColorType iconBackgroundColorType;

	/**
	 * The background color type of the icon.
	 *
	 * @return the color type
	 */
	@Override
	public ColorType getIconBackgroundColorType() {
		return this.iconBackgroundColorType;
	}

	/**
	 * The background color type of the icon.
	 *
	 * @param iconBackgroundColorType the color type
	 */
	@Override
	public void setIconBackgroundColorType(ColorType iconBackgroundColorType) {
		this.iconBackgroundColorType = iconBackgroundColorType;
	}

	/**
	 * Shows this button as being selected
	 */
	protected boolean selected = false;

	/**
	 * Shows this button as being selected
	 *
	 * @return whether the button is selected
	 */
	@Override
	public boolean getSelected() {
		return this.selected;
	}

	/**
	 * Shows this button as being selected
	 *
	 * @param selected whether the button is selected
	 */
	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	/**
	 * Reads the parsed fields into the attributes of this object
	 *
	 * @throws IOException if strict and a field is unknown
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isStrict) throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
				case "_type":
					_type = parsedField.stringValue;
					break;
				case "_id":
					_id = parsedField.stringValue;
					break;
				case "_delete":
					_delete = parsedField.booleanValue;
					break;
				case "_sort":
					_sort = parsedField.stringValue;
					break;
				case "_group":
					_group = parsedField.stringValue;
					break;
				case "_col":
					_col = parsedField.intValue;
					break;
				case "title":
					title = parsedField.stringValue;
					break;
				case "subtitle":
					subtitle = parsedField.stringValue;
					break;
				case "icon":
					icon = parsedField.stringValue;
					break;
				case "icon_background_color_type":
					// An unrecognised or null value is turned into a color type by
					// ColorType.fromInternalValue, so what happens in that case depends on that
					// method.
					iconBackgroundColorType = ColorType.fromInternalValue(parsedField.stringValue);
					break;
				case "selected":
					selected = parsedField.booleanValue;
					break;
				case "failure_actions":
					// The arrays are sized from the parsed list, so an empty list gives an empty
					// array rather than null. If the field is present but listValue is null, a
					// NullPointerException is thrown.
					this.failureActions = new IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.failureActions);
					break;
				// The key is spelled "sucess_actions" in both reading and writing, and in the map.
				// Renaming it in one place only would silently drop these actions on a round trip.
				case "sucess_actions":
					this.sucessActions = new IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.sucessActions);
					break;
				default:
					if (isStrict) {
						throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * Writes the attributes of this object
	 *
	 * @param g the JacksonGenerator
	 * @param parser the FastJsonParser, used to serialize nested arrays
	 * @throws IOException in case of writing to the generator fails
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
			if (_type != null) {
				g.writeStringField("_type", _type);
			}
			if (_id != null) {
				g.writeStringField("_id", _id);
			}
			g.writeBooleanField("_delete", _delete);
			if (_sort != null) {
				g.writeStringField("_sort", _sort);
			}
			if (_group != null) {
				g.writeStringField("_group", _group);
			}
		    g.writeNumberField("_col" , _col);
		if (failureActions != null) {
			g.writeFieldName("failure_actions");
			// Each array is written as a JSON array by the parser. An empty array is still
			// written, unlike in primitiveAttributesMap.
			parser.serializeArray(g, failureActions);
		}
		if (sucessActions != null) {
			g.writeFieldName("sucess_actions");
			parser.serializeArray(g, sucessActions);
		}
		
			
			if (title != null) {
				g.writeStringField("title", title);
			}
									
			
			if (subtitle != null) {
				g.writeStringField("subtitle", subtitle);
			}
									
			
			if (icon != null) {
				g.writeStringField("icon", icon);
			}
									
		if (iconBackgroundColorType != null) {
			// The enum is stored as its internal string value, which is the same form that
			// fromInternalValue reads back.
			g.writeStringField("icon_background_color_type", iconBackgroundColorType.getInternalValue());
		}
				// selected is a primitive, so it is always written and defaults to false.
				g.writeBooleanField("selected", selected);
		
	}

    @SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		LoginAction clone = new LoginAction();
			clone.set_type(_type);
			clone.set_id(_id);
			clone.set_delete(_delete);
			clone.set_sort(_sort);
			clone.set_group(_group);
			clone.set_col(_col);

				if (this.failureActions != null) {
					IAbstractAction[] failureActionsCopy = new IAbstractAction[failureActions.length];
					for (int _i = 0; _i < failureActions.length; _i++) {
						failureActionsCopy[_i] = this.failureActions[_i];
					}
					clone.setFailureActions(failureActionsCopy);
				} else {
					// This runs only when there are no failure actions, so the clone holds null
					// as well.
					clone.setFailureActions(this.failureActions);
				}

				if (this.sucessActions != null) {
					IAbstractAction[] sucessActionsCopy = new IAbstractAction[sucessActions.length];
					for (int _i = 0; _i < sucessActions.length; _i++) {
						sucessActionsCopy[_i] = this.sucessActions[_i];
					}
					clone.setSucessActions(sucessActionsCopy);
				} else {
					// The same applies to the success actions: this runs only when they are null.
					clone.setSucessActions(this.sucessActions);
				}

				clone.setTitle(this.title);

				clone.setSubtitle(this.subtitle);

				clone.setIcon(this.icon);

				clone.setIconBackgroundColorType(this.iconBackgroundColorType);
				clone.setSelected(this.selected);

		return (T) clone;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<>();
			if (_type != null) {
				map.put("_type", this._type);
			}
			if (_id != null) {
				map.put("_id", this._id);
			}
			map.put("_delete", new Boolean(this._delete));
			if (_sort != null) {
				map.put("_sort", this._sort);
			}
			if (_group != null) {
				map.put("_group", this._group);
			}
			map.put("_col", new Integer(_col));

				// Null and empty arrays are both left out of the map, so they cannot be told apart
				// here. The elements themselves are added as they are, without being flattened to
				// primitive maps.
				if ((this.failureActions != null) && (this.failureActions.length > 0)) {
					List<Object> l = new ArrayList<>();
					for (int _i = 0; _i < failureActions.length; _i++) {
						l.add(this.failureActions[_i]);
					}
					map.put("failure_actions", l);
				}

				if ((this.sucessActions != null) && (this.sucessActions.length > 0)) {
					List<Object> l = new ArrayList<>();
					for (int _i = 0; _i < sucessActions.length; _i++) {
						l.add(this.sucessActions[_i]);
					}
					map.put("sucess_actions", l);
				}

				if (this.title != null) {
					map.put("title", this.title);
				}

				if (this.subtitle != null) {
					map.put("subtitle", this.subtitle);
				}

				if (this.icon != null) {
					map.put("icon", this.icon);
				}

			if (iconBackgroundColorType != null) {
				map.put("icon_background_color_type", iconBackgroundColorType.getInternalValue());
			}

				map.put("selected", new Boolean(this.selected));

		return map;
	}

	/**
	 * Compares two model objects by every attribute
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		LoginAction otherT = (LoginAction) other;
		if (this._type == null && otherT._type != null) {
			return false;
		}
		if (this._type != null && !this._type.equals(otherT._type)) {
			return false;
		}
		if (this._id == null && otherT._id != null) {
			return false;
		}
		if (this._id != null && !this._id.equals(otherT._id)) {
			return false;
		}
		if (this._delete != otherT._delete) {
			return false;
		}
		if (this._sort == null && otherT._sort != null) {
			return false;
		}
		if (this._sort != null && !this._sort.equals(otherT._sort)) {
			return false;
		}
		if (this._group == null && otherT._group != null) {
			return false;
		}
		if (this._group != null && !this._group.equals(otherT._group)) {
			return false;
		}
		if (this._col != otherT._col) {
			return false;
		}

			// A null array equals only another null array, and an empty array is not equal to
			// null.
			if (failureActions == null && otherT.failureActions != null) {
				return false;
			}
			if (failureActions != null && otherT.failureActions == null) {
				return false;
			}
			if (failureActions != null && otherT.failureActions != null) {
				
				if (failureActions.length != otherT.failureActions.length) {
					return false;
				}
				
				for (int i = 0; i < failureActions.length; i++) {
					// Both branches call equals on the element, so a null element in this array
					// throws a NullPointerException, while a null in the other array simply
					// compares as unequal.
					if (failureActions[i] instanceof IModel) {
						if (!((IModel)failureActions[i]).equals(otherT.failureActions[i])) {
							return false;
						}
					} else {
						if (!failureActions[i].equals(otherT.failureActions[i])) {
							return false;
					}
					}
				}
			}

			if (sucessActions == null && otherT.sucessActions != null) {
				return false;
			}
			if (sucessActions != null && otherT.sucessActions == null) {
				return false;
			}
			if (sucessActions != null && otherT.sucessActions != null) {
				
				if (sucessActions.length != otherT.sucessActions.length) {
					return false;
				}
				
				for (int i = 0; i < sucessActions.length; i++) {
					if (sucessActions[i] instanceof IModel) {
						if (!((IModel)sucessActions[i]).equals(otherT.sucessActions[i])) {
							return false;
						}
					} else {
						if (!sucessActions[i].equals(otherT.sucessActions[i])) {
							return false;
					}
					}
				}
			}

			if (title == null && otherT.title != null) {
				return false;
			}
			if (title != null && !title.equals(otherT.title)) {
				return false;
			}

			if (subtitle == null && otherT.subtitle != null) {
				return false;
			}
			if (subtitle != null && !subtitle.equals(otherT.subtitle)) {
				return false;
			}

			if (icon == null && otherT.icon != null) {
				return false;
			}
			if (icon != null && !icon.equals(otherT.icon)) {
				return false;
			}

			// Enum constants are singletons, so comparing them by reference is exact and also
			// handles null.
			if (this.iconBackgroundColorType != otherT.iconBackgroundColorType) {
				return false;
			}
			if (this.selected != otherT.selected) {
				return false;
			}

		return true;
	}

}
