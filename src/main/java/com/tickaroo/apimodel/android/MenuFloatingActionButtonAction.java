/*
 * Models a floating action button action that carries a menu, a title, an icon, an icon background
 * colour type, a gravity and an appearance string array, on top of the _type, _id, _delete, _sort,
 * _group, _col, failureActions and sucessActions fields it inherits. updateJsonAttributes maps
 * parsed name/value pairs onto both its own and the inherited fields, and writeJsonAttributes
 * emits them back under the same snake_case keys, so a field added to one must be added to the
 * other to survive a round trip. deepCopy, primitiveAttributesMap and equals cover the same set of
 * fields. ColorType and Gravity values travel as internal strings through fromInternalValue and
 * getInternalValue.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.Gravity;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IFloatingActionButton;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuFloatingActionButtonAction extends UserAction implements IParsableModel, IMenuFloatingActionButtonAction, IMenuable,
		IFloatingActionButton, IAppearable {

	
    /**
     * Stored into _type by the constructor and named in the unknown-field error message.
     */
    public static final String TypeName = "Tik::ApiModel::MenuFloatingActionButtonAction";
    
    public static final long serialVersionUID = 0L;
    
 	
    protected IMenu menu;
    
    protected String title;
    
    protected String icon;
    
    protected ColorType iconBackgroundColorType;
    
    protected Gravity gravity;
    
    /**
     * Null means the key was never set; parsing replaces the whole array rather than appending to
     * it.
     */
    protected String[] appearance;
    
    

    public MenuFloatingActionButtonAction() {
        super();
        _type = TypeName;
    }
    
  	@Override
  	public IMenu getMenu() {
  		return menu;
  	}
  	
  	@Override
  	public void setMenu(IMenu menu) {
  		this.menu = menu;
  	}
 	
  	@Override
  	public String getTitle() {
  		return title;
  	}
  	
  	@Override
  	public void setTitle(String title) {
  		this.title = title;
  	}
 	
  	@Override
  	public String getIcon() {
  		return icon;
  	}
  	
  	@Override
  	public void setIcon(String icon) {
  		this.icon = icon;
  	}
 	
  	@Override
  	public ColorType getIconBackgroundColorType() {
  		return iconBackgroundColorType;
  	}
  	
  	@Override
  	public void setIconBackgroundColorType(ColorType iconBackgroundColorType) {
  		this.iconBackgroundColorType = iconBackgroundColorType;
  	}
 	
  	@Override
  	public Gravity getGravity() {
  		return gravity;
  	}
  	
  	@Override
  	public void setGravity(Gravity gravity) {
  		this.gravity = gravity;
  	}
 	
  	@Override
  	public String[] getAppearance() {
  		return appearance;
  	}
  	
  	@Override
  	public void setAppearance(String[] appearance) {
  		this.appearance = appearance;
  	}
 	
    
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownAttributes) throws IOException {

		// Pairs are applied in list order, so a repeated name keeps its last value, and fields
		// absent from the list keep whatever they held before the call.
		for (ParsedField p : parsedFields) {
			switch(p.name) {  // calls string hashcode method
				
				case "menu":
						// The cast throws ClassCastException if the parsed object is not an IMenu.
						this.menu = (IMenu) p.objectValue;
						break;
				case "title":
						this.title = p.stringValue;
						break;
				case "icon":
						this.icon = p.stringValue;
						break;
				case "icon_background_color_type":
					// The raw string goes through ColorType.fromInternalValue, and
					// writeJsonAttributes reverses it with getInternalValue, so both directions
					// depend on the same internal strings.
					this.iconBackgroundColorType =  ColorType.fromInternalValue(p.stringValue);
					break;
				case "gravity":
					this.gravity =  Gravity.fromInternalValue(p.stringValue);
					break;
				case "appearance":
						// Sized to the list so toArray fills it in place: a list of 2 strings
						// becomes a 2-slot array in the same order.
						appearance = new String[p.listValue.size()];
						p.listValue.toArray(appearance);
						break;
				case "_type":
					this._type = p.stringValue;
					break;
				case "_id":
						this._id = p.stringValue;
						break;

				case "_delete":
						// _delete and _col are primitives, so they read booleanValue and intValue
						// instead of stringValue.
						this._delete = p.booleanValue;
						break;

				case "_sort":
						this._sort = p.stringValue;
						break;
				case "_group":
						this._group = p.stringValue;
						break;

				case "_col":
						this._col = p.intValue;
						break;

				case "failure_actions":
						// Both action arrays are rebuilt from the list; an element that is not an
						// IAbstractAction makes toArray throw ArrayStoreException.
						failureActions = new IAbstractAction[p.listValue.size()];
						p.listValue.toArray(failureActions);
						break;
				case "sucess_actions":
						sucessActions = new IAbstractAction[p.listValue.size()];
						p.listValue.toArray(sucessActions);
						break;
				default:
					// With the flag off, an unknown name is skipped and the remaining pairs are
					// still applied.
					if (failOnUnknownAttributes) {
						throw new IOException("Unknown field " + p.name + " on type " + TypeName);
					}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
		
		// Inherited fields are written before this class's own, and each reference field is
		// skipped when null, so its key is absent rather than written as JSON null.
		if (this._type != null) {
			jsonGenerator.writeStringField("_type", this._type);
		}
		
		if (this._id != null) {
			jsonGenerator.writeStringField("_id", this._id);
		}
		jsonGenerator.writeBooleanField("_delete", this._delete); // property will be written in any case
		
		if (this._sort != null) {
			jsonGenerator.writeStringField("_sort", this._sort);
		}
		
		if (this._group != null) {
			jsonGenerator.writeStringField("_group", this._group);
		}
		jsonGenerator.writeNumberField("_col", this._col); // property will be written in any case
		
		// Nested arrays and objects are written as a field name followed by a call into
		// FastJsonParser, which then writes the value itself.
		if (this.failureActions != null) {
			jsonGenerator.writeFieldName("failure_actions");
			fastJsonParser.serializeArray(jsonGenerator, this.failureActions);
		}
		
		if (this.sucessActions != null) {
			jsonGenerator.writeFieldName("sucess_actions");
			fastJsonParser.serializeArray(jsonGenerator, this.sucessActions);
		}
		
		if (this.menu != null) {
			jsonGenerator.writeFieldName("menu");
			fastJsonParser.serializeObject(jsonGenerator, this.menu);
		}
		
		if (this.title != null) {
			jsonGenerator.writeStringField("title", this.title);
		}
		
		if (this.icon != null) {
			jsonGenerator.writeStringField("icon", this.icon);
		}
		
		if (this.iconBackgroundColorType != null) {
			// Written as the internal string, the same form updateJsonAttributes reads back
			// through fromInternalValue.
			jsonGenerator.writeStringField("icon_background_color_type", this.iconBackgroundColorType.getInternalValue());
		}
		
		if (this.gravity != null) {
			jsonGenerator.writeStringField("gravity", this.gravity.getInternalValue());
		}
		
		if (this.appearance != null) {
			jsonGenerator.writeFieldName("appearance");
			fastJsonParser.serializeArray(jsonGenerator, this.appearance);
		}
	
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Scalars and strings are copied through setters, arrays get fresh arrays, and only the
		// menu is itself deep-copied.
		MenuFloatingActionButtonAction instance = new MenuFloatingActionButtonAction();
 		instance.set_type(_type);
 		instance.set_id(_id);
 		instance.set_delete(_delete);
 		instance.set_sort(_sort);
 		instance.set_group(_group);
 		instance.set_col(_col);
		IAbstractAction[] failureActionsSrc = this.failureActions;
		if (failureActionsSrc != null) {
			IAbstractAction[] failureActionsDst = new IAbstractAction[failureActionsSrc.length];
			for (int i = 0; i < failureActionsSrc.length; i++) {
				// Element references are shared: the copy's failure and success arrays hold the
				// same action objects as the original.
				failureActionsDst[i] = failureActionsSrc[i];
			}
			instance.setFailureActions(failureActionsDst);
		}
		IAbstractAction[] sucessActionsSrc = this.sucessActions;
		if (sucessActionsSrc != null) {
			IAbstractAction[] sucessActionsDst = new IAbstractAction[sucessActionsSrc.length];
			for (int i = 0; i < sucessActionsSrc.length; i++) {
				sucessActionsDst[i] = sucessActionsSrc[i];
			}
			instance.setSucessActions(sucessActionsDst);
		}
 		
 		IMenu menuSrc = this.menu;
		if (menuSrc != null) {
			// A menu that is not an IModel is not copied, so the new instance keeps a null menu.
			if (menuSrc instanceof IModel) {
				IMenu menuDst = (IMenu) ((IModel) menuSrc).deepCopy();
				instance.setMenu(menuDst);
			}
		}
 		instance.setTitle(title);
 		instance.setIcon(icon);
 		instance.setIconBackgroundColorType(iconBackgroundColorType);
 		instance.setGravity(gravity);
 		String[] appearanceSrc = this.appearance;
		if (appearanceSrc != null) {
			String[] appearanceDst = new String[appearanceSrc.length];
			for (int i = 0; i < appearanceSrc.length; i++) {
				appearanceDst[i] = appearanceSrc[i];
			}
			instance.setAppearance(appearanceDst);
		}
 		
		return (T) instance;
	}


	@Override
	public Map<String, Object> primitiveAttributesMap() {
		
		HashMap<String, Object> map = new HashMap<String, Object>();

		 		
		if (_type != null) {
			map.put("_type", _type);
		}

		 		
		if (_id != null) {
			map.put("_id", _id);
		}

		 		
		// _delete and _col are boxed and always present in the map, unlike the reference fields,
		// which are put only when non-null.
		map.put("_delete", new Boolean(_delete));

		 		
		if (_sort != null) {
			map.put("_sort", _sort);
		}

		 		
		if (_group != null) {
			map.put("_group", _group);
		}

		 		
		map.put("_col", new Integer(_col));

 		
		IAbstractAction[] failureActions = this.failureActions;
		// An empty array is left out here, although writeJsonAttributes still writes its key; the
		// list holds the action objects themselves, not their maps.
		if (failureActions != null && failureActions.length > 0) {
			ArrayList<IAbstractAction> list = new ArrayList<IAbstractAction>();
			for (int i = 0; i < failureActions.length; i++) {
				list.add(failureActions[i]);
			}
			map.put("failure_actions", list);
		}
 		
		IAbstractAction[] sucessActions = this.sucessActions;
		if (sucessActions != null && sucessActions.length > 0) {
			ArrayList<IAbstractAction> list = new ArrayList<IAbstractAction>();
			for (int i = 0; i < sucessActions.length; i++) {
				list.add(sucessActions[i]);
			}
			map.put("sucess_actions", list);
		}
 		
		
		
		IMenu menu = this.menu;
		if (menu != null) {
			// The menu is the only nested value flattened through its own primitiveAttributesMap,
			// so the map holds a nested map for it.
			map.put("menu", menu.primitiveAttributesMap());
		}
 		
 		
		if (title != null) {
			map.put("title", title);
		}

		 		
		if (icon != null) {
			map.put("icon", icon);
		}

 		
		if (iconBackgroundColorType != null) {
			// Stored as the internal string, matching the JSON form rather than the ColorType
			// value itself.
			map.put("icon_background_color_type", iconBackgroundColorType.getInternalValue());
		}
 		
 		
		if (gravity != null) {
			map.put("gravity", gravity.getInternalValue());
		}
 		
 		
		String[] appearance = this.appearance;
		if (appearance != null && appearance.length > 0) {
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < appearance.length; i++) {
				list.add(appearance[i]);
			}
			map.put("appearance", list);
		}
 		
		

		
 		
 		
		return map;
	}
	

	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}
		// isInstance rejects null and accepts a subclass instance, so the cast below cannot fail.
		if (!(getClass().isInstance(obj))) {
			return false;
		}
		MenuFloatingActionButtonAction other =(MenuFloatingActionButtonAction)obj;

 		
 		
 		if (this._type == null && other._type != null) {
 			return false;
 		}
 		
 		if (this._type != null && !this._type.equals(other._type)) {
 			return false;
 		}
 		
 		
 		
 		if (this._id == null && other._id != null) {
 			return false;
 		}
 		
 		if (this._id != null && !this._id.equals(other._id)) {
 			return false;
 		}
 		
 		
		// Primitives compare with !=, while reference fields first check nulls and then use
		// equals.
		if (this._delete != other._delete) {
			return false;
		}
		
 		
 		if (this._sort == null && other._sort != null) {
 			return false;
 		}
 		
 		if (this._sort != null && !this._sort.equals(other._sort)) {
 			return false;
 		}
 		
 		
 		if (this._group == null && other._group != null) {
 			return false;
 		}
 		
 		if (this._group != null && !this._group.equals(other._group)) {
 			return false;
 		}
 		
 		
		if (this._col != other._col) {
			return false;
		}
		
 		
 		
		// compare arrays
		if (this.failureActions == null && other.failureActions != null) {
			return false;
		}
		if (this.failureActions != null && other.failureActions == null) {
			return false;
		}
 		
		if (this.failureActions != null && other.failureActions != null) {
			
			// Arrays must match in length and then element by element in order, so [a, b] and [b,
			// a] are unequal.
			if (this.failureActions.length != other.failureActions.length) {
				return false;
			}
			
			for (int i = 0; i < this.failureActions.length; i++) {
				IAbstractAction one = this.failureActions[i];
				IAbstractAction two = other.failureActions[i];
				
				if (one instanceof IModel) {
					if (! ((IModel)one).equals(two)) {
						return false;
					}
				} else 
				if (!one.equals(two)) {
					return false;
				}
			}
		}
 		
 		
		// compare arrays
		if (this.sucessActions == null && other.sucessActions != null) {
			return false;
		}
		if (this.sucessActions != null && other.sucessActions == null) {
			return false;
		}
 		
		if (this.sucessActions != null && other.sucessActions != null) {
			
			if (this.sucessActions.length != other.sucessActions.length) {
				return false;
			}
			
			for (int i = 0; i < this.sucessActions.length; i++) {
				IAbstractAction one = this.sucessActions[i];
				IAbstractAction two = other.sucessActions[i];
				
				if (one instanceof IModel) {
					if (! ((IModel)one).equals(two)) {
						return false;
					}
				} else 
				if (!one.equals(two)) {
					return false;
				}
			}
		}
 		
 		
 		if (this.menu == null && other.menu != null) {
 			return false;
 		}
 		
 		if (this.menu != null && !this.menu.equals(other.menu)) {
 			return false;
 		}
 		
 		
 		if (this.title == null && other.title != null) {
 			return false;
 		}
 		
 		if (this.title != null && !this.title.equals(other.title)) {
 			return false;
 		}
 		
 		
 		if (this.icon == null && other.icon != null) {
 			return false;
 		}
 		
 		if (this.icon != null && !this.icon.equals(other.icon)) {
 			return false;
 		}
 		
 		
 		// ColorType and Gravity values are compared by reference, not with equals.
 		if (this.iconBackgroundColorType != other.iconBackgroundColorType) {
 			return false;
 		}
 		
 		
 		if (this.gravity != other.gravity) {
 			return false;
 		}
 		
 		
		// compare arrays
		if (this.appearance == null && other.appearance != null) {
			return false;
		}
		if (this.appearance != null && other.appearance == null) {
			return false;
		}
 		
		if (this.appearance != null && other.appearance != null) {
			
			if (this.appearance.length != other.appearance.length) {
				return false;
			}
			
			for (int i = 0; i < this.appearance.length; i++) {
				String one = this.appearance[i];
				String two = other.appearance[i];
				
				// String is final and does not implement IModel, so this check is false for every
				// element and each pair goes through String.equals.
				if (((Object) one) instanceof IModel) {
					if (! ((IModel)(Object)one).equals(two)) {
						return false;
					}
				} else 
				if (!one.equals(two)) {
					return false;
				}
			}
		}
 		
 		
		return true;
	}
	
	
}
