/*
 * Holds a row model with a title, text, a button (title, type and disabled flag) and an activity
 * indicator state, on top of the row attributes inherited from AbstractRow. updateJsonAttributes
 * fills the object from already parsed fields. writeJsonAttributes writes it back as JSON fields,
 * and primitiveAttributesMap gives the same data as a map keyed by the same JSON names. deepCopy
 * and equals walk the inherited attributes first and then the row's own. A new field therefore has
 * to be added to each of these five methods and given a getter and setter, or it is silently
 * dropped on a parse, write or copy.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.sharedmodel.IModel;

public class GenerateReportRow extends AbstractRow implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.IGenerateReportRow  {


    public static final String TypeName = "Tik::ApiModel::GenerateReportRow";

    /**
     * Presetting _type to TypeName lets a freshly built row serialize with its type tag even if it
     * was never parsed; a "_type" entry in parsed input still overwrites it.
     */
    public GenerateReportRow(){
        _type = TypeName;
    }
    protected String title;
    protected String text;
    protected String buttonTitle;
    /**
     * Both enums are held as constants here but travel as their internal string values, both in
     * JSON and in the attributes map, through fromInternalValue and getInternalValue below.
     */
    protected com.tickaroo.apimodel.ButtonType buttonType;
    /**
     * Being a primitive, an unset flag reads as false and is always written out, unlike the
     * nullable fields around it.
     */
    protected boolean disabled;
    protected com.tickaroo.apimodel.ActivityIndicatorState state;

    public static final long serialVersionUID = 0L;

    @Override
    public String getTitle(){
        return this.title;
    }

    @Override
    public void setTitle(String title){
        this.title = title;
    }

    @Override
    public String getText(){
        return this.text;
    }

    @Override
    public void setText(String text){
        this.text = text;
    }

    @Override
    public String getButtonTitle(){
        return this.buttonTitle;
    }

    @Override
    public void setButtonTitle(String buttonTitle){
        this.buttonTitle = buttonTitle;
    }

    @Override
    public com.tickaroo.apimodel.ButtonType getButtonType(){
        return this.buttonType;
    }

    @Override
    public void setButtonType(com.tickaroo.apimodel.ButtonType buttonType){
        this.buttonType = buttonType;
    }

    @Override
    public boolean getDisabled(){
        return this.disabled;
    }

    @Override
    public void setDisabled(boolean disabled){
        this.disabled = disabled;
    }

    @Override
    public com.tickaroo.apimodel.ActivityIndicatorState getState(){
        return this.state;
    }

    @Override
    public void setState(com.tickaroo.apimodel.ActivityIndicatorState state){
        this.state = state;
    }



    /**
     * Applies each parsed field in list order by its JSON name, so when a name appears twice the
     * later value wins. With failOnUnknownField false, an unrecognized name is skipped silently.
     * Otherwise the first unrecognized name aborts with an IOException, and the fields applied
     * before it stay set.
     */
    public void updateJsonAttributes(java.util.List<com.tickaroo.sharedmodel.javamodel.ParsedField> parsedFields, boolean failOnUnknownField) throws java.io.IOException {
        for(com.tickaroo.sharedmodel.javamodel.ParsedField parsedField : parsedFields){
            switch (parsedField.name) {
                case "_type": {
                    this._type = parsedField.stringValue;
                       break;
                }
                case "_id": {
                    this._id = parsedField.stringValue;
                       break;
                }
                case "_delete": {
                    this._delete = parsedField.booleanValue;
                       break;
                }
                case "_sort": {
                    this._sort = parsedField.stringValue;
                       break;
                }
                case "_group": {
                    this._group = parsedField.stringValue;
                       break;
                }
                case "_col": {
                    this._col = parsedField.intValue;
                       break;
                }
                // The parsed object is cast without a check, so a value of another type fails here
                // with a ClassCastException rather than an IOException.
                case "ref": {
                    this.ref = (com.tickaroo.apimodel.IAbstractRef)parsedField.objectValue;
                       break;
                }
                case "_hidden": {
                    this._hidden = parsedField.booleanValue;
                       break;
                }
                case "title": {
                    this.title = parsedField.stringValue;
                       break;
                }
                case "text": {
                    this.text = parsedField.stringValue;
                       break;
                }
                case "button_title": {
                    this.buttonTitle = parsedField.stringValue;
                       break;
                }
                case "button_type": {
                    // Turns the wire string into the enum through fromInternalValue; what it
                    // yields for an unknown or missing string is decided inside ButtonType, as it
                    // is for ActivityIndicatorState below.
                    this.buttonType = com.tickaroo.apimodel.ButtonType.fromInternalValue(parsedField.stringValue);
                       break;
                }
                case "disabled": {
                    this.disabled = parsedField.booleanValue;
                       break;
                }
                case "state": {
                    this.state = com.tickaroo.apimodel.ActivityIndicatorState.fromInternalValue(parsedField.stringValue);
                       break;
                }
                default: {
                    if (failOnUnknownField)
                    {
                        throw new java.io.IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::GenerateReportRow");
                    }
                }
            }
        }
    }

    /**
     * Writes only field entries and no object start or end, so the caller must already have opened
     * the JSON object and closes it afterwards. Null strings, enums and ref are left out entirely.
     * _delete, _col, _hidden and disabled are always written, because primitives have no null.
     */
    public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator jgen, com.tickaroo.sharedmodel.javamodel.FastJsonParser jsonParser) throws java.io.IOException {
        if (this._type != null)
            jgen.writeStringField("_type", this._type);
        if (this._id != null)
            jgen.writeStringField("_id", this._id);
        jgen.writeBooleanField("_delete", this._delete);
        if (this._sort != null)
            jgen.writeStringField("_sort", this._sort);
        if (this._group != null)
            jgen.writeStringField("_group", this._group);
        jgen.writeNumberField("_col", this._col);
        if (this.ref != null)
        {
            jgen.writeFieldName("ref");
            // The nested ref is handed to the shared parser, so it is written by the serializer
            // for its own type rather than as plain fields here.
            jsonParser.serializeObject(jgen, this.ref);
        }

        jgen.writeBooleanField("_hidden", this._hidden);

        if (this.title != null)
            jgen.writeStringField("title", this.title);

        if (this.text != null)
            jgen.writeStringField("text", this.text);

        if (this.buttonTitle != null)
            jgen.writeStringField("button_title", this.buttonTitle);

        if (this.buttonType != null)
            jgen.writeStringField("button_type", this.buttonType.getInternalValue());

        jgen.writeBooleanField("disabled", this.disabled);

        if (this.state != null)
            jgen.writeStringField("state", this.state.getInternalValue());

}
    /**
     * Strings are immutable and enum constants are single instances, so both are copied by
     * reference; only ref is duplicated, through its own deepCopy.
     */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        GenerateReportRow newObj = new GenerateReportRow();

        newObj.set_type(_type);
        newObj.set_id(_id);
        newObj.set_delete(_delete);
        newObj.set_sort(_sort);
        newObj.set_group(_group);
        newObj.set_col(_col);
         if (ref != null)
        {
            // A ref that is not an IModel is not copied at all, so in that case the new row's ref
            // stays null instead of sharing the original.
            if (ref instanceof com.tickaroo.sharedmodel.IModel)
            {
                newObj.setRef((com.tickaroo.apimodel.IAbstractRef)((com.tickaroo.sharedmodel.IModel)ref).deepCopy());
            }
        }
        newObj.set_hidden(_hidden);
        newObj.setTitle(title);
        newObj.setText(text);
        newObj.setButtonTitle(buttonTitle);
        newObj.setButtonType(buttonType);
        newObj.setDisabled(disabled);
        newObj.setState(state);
        return (T)newObj;
    }
    /**
     * Mirrors writeJsonAttributes: the same keys, nulls omitted, primitives boxed, enums reduced
     * to their internal strings and ref turned into its own nested map. For example, with ref null
     * and disabled true, the map holds "disabled" mapped to true and has no "ref" key.
     */
    @Override
    public java.util.Map<String,Object> primitiveAttributesMap(){
        java.util.Map<String, Object> primitiveAttributesMap = new java.util.HashMap();
        if (this._type != null)
            primitiveAttributesMap.put("_type"  , this._type);
        if (this._id != null)
            primitiveAttributesMap.put("_id"  , this._id);
        primitiveAttributesMap.put("_delete"  , new Boolean(this._delete));
        if (this._sort != null)
            primitiveAttributesMap.put("_sort"  , this._sort);
        if (this._group != null)
            primitiveAttributesMap.put("_group"  , this._group);
        primitiveAttributesMap.put("_col"  , new Integer(this._col));
        if(this.ref != null)
            primitiveAttributesMap.put("ref"  , this.ref.primitiveAttributesMap());
        primitiveAttributesMap.put("_hidden"  , new Boolean(this._hidden));
        if (this.title != null)
            primitiveAttributesMap.put("title"  , this.title);
        if (this.text != null)
            primitiveAttributesMap.put("text"  , this.text);
        if (this.buttonTitle != null)
            primitiveAttributesMap.put("button_title"  , this.buttonTitle);
        if (this.buttonType != null)
            primitiveAttributesMap.put("button_type"  , this.buttonType.getInternalValue());
        primitiveAttributesMap.put("disabled"  , new Boolean(this.disabled));
        if (this.state != null)
            primitiveAttributesMap.put("state"  , this.state.getInternalValue());
        return primitiveAttributesMap;
    }
    /**
     * Accepts obj when it is an instance of this object's runtime class, subclasses included, and
     * then compares every field in the same order as the other methods. Strings and ref are
     * compared null-safely through equals, so two nulls match; the enum fields are compared by
     * identity.
     */
    @Override
    public boolean equals(final Object obj) {
       if (this == obj) {
           return true;
       }
       if (!(getClass().isInstance(obj))) {
           return false;
       }
       final GenerateReportRow other = (GenerateReportRow)obj;
       if(this._type == null && other._type !=null) {
           return false;
       }
       if (this._type != null &&!this._type.equals(other._type)) { 
           return false; 
       }
       if(this._id == null && other._id !=null) {
           return false;
       }
       if (this._id != null &&!this._id.equals(other._id)) { 
           return false; 
       }
       if(this._delete != other._delete) {
           return false;
       }
       if(this._sort == null && other._sort !=null) {
           return false;
       }
       if (this._sort != null &&!this._sort.equals(other._sort)) { 
           return false; 
       }
       if(this._group == null && other._group !=null) {
           return false;
       }
       if (this._group != null &&!this._group.equals(other._group)) { 
           return false; 
       }
       if(this._col != other._col) {
           return false;
       }
       if(this.ref == null && other.ref !=null) {
           return false;
       }
       if (this.ref != null &&!this.ref.equals(other.ref)) { 
           return false; 
       }
       if(this._hidden != other._hidden) {
           return false;
       }
       if(this.title == null && other.title !=null) {
           return false;
       }
       if (this.title != null &&!this.title.equals(other.title)) { 
           return false; 
       }
       if(this.text == null && other.text !=null) {
           return false;
       }
       if (this.text != null &&!this.text.equals(other.text)) { 
           return false; 
       }
       if(this.buttonTitle == null && other.buttonTitle !=null) {
           return false;
       }
       if (this.buttonTitle != null &&!this.buttonTitle.equals(other.buttonTitle)) { 
           return false; 
       }
       // Identity comparison is enough for enums, since each constant exists only once.
       if(this.buttonType != other.buttonType) {
           return false;
       }
       if(this.disabled != other.disabled) {
           return false;
       }
       if(this.state != other.state) {
           return false;
       }
       else return true;
    }
}
