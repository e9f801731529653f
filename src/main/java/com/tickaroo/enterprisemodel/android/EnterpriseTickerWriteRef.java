/*
 * Adds an isMetaInfoEditDisabled flag to the ticker write reference and carries it, with the
 * inherited localId and isNew, through parsing, JSON writing, map building, copying and equality.
 * All five methods use the same keys: _type, local_id, is_new and is_meta_info_edit_disabled. The
 * constructor presets _type to TypeName.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.android.TickerWriteRef;
import com.tickaroo.enterprisemodel.IEnterpriseTickerWriteRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseTickerWriteRef extends TickerWriteRef implements IParsableModel, IEnterpriseTickerWriteRef {

	public static final long serialVersionUID = 0L;

	/**
	 * Defaults to false, so a payload without is_meta_info_edit_disabled leaves the flag false,
	 * and it is still written out as false.
	 */
	protected boolean isMetaInfoEditDisabled = false;

	public static final String TypeName = "Tik::EnterpriseModel::EnterpriseTickerWriteRef";

	public EnterpriseTickerWriteRef() {
		this._type = TypeName;
	}

	public boolean getIsMetaInfoEditDisabled() {
		return isMetaInfoEditDisabled;
	}

	public void setIsMetaInfoEditDisabled(boolean new_isMetaInfoEditDisabled) {
		this.isMetaInfoEditDisabled = new_isMetaInfoEditDisabled;
	}

	/**
	 * Stores each recognised key's typed value, and a later duplicate wins. Any other key raises
	 * IOException when _fail is true and is ignored otherwise.
	 */
	public void updateJsonAttributes(List<ParsedField> _f, boolean _fail) throws IOException {
		for (ParsedField field : _f) {
			switch (field.name) {
				case "local_id":
					this.localId = field.stringValue;
					break;
				case "is_new":
					this.isNew = field.booleanValue;
					break;
				case "is_meta_info_edit_disabled":
					this.isMetaInfoEditDisabled = field.booleanValue;
					break;
				case "_type":
					this._type = field.stringValue;
					break;
				default:
					if (_fail) {
						throw new IOException(
								"Unknown field " + field.name + " on type " + TypeName);
					}
					break;
			}
		}
	}

	/**
	 * Writes pairs without braces inside an object the caller has opened. Only _type and localId
	 * are skipped when null; both flags are always written, even when false.
	 */
	public void writeJsonAttributes(JsonGenerator _g, FastJsonParser _p)
			throws IOException {
		if (this._type != null) {
			_g.writeStringField("_type", this._type);
		}
		if (this.localId != null) {
			_g.writeStringField("local_id", this.localId);
		}
		_g.writeBooleanField("is_new", this.isNew);
		_g.writeBooleanField("is_meta_info_edit_disabled", this.isMetaInfoEditDisabled);
	}

	/**
	 * All fields are strings or booleans, so a field-by-field copy already gives a fully
	 * independent object.
	 */
	public <T extends IModel> T deepCopy() {
		EnterpriseTickerWriteRef _copy = new EnterpriseTickerWriteRef();
		_copy.set_type(this._type);
		_copy.setLocalId(this.localId);
		_copy.setIsNew(this.isNew);
		_copy.setIsMetaInfoEditDisabled(this.isMetaInfoEditDisabled);
		return (T) _copy;
	}

	/**
	 * Matches the JSON output key for key, with both flags boxed and always present.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> _ret = new HashMap<>();
		if (this._type != null) {
			_ret.put("_type", this._type);
		}
		if (this.localId != null) {
			_ret.put("local_id", this.localId);
		}
		_ret.put("is_new", new Boolean(this.isNew));
		_ret.put("is_meta_info_edit_disabled",
				new Boolean(this.isMetaInfoEditDisabled));
		return _ret;
	}

	/**
	 * Strings are compared null-safely and flags by ==, stopping at the first difference.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!this.getClass().isInstance(o)) {
			return false;
		}
		EnterpriseTickerWriteRef _otherEnterpriseTickerWriteRef =
				(EnterpriseTickerWriteRef) o;
		if (this._type == null && _otherEnterpriseTickerWriteRef._type != null) {
			return false;
		}
		if (this._type != null) {
			if (!this._type.equals(_otherEnterpriseTickerWriteRef._type)) {
				return false;
			}
		}
		if (this.localId == null && _otherEnterpriseTickerWriteRef.localId != null) {
			return false;
		}
		if (this.localId != null) {
			if (!this.localId.equals(_otherEnterpriseTickerWriteRef.localId)) {
				return false;
			}
		}
		if (this.isNew != _otherEnterpriseTickerWriteRef.isNew) {
			return false;
		}

		if (this.isMetaInfoEditDisabled != _otherEnterpriseTickerWriteRef.isMetaInfoEditDisabled) {
			return false;
		}

		return true;
	}

}
