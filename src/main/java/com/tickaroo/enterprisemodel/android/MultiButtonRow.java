/*
 * Holds a row of multi-button items plus a list of appearance strings, on top of the row fields
 * inherited from AbstractRow, and converts that state between JSON, attribute maps, copies and
 * equality checks. updateJsonAttributes fills the fields from a list of already-parsed fields, and
 * writeJsonAttributes emits them back through a JsonGenerator. primitiveAttributesMap, deepCopy
 * and equals each walk the same inherited and own fields in the same order, so a field added to
 * one should be added to all of them.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.android.AbstractRow;
import com.tickaroo.enterprisemodel.IMultiButtonItem;
import com.tickaroo.enterprisemodel.IMultiButtonRow;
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
 * The constructor stamps _type with TypeName, so a fresh instance already carries the type tag
 * that JSON output and the attribute map include.
 */
public class MultiButtonRow extends AbstractRow implements IParsableModel, 
	IMultiButtonRow,
	IAppearable {
	/**
	 * May be null, and null and an empty array are handled differently when writing JSON and when
	 * building the attribute map.
	 */
	protected IMultiButtonItem [] items;
	protected String [] appearance;
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::EnterpriseModel::MultiButtonRow";
	
	public MultiButtonRow() {
		_type = TypeName;
	}
	
	@Override
	public IMultiButtonItem[] getItems() {
		return this.items;
	}
	
	@Override
	public void setItems(IMultiButtonItem[] items) {
		this.items = items;
	}
	@Override
	public String[] getAppearance() {
		return this.appearance;
	}
	
	@Override
	public void setAppearance(String[] appearance) {
		this.appearance = appearance;
	}
	
	@Override
	public <T extends IModel> T deepCopy() {
		// Builds a new row with the same inherited field values; ref is deep-copied only when it
		// implements IModel, and otherwise the copy's ref is left unset.
		MultiButtonRow copiedObject = new MultiButtonRow();
		copiedObject.set_type(_type);
		copiedObject.set_id(_id);
		copiedObject.set_delete(_delete);
		copiedObject.set_sort(_sort);
		copiedObject.set_group(_group);
		copiedObject.set_col(_col);
		if (ref != null && ref instanceof IModel) {
			copiedObject.setRef((IAbstractRef)((IModel)ref).deepCopy());
		}
		copiedObject.set_hidden(_hidden);
		// The array itself is new, but each slot holds the same item reference, so changing an
		// item through the copy also changes the original's item, while replacing a slot in one
		// array does not affect the other.
		IMultiButtonItem [] tempitems= this.items;
		if (tempitems!=null) {
			IMultiButtonItem [] itemscopy= new IMultiButtonItem[tempitems.length];
			for(int i=0;i<tempitems.length;i++) {
				itemscopy[i]= tempitems[i];
			}
			copiedObject.setItems(itemscopy);
		} else {
			// A null array stays null on the copy rather than becoming an empty one.
			copiedObject.setItems(this.items);
		}
		String [] tempappearance= this.appearance;
		if (tempappearance!=null) {
			String [] appearancecopy= new String[tempappearance.length];
			for(int i=0;i<tempappearance.length;i++) {
				appearancecopy[i]= tempappearance[i]; // String cannot be cloned here
			}
			copiedObject.setAppearance(appearancecopy);
		} else {
			copiedObject.setAppearance(this.appearance);
		}
		
		return (T) copiedObject;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String,Object> curAttributes = new HashMap<String,Object>();
		if (_type != null) {
			curAttributes.put("_type",_type);
		}
		if (_id != null) {
			curAttributes.put("_id",_id);
		}
		curAttributes.put("_delete",new Boolean(_delete));
		if (_sort != null) {
			curAttributes.put("_sort",_sort);
		}
		if (_group != null) {
			curAttributes.put("_group",_group);
		}
		curAttributes.put("_col",new Integer(_col));
		if (ref != null) {
			// ref is stored as its own nested attribute map, not as the object itself.
			curAttributes.put("ref",((IModel)ref).primitiveAttributesMap());
		}
		curAttributes.put("_hidden",new Boolean(_hidden));
		if (items != null) {
			// An empty array is omitted just like null, so a reader of the map cannot tell the two
			// apart; writeJsonAttributes, by contrast, still writes an empty array.
			if (items.length > 0) {
				List list = new ArrayList();
				for(int i = 0;i < items.length;i++) {
					// Items are added to the list as they are, not converted into maps.
					list.add(items[i]);
				}
				curAttributes.put("items",list);
			}
		}
		if (appearance != null) {
			if (appearance.length > 0) {
				List list = new ArrayList();
				for(int i = 0;i < appearance.length;i++) {
					list.add(appearance[i]);
				}
				curAttributes.put("appearance",list);
			}
		}
		return curAttributes;
	}
	
	@Override
	public boolean equals(Object obj) {	
		if(this==obj){
			return true;
		}
		// isInstance accepts obj only if it is of this object's runtime class or a subclass of it;
		// null fails this check.
		if(!(this.getClass().isInstance(obj))){
			return false;
		}
		MultiButtonRow tempobj = (MultiButtonRow) obj;
		// Each nullable field is compared with a pair of checks: null matches only null, otherwise
		// equals decides.
		if(_type==null && tempobj._type!=null) return false;
		if(_type!=null && !_type.equals(tempobj._type)) return false;
		if(_id==null && tempobj._id!=null) return false;
		if(_id!=null && !_id.equals(tempobj._id)) return false;
		if(_delete!=tempobj._delete) return false;
		if(_sort==null && tempobj._sort!=null) return false;
		if(_sort!=null && !_sort.equals(tempobj._sort)) return false;
		if(_group==null && tempobj._group!=null) return false;
		if(_group!=null && !_group.equals(tempobj._group)) return false;
		if(_col!=tempobj._col) return false;
		if(ref==null && tempobj.ref!=null) return false;
		if(ref!=null && !ref.equals(tempobj.ref)) return false;
		if(_hidden!=tempobj._hidden) return false;
		IMultiButtonItem [] tempitems= tempobj.items;
		// Arrays must both be null or both non-null, and then match in length and element by
		// element in order; for example, items [a,b] and [b,a] are unequal.
		if((items==null && tempitems!=null) || (items!=null && tempitems==null)) return false;
		if(items!=null && tempitems!=null) {
			if(items.length!=tempitems.length) return false;
			IMultiButtonItem objitem;
			IMultiButtonItem tempitem;
			for(int i=0;i<items.length;i++) {
				objitem= items[i];
				tempitem= tempitems[i];
				if(objitem instanceof IModel){
					if(!((IModel)objitem).equals(tempitem)) return false;
				}else{
					if(!objitem.equals(tempitem)) return false;
				}
			}
		}
		String [] tempappearance= tempobj.appearance;
		if((appearance==null && tempappearance!=null) || (appearance!=null && tempappearance==null)) return false;
		if(appearance!=null && tempappearance!=null) {
			if(appearance.length!=tempappearance.length) return false;
			String objitem;
			String tempitem;
			for(int i=0;i<appearance.length;i++) {
				objitem= appearance[i];
				tempitem= tempappearance[i];
				if(((Object)objitem) instanceof IModel){
					if(!((IModel)(Object)objitem).equals(tempitem)) return false;
				}else{
					if(!objitem.equals(tempitem)) return false;
				}
			}
		}
		return true;
	}
	
	@Override
	public void updateJsonAttributes(List<ParsedField> fields,boolean useStrictParsing) throws IOException {
		// Fields are applied in list order, so a repeated name leaves the last value; fields
		// absent from the list keep whatever the object held before.
		for(ParsedField curParsedField : fields) {
			String parsedFieldName = curParsedField.name;
			switch(parsedFieldName) {
				case "_type":
				_type = curParsedField.stringValue;
				break;
				case "_id":
				_id = curParsedField.stringValue;
				break;
				case "_delete":
				_delete = curParsedField.booleanValue;
				break;
				case "_sort":
				_sort = curParsedField.stringValue;
				break;
				case "_group":
				_group = curParsedField.stringValue;
				break;
				case "_col":
				_col = curParsedField.intValue;
				break;
				case "ref":
				ref = (IAbstractRef)curParsedField.objectValue;
				break;
				case "_hidden":
				_hidden = curParsedField.booleanValue;
				break;
				case "items":
				// The array is sized from the parsed list and filled by toArray, replacing any
				// earlier array; elements not assignable to the array type make toArray throw
				// ArrayStoreException.
				items = new IMultiButtonItem[curParsedField.listValue.size()];
				curParsedField.listValue.toArray(items);
				break;
				case "appearance":
				appearance = new String[curParsedField.listValue.size()];
				curParsedField.listValue.toArray(appearance);
				break;
				default:
				// Unknown names are ignored when parsing is lenient, and abort the update with an
				// IOException when it is strict; fields earlier in the list have already been
				// applied.
				if (useStrictParsing) {
					throw new IOException("Unknown field " + curParsedField.name + " on type " + TypeName);
				}
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser jsonParser) throws IOException {
		if (_type != null) {
			jsonGenerator.writeStringField("_type",_type);
		}
		if (_id != null) {
			jsonGenerator.writeStringField("_id",_id);
		}
		jsonGenerator.writeBooleanField("_delete",_delete);
		if (_sort != null) {
			jsonGenerator.writeStringField("_sort",_sort);
		}
		if (_group != null) {
			jsonGenerator.writeStringField("_group",_group);
		}
		jsonGenerator.writeNumberField("_col",_col);
		if (ref != null) {
			jsonGenerator.writeFieldName("ref");
			jsonParser.serializeObject(jsonGenerator,ref);
		}
		jsonGenerator.writeBooleanField("_hidden",_hidden);
		if (items != null) {
			jsonGenerator.writeFieldName("items");
			jsonParser.serializeArray(jsonGenerator,items);
		}
		if (appearance != null) {
			jsonGenerator.writeFieldName("appearance");
			jsonParser.serializeArray(jsonGenerator,appearance);
		}
	}	
}
