/*
 * Holds a titled pair of score values with an active flag and converts it between parsed JSON
 * fields, a Jackson JSON stream and a flat attribute map. updateJsonAttributes reads the fields
 * and writeJsonAttributes writes them, while deepCopy, primitiveAttributesMap and equals walk the
 * same five fields: _type plus the four declared here. The constructor stamps _type with TypeName
 * before any parsing, and a parsed _type field can replace it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Score extends ApiObject implements IParsableModel, IScore  {

	public static final String TypeName = "Tik::ApiModel::Score";

    public static final long serialVersionUID = 0L;

    protected String title;
    /**
     * Both scores are kept as strings, so any text passes through parsing and output unchanged and
     * no numeric check is made.
     */
    protected String score1;
    protected String score2;
    /**
     * Defaults to false, so JSON without an active field yields an inactive score.
     */
    protected boolean active;

    public Score(){
        this._type = TypeName;
    }

    /**
     * Get attribute title
     */
    public String getTitle() {
        return title;
    }
    /**
     * Sets the attribute title
     */
    public void setTitle(String value) {
        title = value;
    }

    /**
     * Get attribute score1
     */
    public String getScore1() {
        return score1;
    }
    /**
     * Sets the attribute score1
     */
    public void setScore1(String value) {
        score1 = value;
    }

    /**
     * Get attribute score2
     */
    public String getScore2() {
        return score2;
    }
    /**
     * Sets the attribute score2
     */
    public void setScore2(String value) {
        score2 = value;
    }

    /**
     * Get attribute active
     */
    public boolean getActive() {
        return active;
    }
    /**
     * Sets the attribute active
     */
    public void setActive(boolean value) {
        active = value;
    }

    /**
     * Applies parsed JSON fields to the attributes of this model. Unknown fields
     * raise an IOException when throwException is set, otherwise they are skipped.
     */
    @Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwException) throws IOException {
        // Later duplicates of a name overwrite earlier ones, and names missing from the list keep
        // their current values; an unknown name either throws after earlier fields are applied or
        // is skipped, depending on throwException.
        for(ParsedField f : parsedFields) {
            switch (f.name) {
                case "_type":
                    _type = f.stringValue;
                    break;
                case "title":
                    title = f.stringValue;
                    break;
                case "score1":
                    score1 = f.stringValue;
                    break;
                case "score2":
                    score2 = f.stringValue;
                    break;
                case "active":
                    active = f.booleanValue;
                    break;
                default:
                	if(throwException) {
						throw new IOException("Unknown field " + f.name + " on type " + TypeName);
                	}
                    break;
            }
        }
    }

	/**
	 * Writes the specific attributes of this class to a jackson JsonGenerator.
	 *
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jg, FastJsonParser fastParser) throws IOException {

		// Write the _type field first
		if(this._type != null){
			jg.writeStringField("_type", this._type);
		}

		if(title != null){
			jg.writeStringField("title", title);
		}

		if(score1 != null){
			jg.writeStringField("score1", score1);
		}

		if(score2 != null){
			jg.writeStringField("score2", score2);
		}

		// Always written because it is a primitive, whereas the null strings above are omitted
		// from the output.
		jg.writeBooleanField("active", active);
	}


	/**
	 * Create a deep copy of this model.
	 */
    @Override
    @SuppressWarnings(value = "unchecked")
	public <T extends IModel> T deepCopy() {
        // Every field is a string or a boolean, so the copy shares no mutable state with the
        // original.
        Score o = new Score();
                o.set_type(this._type);
                o.setTitle(this.title);
                o.setScore1(this.score1);
                o.setScore2(this.score2);
                o.setActive(this.active);

        return (T)o;
    }
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> attributeMap = new HashMap<String, Object>();
		if(_type != null) {
			attributeMap.put("_type",_type);
		}
		if(title != null) {
			attributeMap.put("title",title);
		}
		if(score1 != null) {
			attributeMap.put("score1",score1);
		}
		if(score2 != null) {
			attributeMap.put("score2",score2);
		}
				// Boxed and always present, so the map holds at least this key even when every
				// string is null.
				attributeMap.put("active",new Boolean(active));
		return attributeMap;
	}

	/**
	 * Check two model objects for equality.
	 */
	@Override
	public boolean equals(Object obj) {
		if(this == obj){
			return true;
		}
		// Any instance of this class or a subclass passes; null and other types return false.
		if (!(getClass().isInstance(obj))) {
			return false;
		}
		Score other = (Score) obj;
		// _type
		if(this._type == null && other._type != null){
			return false;
		}else if(this._type != null && !this._type.equals(other._type)){
			return false;
		}
	    // title
	    if(this.title == null && other.title != null){
	    	return false;
	    }else if(this.title != null && !this.title.equals(other.title)){
		    	return false;
	    }
	    // score1
	    if(this.score1 == null && other.score1 != null){
	    	return false;
	    }else if(this.score1 != null && !this.score1.equals(other.score1)){
		    	return false;
	    }
	    // score2
	    if(this.score2 == null && other.score2 != null){
	    	return false;
	    }else if(this.score2 != null && !this.score2.equals(other.score2)){
		    	return false;
	    }
        // Strings above use null-aware comparison, with two nulls counting as equal; the flag is
        // compared directly.
        if(this.active != other.active) {
			return false;
		}
		return true;
	}

}
