/*
 * Models an event row item: a SimpleRowItem extended with an icon string and a nested state
 * object, converted between JSON and objects. updateJsonAttributes fills fields from name/value
 * pairs that have already been parsed. writeJsonAttributes emits them back through a
 * JsonGenerator, with a FastJsonParser handling nested objects. deepCopy, primitiveAttributesMap
 * and equals all walk the same seven fields, so a new field has to be added to each of these
 * methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IEventRowItem;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventRowItem extends SimpleRowItem implements IParsableModel, IEventRowItem {
	protected String icon;
	protected IAbstractState state;
	public static final long serialVersionUID = 0L;
    /**
     * Type tag that the constructor puts into _type and that the unknown-field error names;
     * deserialized input may later overwrite _type with another value.
     */
    public static final String TypeName = "Tik::ApiModel::EventRowItem";
	public EventRowItem() {
	 _type = TypeName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
	public IAbstractState getState() {
		return state;
	}

	public void setState(IAbstractState state) {
		this.state = state;
	}
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean unknownFieldIsFail) throws IOException {
		// Pairs are applied in list order, so if a name appears twice the last value wins. Names
		// missing from the list leave the current value untouched, which makes this an in-place
		// update rather than a reset.
		for (ParsedField f:parsedFields) {
			switch (f.name) {
			// Override existing fields
			case "_type":
			_type = f.stringValue;
			break;
			case "image":
			// These casts of objectValue throw ClassCastException if the parser produced an object
			// of another type for this name.
			image = (IImage)f.objectValue;
			break;
			case "ref":
			ref = (IAbstractRef)f.objectValue;
			break;
			case "title":
			title = f.stringValue;
			break;
			case "subtitle":
			subtitle = f.stringValue;
			break;
			// new fields
			case "icon":
			icon = f.stringValue;
			break;
			case "state":
			state = (IAbstractState)f.objectValue;
			break;
			default: {
				// Unknown names are silently skipped unless unknownFieldIsFail is true.
				if (unknownFieldIsFail) throw new IOException("Unknown field "+f.name+" on type " + TypeName);
			}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser p) throws IOException {
		// Only the field contents are written, not the enclosing braces. Null fields are left out
		// entirely, so a field set to null reads back as absent.
		if (_type != null) {
			g.writeStringField("_type", _type);
		}
		if (ref != null) {
			g.writeFieldName("ref");
			p.serializeObject(g,ref);
		}
		if (title != null) {
			g.writeStringField("title", title);
		}
		if (subtitle != null) {
			g.writeStringField("subtitle", subtitle);
		}
		if (image != null) {
			g.writeFieldName("image");
			p.serializeObject(g,image);
		}
		if (icon != null) {
			g.writeStringField("icon", icon);
		}
		if (state != null) {
			g.writeFieldName("state");
			p.serializeObject(g,state);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// Strings are shared as they are, being immutable. Nested ref, image and state are copied
		// only when they implement IModel; otherwise the setter is not called and the copy keeps
		// whatever a new instance starts with.
		EventRowItem copy = new EventRowItem();
		copy.set_type(_type);
		if (ref != null && ref instanceof IModel) {
			copy.setRef((IAbstractRef) ((IModel) ref).deepCopy());
		}
		copy.setTitle(title);
		copy.setSubtitle(subtitle);
		if (image != null && image instanceof IModel) {
			copy.setImage((IImage) ((IModel) image).deepCopy());
		}
		copy.setIcon(icon);
		if (state != null && state instanceof IModel) {
			copy.setState((IAbstractState) ((IModel) state).deepCopy());
		}
		// Unchecked cast: the caller's T must accept an EventRowItem, or the assignment at the
		// call site throws ClassCastException.
		return (T) copy;
	}

	@Override
	public Map<String,Object> primitiveAttributesMap() {
		// Keys mirror the JSON names and nested objects become their own maps. Null fields are
		// omitted, and HashMap gives no key order.
		Map<String,Object> _primitive = new HashMap<>();
		if (_type != null) {
			_primitive.put("_type",_type);
		}
		if (ref != null) {
			_primitive.put("ref",ref.primitiveAttributesMap());
		}
		if (title != null) {
			_primitive.put("title",title);
		}
		if (subtitle != null) {
			_primitive.put("subtitle",subtitle);
		}
		if (image != null) {
			_primitive.put("image",image.primitiveAttributesMap());
		}
		if (icon != null) {
			_primitive.put("icon",icon);
		}
		if (state != null) {
			_primitive.put("state",state.primitiveAttributesMap());
		}
		return _primitive;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// A null o fails this check; o also passes when its class is a subclass of this object's
		// class.
		if (!this.getClass().isInstance(o))
			return false;
		EventRowItem comp = (EventRowItem) o;
		// Each field must be null on both sides or equal by its own equals; the first mismatch
		// returns false.
		if (_type == null && comp._type != null)
			return false;
		else if (_type != null && !_type.equals(comp._type))
			return false;
		if (ref == null && comp.ref != null)
			return false;
		else if (ref != null && !ref.equals(comp.ref))
			return false;
		if (title == null && comp.title != null)
			return false;
		else if (title != null && !title.equals(comp.title))
			return false;
		if (subtitle == null && comp.subtitle != null)
			return false;
		else if (subtitle != null && !subtitle.equals(comp.subtitle))
			return false;
		if (image == null && comp.image != null)
			return false;
		else if (image != null && !image.equals(comp.image))
			return false;
		if (icon == null && comp.icon != null)
			return false;
		else if (icon != null && !icon.equals(comp.icon))
			return false;
		if (state == null && comp.state != null)
			return false;
		else if (state != null && !state.equals(comp.state))
			return false;
		return true;
	}
}
