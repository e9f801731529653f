/*
 * Base model for a comment reference, holding five string fields plus the _type from AbstractRef.
 * updateJsonAttributes reads those fields from parsed JSON. writeJsonAttributes and
 * primitiveAttributesMap emit the non-null ones under their JSON names. deepCopy builds a fresh
 * CommentsRef and equals compares the fields one by one. CommentsEditRef extends this class and
 * overrides each of these methods for its own type name.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsRef extends AbstractRef implements IParsableModel, ICommentsRef {

	public static final String TypeName = "Tik::ApiModel::CommentsRef";

	public static final long serialVersionUID = 0L;

	protected String refid;

	protected String reftype;

	protected String refresh;

	protected String more;

	/**
	 * Carried in JSON as event_local_id, the only field here whose JSON name differs from its Java
	 * name.
	 */
	protected String eventLocalId;

	public CommentsRef() {

		// A subclass constructor runs this first and may then replace _type with a name of its
		// own.
		_type = TypeName;

	}

	@Override
	public String getRefid() { return refid; }

	@Override
	public void setRefid(String refid) { this.refid = refid; }

	@Override
	public String getReftype() { return reftype; }

	@Override
	public void setReftype(String reftype) { this.reftype = reftype; }

	@Override
	public String getRefresh() { return refresh; }

	@Override
	public void setRefresh(String refresh) { this.refresh = refresh; }

	@Override
	public String getMore() { return more; }

	@Override
	public void setMore(String more) { this.more = more; }

	@Override
	public String getEventLocalId() { return eventLocalId; }

	@Override
	public void setEventLocalId(String eventLocalId) { this.eventLocalId = eventLocalId; }

	/**
	 * A field missing from the list keeps its current value, and a repeated name keeps the last
	 * value seen. Unknown names, row attributes such as _id among them, are ignored unless
	 * failOnUnknownField is true, in which case an IOException names the field and this type.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		for (ParsedField pf : parsedFields) {
			switch (pf.name) {
			case "_type": _type = pf.stringValue; break;
			case "refid": refid = pf.stringValue; break;
			case "reftype": reftype = pf.stringValue; break;
			case "refresh": refresh = pf.stringValue; break;
			case "more": more = pf.stringValue; break;
			case "event_local_id": eventLocalId = pf.stringValue; break;
			default:
				if (failOnUnknownField)
					throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
			}
		}
	}

	/**
	 * Null fields are omitted rather than written as JSON null, so a reader sees them as absent.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser fastJsonParser) throws IOException {
		if (_type != null)
			g.writeStringField("_type", _type);
		if (refid != null)
			g.writeStringField("refid", refid);
		if (reftype != null)
			g.writeStringField("reftype", reftype);
		if (refresh != null)
			g.writeStringField("refresh", refresh);
		if (more != null)
			g.writeStringField("more", more);
		if (eventLocalId != null)
			g.writeStringField("event_local_id", eventLocalId);
	}

	/**
	 * Builds a plain CommentsRef, so a subclass must override this to keep its own type. Strings
	 * are shared between the two objects, which is harmless because they are immutable.
	 */
	@Override
	public <T extends IModel> T deepCopy() {
		CommentsRef copy = new CommentsRef();
		copy.set_type(_type);
		copy.setRefid(refid);
		copy.setReftype(reftype);
		copy.setRefresh(refresh);
		copy.setMore(more);
		copy.setEventLocalId(eventLocalId);
		return (T)copy;
	}

	/**
	 * Keys use the JSON names, so eventLocalId is stored under event_local_id, and null fields get
	 * no entry; a new CommentsRef with only refid set yields a map with _type and refid.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		if (_type != null)
			map.put("_type", _type);
		if (refid != null)
			map.put("refid", refid);
		if (reftype != null)
			map.put("reftype", reftype);
		if (refresh != null)
			map.put("refresh", refresh);
		if (more != null)
			map.put("more", more);
		if (eventLocalId != null)
			map.put("event_local_id", eventLocalId);

		return map;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Because isInstance admits subclasses, a CommentsRef can equal a CommentsEditRef whose
		// fields all match, _type included; a null argument fails this test.
		if (!this.getClass().isInstance(obj))
			return false;
		CommentsRef o = (CommentsRef) obj;

		if (_type == null && o._type != null)
			return false;
		if (_type != null && !_type.equals(o._type))
			return false;

		if (refid == null && o.refid != null)
			return false;
		if (refid != null && !refid.equals(o.refid))
			return false;

		if (reftype == null && o.reftype != null)
			return false;
		if (reftype != null && !reftype.equals(o.reftype))
			return false;

		if (refresh == null && o.refresh != null)
			return false;
		if (refresh != null && !refresh.equals(o.refresh))
			return false;

		if (more == null && o.more != null)
			return false;
		if (more != null && !more.equals(o.more))
			return false;

		if (eventLocalId == null && o.eventLocalId != null)
			return false;
		if (eventLocalId != null && !eventLocalId.equals(o.eventLocalId))
			return false;

		return true;
	}

}
