/*
 * Models a reference that pairs a navigation id with a list of actions, and converts it between
 * parsed JSON fields, a JsonGenerator, an attribute map, copies and equality checks. The only
 * inherited field these methods touch is _type. The id travels under the JSON and map key
 * navigation_id. updateJsonAttributes, writeJsonAttributes, primitiveAttributesMap, deepCopy and
 * equals all cover the same three fields.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.android.AbstractRef;
import com.tickaroo.enterprisemodel.INavigationActionRef;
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
 * The constructor sets _type to TypeName, so new instances serialise with their type tag.
 */
public class NavigationActionRef extends AbstractRef implements IParsableModel, 
	INavigationActionRef,
	IActionable {
	protected IAbstractAction [] actions;
	protected String navigationId;
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::EnterpriseModel::NavigationActionRef";
	
	public NavigationActionRef() {
		_type = TypeName;
	}
	
	@Override
	public IAbstractAction[] getActions() {
		return this.actions;
	}
	
	@Override
	public void setActions(IAbstractAction[] actions) {
		this.actions = actions;
	}
	
	@Override
	public String getNavigationId() {
		return this.navigationId;
	}
	
	@Override
	public void setNavigationId(String navigationId) {
		this.navigationId = navigationId;
	}
	
	@Override
	public <T extends IModel> T deepCopy() {
		NavigationActionRef copiedObject = new NavigationActionRef();
		copiedObject.set_type(_type);
		// The copy gets a new actions array whose slots point at the same action objects, so the
		// actions are shared between original and copy; a null array stays null.
		IAbstractAction [] tempactions= this.actions;
		if (tempactions!=null) {
			IAbstractAction [] actionscopy= new IAbstractAction[tempactions.length];
			for(int i=0;i<tempactions.length;i++) {
				actionscopy[i]= tempactions[i];
			}
			copiedObject.setActions(actionscopy);
		} else {
			copiedObject.setActions(this.actions);
		}
		copiedObject.setNavigationId(navigationId);
		
		return (T) copiedObject;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String,Object> curAttributes = new HashMap<String,Object>();
		if (_type != null) {
			curAttributes.put("_type",_type);
		}
		if (actions != null) {
			// An empty actions array is left out of the map just like null, while
			// writeJsonAttributes still writes it.
			if (actions.length > 0) {
				List list = new ArrayList();
				for(int i = 0;i < actions.length;i++) {
					list.add(actions[i]);
				}
				curAttributes.put("actions",list);
			}
		}
		if (navigationId != null) {
			// The map key is navigation_id, matching the JSON name rather than the Java field
			// name.
			curAttributes.put("navigation_id",navigationId);
		}
		return curAttributes;
	}
	
	@Override
	public boolean equals(Object obj) {	
		if(this==obj){
			return true;
		}
		// obj must be of this object's runtime class or a subclass of it; null fails this check.
		if(!(this.getClass().isInstance(obj))){
			return false;
		}
		NavigationActionRef tempobj = (NavigationActionRef) obj;
		if(_type==null && tempobj._type!=null) return false;
		if(_type!=null && !_type.equals(tempobj._type)) return false;
		IAbstractAction [] tempactions= tempobj.actions;
		// Actions are equal only when both arrays are null, or both have the same length and
		// pairwise equal elements in the same order.
		if((actions==null && tempactions!=null) || (actions!=null && tempactions==null)) return false;
		if(actions!=null && tempactions!=null) {
			if(actions.length!=tempactions.length) return false;
			IAbstractAction objitem;
			IAbstractAction tempitem;
			for(int i=0;i<actions.length;i++) {
				objitem= actions[i];
				tempitem= tempactions[i];
				if(objitem instanceof IModel){
					if(!((IModel)objitem).equals(tempitem)) return false;
				}else{
					if(!objitem.equals(tempitem)) return false;
				}
			}
		}
		if(navigationId==null && tempobj.navigationId!=null) return false;
		if(navigationId!=null && !navigationId.equals(tempobj.navigationId)) return false;
		return true;
	}
	
	@Override
	public void updateJsonAttributes(List<ParsedField> fields,boolean useStrictParsing) throws IOException {
		// Later duplicates overwrite earlier ones, and fields missing from the list keep their
		// current values.
		for(ParsedField curParsedField : fields) {
			String parsedFieldName = curParsedField.name;
			switch(parsedFieldName) {
				case "_type":
				_type = curParsedField.stringValue;
				break;
				case "actions":
				// A new array sized from the parsed list replaces the old one, and toArray fills
				// it in list order.
				actions = new IAbstractAction[curParsedField.listValue.size()];
				curParsedField.listValue.toArray(actions);
				break;
				case "navigation_id":
				navigationId = curParsedField.stringValue;
				break;
				default:
				// Lenient parsing skips unknown names; strict parsing throws, and fields already
				// applied stay in place.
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
		if (actions != null) {
			jsonGenerator.writeFieldName("actions");
			jsonParser.serializeArray(jsonGenerator,actions);
		}
		if (navigationId != null) {
			jsonGenerator.writeStringField("navigation_id",navigationId);
		}
	}	
}
