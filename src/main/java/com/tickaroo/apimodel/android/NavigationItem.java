/*
 * Models one navigation entry: appearance tags, a reference it points to, an id, title, subtitle,
 * icon and an active flag, with plain getters and setters. The remaining methods convert the same
 * eight fields between parsed JSON fields, written JSON, a deep copy, a map of primitive values
 * and a field-by-field equality test. Each of them uses the snake_case key is_active for isActive.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationItem extends ApiObject implements IParsableModel, INavigationItem, IAppearable, IReferable {

public static final long serialVersionUID = 0L;
public static final String TypeName = "Tik::ApiModel::NavigationItem";

/**
 * Null when never set, in which case it is neither written to JSON nor put into the map.
 */
protected String[] appearance;
protected IAbstractRef ref;
protected String _id;
protected String title;
protected String subtitle;
/**
 * Primitive, so it defaults to false and is always written and mapped, even on an item that was
 * never parsed.
 */
protected boolean isActive;
protected String icon;

public NavigationItem() {
	super();
    this._type = "Tik::ApiModel::NavigationItem";
}

public String[] getAppearance() {
	return appearance;
}

public void setAppearance(String[] appearance) {
	this.appearance = appearance;
}

public IAbstractRef getRef() {
	return ref;
}

public void setRef(IAbstractRef ref) {
	this.ref = ref;
}

public String get_id() {
	return _id;
}

public void set_id(String _id) {
	this._id = _id;
}

public String getTitle() {
	return title;
}

public void setTitle(String title) {
	this.title = title;
}

public String getSubtitle() {
	return subtitle;
}

public void setSubtitle(String subtitle) {
	this.subtitle = subtitle;
}

public boolean getIsActive() {
	return isActive;
}

public void setIsActive(boolean isActive) {
	this.isActive = isActive;
}

public String getIcon() {
	return icon;
}

public void setIcon(String icon) {
	this.icon = icon;
}

/**
 * Applies parsed fields in order, so a repeated key keeps its last value. appearance becomes a new
 * array sized to the list, and an element that is not a String makes toArray raise
 * ArrayStoreException.
 */
public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "appearance":
          this.appearance = new String[field.listValue.size()];
          field.listValue.toArray(this.appearance);
          break;
        case "ref":
          this.ref = (IAbstractRef) field.objectValue;
          break;
        case "_id":
          this._id = field.stringValue;
          break;
        case "title":
          this.title = field.stringValue;
          break;
        case "subtitle":
          this.subtitle = field.stringValue;
          break;
        case "is_active":
          this.isActive = field.booleanValue;
          break;
        case "icon":
          this.icon = field.stringValue;
          break;
        default:
          if (strict) {
            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::NavigationItem");
          }
      }
    }
}

/**
 * Emits only the entries inside an object the caller has already opened. Null fields are skipped,
 * while is_active is always written.
 */
public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
    if (this._type != null) {
      jgen.writeStringField("_type", this._type);
    }
    if (this.appearance != null) {
      jgen.writeFieldName("appearance");
      parser.serializeArray(jgen, this.appearance);
    }
    if (this.ref != null) {
      jgen.writeFieldName("ref");
      parser.serializeObject(jgen, this.ref);
    }
    if (this._id != null) {
      jgen.writeStringField("_id", this._id);
    }
    if (this.title != null) {
      jgen.writeStringField("title", this.title);
    }
    if (this.subtitle != null) {
      jgen.writeStringField("subtitle", this.subtitle);
    }
    jgen.writeBooleanField("is_active", this.isActive);
    if (this.icon != null) {
      jgen.writeStringField("icon", this.icon);
    }
}

/**
 * Strings are immutable, so copying the appearance array slot by slot gives a fully independent
 * array. ref is copied only if it implements IModel; otherwise the clone has no ref.
 */
