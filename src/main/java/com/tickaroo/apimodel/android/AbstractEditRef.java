/*
 * Model for an edit reference whose only state is the _type tag from AbstractRef. Parsing, JSON
 * output, copying, the attribute map and equality all read or write that one field, following the
 * same pattern as AboutRef.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.List;

public class AbstractEditRef extends com.tickaroo.apimodel.android.AbstractRef implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.IAbstractEditRef
{

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::AbstractEditRef";

	// ____________________________________
	//
	// |       	Constructors	        |
	// ____________________________________


	public AbstractEditRef()
	{
		super();
		// Sets the tag so an instance that is never parsed still carries this type's name.
		_type = TypeName;
	}

	// ____________________________________
	//
	// |     	Json Parsing	      	|
	// ____________________________________



	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownAttribute) throws IOException
	{
		// Every parsed field other than _type is either dropped or, when throwOnUnknownAttribute
		// is true, rejected with an IOException at the first such name.
		for (ParsedField parsedField : parsedFields)
		{
			switch (parsedField.name)
			{
				case "_type":
					_type = parsedField.stringValue;
					break;
			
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
		// A null _type leaves the field out of the JSON entirely.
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
		// There is no nested state, so copying _type alone makes the copy equal to the source
		// under equals below.
		AbstractEditRef result = new AbstractEditRef();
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
		// A subclass instance passes this check and is then compared by _type alone.
		if (!getClass().isInstance(obj))
			return false;
		AbstractEditRef compareObj = (AbstractEditRef) obj;
	
		if (_type == null && compareObj._type != null)
			return false;
		if (_type != null && !_type.equals(compareObj._type))
			return false;
	
		return true;
	}

}
