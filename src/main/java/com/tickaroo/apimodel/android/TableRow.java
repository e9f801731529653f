/*
 * Represents a table row in the API model. On top of the row fields it inherits, it holds two
 * appearance string lists, a cache key and an array of default rows. updateJsonAttributes copies
 * parsed JSON fields into these members by key, and writeJsonAttributes writes the same keys back
 * through a JsonGenerator, handing nested refs and arrays to the FastJsonParser. deepCopy,
 * primitiveAttributesMap and equals walk the same twelve fields in the same order. A new field
 * must be added to all five methods to round-trip, copy and compare.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ICacheable;
import com.tickaroo.apimodel.ITableRow;
import com.tickaroo.apimodel.tables.IDefaultRow;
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
 * Setters store the array reference they are given and getters return that same reference. A
 * caller that changes a returned array therefore changes this row and its later JSON output.
 */
@SuppressWarnings("WeakerAccess, PointlessBooleanExpression")
public class TableRow extends AbstractRow implements IParsableModel, ITableRow, IAppearable, ICacheable {
	public static final long serialVersionUID = 0L;

	/**
	 * Read from and written to the JSON key "appearance".
	 */
	protected String[] appearance;
	/**
	 * Stored under the JSON key "_cache_key", not the field name, so the parser switch and the
	 * writer both spell that key out.
	 */
	protected String _cacheKey;
	/**
	 * Filled from the JSON list "items"; each element must be an IDefaultRow.
	 */
	protected IDefaultRow[] items;
	/**
	 * Read from and written to the JSON key "table_appearance".
	 */
	protected String[] tableAppearance;

