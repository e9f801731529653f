/*
 * Model for a reference whose only state is the _type tag inherited from AbstractRef.
 * updateJsonAttributes reads parsed fields into _type and writeJsonAttributes emits it. deepCopy,
 * primitiveAttributesMap and equals all work on that same single field.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.List;

public class AboutRef extends com.tickaroo.apimodel.android.AbstractRef implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.IAboutRef
{

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::AboutRef";

	// ____________________________________
	//
	// |       	Constructors	        |
	// ____________________________________


	public AboutRef()
	{
		super();
		// Sets _type to TypeName, so a new instance serializes and compares under this type's name
		// until a parsed _type replaces it.
		_type = TypeName;
	}

	// ____________________________________
	//
	// |     	Json Parsing	      	|
	// ____________________________________



	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownAttribute) throws IOException
	{
		for (ParsedField parsedField : parsedFields)
		{
			switch (parsedField.name)
			{
				case "_type":
					_type = parsedField.stringValue;
					break;
			
				// Any field other than _type is skipped silently when throwOnUnknownAttribute is
				// false. When it is true, the first unknown name stops parsing with an IOException
				// that names the field and TypeName.
				default:
					if (throwOnUnknownAttribute)
					{
						throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
					}
			}
		}
	}


	@Override
	public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator jsonGenerator, com.tickaroo.sharedmodel.javamodel.FastJsonParser parser) throws IOException
	{
		// A null _type writes no field at all rather than a JSON null.
		if (_type != null)
		{
			jsonGenerator.writeStringField("_type", _type);
		}
	
	}

	// ____________________________________
	//
	// |       	Copy				|
	// ____________________________________


	@Override
	@SuppressWarnings("unchecked")
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy()
	{
		AboutRef result = new AboutRef();
		result.set_type(_type);
		return (T) result;
	}

	// ____________________________________
	//
	// |       	Utility			|
	// ____________________________________

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap()
	{
		java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();
		if (_type != null)
			map.put("_type", _type);
	
		return map;
	}


	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// isInstance accepts obj when it is this runtime class or a subclass of it, so the cast
		// below cannot fail.
		if (!getClass().isInstance(obj))
			return false;
		AboutRef compareObj = (AboutRef) obj;
	
		// Null-safe test: two nulls count as equal, and null against non-null does not.
		if (_type == null && compareObj._type != null)
			return false;
		if (_type != null && !_type.equals(compareObj._type))
			return false;
	
		return true;
	}

}
