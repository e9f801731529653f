/*
 * Extends a score, whose title, two score strings and active flag are inherited, with an id and a
 * readonly flag, and maps all of them to and from JSON. updateJsonAttributes assigns parsed fields
 * by name, writeJsonAttributes writes them back in the same order, and deepCopy,
 * primitiveAttributesMap and equals each go over those seven fields. Unlike a scoreboard row, both
 * score values here are plain strings, so nothing is nested.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditableScore extends Score implements IParsableModel,IEditableScore {

	public final static String TypeName = "Tik::ApiModel::EditableScore";

	/**
	 * Declared here rather than inherited, so this class reads and writes _id through its own
	 * field and accessors.
	 */
	protected String _id;

	/**
	 * Defaults to false, and false is still written to JSON because primitives are never omitted.
	 */
	protected boolean readonly;

	public static final long serialVersionUID = 000L;

	public EditableScore(){
		super();

		_type = TypeName;
	}


			    	public String get_id() {
					return _id;
				}

				public void set_id(String _id) {
					this._id = _id;
				}

			    	public boolean getReadonly() {
					return readonly;
				}

				public void setReadonly(boolean readonly) {
					this.readonly = readonly;
				}

	/**
	 * Handles the inherited score fields as well as _id and readonly; any other name throws in
	 * strict mode and is skipped otherwise. A repeated name keeps its last value.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedAttributes, boolean strict) throws IOException {
		for (ParsedField parsedField : parsedAttributes) {
			switch (parsedField.name) {

    				case "_type":
    					_type = parsedField.stringValue;
    					break;

    				case "title":
    					title = parsedField.stringValue;
    					break;

    				case "score1":
    					score1 = parsedField.stringValue;
    					break;

    				case "score2":
    					score2 = parsedField.stringValue;
    					break;

    				case "active":
    					active = parsedField.booleanValue;
    					break;

    				case "_id":
    					_id = parsedField.stringValue;
    					break;

    				case "readonly":
    					readonly = parsedField.booleanValue;
    					break;

			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::EditableScore");
				}
				break;
			}
		}
	}

	/**
	 * Field order is _type, title, score1, score2, active, _id, readonly; the two boolean flags
	 * appear every time, and the string fields only when non-null.
	 */
	public void writeJsonAttributes(final JsonGenerator generator,
			final FastJsonParser fastJsonParser) throws IOException {

		if (_type != null) {
			generator.writeStringField("_type", _type);
		}

		if (title != null) {
			generator.writeStringField("title", title);
		}

		if (score1 != null) {
			generator.writeStringField("score1", score1);
		}

		if (score2 != null) {
			generator.writeStringField("score2", score2);
		}

		generator.writeBooleanField("active", active);

		if (_id != null) {
			generator.writeStringField("_id", _id);
		}

		generator.writeBooleanField("readonly", readonly);
	}


    /**
     * Every field is a string or a boolean, so assigning each value produces a fully independent
     * copy without any nested deepCopy calls.
     */
    public <T extends IModel> T deepCopy() {
        EditableScore target = new EditableScore();

        	target.set_type(_type);


        	target.setTitle(title);


        	target.setScore1(score1);


        	target.setScore2(score2);


        	target.setActive(active);


        	target.set_id(_id);


        	target.setReadonly(readonly);


        return (T) target;
    }

    /**
     * Strings are added only when non-null, while active and readonly are always present as boxed
     * Booleans; for example, a new instance yields _type plus active=false and readonly=false.
     */
    public Map<String, Object> primitiveAttributesMap() {

        HashMap<String, Object> result = new HashMap<String, Object>();

        	if (_type != null) {
            result.put("_type", _type);
            }


        	if (title != null) {
            result.put("title", title);
            }


        	if (score1 != null) {
            result.put("score1", score1);
            }


        	if (score2 != null) {
            result.put("score2", score2);
            }


        	result.put("active", new java.lang.Boolean(active));


        	if (_id != null) {
            result.put("_id", _id);
            }


        	result.put("readonly", new java.lang.Boolean(readonly));


        return result;
    }

    /**
     * Compares all seven fields in declaration order with null-safe string checks and direct
     * boolean comparison, returning false at the first difference.
     */
    @Override
    public boolean equals(Object otherObject) {

        if (this == otherObject) {
            return true;
        }

        if (!(getClass().isInstance(otherObject))) {
            return false;
        }

        EditableScore other = (EditableScore) otherObject;

            	if (_type == null && other._type != null) {
            return false;
        }
        if (_type != null && !_type.equals(other._type)) {
            return false;
        }
        

            	if (title == null && other.title != null) {
            return false;
        }
        if (title != null && !title.equals(other.title)) {
            return false;
        }
        

            	if (score1 == null && other.score1 != null) {
            return false;
        }
        if (score1 != null && !score1.equals(other.score1)) {
            return false;
        }
        

            	if (score2 == null && other.score2 != null) {
            return false;
        }
        if (score2 != null && !score2.equals(other.score2)) {
            return false;
        }
        				if (active != other.active) {
            return false;
        } 
        

            	if (_id == null && other._id != null) {
            return false;
        }
        if (_id != null && !_id.equals(other._id)) {
            return false;
        }
        				if (readonly != other.readonly) {
            return false;
        } 
        

        return true;
    }
}
