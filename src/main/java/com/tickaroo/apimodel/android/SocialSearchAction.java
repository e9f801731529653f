/*
 * Models a search action that carries a title, an icon and a list of strings on top of inherited
 * action fields. It fills fields from parsed name/value pairs, writes them to a Jackson generator,
 * makes a deep copy, flattens itself into a map and compares field by field. All five methods
 * cover the same keys, including the inherited failure_actions, sucess_actions, _delete, _sort,
 * _group and _col, so any field change has to be mirrored in each one.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.ISocialSearchAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialSearchAction extends AbstractAction implements IParsableModel,ISocialSearchAction,IBarAction {
	public static final String TypeName = "Tik::ApiModel::SocialSearchAction";
	public static final long serialVersionUID = 0L;

	protected String title;
	protected String icon;
	/**
	 * getItems and setItems hand over this array itself rather than a copy, so callers share it
	 * with the object.
	 */
	protected String[] items;


	public SocialSearchAction(){
		_type=TypeName;
	}


	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIcon() {
		return this.icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String[] getItems() {
		return this.items;
	}

	public void setItems(String[] items) {
		this.items = items;
	}

	/**
	 * Applies fields in list order, so a repeated name keeps its last value and absent names leave
	 * fields untouched. An unmatched name throws IOException only when isStrict is true.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields,boolean isStrict) throws IOException {
		for (ParsedField pf : parsedFields) {
			switch (pf.name) {
				case "failure_actions":
					this.failureActions  = new IAbstractAction[pf.listValue.size()];
					pf.listValue.toArray(failureActions);
					break;
				// The key is spelled "sucess_actions" here and in every other method, so input
				// must use exactly that spelling to be recognized.
				case "sucess_actions":
					this.sucessActions  = new IAbstractAction[pf.listValue.size()];
					pf.listValue.toArray(sucessActions);
					break;
				case "_delete": 
					this._delete = pf.booleanValue;
					break;
				case "_sort": 
					this._sort = pf.stringValue;
					break;
				case "_group": 
					this._group = pf.stringValue;
					break;
				case "_col": 
					this._col = pf.intValue;
					break;
				case "title": 
					this.title = pf.stringValue;
					break;
				case "icon": 
					this.icon = pf.stringValue;
					break;
				case "items":
					// Sized to the list so toArray fills this array; a non-String element makes
					// toArray throw ArrayStoreException.
					this.items  = new String[pf.listValue.size()];
					pf.listValue.toArray(items);
					break;
				case "_type": 
					this._type = pf.stringValue;
					break;
				case "_id": 
					this._id = pf.stringValue;
					break;
				default:
					if(isStrict)throw new IOException("Unknown field "+pf.name+" on type Tik::ApiModel::SocialSearchAction");
			}	
		}
	}

	/**
	 * Emits field entries only, so the surrounding object must already be open on g. _delete and
	 * _col are always written, so a _col of 0 still appears as "_col": 0, while null strings and
	 * arrays are omitted.
	 */
	public void writeJsonAttributes(JsonGenerator g,FastJsonParser p) throws IOException {
			if(this._type != null){g.writeStringField("_type",_type);}

			if(this._id != null){g.writeStringField("_id",_id);}

			g.writeBooleanField("_delete",_delete);

			if(this._sort != null){g.writeStringField("_sort",_sort);}

			if(this._group != null){g.writeStringField("_group",_group);}

			g.writeNumberField("_col", _col);

			if(this.failureActions != null){g.writeFieldName("failure_actions"); p.serializeArray(g, failureActions);}

			if(this.sucessActions != null){g.writeFieldName("sucess_actions"); p.serializeArray(g, sucessActions);}

			if(this.title != null){g.writeStringField("title",title);}

			if(this.icon != null){g.writeStringField("icon",icon);}

			// The String array goes through serializeArray like the action arrays; an empty array
			// is written as [].
			if(this.items != null){g.writeFieldName("items"); p.serializeArray(g, items);}

	}
	/**
	 * A null array is passed through explicitly, so the copy ends with null rather than any value
	 * its constructor set. Non-null arrays are rebuilt with shared elements: for items this yields
	 * an independent copy because strings are immutable, but action elements stay shared with the
	 * source.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		SocialSearchAction ins = new SocialSearchAction();
		ins.set_type(this._type);
		ins.set_id(this._id);
		ins.set_delete(this._delete);
		ins.set_sort(this._sort);
		ins.set_group(this._group);
		ins.set_col(this._col);
		if(this.failureActions != null){
			IAbstractAction[] afailure_actions = new IAbstractAction[this.failureActions.length];
			for(int i = 0; i< this.failureActions.length; i++){ 
				afailure_actions[i] = this.failureActions[i];
			}
			ins.setFailureActions(afailure_actions); 
		}else{
			ins.setFailureActions(this.failureActions);
		}
		if(this.sucessActions != null){
			IAbstractAction[] asucess_actions = new IAbstractAction[this.sucessActions.length];
			for(int i = 0; i< this.sucessActions.length; i++){ 
				asucess_actions[i] = this.sucessActions[i];
			}
			ins.setSucessActions(asucess_actions); 
		}else{
			ins.setSucessActions(this.sucessActions);
		}
		ins.setTitle(this.title);
		ins.setIcon(this.icon);
		if(this.items != null){
			String[] aitems = new String[this.items.length];
			for(int i = 0; i< this.items.length; i++){ 
				aitems[i] = this.items[i];
			}
			ins.setItems(aitems); 
		}else{
			ins.setItems(this.items);
		}

		return (T) ins;
	}

	/**
	 * Scalars are boxed into a HashMap, with _delete and _col always present. Arrays become lists
	 * of their original elements, and a null or empty array produces no key; for example, an empty
	 * items array is absent, while ["a","b"] gives a two-element list.
	 */
	public Map<String,Object>primitiveAttributesMap(){
		Map<String,Object> map = new HashMap<String,Object>();
		if(this._type != null){map.put("_type",_type);}
		if(this._id != null){map.put("_id",_id);}
		map.put("_delete",new Boolean(_delete));

		if(this._sort != null){map.put("_sort",_sort);}
		if(this._group != null){map.put("_group",_group);}
		map.put("_col",new Integer(_col));

		if(this.failureActions != null && this.failureActions.length > 0){
			List<Object> prFailureActions = new ArrayList<>();
			for( int i=0 ; i< this.failureActions.length ; i++ ){				
					prFailureActions.add(this.failureActions[i]);
			}
			map.put("failure_actions",prFailureActions);
		}
			if(this.sucessActions != null && this.sucessActions.length > 0){
			List<Object> prSucessActions = new ArrayList<>();
			for( int i=0 ; i< this.sucessActions.length ; i++ ){				
					prSucessActions.add(this.sucessActions[i]);
			}
			map.put("sucess_actions",prSucessActions);
		}
			if(this.title != null){map.put("title",title);}
		if(this.icon != null){map.put("icon",icon);}
		if(this.items != null && this.items.length > 0){
			List<Object> prItems = new ArrayList<>();
			for( int i=0 ; i< this.items.length ; i++ ){				
					prItems.add(this.items[i]);
			}
			map.put("items",prItems);
		}

		return map;
	}
		public boolean equals(Object obj){
		if(this == obj)return true;
		// Null, or an object outside this object's runtime class, gives false. Each field is then
		// compared in turn, stopping at the first difference and treating two nulls as equal.
		if(!this.getClass().isInstance(obj))return false;
		SocialSearchAction other = (SocialSearchAction)obj;
		String mtype = this._type;
		String otype = other._type;
		if(mtype == null && otype != null){
			return false;
		}
		if(mtype != null && !mtype.equals(otype)){
			return false;
		}
		String mid = this._id;
		String oid = other._id;
		if(mid == null && oid != null){
			return false;
		}
		if(mid != null && !mid.equals(oid)){
			return false;
		}
		if(this._delete != other._delete){
			return false;
		}
		String msort = this._sort;
		String osort = other._sort;
		if(msort == null && osort != null){
			return false;
		}
		if(msort != null && !msort.equals(osort)){
			return false;
		}
		String mgroup = this._group;
		String ogroup = other._group;
		if(mgroup == null && ogroup != null){
			return false;
		}
		if(mgroup != null && !mgroup.equals(ogroup)){
			return false;
		}
		if(this._col != other._col){
			return false;
		}
		IAbstractAction[] failureActions1 = this.failureActions;
		IAbstractAction[] failureActions2 = other.failureActions;
		// Both arrays must be null or both non-null; non-null arrays must have equal length and
		// equal elements at each index, so element order matters.
		if(failureActions1 == null && failureActions2 != null || failureActions1 != null && failureActions2 == null){
			return false;
		}
		if(failureActions1 != null && failureActions2 != null){
			if(failureActions1.length != failureActions2.length){
				return false;
			}
			for(int i=0 ; i< failureActions1.length ; i++){		
				if(failureActions1[i] instanceof IModel){			
					if(!((IModel)failureActions1[i]).equals(failureActions2[i]) ){
						return false;
					}
				}else{
					if(!failureActions1[i].equals(failureActions2[i])){	
						return false;
					}
				}		
			}	
		}	
		IAbstractAction[] sucessActions1 = this.sucessActions;
		IAbstractAction[] sucessActions2 = other.sucessActions;
		if(sucessActions1 == null && sucessActions2 != null || sucessActions1 != null && sucessActions2 == null){
			return false;
		}
		if(sucessActions1 != null && sucessActions2 != null){
			if(sucessActions1.length != sucessActions2.length){
				return false;
			}
			for(int i=0 ; i< sucessActions1.length ; i++){		
				if(sucessActions1[i] instanceof IModel){			
					if(!((IModel)sucessActions1[i]).equals(sucessActions2[i]) ){
						return false;
					}
				}else{
					if(!sucessActions1[i].equals(sucessActions2[i])){	
						return false;
					}
				}		
			}	
		}	
		String mtitle = this.title;
		String otitle = other.title;
		if(mtitle == null && otitle != null){
			return false;
		}
		if(mtitle != null && !mtitle.equals(otitle)){
			return false;
		}
		String micon = this.icon;
		String oicon = other.icon;
		if(micon == null && oicon != null){
			return false;
		}
		if(micon != null && !micon.equals(oicon)){
			return false;
		}
		String[] items1 = this.items;
		String[] items2 = other.items;
		if(items1 == null && items2 != null || items1 != null && items2 == null){
			return false;
		}
		if(items1 != null && items2 != null){
			if(items1.length != items2.length){
				return false;
			}
			for(int i=0 ; i< items1.length ; i++){		
				// The cast to Object is needed because String is final and does not implement
				// IModel, so a direct instanceof would not compile. The test is never true, and
				// every element is compared with String.equals.
				if((Object)items1[i] instanceof IModel){			
					if(!((IModel)(Object)items1[i]).equals(items2[i]) ){
						return false;
					}
				}else{
					if(!items1[i].equals(items2[i])){	
						return false;
					}
				}		
			}	
		}	
		return true;	
	}


}
