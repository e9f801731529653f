/*
 * Models a slideshow screen by adding one reference field to the inherited screen fields, and
 * gives the model a full round trip. updateJsonAttributes fills fields from parsed name/value
 * pairs, and writeJsonAttributes emits them through a Jackson generator. deepCopy clones the
 * model, primitiveAttributesMap flattens it into a map, and equals compares it field by field. All
 * five methods walk the same keys (menu, _type, _id, reset, can_edit, edit_ref, title, desc,
 * actions, navigation, config, items, inputs and ref), so a new field has to be added to each of
 * them to stay in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ISlideshowScreen;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlideshowScreen extends Screen implements IParsableModel,ISlideshowScreen,IReferable {
	/**
	 * Type tag written as _type. The constructor sets it, but a parsed "_type" field overwrites
	 * it, so the stored value reflects the input rather than this class.
	 */
	public static final String TypeName = "Tik::ApiModel::SlideshowScreen";
	public static final long serialVersionUID = 0L;

	/**
	 * Only field declared here; every other field used below is inherited.
	 */
	protected IAbstractRef ref;


	public SlideshowScreen(){
		_type=TypeName;
	}


	public IAbstractRef getRef() {
		return this.ref;
	}

	public void setRef(IAbstractRef ref) {
		this.ref = ref;
	}

	/**
	 * Applies each parsed field in list order, so a name that appears twice ends with its last
	 * value, and fields absent from the list keep their current values. In strict mode an
	 * unmatched name throws IOException; otherwise it is skipped silently.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields,boolean isStrict) throws IOException {
		for (ParsedField pf : parsedFields) {
			switch (pf.name) {
				case "menu": 
					this.menu = (IMenu) pf.objectValue;
					break;
				case "_type": 
					this._type = pf.stringValue;
					break;
				case "_id": 
					this._id = pf.stringValue;
					break;
				case "reset": 
					this.reset = pf.booleanValue;
					break;
				case "can_edit": 
					this.canEdit = pf.booleanValue;
					break;
				case "edit_ref": 
					this.editRef = (IAbstractRef) pf.objectValue;
					break;
				case "desc": 
					this.desc = pf.stringValue;
					break;
				case "title": 
					this.title = pf.stringValue;
					break;
				case "actions":
					// The array is sized to the list so toArray copies the elements into it; an
					// element that is not an IAbstractAction makes toArray throw
					// ArrayStoreException.
					this.actions  = new IAbstractAction[pf.listValue.size()];
					pf.listValue.toArray(actions);
					break;
				case "navigation": 
					this.navigation = (IAbstractNavigation) pf.objectValue;
					break;
				case "config": 
					this.config = (IScreenConfig) pf.objectValue;
					break;
				case "items":
					this.items  = new IAbstractRow[pf.listValue.size()];
					pf.listValue.toArray(items);
					break;
				case "inputs":
					this.inputs  = new IAbstractInput[pf.listValue.size()];
					pf.listValue.toArray(inputs);
					break;
				case "ref": 
					this.ref = (IAbstractRef) pf.objectValue;
					break;
				default:
					if(isStrict)throw new IOException("Unknown field "+pf.name+" on type Tik::ApiModel::SlideshowScreen");
			}	
		}
	}

	/**
	 * Writes only field entries and never opens or closes the object, so the caller must have
	 * started the JSON object on g and must close it afterward. Null references are left out,
	 * while reset and can_edit are always written because primitives have no absent state. Nested
	 * objects and arrays are handed to the parser p.
	 */
	public void writeJsonAttributes(JsonGenerator g,FastJsonParser p) throws IOException {
			if(this._type != null){g.writeStringField("_type",_type);}

			if(this.menu != null){ g.writeFieldName("menu"); p.serializeObject(g,menu);}

			if(this._id != null){g.writeStringField("_id",_id);}

			g.writeBooleanField("reset",reset);

			g.writeBooleanField("can_edit",canEdit);

			if(this.editRef != null){ g.writeFieldName("edit_ref"); p.serializeObject(g,editRef);}

			if(this.title != null){g.writeStringField("title",title);}

			if(this.desc != null){g.writeStringField("desc",desc);}

			// An empty but non-null array is still written, as "actions": [], whereas
			// primitiveAttributesMap drops it.
			if(this.actions != null){g.writeFieldName("actions"); p.serializeArray(g, actions);}

			if(this.navigation != null){ g.writeFieldName("navigation"); p.serializeObject(g,navigation);}

			if(this.config != null){ g.writeFieldName("config"); p.serializeObject(g,config);}

			if(this.items != null){g.writeFieldName("items"); p.serializeArray(g, items);}

			if(this.inputs != null){g.writeFieldName("inputs"); p.serializeArray(g, inputs);}

			if(this.ref != null){ g.writeFieldName("ref"); p.serializeObject(g,ref);}

	}
	/**
	 * Single nested objects are cloned through their own deepCopy. Arrays get a new array holding
	 * the same element references, so mutating an element inside items affects both copies, while
	 * replacing an array slot affects only one. The unchecked cast lets the caller choose T; a T
	 * that this class does not satisfy fails with ClassCastException at the call site.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		SlideshowScreen ins = new SlideshowScreen();
		ins.set_type(this._type);
		// A menu that is not an IModel is skipped, so the copy keeps whatever its constructor gave
		// it; editRef, navigation, config and ref follow the same rule.
		if(this.menu != null && this.menu instanceof IModel){
			ins.setMenu((IMenu) ((IModel)this.menu).deepCopy());
		}
		ins.set_id(this._id);
		ins.setReset(this.reset);
		ins.setCanEdit(this.canEdit);
		if(this.editRef != null && this.editRef instanceof IModel){
			ins.setEditRef((IAbstractRef) ((IModel)this.editRef).deepCopy());
		}
		ins.setTitle(this.title);
		ins.setDesc(this.desc);
		if(this.actions != null){
			IAbstractAction[] aactions = new IAbstractAction[this.actions.length];
			for(int i = 0; i< this.actions.length; i++){ 
				aactions[i] = this.actions[i];
			}
			ins.setActions(aactions); 
		}
		if(this.navigation != null && this.navigation instanceof IModel){
			ins.setNavigation((IAbstractNavigation) ((IModel)this.navigation).deepCopy());
		}
		if(this.config != null && this.config instanceof IModel){
			ins.setConfig((IScreenConfig) ((IModel)this.config).deepCopy());
		}
		if(this.items != null){
			IAbstractRow[] aitems = new IAbstractRow[this.items.length];
			for(int i = 0; i< this.items.length; i++){ 
				aitems[i] = this.items[i];
			}
			ins.setItems(aitems); 
		}
		if(this.inputs != null){
			IAbstractInput[] ainputs = new IAbstractInput[this.inputs.length];
			for(int i = 0; i< this.inputs.length; i++){ 
				ainputs[i] = this.inputs[i];
			}
			ins.setInputs(ainputs); 
		}
		if(this.ref != null && this.ref instanceof IModel){
			ins.setRef((IAbstractRef) ((IModel)this.ref).deepCopy());
		}

		return (T) ins;
	}

	/**
	 * Uses a HashMap, so key order is not kept. Single nested objects become maps through their
	 * own primitiveAttributesMap, but array elements are put into the lists as they are, not
	 * converted.
	 */
	public Map<String,Object>primitiveAttributesMap(){
		Map<String,Object> map = new HashMap<String,Object>();
		if(this._type != null){map.put("_type",_type);}
		if(this.menu != null){
			map.put("menu",menu.primitiveAttributesMap());
		}

		if(this._id != null){map.put("_id",_id);}
		// Both booleans are always present, boxed.
		map.put("reset",new Boolean(reset));

		map.put("can_edit",new Boolean(canEdit));
		if(this.editRef != null){
			map.put("edit_ref",editRef.primitiveAttributesMap());
		}

		if(this.title != null){map.put("title",title);}
		if(this.desc != null){map.put("desc",desc);}
		// Null and empty arrays are both left out: an actions array of length 0 yields no
		// "actions" key, while one of length 2 yields a two-element list.
		if(this.actions != null && this.actions.length > 0){
			List<Object> prActions = new ArrayList<>();
			for( int i=0 ; i< this.actions.length ; i++ ){				
					prActions.add(this.actions[i]);
			}
			map.put("actions",prActions);
		}
		if(this.navigation != null){
			map.put("navigation",navigation.primitiveAttributesMap());
		}

		if(this.config != null){
			map.put("config",config.primitiveAttributesMap());
		}

		if(this.items != null && this.items.length > 0){
			List<Object> prItems = new ArrayList<>();
			for( int i=0 ; i< this.items.length ; i++ ){				
					prItems.add(this.items[i]);
			}
			map.put("items",prItems);
		}
		if(this.inputs != null && this.inputs.length > 0){
			List<Object> prInputs = new ArrayList<>();
			for( int i=0 ; i< this.inputs.length ; i++ ){				
					prInputs.add(this.inputs[i]);
			}
			map.put("inputs",prInputs);
		}
		if(this.ref != null){
			map.put("ref",ref.primitiveAttributesMap());
		}

		return map;
	}
		/**
		 * Returns false for null or for an object that is not an instance of this object's runtime
		 * class; a subclass instance passes that check. It then compares every field in turn and
		 * returns at the first mismatch, treating two nulls as equal.
		 */
		public boolean equals(Object obj){
		if(this == obj)return true;
		if(!this.getClass().isInstance(obj))return false;
		SlideshowScreen other = (SlideshowScreen)obj;
		String mtype = this._type;
		String otype = other._type;
		if(mtype == null && otype != null){
			return false;
		}
		if(mtype != null && !mtype.equals(otype)){
			return false;
		}
		IMenu mmenu = this.menu;
		IMenu omenu = other.menu;
		if(mmenu == null && omenu != null){
			return false;
		}
		if(mmenu != null && !mmenu.equals(omenu)){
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
		if(this.reset != other.reset){
			return false;
		}
		if(this.canEdit != other.canEdit){
			return false;
		}
		IAbstractRef meditRef = this.editRef;
		IAbstractRef oeditRef = other.editRef;
		if(meditRef == null && oeditRef != null){
			return false;
		}
		if(meditRef != null && !meditRef.equals(oeditRef)){
			return false;
		}
		String mtitle = this.title;
		String otitle = other.title;
		if(mtitle == null && otitle != null){
			return false;
		}
		if(mtitle != null && !mtitle.equals(otitle)){
			return false;
		}
		String mdesc = this.desc;
		String odesc = other.desc;
		if(mdesc == null && odesc != null){
			return false;
		}
		if(mdesc != null && !mdesc.equals(odesc)){
			return false;
		}
		IAbstractAction[] actions1 = this.actions;
		IAbstractAction[] actions2 = other.actions;
		// Both arrays must be null or both non-null. Non-null arrays must then match in length and
		// element by element at each index, so order matters: [a, b] and [b, a] differ.
		if(actions1 == null && actions2 != null || actions1 != null && actions2 == null){
			return false;
		}
		if(actions1 != null && actions2 != null){
			if(actions1.length != actions2.length){
				return false;
			}
			for(int i=0 ; i< actions1.length ; i++){		
				// Both branches call equals on the element, so the IModel test does not change the
				// result.
				if(actions1[i] instanceof IModel){			
					if(!((IModel)actions1[i]).equals(actions2[i]) ){
						return false;
					}
				}else{
					if(!actions1[i].equals(actions2[i])){	
						return false;
					}
				}		
			}	
		}	
		IAbstractNavigation mnavigation = this.navigation;
		IAbstractNavigation onavigation = other.navigation;
		if(mnavigation == null && onavigation != null){
			return false;
		}
		if(mnavigation != null && !mnavigation.equals(onavigation)){
			return false;
		}
		IScreenConfig mconfig = this.config;
		IScreenConfig oconfig = other.config;
		if(mconfig == null && oconfig != null){
			return false;
		}
		if(mconfig != null && !mconfig.equals(oconfig)){
			return false;
		}
		IAbstractRow[] items1 = this.items;
		IAbstractRow[] items2 = other.items;
		if(items1 == null && items2 != null || items1 != null && items2 == null){
			return false;
		}
		if(items1 != null && items2 != null){
			if(items1.length != items2.length){
				return false;
			}
			for(int i=0 ; i< items1.length ; i++){		
				if(items1[i] instanceof IModel){			
					if(!((IModel)items1[i]).equals(items2[i]) ){
						return false;
					}
				}else{
					if(!items1[i].equals(items2[i])){	
						return false;
					}
				}		
			}	
		}	
		IAbstractInput[] inputs1 = this.inputs;
		IAbstractInput[] inputs2 = other.inputs;
		if(inputs1 == null && inputs2 != null || inputs1 != null && inputs2 == null){
			return false;
		}
		if(inputs1 != null && inputs2 != null){
			if(inputs1.length != inputs2.length){
				return false;
			}
			for(int i=0 ; i< inputs1.length ; i++){		
				if(inputs1[i] instanceof IModel){			
					if(!((IModel)inputs1[i]).equals(inputs2[i]) ){
						return false;
					}
				}else{
					if(!inputs1[i].equals(inputs2[i])){	
						return false;
					}
				}		
			}	
		}	
		IAbstractRef mref = this.ref;
		IAbstractRef oref = other.ref;
		if(mref == null && oref != null){
			return false;
		}
		if(mref != null && !mref.equals(oref)){
			return false;
		}
		return true;	
	}


}