public <T extends IModel> T deepCopy() {
    NavigationItem clone = new NavigationItem();
    clone.set_type(this._type);
    if (this.appearance != null) {
    	String[] cloneAppearance = new String[this.appearance.length];
    	for(int i = 0; i < this.appearance.length; i++) {
    		cloneAppearance[i] = this.appearance[i];
    	}
    	clone.setAppearance(cloneAppearance);
    }
    if(this.ref != null && this.ref instanceof IModel) {
    clone.setRef((IAbstractRef) ((IModel)this.ref).deepCopy());
    }
    clone.set_id(this._id);
    clone.setTitle(this.title);
    clone.setSubtitle(this.subtitle);
    clone.setIsActive(this.isActive);
    clone.setIcon(this.icon);
    return (T) clone;
}

/**
 * Empty appearance arrays are left out, as null ones are. For example, appearance [] is written as
 * "appearance": [] in JSON but gives no appearance key here, while is_active is always present as
 * a Boolean.
 */
public Map<String, Object> primitiveAttributesMap() {
	Map<String, Object> map = new HashMap<String, Object>();
	if (this._type != null) {
		map.put("_type", this._type);
	}
	if (this.appearance != null && this.appearance.length > 0) {
		List<Object> appearanceMap = new ArrayList<Object>();
		for (int i = 0; i < this.appearance.length; i++) {
			appearanceMap.add(this.appearance[i]);
		}
		map.put("appearance", appearanceMap);
	}
	if (this.ref != null) {
		map.put("ref", this.ref.primitiveAttributesMap());
	}
	if (this._id != null) {
		map.put("_id", this._id);
	}
	if (this.title != null) {
		map.put("title", this.title);
	}
	if (this.subtitle != null) {
		map.put("subtitle", this.subtitle);
	}
	map.put("is_active", new Boolean(this.isActive));
	if (this.icon != null) {
		map.put("icon", this.icon);
	}
	return map;
}

/**
 * Instances of this class or a subclass are compared field by field. Two nulls count as equal, and
 * the first difference returns false.
 */
public boolean equals(Object o) {
	if (this == o) { 
		return true;
	}
	if (!getClass().isInstance(o)) {
		return false;
	}
    NavigationItem other = (NavigationItem) o;
	
	/* Check _type */
	if (this._type == null && other._type != null) {
		return false;
	} else if (this._type != null && !this._type.equals(other._type)) {
		return false;
	}
	
	/* Check appearance */
	if ((this.appearance == null && other.appearance != null) ||
		(this.appearance != null && other.appearance == null)) {
		return false;
	} else if (this.appearance != null && other.appearance != null) {
		// Appearance arrays must have the same length and equal strings at each position. A String
		// is never an IModel, so the plain equals branch below is the one taken.
		if(this.appearance.length != other.appearance.length) {
			return false;
		}
		for(int i = 0; i < this.appearance.length; i++) {
			String e = this.appearance[i];
			String otherE = other.appearance[i];
			if ((Object) e instanceof IModel) {
				if (!(((IModel) (Object) e).equals(otherE))) {
					return false;
				}
			} else if (!e.equals(otherE)) {
				return false;
			}
		}
	}
	
	/* Check ref */
	if (this.ref == null && other.ref != null) {
		return false;
	} else if (this.ref != null && !this.ref.equals(other.ref)) {
		return false;
	}
	
	/* Check _id */
	if (this._id == null && other._id != null) {
		return false;
	} else if (this._id != null && !this._id.equals(other._id)) {
		return false;
	}
	
	/* Check title */
	if (this.title == null && other.title != null) {
		return false;
	} else if (this.title != null && !this.title.equals(other.title)) {
		return false;
	}
	
	/* Check subtitle */
	if (this.subtitle == null && other.subtitle != null) {
		return false;
	} else if (this.subtitle != null && !this.subtitle.equals(other.subtitle)) {
		return false;
	}
	
	/* Check isActive */
	if (this.isActive != other.isActive) {
		return false;
	}
	
	/* Check icon */
	if (this.icon == null && other.icon != null) {
		return false;
	} else if (this.icon != null && !this.icon.equals(other.icon)) {
		return false;
	}
	
	return true;
}

}
