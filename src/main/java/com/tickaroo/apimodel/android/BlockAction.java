/*
 * Holds a user action that carries a title, icon, URL and blocked flag, and converts it to and
 * from JSON through a shared parser. updateJsonAttributes takes a parsed field list and assigns
 * each known key to a field. writeJsonAttributes sends the same fields back out to a JsonGenerator
 * and hands the two action arrays to the parser for nested output. deepCopy,
 * primitiveAttributesMap and equals each cover the same inherited and own fields, so a new field
 * needs handling in all five methods to round-trip and compare.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IBlockAction;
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
public class BlockAction extends UserAction implements IParsableModel, IBlockAction, IBarAction {

	public static final long serialVersionUID = 0L;

	// Default value of _type set by the constructor; the strict-mode error message in
	// updateJsonAttributes repeats this string as a literal, so the two must change together.
	public static final String TypeName = "Tik::ApiModel::BlockAction";

	protected String title;
	protected String icon;
	protected String url;
	// Primitive, so it defaults to false and is always written and compared, unlike the nullable
	// string fields.
	protected boolean blocked;

	public BlockAction() {
		// Stamps the type name so a fresh instance serializes with its type even if no _type is
		// parsed; a parsed _type field later overwrites it.
		_type = TypeName;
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
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public boolean getBlocked() {
		return blocked;
	}

	@Override
	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		for (ParsedField field : fields) {
			switch (field.name) {
				case "_type": _type = field.stringValue; break;
				case "_id": _id = field.stringValue; break;
				case "_delete": _delete = field.booleanValue; break;
				case "_sort": _sort = field.stringValue; break;
				case "_group": _group = field.stringValue; break;
				case "_col": _col = field.intValue; break;
				case "failure_actions":
					// Copies the list into a new array of the same size, replacing any previous
					// array; every element must be an IAbstractAction or toArray throws
					// ArrayStoreException.
					failureActions = new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(failureActions);
					break;
				case "sucess_actions":
					sucessActions = new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(sucessActions);
					break;
				case "title": title = field.stringValue; break;
				case "icon": icon = field.stringValue; break;
				case "url": url = field.stringValue; break;
				case "blocked": blocked = field.booleanValue; break;
				default:
					if (strict) throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::BlockAction");
					break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser ap) throws IOException {
		// Null strings and arrays are left out entirely, while _delete, _col and blocked are
		// primitives and always emitted, so even an instance with every string null still writes
		// those three.
		if (_type != null) { g.writeStringField("_type", _type); }
		if (_id != null) { g.writeStringField("_id", _id); }
		g.writeBooleanField("_delete", _delete);
		if (_sort != null) { g.writeStringField("_sort", _sort); }
		if (_group != null) { g.writeStringField("_group", _group); }
		g.writeNumberField("_col", _col);
		if (failureActions != null) {
			g.writeFieldName("failure_actions");
			// The field name must be written before the parser emits the array value, so these two
			// calls must stay in this order.
			ap.serializeArray(g, failureActions);
		}
		if (sucessActions != null) {
			g.writeFieldName("sucess_actions");
			ap.serializeArray(g, sucessActions);
		}
		if (title != null) { g.writeStringField("title", title); }
		if (icon != null) { g.writeStringField("icon", icon); }
		if (url != null) { g.writeStringField("url", url); }

		g.writeBooleanField("blocked", blocked);
	}

	@Override
	public <T extends IModel> T deepCopy() {
		BlockAction o = new BlockAction();
		o.set_type(_type);
		o.set_id(_id);
		o.set_delete(_delete);
		o.set_sort(_sort);
		o.set_group(_group);
		o.set_col(_col);
		IAbstractAction[] failureActions = this.failureActions;
		if (failureActions != null) {
			IAbstractAction[] clone_failureActions = new IAbstractAction[failureActions.length];
			for (int i = 0; i < failureActions.length; i++) clone_failureActions[i] = failureActions[i];
			o.setFailureActions(clone_failureActions);
		}
		IAbstractAction[] sucessActions = this.sucessActions;
		if (sucessActions != null) {
			IAbstractAction[] clone_sucessActions = new IAbstractAction[sucessActions.length];
			for (int i = 0; i < sucessActions.length; i++) clone_sucessActions[i] = sucessActions[i];
			o.setSucessActions(clone_sucessActions);
		}
		o.setTitle(title);
		o.setIcon(icon);
		o.setUrl(url);
		o.setBlocked(blocked);

		return (T) o;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> attrMap = new HashMap<>();
		if (_type != null) attrMap.put("_type", _type);
		if (_id != null) attrMap.put("_id", _id);
		attrMap.put("_delete", new Boolean(_delete));
		if (_sort != null) attrMap.put("_sort", _sort);
		if (_group != null) attrMap.put("_group", _group);
		attrMap.put("_col", new Integer(_col));
		IAbstractAction[] failureActions = this.failureActions;
		if (failureActions != null && failureActions.length > 0) {
			ArrayList<Object> list_failureActions = new ArrayList<>();
			for (int i = 0; i < failureActions.length; i++) list_failureActions.add(failureActions[i]);
			attrMap.put("failure_actions", list_failureActions);
		}
		IAbstractAction[] sucessActions = this.sucessActions;
		if (sucessActions != null && sucessActions.length > 0) {
			ArrayList<Object> list_sucessActions = new ArrayList<>();
			for (int i = 0; i < sucessActions.length; i++) list_sucessActions.add(sucessActions[i]);
			attrMap.put("sucess_actions", list_sucessActions);
		}
		if (title != null) attrMap.put("title", title);
		if (icon != null) attrMap.put("icon", icon);
		if (url != null) attrMap.put("url", url);
		attrMap.put("blocked", new Boolean(blocked));

		return attrMap;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!getClass().isInstance(o)) return false;

		BlockAction t = (BlockAction) o;
		if (_type == null && t._type != null) return false;
		if (_type != null && !_type.equals(t._type)) return false;
		if (_id == null && t._id != null) return false;
		if (_id != null && !_id.equals(t._id)) return false;
		if (_delete != t._delete) return false;
		if (_sort == null && t._sort != null) return false;
		if (_sort != null && !_sort.equals(t._sort)) return false;
		if (_group == null && t._group != null) return false;
		if (_group != null && !_group.equals(t._group)) return false;
		if (_col != t._col) return false;
		IAbstractAction[] failureActions = this.failureActions;
		IAbstractAction[] t_failureActions = t.failureActions;
		if ((failureActions == null && t_failureActions != null) ||
			(failureActions != null && t_failureActions == null)) return false;
		if (failureActions != null && t_failureActions != null) {
			if (failureActions.length != t_failureActions.length) return false;
			for (int idx = 0; idx < failureActions.length; idx++) {
				IAbstractAction first = failureActions[idx];
				IAbstractAction second = t_failureActions[idx];
				if (first instanceof IModel) {
					if (!((IModel)first).equals(second)) return false;
				} else {
					if (!first.equals(second)) return false;
				}
			}
		}
		IAbstractAction[] sucessActions = this.sucessActions;
		IAbstractAction[] t_sucessActions = t.sucessActions;
		if ((sucessActions == null && t_sucessActions != null) ||
			(sucessActions != null && t_sucessActions == null)) return false;
		if (sucessActions != null && t_sucessActions != null) {
			if (sucessActions.length != t_sucessActions.length) return false;
			for (int idx = 0; idx < sucessActions.length; idx++) {
				IAbstractAction first = sucessActions[idx];
				IAbstractAction second = t_sucessActions[idx];
				if (first instanceof IModel) {
					if (!((IModel)first).equals(second)) return false;
				} else {
					if (!first.equals(second)) return false;
				}
			}
		}
		if (title == null && t.title != null) return false;
		if (title != null && !title.equals(t.title)) return false;
		if (icon == null && t.icon != null) return false;
		if (icon != null && !icon.equals(t.icon)) return false;
		if (url == null && t.url != null) return false;
		if (url != null && !url.equals(t.url)) return false;
		if (blocked != t.blocked) return false;

		return true;
	}
}
