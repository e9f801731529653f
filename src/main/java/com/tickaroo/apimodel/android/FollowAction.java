/*
 * Holds a follow action with a title, icon, url and following flag, and moves it between parsed
 * JSON fields and Jackson output. updateJsonAttributes fills fields from already parsed name/value
 * pairs. writeJsonAttributes emits them through a JsonGenerator under the same keys. Both also
 * handle the inherited bookkeeping fields and the two action arrays, which are written through
 * FastJsonParser. deepCopy, primitiveAttributesMap and equals each walk the same field set, so a
 * field added here has to be added to all five methods to keep copies, maps and comparisons
 * consistent.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IFollowAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowAction extends UserAction implements IParsableModel, IFollowAction, IBarAction {

	/**
	 * Fully Qualified Typename: "Tik::ApiModel::FollowAction"
	 * <p>
	 * Serializable model type, written to the _type field.
	 */
	public static final String TypeName = "Tik::ApiModel::FollowAction";

	public static final long serialVersionUID = 0L;

	// --------------------------------- ATTRIBUTES ------------------------------------------------------------------

	protected String title;
	protected String icon;
	protected String url;
	protected boolean following;

	// --------------------------------- CONSTRUCTOR ------------------------------------------------------------------
	
	public FollowAction() {
		// The constructor stamps the type name into the inherited _type field; parsing or deepCopy
		// may later overwrite it, even with null.
		_type = TypeName;
	}
	
	// --------------------------------- GETTER AND SETTER ------------------------------------------------------------------
	
	/**
	 * Simple setter
	 * 
	 * @param title
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	
	/**
	 * Simple getter
	 * 
	 * @return title
	 */
	@Override
	public String getTitle() {
		return title;
	}
	
	/**
	 * Simple setter
	 * 
	 * @param icon
	 */
	@Override
	public void setIcon(String icon) {
		this.icon = icon;
	}

	
	/**
	 * Simple getter
	 * 
	 * @return icon
	 */
	@Override
	public String getIcon() {
		return icon;
	}
	
	
	/**
	 * Simple setter
	 * 
	 * @param url
	 */
	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	
	/**
	 * Simple getter
	 * 
	 * @return url
	 */
	@Override
	public String getUrl() {
		return url;
	}
	
	
	/**
	 * Simple setter
	 * 
	 * @param following
	 */
	@Override
	public void setFollowing(boolean following) {
		this.following = following;
	}

	
	/**
	 * Simple getter
	 * 
	 * @return following
	 */
	@Override
	public boolean getFollowing() {
		return following;
	}
	

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {

		// Fields are applied in list order by plain assignment, so a name that appears twice keeps
		// its last value; for example, title "A" followed by title "B" leaves "B". Names absent
		// from the list leave their fields unchanged.
		for (ParsedField field : fields) {
			switch (field.name) {

			case "_type": {
				_type = field.stringValue;
				break;
			}
			case "_id": {
				_id = field.stringValue;
				break;
			}
			case "_delete": {
				_delete = field.booleanValue;
				break;
			}
			case "_sort": {
				_sort = field.stringValue;
				break;
			}
			case "_group": {
				_group = field.stringValue;
				break;
			}
			case "_col": {
				_col = field.intValue;
				break;
			}
			case "failure_actions": {
				// The list is copied into a fresh array of the same size, so an empty list gives a
				// zero-length array rather than null. An element that is not an IAbstractAction
				// makes toArray throw ArrayStoreException.
				failureActions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(failureActions);
				break;
			}
			case "sucess_actions": {
				sucessActions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(sucessActions);
				break;
			}
			case "title": {
				title = field.stringValue;
				break;
			}
			case "icon": {
				icon = field.stringValue;
				break;
			}
			case "url": {
				url = field.stringValue;
				break;
			}
			case "following": {
				following = field.booleanValue;
				break;
			}
			// With failOnUnknown false an unrecognised name is skipped silently. With true, the
			// first unrecognised name aborts the loop, and fields applied before it stay set.
			default: {
				if (failOnUnknown)
				{
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::FollowAction");
				}
			}
			}
		}
	}
	
	@Override 
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser fastJsonParser) throws IOException {
		
		// Null reference fields are omitted from the output, while the primitives _delete, _col
		// and following are always written because they have no null state.
		if (_type != null)			g.writeStringField("_type", _type);				
		if (_id != null)			g.writeStringField("_id", _id);
		g.writeBooleanField("_delete", _delete);
		if (_sort != null) 			g.writeStringField("_sort", _sort);
		if (_group != null)			g.writeStringField("_group", _group);
		g.writeNumberField("_col", _col);
		// An empty but non-null array still gets its field name written and is passed to
		// serializeArray, unlike primitiveAttributesMap, which drops empty arrays.
		if (failureActions != null) {
			g.writeFieldName("failure_actions");
			fastJsonParser.serializeArray(g, failureActions);
		}
		if (sucessActions != null) {
			g.writeFieldName("sucess_actions");
			fastJsonParser.serializeArray(g, sucessActions);
		}
		if (title != null) { 
			g.writeStringField("title", title);
		}
		if (icon != null) { 
			g.writeStringField("icon", icon);
		}
		if (url != null) { 
			g.writeStringField("url", url);
		}
		g.writeBooleanField("following", following);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// The copy starts from the constructor's state and then takes every field from this
		// object, so a null _type here becomes null in the copy too.
		FollowAction that = new FollowAction();

		that.set_type(_type);
		that.set_id(_id);
		that.set_delete(_delete);
		that.set_sort(_sort);
		that.set_group(_group);
		that.set_col(_col);
			// Each array is rebuilt at the same length, but its elements are the same action
			// objects, so mutating an action through the copy also changes it in the original.
			// Only replacing array slots is independent. A null array is left unset on the copy.
			if (failureActions != null) {
				IAbstractAction[] arr_failureActions = new IAbstractAction[failureActions.length];
				for (int i = 0; i < failureActions.length; i++) {
	            	arr_failureActions[i] = failureActions[i];
				}
				that.setFailureActions(arr_failureActions);
			}

			if (sucessActions != null) {
				IAbstractAction[] arr_sucessActions = new IAbstractAction[sucessActions.length];
				for (int i = 0; i < sucessActions.length; i++) {
	            	arr_sucessActions[i] = sucessActions[i];
				}
				that.setSucessActions(arr_sucessActions);
			}

		that.setTitle(title);
		that.setIcon(icon);
		that.setUrl(url);
		that.setFollowing(following);
		
		return (T) that;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Builds a fresh HashMap of JSON key names to values; null strings are left out and
		// primitives are boxed.
		Map<String, Object> map = new HashMap<>();
		if (_type != null)  
			map.put("_type", _type);
		if (_id != null)  
			map.put("_id", _id);
		map.put("_delete", new Boolean(_delete));
		if (_sort != null)  
			map.put("_sort", _sort);
		if (_group != null)  
			map.put("_group", _group);
		map.put("_col", new Integer(_col));
		// Arrays become ArrayLists of the same action objects and are added only when they hold at
		// least one element, so a length of 0 and null both mean the key is absent.
		if (failureActions != null && failureActions.length > 0) {
			List<IAbstractAction> l_failureActions = new ArrayList<>();
			for (int i = 0; i < failureActions.length; i++) {
            	l_failureActions.add(failureActions[i]);
			}
			map.put("failure_actions", l_failureActions);
		}
		if (sucessActions != null && sucessActions.length > 0) {
			List<IAbstractAction> l_sucessActions = new ArrayList<>();
			for (int i = 0; i < sucessActions.length; i++) {
            	l_sucessActions.add(sucessActions[i]);
			}
			map.put("sucess_actions", l_sucessActions);
		}
		if (title != null)  
			map.put("title", title);
		if (icon != null)  
			map.put("icon", icon);
		if (url != null)  
			map.put("url", url);
		map.put("following", new Boolean(following));
		return map;
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		// isInstance is false for null, so equals(null) returns false; it passes when that is an
		// instance of this object's runtime class.
		if (!(getClass().isInstance(that))) {
			return false;
		}
		FollowAction thatTyped = (FollowAction) that;
		
		// Each nullable field counts as equal when both sides are null or when equals on this
		// side's value returns true.
		if (_type == null && thatTyped._type != null) {
			return false;
		} else if ((_type != null && !_type.equals(thatTyped._type))) {
			return false;
		}
		
		if (_id == null && thatTyped._id != null) {
			return false;
		} else if ((_id != null && !_id.equals(thatTyped._id))) {
			return false;
		}
		
	    if (_delete != thatTyped._delete) {
			return false;
		}
		
		if (_sort == null && thatTyped._sort != null) {
			return false;
		} else if ((_sort != null && !_sort.equals(thatTyped._sort))) {
			return false;
		}
		
		if (_group == null && thatTyped._group != null) {
			return false;
		} else if ((_group != null && !_group.equals(thatTyped._group))) {
			return false;
		}
		
	    if (_col != thatTyped._col) {
			return false;
		}
			// array compare 
			if ((failureActions == null && thatTyped.failureActions != null) || (failureActions != null && thatTyped.failureActions == null)) {
				return false;
			}
			if (failureActions != null && thatTyped.failureActions != null) {
				if (failureActions.length != thatTyped.failureActions.length)  {
					return false;
				}
				for (int i = 0; i < failureActions.length; i++) {
					Object thatObj = failureActions[i];
					Object thatTypedObj = thatTyped.failureActions[i];
					if (thatObj instanceof IModel) {
						if (!((IModel) thatObj).equals(thatTypedObj)) {
							return false;
						}
					} else {
	   					if (!thatObj.equals(thatTypedObj)) {
							return false;
						}
					}
				}
			}
			// array compare 
			if ((sucessActions == null && thatTyped.sucessActions != null) || (sucessActions != null && thatTyped.sucessActions == null)) {
				return false;
			}
			if (sucessActions != null && thatTyped.sucessActions != null) {
				if (sucessActions.length != thatTyped.sucessActions.length)  {
					return false;
				}
				for (int i = 0; i < sucessActions.length; i++) {
					Object thatObj = sucessActions[i];
					Object thatTypedObj = thatTyped.sucessActions[i];
					if (thatObj instanceof IModel) {
						if (!((IModel) thatObj).equals(thatTypedObj)) {
							return false;
						}
					} else {
	   					if (!thatObj.equals(thatTypedObj)) {
							return false;
						}
					}
				}
			}
		if (title == null && thatTyped.title != null) {
			return false;
		} else if ((title != null && !title.equals(thatTyped.title))) {
			return false;
		}
		
		if (icon == null && thatTyped.icon != null) {
			return false;
		} else if ((icon != null && !icon.equals(thatTyped.icon))) {
			return false;
		}
		
		if (url == null && thatTyped.url != null) {
			return false;
		} else if ((url != null && !url.equals(thatTyped.url))) {
			return false;
		}
		
	    if (following != thatTyped.following) {
			return false;
		}
		
		return true;
	} // equals()
}
