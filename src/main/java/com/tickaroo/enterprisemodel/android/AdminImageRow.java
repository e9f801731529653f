/*
 * Converts an admin image row, built on ImageRow, between parsed JSON fields, a JSON generator, a
 * plain map and a copy of itself. The shared row fields are handled as in the other rows, and the
 * image is treated as a nested model like ref. updateJsonAttributes takes objects that a
 * FastJsonParser has already created, and writeJsonAttributes passes those objects back to the
 * same parser to serialize. deepCopy, primitiveAttributesMap and equals cover the same fields in
 * the same order, so a field added in one method needs the same handling in the others.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.android.ImageRow;
import com.tickaroo.enterprisemodel.IAdminImageRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.List;

/**
 * This class is based on {@link IAdminImageRow}
 */
public class AdminImageRow extends ImageRow implements IParsableModel, IAdminImageRow {

	/**
	 * uid for serialization
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * Type name stored in _type.
	 */
	public static final String TypeName = "Tik::EnterpriseModel::AdminImageRow";

	/**
	 * Constructor which initializes type with {@link #TypeName}.
	 */
	public AdminImageRow() {
		// After the parent constructor has run, _type is set to TypeName, so a row created without
		// input still carries its type name.
		super();
		_type = TypeName;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean throwUnknownParam)
	                                                                                     throws IOException {
		// Each parsed field overwrites only its own member, and the last duplicate wins; members
		// missing from the list keep their current values.
		for (ParsedField field : fields) {
			switch (field.name) {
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
					ref = (IAbstractRef) field.objectValue;
				break;
	
				case "_hidden":
					_hidden = field.booleanValue;
				break;
	
				// The image arrives as an object the parser has already built; the cast fails with
				// a ClassCastException if the parser produced a different type.
				case "image":
					image = (IImage) field.objectValue;
				break;
	
				// With throwUnknownParam false, unknown names are ignored; with it true, the first
				// one throws an IOException after the earlier fields have already been applied.
				default:
					if (throwUnknownParam) {
						throw new IOException("Unknown field " + field.name + " on type Tik::EnterpriseModel::AdminImageRow");
					}
	
				break;
			}
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jg, FastJsonParser parser)
	                                                                         throws IOException {
		// Null strings and objects are skipped, while the three primitive flags and the column are
		// written every time, so the output never lacks _delete, _col or _hidden.
		if (_type != null) {
			jg.writeStringField("_type", _type);
		}
		if (_id != null) {
			jg.writeStringField("_id", _id);
		}
		jg.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			jg.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			jg.writeStringField("_group", _group);
		}
		jg.writeNumberField("_col", _col);
		if (ref != null) {
			jg.writeFieldName("ref");
			parser.serializeObject(jg, ref);
		}
		jg.writeBooleanField("_hidden", _hidden);
		// The image goes through parser.serializeObject like ref, so its nested fields follow the
		// parser's rules for that object, not this method's.
		if (image != null) {
			jg.writeFieldName("image");
			parser.serializeObject(jg, image);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// Strings and primitives are copied directly; only the two nested objects are copied
		// through deepCopy.
		AdminImageRow tmp = new AdminImageRow();
		tmp.set_type(_type);
		tmp.set_id(_id);
		tmp.set_delete(_delete);
		tmp.set_sort(_sort);
		tmp.set_group(_group);
		tmp.set_col(_col);
		if (ref != null && ref instanceof IModel) {
			tmp.setRef((com.tickaroo.apimodel.IAbstractRef)((IModel) ref).deepCopy());
		}
		tmp.set_hidden(_hidden);
		// A non-null image that does not implement IModel is not set on the copy, so the copy's
		// image stays whatever the constructor left there.
		if (image != null && image instanceof IModel) {
			tmp.setImage((com.tickaroo.apimodel.IImage)((IModel) image).deepCopy());
		}
		return (T) tmp;
	}


	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		// The image becomes its own primitive map nested under "image", so the result holds no
		// model objects for ref or image.
		java.util.HashMap<String, Object> map = new java.util.HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));
		if (ref != null) {
			map.put("ref",  ref.primitiveAttributesMap());
		}
		map.put("_hidden", new Boolean(_hidden));
		if (image != null) {
			map.put("image", image.primitiveAttributesMap());
		}
		return map;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o) {
		    return true;
		}
		// A null argument or an object of an unrelated class returns false here before any field
		// is read.
		if(!getClass().isInstance(o)) {
		    return false;
		}
		AdminImageRow other = (AdminImageRow) o;
		// Null-aware checks in field order: two nulls match, one null fails, otherwise equals on
		// the value decides; the image is compared through its own equals.
		if(_type == null && other._type != null) {
			return false;
		}
		if(_type != null && !_type.equals(other._type)) {
			return false;
		}
		if(_id == null && other._id != null) {
			return false;
		}
		if(_id != null && !_id.equals(other._id)) {
			return false;
		}
		if(_delete != other._delete) {
			return false;
		}
		if(_sort == null && other._sort != null) {
			return false;
		}
		if(_sort != null && !_sort.equals(other._sort)) {
			return false;
		}
		if(_group == null && other._group != null) {
			return false;
		}
		if(_group != null && !_group.equals(other._group)) {
			return false;
		}
		if(_col != other._col) {
			return false;
		}
		if(ref == null && other.ref != null) {
			return false;
		}
		if(ref != null && !ref.equals(other.ref)) {
			return false;
		}
		if(_hidden != other._hidden) {
			return false;
		}
		if(image == null && other.image != null) {
			return false;
		}
		if(image != null && !image.equals(other.image)) {
			return false;
		}
		return true;
	}
}