	/**
	 * Presetting _type means a row built in code, not parsed, still writes its "_type" key when
	 * serialized.
	 */
	public TableRow() {
		_type = TypeName;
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
	public String get_cacheKey() {
		return _cacheKey;
	}

	@Override
	public void set_cacheKey(String _cacheKey) {
		this._cacheKey = _cacheKey;
	}

	@Override
	public IDefaultRow[] getItems() {
		return items;
	}

	@Override
	public void setItems(IDefaultRow[] items) {
		this.items = items;
	}

	@Override
	public String[] getTableAppearance() {
		return tableAppearance;
	}

	@Override
	public void setTableAppearance(String[] tableAppearance) {
		this.tableAppearance = tableAppearance;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsed, boolean failOnUnknown) throws IOException {
		for (ParsedField f : parsed) {
			switch (f.name) {
				case "_type":
					_type = f.stringValue;
					continue;
				case "_id":
					_id = f.stringValue;
					continue;
				case "_delete":
					_delete = f.booleanValue;
					continue;
				case "_sort":
					_sort = f.stringValue;
					continue;
				case "_group":
					_group = f.stringValue;
					continue;
				case "_col":
					_col = f.intValue;
					continue;
				case "ref":
					ref = (IAbstractRef) f.objectValue;
					continue;
				case "_hidden":
					_hidden = f.booleanValue;
					continue;
				case "appearance":
					// The list is copied into a new array of the list's size, so a parsed list of
					// three strings gives a three-element array that no longer depends on the
					// ParsedField.
					appearance = new String[f.listValue.size()];
					f.listValue.toArray(appearance);
					continue;
				case "_cache_key":
					_cacheKey = f.stringValue;
					continue;
				case "items":
					items = new IDefaultRow[f.listValue.size()];
					f.listValue.toArray(items);
					continue;
				case "table_appearance":
					tableAppearance = new String[f.listValue.size()];
					f.listValue.toArray(tableAppearance);
					continue;
			}
			if (failOnUnknown) {
				throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::TableRow");
			}
		}

	}

	@Override
	public void writeJsonAttributes(JsonGenerator gen, FastJsonParser __fastp) throws IOException {
		if (_type != null) {
			gen.writeStringField("_type", _type);
		}
		if (_id != null) {
			gen.writeStringField("_id", _id);
		}
		gen.writeBooleanField("_delete", _delete); //NOPMD custom implementation // NO_UCD
		if (_sort != null) {
			gen.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			gen.writeStringField("_group", _group);
		}
		gen.writeNumberField("_col", _col); //NOPMD custom implementation // NO_UCD
		if (ref != null) {
			// The key is written before handing off to the FastJsonParser, so the nested object
			// becomes the value of "ref".
			gen.writeFieldName("ref");
			__fastp.serializeObject(gen, ref);
		}
		gen.writeBooleanField("_hidden", _hidden); //NOPMD custom implementation // NO_UCD
		if (appearance != null) {
			gen.writeFieldName("appearance");
			__fastp.serializeArray(gen, appearance);
		}
		if (_cacheKey != null) {
			gen.writeStringField("_cache_key", _cacheKey);
		}
		if (items != null) {
			gen.writeFieldName("items");
			__fastp.serializeArray(gen, items);
		}
		if (tableAppearance != null) {
			gen.writeFieldName("table_appearance");
			__fastp.serializeArray(gen, tableAppearance);
		}

	}

	/**
	 * Strings and primitives are copied directly. ref is deep-copied only when it is an IModel;
	 * otherwise nothing is set on the copy. Each array gets a new array of the same length. For
	 * items, the new array holds the same IDefaultRow objects, so a change made to an item through
	 * the copy also appears in the original.
	 */
	@Override public <T extends IModel> T deepCopy() {
		TableRow copy = new TableRow();
		copy.set_type(_type);
		copy.set_id(_id);
		copy.set_delete(_delete);
		copy.set_sort(_sort);
		copy.set_group(_group);
		copy.set_col(_col);
		if (ref != null && ref instanceof IModel) {
			IModel modelref = (IModel) ref;
			copy.setRef((IAbstractRef) modelref.deepCopy());
		}
		copy.set_hidden(_hidden);
		if (appearance != null) {
			String[] arrcopy;
			arrcopy = new String[appearance.length];
			for (int i = 0; i < appearance.length; i++) {
				arrcopy[i] = appearance[i];
			}
			copy.setAppearance(arrcopy);
		}
		copy.set_cacheKey(_cacheKey);
		if (items != null) {
			IDefaultRow[] arrcopy;
			arrcopy = new IDefaultRow[items.length];
			for (int i = 0; i < items.length; i++) {
				arrcopy[i] = items[i];
			}
			copy.setItems(arrcopy);
		}
		if (tableAppearance != null) {
			String[] arrcopy;
			arrcopy = new String[tableAppearance.length];
			for (int i = 0; i < tableAppearance.length; i++) {
				arrcopy[i] = tableAppearance[i];
			}
			copy.setTableAppearance(arrcopy);
		}

		return (T) copy;
	}

	/**
	 * Unlike writeJsonAttributes, arrays of length zero are left out. For example, an empty
	 * appearance array appears as "appearance":[] in JSON but has no entry in this map. Primitives
	 * are always added, boxed.
	 */
	@SuppressWarnings("NullableProblems") @Override public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();

		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		map.put("_delete", Boolean.valueOf(_delete));//NOPMD custom implementation // NO_UCD
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", Integer.valueOf(_col)); //NOPMD custom implementation // NO_UCD
		if (ref != null) {
			map.put("ref", ref.primitiveAttributesMap());
		}
		map.put("_hidden", Boolean.valueOf(_hidden));//NOPMD custom implementation // NO_UCD
		if (appearance != null && appearance.length > 0) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < appearance.length; i++) {
				String item = appearance[i];
				list.add(item);
			}
			map.put("appearance", list);
		}
		if (_cacheKey != null) {
			map.put("_cache_key", _cacheKey);
		}
		if (items != null && items.length > 0) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < items.length; i++) {
				IDefaultRow item = items[i];
				// Items go into the list as their primitiveAttributesMap, like ref above.
				if (item instanceof IModel) {
					list.add(((IModel) item).primitiveAttributesMap());
				} else {
					// A non-IModel item is added as the object itself, not as a map.
					list.add(item);
				}
			}
			map.put("items", list);
		}
		if (tableAppearance != null && tableAppearance.length > 0) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < tableAppearance.length; i++) {
				String item = tableAppearance[i];
				list.add(item);
			}
			map.put("table_appearance", list);
		}

		return map;
	}

	/**
	 * Returns false for null and for any object that is not an instance of this row's runtime
	 * class. Strings and ref must both be null or be equal by equals. Arrays must both be null, or
	 * have the same length and equal elements index by index. For example, {"a","b"} against
	 * {"a","c"} fails at index 1.
	 */
	@Override public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!this.getClass().isInstance(obj)) {
			return false;
		}
		TableRow objtableRow = (TableRow) obj;
		String _typethis = _type;
		String _typethat = objtableRow._type;
		if (_typethis == null && _typethat != null) {
			return false;
		}
		if (_typethis != null && !_typethis.equals(_typethat)) {
			return false;
		}

		String _idthis = _id;
		String _idthat = objtableRow._id;
		if (_idthis == null && _idthat != null) {
			return false;
		}
		if (_idthis != null && !_idthis.equals(_idthat)) {
			return false;
		}

		boolean _deletethis = _delete;
		boolean _deletethat = objtableRow._delete;
		if (_deletethis != _deletethat) {
			return false;
		}//NOPMD custom implementation // NO_UCD

		String _sortthis = _sort;
		String _sortthat = objtableRow._sort;
		if (_sortthis == null && _sortthat != null) {
			return false;
		}
		if (_sortthis != null && !_sortthis.equals(_sortthat)) {
			return false;
		}

		String _groupthis = _group;
		String _groupthat = objtableRow._group;
		if (_groupthis == null && _groupthat != null) {
			return false;
		}
		if (_groupthis != null && !_groupthis.equals(_groupthat)) {
			return false;
		}

		int _colthis = _col;
		int _colthat = objtableRow._col;
		if (_colthis != _colthat) {
			return false;
		}//NOPMD custom implementation // NO_UCD

		IAbstractRef refthis = ref;
		IAbstractRef refthat = objtableRow.ref;
		if (refthis == null && refthat != null) {
			return false;
		}
		if (refthis != null && !refthis.equals(refthat)) {
			return false;
		}

		boolean _hiddenthis = _hidden;
		boolean _hiddenthat = objtableRow._hidden;
		if (_hiddenthis != _hiddenthat) {
			return false;
		}//NOPMD custom implementation // NO_UCD

		String[] appearancethis = appearance;
		String[] appearancethat = objtableRow.appearance;
		// An array that is null and one that is empty count as different here, even though
		// primitiveAttributesMap omits both.
		if (appearancethis == null && appearancethat != null || appearancethis != null && appearancethat == null) {
			return false;
		}
		if (appearancethis != null && appearancethat != null) {
			if (appearancethis.length != appearancethat.length) {
				return false;
			}
			for (int i = 0; i < appearancethis.length; i++) {
				String _appearancethis = appearancethis[i];
				String _appearancethat = appearancethat[i];
				if ((Object) _appearancethis instanceof IModel) {
					IModel _mappearancethis = (IModel) (Object) _appearancethis;
					if (!_mappearancethis.equals(_appearancethat)) {
						return false;
					}
				} else {
					if (!_appearancethis.equals(_appearancethat)) {
						return false;
					}
				}
			}
		}

		String _cacheKeythis = _cacheKey;
		String _cacheKeythat = objtableRow._cacheKey;
		if (_cacheKeythis == null && _cacheKeythat != null) {
			return false;
		}
		if (_cacheKeythis != null && !_cacheKeythis.equals(_cacheKeythat)) {
			return false;
		}

		IDefaultRow[] itemsthis = items;
		IDefaultRow[] itemsthat = objtableRow.items;
		if (itemsthis == null && itemsthat != null || itemsthis != null && itemsthat == null) {
			return false;
		}
		if (itemsthis != null && itemsthat != null) {
			if (itemsthis.length != itemsthat.length) {
				return false;
			}
			// Rows are compared by position, so the same rows in a different order make the two
			// objects unequal.
			for (int i = 0; i < itemsthis.length; i++) {
				IDefaultRow _itemsthis = itemsthis[i];
				IDefaultRow _itemsthat = itemsthat[i];
				if (_itemsthis instanceof IModel) {
					IModel _mitemsthis = (IModel) _itemsthis;
					if (!_mitemsthis.equals(_itemsthat)) {
						return false;
					}
				} else {
					if (!_itemsthis.equals(_itemsthat)) {
						return false;
					}
				}
			}
		}

		String[] tableappearancethis = tableAppearance;
		String[] tableappearancethat = objtableRow.tableAppearance;
		if (tableappearancethis == null && tableappearancethat != null || tableappearancethis != null && tableappearancethat == null) {
			return false;
		}
		if (tableappearancethis != null && tableappearancethat != null) {
			if (tableappearancethis.length != tableappearancethat.length) {
				return false;
			}
			for (int i = 0; i < tableappearancethis.length; i++) {
				String _tableappearancethis = tableappearancethis[i];
				String _tableappearancethat = tableappearancethat[i];
				if ((Object) _tableappearancethis instanceof IModel) {
					IModel _mtableappearancethis = (IModel) (Object) _tableappearancethis;
					if (!_mtableappearancethis.equals(_tableappearancethat)) {
						return false;
					}
				} else {
					if (!_tableappearancethis.equals(_tableappearancethat)) {
						return false;
					}
				}
			}
		}
		// Reached only when all twelve field checks have passed.
		return true;
	}

	/**
	 * Assigned to _type by the constructor and used as the type name in the unknown-field error
	 * message.
	 */
	public static final String TypeName = "Tik::ApiModel::TableRow";
}
