/*
 * Holds the data of a screen for creating a video clip in a ticker, adding one event row to the
 * fields it inherits from Screen, and converts it to and from JSON. Parsed fields come in through
 * updateJsonAttributes and are written back out by writeJsonAttributes, which hands nested objects
 * and arrays to the FastJsonParser. deepCopy builds a new instance whose nested models are copied
 * when they implement IModel, while array elements stay shared with the source.
 * primitiveAttributesMap flattens the screen into a map of plain values, and equals compares every
 * field pair by pair.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ISimpleEventRow;
import com.tickaroo.apimodel.ITickerWriteVideoClipCreateScreen;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerWriteVideoClipCreateScreen extends Screen implements IParsableModel, ITickerWriteVideoClipCreateScreen {


    /**
     * Type tag for this model; the constructor copies it into _type, so a new instance writes this
     * tag unless parsing or set_type replaces it.
     */
    public static final String TypeName = "Tik::ApiModel::TickerWriteVideoClipCreateScreen";

    /**
     * The only field this class adds; menu, _id, reset, canEdit, editRef, title, desc, actions,
     * navigation, config, items and inputs are used here but not declared, so they come from a
     * superclass.
     */
    protected ISimpleEventRow event;

    public TickerWriteVideoClipCreateScreen() {
        this._type = TypeName;
    }

    public ISimpleEventRow getEvent() {
        return event;
    }

    public void setEvent(ISimpleEventRow event) {
        this.event = event;
    }

    /**
     * Applies each parsed field in list order, so if a name appears twice the later value wins;
     * object values are cast to the field's interface, and a value of another type raises
     * ClassCastException.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownAttributes) throws IOException {
        for (ParsedField parsedField : parsedFields) {

            switch (parsedField.name){

            // A parsed _type replaces the TypeName default set by the constructor.
            case "_type" : _type = parsedField.stringValue; break;
            case "menu" : menu = (IMenu) parsedField.objectValue; break;
            case "_id" : _id = parsedField.stringValue; break;
            case "reset" : reset = parsedField.booleanValue; break;
            case "can_edit" : canEdit = parsedField.booleanValue; break;
            case "edit_ref" : editRef = (IAbstractRef) parsedField.objectValue; break;
            case "title" : title = parsedField.stringValue; break;
            case "desc" : desc = parsedField.stringValue; break;
            // The parsed list is copied into a new array of the same size, so a list of three
            // actions yields an array of length three in the same order; the same pattern is used
            // for items and inputs.
            case "actions" : actions = new IAbstractAction[parsedField.listValue.size()]; parsedField.listValue.toArray(actions); break;
            case "navigation" : navigation = (IAbstractNavigation) parsedField.objectValue; break;
            case "config" : config = (IScreenConfig) parsedField.objectValue; break;
            case "items" : items = new IAbstractRow[parsedField.listValue.size()]; parsedField.listValue.toArray(items); break;
            case "inputs" : inputs = new IAbstractInput[parsedField.listValue.size()]; parsedField.listValue.toArray(inputs); break;
            case "event" : event = (ISimpleEventRow) parsedField.objectValue; break;

                // Unknown names are skipped silently unless failOnUnknownAttributes is true, in
                // which case the first one stops parsing with an IOException naming the field.
                default:
                    if(failOnUnknownAttributes){
                        throw new IOException("Unknown field "+parsedField.name+" on type Tik::ApiModel::TickerWriteVideoClipCreateScreen");
                    }
            }
        }
    }

    /**
     * Writes only the field entries, not the enclosing braces, so the caller must already have
     * opened a JSON object on jGen and closes it afterwards.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser jsonParser) throws IOException {

        // Null strings, objects and arrays are left out entirely rather than written as JSON null.
        if(  _type != null ){
            jGen.writeStringField("_type",_type);
        }

        if( menu != null){
            jGen.writeFieldName("menu");
            jsonParser.serializeObject(jGen,menu);
        }

        if(  _id != null ){
            jGen.writeStringField("_id",_id);
        }

        // The two booleans are primitives and have no null state, so they are written every time,
        // as false when never set.
        jGen.writeBooleanField("reset",reset);
        jGen.writeBooleanField("can_edit",canEdit);

        if( editRef != null){
            jGen.writeFieldName("edit_ref");
            jsonParser.serializeObject(jGen,editRef);
        }

        if(  title != null ){
            jGen.writeStringField("title",title);
        }

        if(  desc != null ){
            jGen.writeStringField("desc",desc);
        }

        // Arrays go through serializeArray even when empty, so a zero-length array still produces
        // an actions field.
        if( actions != null){
            jGen.writeFieldName("actions");
            jsonParser.serializeArray(jGen,actions);
        }

        if( navigation != null){
            jGen.writeFieldName("navigation");
            jsonParser.serializeObject(jGen,navigation);
        }

        if( config != null){
            jGen.writeFieldName("config");
            jsonParser.serializeObject(jGen,config);
        }

        if( items != null){
            jGen.writeFieldName("items");
            jsonParser.serializeArray(jGen,items);
        }

        if( inputs != null){
            jGen.writeFieldName("inputs");
            jsonParser.serializeArray(jGen,inputs);
        }

        if( event != null){
            jGen.writeFieldName("event");
            jsonParser.serializeObject(jGen,event);
        }


    }



    /**
     * Strings are shared with the source, which is harmless because they are immutable, while
     * nested objects are copied through their own deepCopy.
     */
    @Override
    public <T extends IModel> T deepCopy() {

        int i;

        TickerWriteVideoClipCreateScreen copy = new TickerWriteVideoClipCreateScreen();

        copy.set_type( _type );

        // A nested value that does not implement IModel is not copied at all, so the copy's field
        // keeps its null default rather than pointing at the original object.
        if( this.menu != null && this.menu instanceof IModel){
            copy.setMenu( ((IModel) this.menu).deepCopy() );
        }

        copy.set_id( _id );

        copy.setReset( reset );

        copy.setCanEdit( canEdit );

        if( this.editRef != null && this.editRef instanceof IModel) {
            copy.setEditRef( ((IModel) this.editRef).deepCopy() );
        }

        copy.setTitle( title );

        copy.setDesc( desc );

        // Only the array is new; each slot holds the same element object, so replacing copy slot 0
        // leaves the source unchanged, but mutating the element in slot 0 changes both.
        if( actions != null ){

            IAbstractAction[] actionsCopy = new IAbstractAction[actions.length];
            for( i=0; i < actions.length; i++){
                actionsCopy[i] = actions[i];
            }

            copy.setActions( actionsCopy );
        }

        if( this.navigation != null && this.navigation instanceof IModel){
            copy.setNavigation( ((IModel) this.navigation).deepCopy() );
        }

        if( this.config != null && this.config instanceof IModel){
            copy.setConfig( ((IModel) this.config).deepCopy() );
        }

        if( items != null ){

            IAbstractRow[] itemsCopy = new IAbstractRow[items.length];
            for( i=0; i < items.length; i++){
                itemsCopy[i] = items[i];
            }

            copy.setItems( itemsCopy );
        }

        if( inputs != null ){

            IAbstractInput[] inputsCopy = new IAbstractInput[inputs.length];
            for( i=0; i < inputs.length; i++){
                inputsCopy[i] = inputs[i];
            }

            copy.setInputs( inputsCopy );
        }

        if( this.event != null && this.event instanceof IModel){
            copy.setEvent( ((IModel) this.event).deepCopy() );
        }


        // Unchecked cast: the declared type of the caller's target decides T, and a target that is
        // not compatible with this class fails with ClassCastException at the call site.
        return (T) copy;
    }


    /**
     * Nested objects become their own primitive maps, while array fields become lists holding the
     * original element objects, which are not converted further.
     */
    public Map<String, Object> primitiveAttributesMap(){

        Map<String, Object> map = new HashMap<String, Object>();

        if(  _type != null ){
            map.put("_type",_type);
        }

        if( menu != null){
            map.put("menu",menu.primitiveAttributesMap());
        }

        if(  _id != null ){
            map.put("_id",_id);
        }

        // Both booleans are boxed and always present, so even an otherwise empty screen maps to at
        // least reset and can_edit.
        map.put("reset",new Boolean(reset));

        map.put("can_edit",new Boolean(canEdit));

        if( editRef != null){
            map.put("edit_ref",editRef.primitiveAttributesMap());
        }

        if(  title != null ){
            map.put("title",title);
        }

        if(  desc != null ){
            map.put("desc",desc);
        }

        // Unlike writeJsonAttributes, a zero-length array adds no key here, so an empty actions
        // array and a null one give the same map.
        if(actions != null && actions.length > 0){

            List<IAbstractAction> list = new ArrayList<IAbstractAction>();
            int i;
            for( i=0; i < actions.length; i++) {
                list.add(actions[i]);
            }
            map.put("actions", list );
        }

        if( navigation != null){
            map.put("navigation",navigation.primitiveAttributesMap());
        }

        if( config != null){
            map.put("config",config.primitiveAttributesMap());
        }

        if(items != null && items.length > 0){

            List<IAbstractRow> list = new ArrayList<IAbstractRow>();
            int i;
            for( i=0; i < items.length; i++) {
                list.add(items[i]);
            }
            map.put("items", list );
        }

        if(inputs != null && inputs.length > 0){

            List<IAbstractInput> list = new ArrayList<IAbstractInput>();
            int i;
            for( i=0; i < inputs.length; i++) {
                list.add(inputs[i]);
            }
            map.put("inputs", list );
        }

        if( event != null){
            map.put("event",event.primitiveAttributesMap());
        }


        return map;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; a null field
     * matches only a null field on the other side.
     */
    public boolean equals(Object o) {
        if (this == o) return true;

        // isInstance is false for null, so equals(null) returns false; it is true for this class
        // and any subclass, so the cast below cannot fail.
        if (!this.getClass().isInstance(o)) {
            return false;
        }
        int i;
        TickerWriteVideoClipCreateScreen that = (TickerWriteVideoClipCreateScreen) o;


        if( _type == null && that._type != null ){
            return false;
        }

        if( _type != null && !_type.equals(that._type)){
            return false;
        }

        if( menu == null && that.menu != null ){
            return false;
        }

        if( menu != null && !menu.equals(that.menu)){
            return false;
        }

        if( _id == null && that._id != null ){
            return false;
        }

        if( _id != null && !_id.equals(that._id)){
            return false;
        }

        if( reset != that.reset ){
            return false;
        }

        if( canEdit != that.canEdit ){
            return false;
        }

        if( editRef == null && that.editRef != null ){
            return false;
        }

        if( editRef != null && !editRef.equals(that.editRef)){
            return false;
        }

        if( title == null && that.title != null ){
            return false;
        }

        if( title != null && !title.equals(that.title)){
            return false;
        }

        if( desc == null && that.desc != null ){
            return false;
        }

        if( desc != null && !desc.equals(that.desc)){
            return false;
        }

        // Exactly one side null means unequal; when both are null the element loop below is
        // skipped.
        if( (actions == null && that.actions != null) || (actions != null && that.actions == null)){
            return false;
        }

        if( actions != null && that.actions != null){
            if( actions.length != that.actions.length){
                return false;
            }
            // Elements are compared by index, so the same actions in a different order are
            // unequal; both branches call equals, the cast only selects which declared type is
            // used.
            for(i=0; i < actions.length; i++){
                if( actions[i] instanceof IModel){
                    if( !((IModel) actions[i]).equals(that.actions[i])){
                        return false;
                    };
                }else{
                    if( !actions[i].equals(that.actions[i])){
                        return false;
                    };
                }
            }
        }

        if( navigation == null && that.navigation != null ){
            return false;
        }

        if( navigation != null && !navigation.equals(that.navigation)){
            return false;
        }

        if( config == null && that.config != null ){
            return false;
        }

        if( config != null && !config.equals(that.config)){
            return false;
        }

        if( (items == null && that.items != null) || (items != null && that.items == null)){
            return false;
        }

        if( items != null && that.items != null){
            if( items.length != that.items.length){
                return false;
            }
            for(i=0; i < items.length; i++){
                if( items[i] instanceof IModel){
                    if( !((IModel) items[i]).equals(that.items[i])){
                        return false;
                    };
                }else{
                    if( !items[i].equals(that.items[i])){
                        return false;
                    };
                }
            }
        }

        if( (inputs == null && that.inputs != null) || (inputs != null && that.inputs == null)){
            return false;
        }

        if( inputs != null && that.inputs != null){
            if( inputs.length != that.inputs.length){
                return false;
            }
            for(i=0; i < inputs.length; i++){
                if( inputs[i] instanceof IModel){
                    if( !((IModel) inputs[i]).equals(that.inputs[i])){
                        return false;
                    };
                }else{
                    if( !inputs[i].equals(that.inputs[i])){
                        return false;
                    };
                }
            }
        }

        if( event == null && that.event != null ){
            return false;
        }

        if( event != null && !event.equals(that.event)){
            return false;
        }


        return true;
    }



    /**
     * Fixed at zero, so serialized forms of differing class shapes are not told apart by this
     * value.
     */
    public static final long serialVersionUID = 0L;
}
