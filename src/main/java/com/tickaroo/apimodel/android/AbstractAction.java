/*
 * Model for an API action that carries identity and layout fields (_id, _delete, _sort, _group,
 * _col) plus two arrays of follow-up actions. updateJsonAttributes maps each parsed JSON key onto
 * one field. writeJsonAttributes and primitiveAttributesMap render the same fields back under the
 * same keys, and equals and deepCopy walk them in the same order. The two action arrays are the
 * only non-scalar state, and each method handles them element by element.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.List;

public class AbstractAction extends com.tickaroo.apimodel.android.ApiObject implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.IAbstractAction, com.tickaroo.apimodel.IRefreshable
{

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::AbstractAction";

	protected String _id;

	/**
	 * A primitive, so it is false when the JSON never sets it, and it is always written and always
	 * present in the attribute map.
	 */
	protected boolean _delete;

	protected String _sort;

	protected String _group;

	/**
	 * Also primitive: it stays 0 unless parsed, and it is never omitted from output.
	 */
	protected int _col;

	/**
	 * Read from and written to the JSON key "failure_actions". Null means the key was never set,
	 * which writeJsonAttributes keeps distinct from an empty array.
	 */
	protected com.tickaroo.apimodel.IAbstractAction[] failureActions;

	/**
	 * Handled exactly like failureActions, under the JSON key "sucess_actions".
	 */
	protected com.tickaroo.apimodel.IAbstractAction[] sucessActions;
	// ____________________________________
	//
	// |       	Constructors	        |
	// ____________________________________


	public AbstractAction()
	{
		super();
		_type = TypeName;
	}

	@Override
	public String get_id()
	{
		return _id;
	}

	@Override
	public void set_id(String _id)
	{
		this._id = _id;
	}

	@Override
	public boolean get_delete()
	{
		return _delete;
	}

	@Override
	public void set_delete(boolean _delete)
	{
		this._delete = _delete;
	}

	@Override
	public String get_sort()
	{
		return _sort;
	}

	@Override
	public void set_sort(String _sort)
	{
		this._sort = _sort;
	}

	@Override
	public String get_group()
	{
		return _group;
	}

	@Override
	public void set_group(String _group)
	{
		this._group = _group;
	}

	@Override
	public int get_col()
	{
		return _col;
	}

	@Override
	public void set_col(int _col)
	{
		this._col = _col;
	}

	@Override
	public com.tickaroo.apimodel.IAbstractAction[] getFailureActions()
	{
		return failureActions;
	}

	@Override
	public void setFailureActions(com.tickaroo.apimodel.IAbstractAction[] failureActions)
	{
		this.failureActions = failureActions;
	}

	@Override
	public com.tickaroo.apimodel.IAbstractAction[] getSucessActions()
	{
		return sucessActions;
	}

	@Override
	public void setSucessActions(com.tickaroo.apimodel.IAbstractAction[] sucessActions)
	{
		this.sucessActions = sucessActions;
	}

	// ____________________________________
	//
	// |     	Json Parsing	      	|
	// ____________________________________


	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownAttribute) throws IOException
	{
		// Fields are applied in list order, so when a name appears twice the later value wins.
		for (ParsedField parsedField : parsedFields)
		{
			switch (parsedField.name)
			{
				case "_type":
					_type = parsedField.stringValue;
					break;
				case "_id":
					_id = parsedField.stringValue;
					break;
				case "_delete":
					_delete = parsedField.booleanValue;
					break;
				case "_sort":
					_sort = parsedField.stringValue;
					break;
				case "_group":
					_group = parsedField.stringValue;
					break;
				case "_col":
					_col = parsedField.intValue;
					break;
				case "failure_actions":
					// The array is sized to the parsed list, so toArray fills it in place. Each
					// list element must be an IAbstractAction, or toArray throws
					// ArrayStoreException. A null listValue for this key would throw
					// NullPointerException.
					failureActions = new com.tickaroo.apimodel.IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(failureActions);
					break;
				case "sucess_actions":
					sucessActions = new com.tickaroo.apimodel.IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(sucessActions);
					break;
			
				// Unknown keys are ignored unless throwOnUnknownAttribute is set. In that case
				// parsing stops at the first one, and fields applied before it stay set.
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
		if (_type != null)
		{
			jsonGenerator.writeStringField("_type", _type);
		}
	
	
		if (_id != null)
		{
			jsonGenerator.writeStringField("_id", _id);
		}
	
	
		// Written unconditionally because a primitive has no null. An untouched instance emits
		// "_delete": false here and "_col": 0 below.
		jsonGenerator.writeBooleanField("_delete", _delete);
	
	
		if (_sort != null)
		{
			jsonGenerator.writeStringField("_sort", _sort);
		}
	
	
		if (_group != null)
		{
			jsonGenerator.writeStringField("_group", _group);
		}
	
	
		jsonGenerator.writeNumberField("_col", _col);
	
	
		// A null array writes no key. A non-null empty array still writes the key and passes the
		// zero-length array to serializeArray.
		if (failureActions != null)
		{
			jsonGenerator.writeFieldName("failure_actions");
			parser.serializeArray(jsonGenerator, failureActions);
		}
	
	
		if (sucessActions != null)
		{
			jsonGenerator.writeFieldName("sucess_actions");
			parser.serializeArray(jsonGenerator, sucessActions);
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
		// Strings are shared by reference and primitives are copied by value. Only the two arrays
		// get new storage below.
		AbstractAction result = new AbstractAction();
		result.set_type(_type);
		result.set_id(_id);
		result.set_delete(_delete);
		result.set_sort(_sort);
		result.set_group(_group);
		result.set_col(_col);
		// failureActions
		if (failureActions != null)
		{
			// The copy gets a new array of the same length, but each slot holds the same action
			// object as the source. Replacing a slot in one array leaves the other alone, while
			// changing an element's own state shows through both.
			com.tickaroo.apimodel.IAbstractAction[] failureActions_ = new com.tickaroo.apimodel.IAbstractAction[failureActions.length];
			for (int failureActions_Index = 0; failureActions_Index < failureActions.length; failureActions_Index++)
			{
				failureActions_[failureActions_Index] = failureActions[failureActions_Index];
			}
			result.setFailureActions(failureActions_);
		}
	
		// sucessActions
		if (sucessActions != null)
		{
			com.tickaroo.apimodel.IAbstractAction[] sucessActions_ = new com.tickaroo.apimodel.IAbstractAction[sucessActions.length];
			for (int sucessActions_Index = 0; sucessActions_Index < sucessActions.length; sucessActions_Index++)
			{
				sucessActions_[sucessActions_Index] = sucessActions[sucessActions_Index];
			}
			result.setSucessActions(sucessActions_);
		}
	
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
	
		if (_id != null)
			map.put("_id", _id);
	
		// Primitives are boxed to fit the Object-valued map. Unlike the string fields, they are
		// never left out.
		map.put("_delete", new java.lang.Boolean(_delete));
	
		if (_sort != null)
			map.put("_sort", _sort);
	
		if (_group != null)
			map.put("_group", _group);
	
		map.put("_col", new java.lang.Integer(_col));
	
		// failureActions
		if (failureActions != null && failureActions.length > 0)
		{
			java.util.List<com.tickaroo.apimodel.IAbstractAction> list = new java.util.ArrayList<>();
			for (int failureActions_Index = 0; failureActions_Index < failureActions.length; failureActions_Index++)
			{
				list.add(failureActions[failureActions_Index]);
			}
			map.put("failure_actions", list);
		}
	
		// sucessActions
		if (sucessActions != null && sucessActions.length > 0)
		{
			java.util.List<com.tickaroo.apimodel.IAbstractAction> list = new java.util.ArrayList<>();
			for (int sucessActions_Index = 0; sucessActions_Index < sucessActions.length; sucessActions_Index++)
			{
				list.add(sucessActions[sucessActions_Index]);
			}
			map.put("sucess_actions", list);
		}
	
		return map;
	}


	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// Accepts obj of this runtime class or a subclass, which makes the cast below safe.
		if (!getClass().isInstance(obj))
			return false;
		AbstractAction compareObj = (AbstractAction) obj;
	
		if (_type == null && compareObj._type != null)
			return false;
		if (_type != null && !_type.equals(compareObj._type))
			return false;
	
		if (_id == null && compareObj._id != null)
			return false;
		if (_id != null && !_id.equals(compareObj._id))
			return false;
	
		if (_delete != compareObj._delete)
			return false;
	
		if (_sort == null && compareObj._sort != null)
			return false;
		if (_sort != null && !_sort.equals(compareObj._sort))
			return false;
	
		if (_group == null && compareObj._group != null)
			return false;
		if (_group != null && !_group.equals(compareObj._group))
			return false;
	
		if (_col != compareObj._col)
			return false;
	
		// compare failureActions
		if (failureActions == null && compareObj.failureActions != null)
		{
			return false;
		}
		else if (failureActions != null && compareObj.failureActions == null)
		{
			return false;
		}
		else if (failureActions != null && compareObj.failureActions != null)
		{
			if (failureActions.length != compareObj.failureActions.length)
			{
				return false;
			}
	
			for (int i = 0; i < failureActions.length; i++)
			{
				com.tickaroo.apimodel.IAbstractAction thisField = failureActions[i];
				com.tickaroo.apimodel.IAbstractAction compareField = compareObj.failureActions[i];
				// Both branches end in the element's own equals, so elements are compared by
				// value, as each element class defines it, and by position. [a, b] against [b, a]
				// is unequal.
				if (thisField instanceof com.tickaroo.sharedmodel.IModel)
				{
					if (! ((com.tickaroo.sharedmodel.IModel) thisField).equals(compareField))
						return false;
				}
				else if (! thisField.equals(compareField))
					return false;
			} // for i
		} // failureActions != null
	
	
		// compare sucessActions
		if (sucessActions == null && compareObj.sucessActions != null)
		{
			return false;
		}
		else if (sucessActions != null && compareObj.sucessActions == null)
		{
			return false;
		}
		else if (sucessActions != null && compareObj.sucessActions != null)
		{
			if (sucessActions.length != compareObj.sucessActions.length)
			{
				return false;
			}
	
			for (int i = 0; i < sucessActions.length; i++)
			{
				com.tickaroo.apimodel.IAbstractAction thisField = sucessActions[i];
				com.tickaroo.apimodel.IAbstractAction compareField = compareObj.sucessActions[i];
				if (thisField instanceof com.tickaroo.sharedmodel.IModel)
				{
					if (! ((com.tickaroo.sharedmodel.IModel) thisField).equals(compareField))
						return false;
				}
				else if (! thisField.equals(compareField))
					return false;
			} // for i
		} // sucessActions != null
	
	
		return true;
	}

}
