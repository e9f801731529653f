/*
 * Converts a report-generation row between parsed JSON fields, JSON output, a deep copy, a plain
 * map and field-by-field equality. The keys read in updateJsonAttributes match those written by
 * writeJsonAttributes and put by primitiveAttributesMap, so a new field needs a case in each
 * method plus deepCopy and equals. Every method works on fields inherited from GenerateReportRow,
 * including disabled and the ActivityIndicatorState state. The constructor presets _type, and a
 * parsed "_type" later overrides it.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ActivityIndicatorState;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.GenerateReportRow;
import com.tickaroo.enterprisemodel.IAdminGenerateReportRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminGenerateReportRow extends GenerateReportRow implements IParsableModel, IAdminGenerateReportRow {

	public static final long serialVersionUID = 0L;

	/**
	 * Default _type of a new row, and the type name in the unknown-field error message.
	 */
	public static final String TypeName = "Tik::EnterpriseModel::AdminGenerateReportRow";

	public AdminGenerateReportRow() {
		// Preset so a row built in code still carries its type name when written out.
		_type = TypeName;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		// Fields are applied one by one in list order: a repeated name keeps its last value, and
		// names not in the list leave their fields untouched.
		for (ParsedField field : parsedFields) {
			switch(field.name) {
				case "_type":
					_type = field.stringValue;
					break;
				case "_id":
					_id = field.stringValue;
					break;
				case "_delete":
					_delete = field.booleanValue;
					break;
				case "_sort":
					_sort = field.stringValue;
					break;
				case "_group":
					_group = field.stringValue;
					break;
				case "_col":
					_col = field.intValue;
					break;
				case "ref":
					// Throws ClassCastException if the parsed object is not an IAbstractRef.
					ref = (IAbstractRef)field.objectValue;
					break;
				case "_hidden":
					_hidden = field.booleanValue;
					break;
				case "title":
					title = field.stringValue;
					break;
				case "text":
					text = field.stringValue;
					break;
				case "button_title":
					buttonTitle = field.stringValue;
					break;
				case "button_type":
					buttonType = ButtonType.fromInternalValue(field.stringValue);
					break;
				case "disabled":
					disabled = field.booleanValue;
					break;
				case "state":
					// The state is stored as an enum from its wire string and written back through
					// getInternalValue.
					state = ActivityIndicatorState.fromInternalValue(field.stringValue);
					break;
				default:
					// When failOnUnknownField is true, the first unknown name ends the loop with
					// an IOException, and fields set before it are not rolled back; otherwise the
					// name is ignored.
					if(failOnUnknownField) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);
					}
					break;
			}
		}
	}

	
	/**
	 * Emits key/value pairs into an object the caller has already opened. Null strings, ref,
	 * buttonType and state are left out, while _delete, _col, _hidden and disabled are primitives
	 * and always written.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
		if(_type != null) {
			jsonGenerator.writeStringField("_type", _type);
		}
		if(_id != null) {
			jsonGenerator.writeStringField("_id", _id);
		}
		jsonGenerator.writeBooleanField("_delete", _delete);
		if(_sort != null) {
			jsonGenerator.writeStringField("_sort", _sort);
		}
		if(_group != null) {
			jsonGenerator.writeStringField("_group", _group);
		}
		jsonGenerator.writeNumberField("_col", _col);
		if(ref != null) {
			jsonGenerator.writeFieldName("ref");
			fastJsonParser.serializeObject(jsonGenerator, ref);
		}
		jsonGenerator.writeBooleanField("_hidden", _hidden);
		if(title != null) {
			jsonGenerator.writeStringField("title", title);
		}
		if(text != null) {
			jsonGenerator.writeStringField("text", text);
		}
		if(buttonTitle != null) {
			jsonGenerator.writeStringField("button_title", buttonTitle);
		}
		if(buttonType != null) {
			jsonGenerator.writeStringField("button_type", buttonType.getInternalValue());
		}
		// Written even when false, so readers always see an explicit disabled flag.
		jsonGenerator.writeBooleanField("disabled", disabled);
		if(state != null) {
			jsonGenerator.writeStringField("state", state.getInternalValue());
		}
		
	}

	/**
	 * Copies every field through the interface setters; strings and the two enums are shared, and
	 * only ref gets its own deepCopy. The cast to T is unchecked, so a wrong target type fails at
	 * the caller's assignment.
	 */
	@Override
	public <T extends IModel> T deepCopy() {
		IAdminGenerateReportRow obj = new AdminGenerateReportRow();
		obj.set_type(_type);
		obj.set_id(_id);
		obj.set_delete(_delete);
		obj.set_sort(_sort);
		obj.set_group(_group);
		obj.set_col(_col);
		// A ref that is not an IModel is skipped, so the copy keeps whatever ref a new row starts
		// with instead of sharing the original.
		if(this.ref != null && this.ref instanceof IModel) {
			obj.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
		}
		obj.set_hidden(_hidden);
		obj.setTitle(title);
		obj.setText(text);
		obj.setButtonTitle(buttonTitle);
		obj.setButtonType(buttonType);
		obj.setDisabled(disabled);
		obj.setState(state);
		return (T)obj;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Null references are omitted, primitives are boxed, ref nests as its own map, and both
		// enums become their wire strings.
		Map<String,Object> map = new HashMap<>();
		
		if(_type != null) map.put("_type", _type);
		if(_id != null) map.put("_id", _id);
		map.put("_delete", new Boolean(_delete));
		if(_sort != null) map.put("_sort", _sort);
		if(_group != null) map.put("_group", _group);
		map.put("_col", new Integer(_col));
		if(ref != null) map.put("ref", ref.primitiveAttributesMap());
		map.put("_hidden", new Boolean(_hidden));
		if(title != null) map.put("title", title);
		if(text != null) map.put("text", text);
		if(buttonTitle != null) map.put("button_title", buttonTitle);
		if(buttonType != null) map.put("button_type", buttonType.getInternalValue());
		// Always present, since disabled is a primitive that has no null state.
		map.put("disabled", new Boolean(disabled));
		if(state != null) map.put("state", state.getInternalValue());
		return map;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
            return true;
        // isInstance is false for null and for unrelated classes, so the cast below cannot fail.
        if (!getClass().isInstance(obj))
            return false;
        AdminGenerateReportRow other = (AdminGenerateReportRow) obj;
        // Each reference field matches when both are null or equals holds; primitives and the
        // buttonType and state enums are compared with !=.
        if (this._type == null && other._type != null)
            return false;
        if (this._type != null && !this._type.equals(other._type))
            return false;
        if (this._id == null && other._id != null)
            return false;
        if (this._id != null && !this._id.equals(other._id))
            return false;
        if (this._delete != other._delete)
            return false;
        if (this._sort == null && other._sort != null)
            return false;
        if (this._sort != null && !this._sort.equals(other._sort))
            return false;
        if (this._group == null && other._group != null)
            return false;
        if (this._group != null && !this._group.equals(other._group))
            return false;
        if (this._col != other._col)
            return false;
        if (this.ref == null && other.ref != null)
            return false;
        if (this.ref != null && !this.ref.equals(other.ref))
            return false;
        if (this._hidden != other._hidden)
            return false;
        if (this.title == null && other.title != null)
            return false;
        if (this.title != null && !this.title.equals(other.title))
            return false;
        if (this.text == null && other.text != null)
            return false;
        if (this.text != null && !this.text.equals(other.text))
            return false;
        if (this.buttonTitle == null && other.buttonTitle != null)
            return false;
        if (this.buttonTitle != null && !this.buttonTitle.equals(other.buttonTitle))
            return false;
        if (this.buttonType != other.buttonType)
            return false;
        if (this.disabled != other.disabled)
            return false;
        if (this.state != other.state)
            return false;
        return true;
	}
}
