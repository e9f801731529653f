/*
 * Models a breadcrumb navigation as an ordered array of navigation items plus an inherited target
 * screen config, with JSON parsing, writing, copying, flattening and equality over those fields.
 * updateJsonAttributes receives the parsed fields. writeJsonAttributes sends the nested config and
 * the item array through the shared parser, and the other three methods mirror the same three
 * fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IBreadcrumbNavigation;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused", "FieldCanBeLocal", "RedundantIfStatement"})
public class BreadcrumbNavigation extends AbstractNavigation implements IParsableModel, IBreadcrumbNavigation {

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::BreadcrumbNavigation";

	// Order is kept through parsing, writing, copying and equality; null means absent and is not
	// written.
	protected INavigationItem[] items;

	public BreadcrumbNavigation() {
		_type = TypeName;
	}

	@Override
	public INavigationItem[] getItems() {
		return items;
	}

	@Override
	public void setItems(INavigationItem[] items) {
		this.items = items;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		for (ParsedField field : fields) {
			switch (field.name) {
				case "_type": _type = field.stringValue; break;
				// objectValue must already be an IScreenConfig, otherwise this cast throws
				// ClassCastException.
				case "target_screen_config": targetScreenConfig = (IScreenConfig) field.objectValue; break;
				case "items": 
					// Copies the parsed list into a fresh array sized to it; elements that are not
					// INavigationItem make toArray throw ArrayStoreException.
					items = new INavigationItem[field.listValue.size()]; 
					field.listValue.toArray(items); 
					break;
				default:
					if (strict) throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::BreadcrumbNavigation");
					break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser ap) throws IOException {
		if (_type != null) { g.writeStringField("_type", _type); }
		if (targetScreenConfig != null) {
			g.writeFieldName("target_screen_config");
			ap.serializeObject(g, targetScreenConfig);
		}
		if (items != null) {
			g.writeFieldName("items");
			ap.serializeArray(g, items);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		BreadcrumbNavigation o = new BreadcrumbNavigation();
		o.set_type(_type);
		IScreenConfig targetScreenConfig = this.targetScreenConfig;
		if (targetScreenConfig != null && targetScreenConfig instanceof IModel) {
			o.setTargetScreenConfig((IScreenConfig) ((IModel) targetScreenConfig).deepCopy());
		}
		INavigationItem[] items = this.items;
		if (items != null) {
			INavigationItem[] clone_items = new INavigationItem[items.length];
			for (int i = 0; i < items.length; i++) clone_items[i] = items[i];
			o.setItems(clone_items);
		}

		return (T) o;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> attrMap = new HashMap<>();
		if (_type != null) attrMap.put("_type", _type);
		// The config is flattened into its own nested map, whereas items go into the list as
		// objects, not as maps.
		if (targetScreenConfig != null) attrMap.put("target_screen_config", targetScreenConfig.primitiveAttributesMap());
		INavigationItem[] items = this.items;
		// An empty items array is skipped here, though writeJsonAttributes would emit it as an
		// empty array.
		if (items != null && items.length > 0) {
			ArrayList<Object> list_items = new ArrayList<>();
			for (int i = 0; i < items.length; i++) list_items.add(items[i]);
			attrMap.put("items", list_items);
		}

		return attrMap;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!getClass().isInstance(o)) return false;

		BreadcrumbNavigation t = (BreadcrumbNavigation) o;
		if (_type == null && t._type != null) return false;
		if (_type != null && !_type.equals(t._type)) return false;
		IScreenConfig targetScreenConfig = this.targetScreenConfig;
		IScreenConfig t_targetScreenConfig = t.targetScreenConfig;
		if (targetScreenConfig == null && t_targetScreenConfig != null) return false;
		// The config is compared using this side's equals, so a null config here matches only a
		// null config there.
		if (targetScreenConfig != null && !targetScreenConfig.equals(t_targetScreenConfig)) return false;
		INavigationItem[] items = this.items;
		INavigationItem[] t_items = t.items;
		if ((items == null && t_items != null) ||
			(items != null && t_items == null)) return false;
		if (items != null && t_items != null) {
			if (items.length != t_items.length) return false;
			for (int idx = 0; idx < items.length; idx++) {
				INavigationItem first = items[idx];
				INavigationItem second = t_items[idx];
				if (first instanceof IModel) {
					if (!((IModel)first).equals(second)) return false;
				} else {
					if (!first.equals(second)) return false;
				}
			}
		}

		return true;
	}
}
