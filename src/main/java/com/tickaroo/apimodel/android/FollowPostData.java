/*
 * Holds a reference type and id plus the follow and with_suggestions flags, and converts them
 * between parsed JSON fields, Jackson output, a flat map and a copy. Among names beginning with an
 * underscore it reads and writes only _type. Any other such name counts as unknown during parsing.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IFollowPostData;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowPostData extends AbstractPostData implements IParsableModel, IFollowPostData {

	/**
	 * Fully Qualified Typename: "Tik::ApiModel::FollowPostData"
	 * <p>
	 * Serializable model type, written to the _type field.
	 */
	public static final String TypeName = "Tik::ApiModel::FollowPostData";

	public static final long serialVersionUID = 0L;

	// --------------------------------- ATTRIBUTES ------------------------------------------------------------------

	protected String reftype;
	protected String refid;
	protected boolean follow;
	protected boolean withSuggestions;

	// --------------------------------- CONSTRUCTOR ------------------------------------------------------------------
	
	public FollowPostData() {
		// The type name is set here so a fresh instance already serializes with it; deepCopy and
		// parsing overwrite it with the source's value.
		_type = TypeName;
	}
	
	// --------------------------------- GETTER AND SETTER ------------------------------------------------------------------
	
	/**
	 * Simple setter
	 * 
	 * @param reftype
	 */
	@Override
	public void setReftype(String reftype) {
		this.reftype = reftype;
	}

	
	/**
	 * Simple getter
	 * 
	 * @return reftype
	 */
	@Override
	public String getReftype() {
		return reftype;
	}
	
	
	/**
	 * Simple setter
	 * 
	 * @param refid
	 */
	@Override
	public void setRefid(String refid) {
		this.refid = refid;
	}

	
	/**
	 * Simple getter
	 * 
	 * @return refid
	 */
	@Override
	public String getRefid() {
		return refid;
	}
	
	
	/**
	 * Simple setter
	 * 
	 * @param follow
	 */
	@Override
	public void setFollow(boolean follow) {
		this.follow = follow;
	}

	
	/**
	 * Simple getter
	 * 
	 * @return follow
	 */
	@Override
	public boolean getFollow() {
		return follow;
	}
	
	
	/**
	 * Simple setter
	 * 
	 * @param withSuggestions
	 */
	@Override
	public void setWithSuggestions(boolean withSuggestions) {
		this.withSuggestions = withSuggestions;
	}

	
	/**
	 * Simple getter
	 * 
	 * @return withSuggestions
	 */
	@Override
	public boolean getWithSuggestions() {
		return withSuggestions;
	}
	

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {

		// A repeated name keeps its last value, and absent names keep their current values, so
		// parsing into a reused object can leave earlier values in place.
		for (ParsedField field : fields) {
			switch (field.name) {

			case "_type": {
				_type = field.stringValue;
				break;
			}
			case "reftype": {
				reftype = field.stringValue;
				break;
			}
			case "refid": {
				refid = field.stringValue;
				break;
			}
			case "follow": {
				follow = field.booleanValue;
				break;
			}
			// The JSON key uses an underscore while the Java field is camel case;
			// writeJsonAttributes and primitiveAttributesMap use the same key.
			case "with_suggestions": {
				withSuggestions = field.booleanValue;
				break;
			}
			// Any other name, including _id or _delete, is ignored unless failOnUnknown is true,
			// in which case an IOException names the field and stops parsing.
			default: {
				if (failOnUnknown)
				{
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::FollowPostData");
				}
			}
			}
		}
	}
	
	@Override 
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser fastJsonParser) throws IOException {
		
		// Strings are written only when non-null, but both flags are always written, so a default
		// object outputs _type plus follow and with_suggestions as false.
		if (_type != null)			g.writeStringField("_type", _type);				
		if (reftype != null) { 
			g.writeStringField("reftype", reftype);
		}
		if (refid != null) { 
			g.writeStringField("refid", refid);
		}
		g.writeBooleanField("follow", follow);
		g.writeBooleanField("with_suggestions", withSuggestions);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// All fields are strings or booleans, so copying the references is enough and the copy
		// shares no mutable state with this object.
		FollowPostData that = new FollowPostData();

		that.set_type(_type);
		that.setReftype(reftype);
		that.setRefid(refid);
		that.setFollow(follow);
		that.setWithSuggestions(withSuggestions);
		
		return (T) that;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Uses the same keys as writeJsonAttributes; null strings are left out, and both flags are
		// boxed and always present.
		Map<String, Object> map = new HashMap<>();
		if (_type != null)  
			map.put("_type", _type);
		if (reftype != null)  
			map.put("reftype", reftype);
		if (refid != null)  
			map.put("refid", refid);
		map.put("follow", new Boolean(follow));
		map.put("with_suggestions", new Boolean(withSuggestions));
		return map;
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		// that has to be an instance of this object's runtime class; null fails this check and
		// yields false.
		if (!(getClass().isInstance(that))) {
			return false;
		}
		FollowPostData thatTyped = (FollowPostData) that;
		
		if (_type == null && thatTyped._type != null) {
			return false;
		} else if ((_type != null && !_type.equals(thatTyped._type))) {
			return false;
		}
		
		if (reftype == null && thatTyped.reftype != null) {
			return false;
		} else if ((reftype != null && !reftype.equals(thatTyped.reftype))) {
			return false;
		}
		
		if (refid == null && thatTyped.refid != null) {
			return false;
		} else if ((refid != null && !refid.equals(thatTyped.refid))) {
			return false;
		}
		
	    if (follow != thatTyped.follow) {
			return false;
		}
		
	    if (withSuggestions != thatTyped.withSuggestions) {
			return false;
		}
		
		return true;
	} // equals()
}
