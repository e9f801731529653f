/*
 * Models a ticker show screen that adds upload rows and notification rows to the fields inherited
 * from TickerShowScreen, and moves the whole field set between parsed JSON, a JSON generator,
 * copies, plain maps and equality checks. updateJsonAttributes assigns each parsed field by its
 * JSON key, and writeJsonAttributes emits the same keys in the same order. deepCopy,
 * primitiveAttributesMap and equals follow that order too, reading inherited fields through super
 * and the two own arrays through this. The two arrays behave like the inherited ones: null means
 * absent, and the parser turns lists into arrays.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMediaEventRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ISimpleEventRow;
import com.tickaroo.apimodel.ITickerVideoShowScreen;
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
 * A screen model whose JSON key set is the TickerShowScreen keys plus "upload_items" and
 * "notification_items"; each method below has to list every key, so a new field must be added to
 * all five of them.
 */
public class TickerVideoShowScreen extends TickerShowScreen implements IParsableModel, ITickerVideoShowScreen {


    /**
     * Stored into _type by the constructor and used in the unknown-field error message, so an
     * instance built in code serializes with this type name.
     */
    public static final String TypeName = "Tik::ApiModel::TickerVideoShowScreen";


    public static final long serialVersionUID = 0L;



    /**
     * Null until "upload_items" is parsed or set; a null array is skipped when writing JSON and
     * when building the primitive map.
     */
    protected IMediaEventRow[] uploadItems;
    protected ISimpleEventRow[] notificationItems;

    /**
     * Presetting _type means a freshly built screen carries its type name; a parsed "_type" field
     * later overwrites it.
     */
    public TickerVideoShowScreen() {
        _type = TypeName;
    }



    @Override
    public IMediaEventRow[] getUploadItems() {
        return uploadItems;
    }

    @Override
    public void setUploadItems(IMediaEventRow[]uploadItems) {
        this.uploadItems = uploadItems;
    }

    @Override
    public ISimpleEventRow[] getNotificationItems() {
        return notificationItems;
    }

    @Override
    public void setNotificationItems(ISimpleEventRow[]notificationItems) {
        this.notificationItems = notificationItems;
    }

    /**
     * Walks the parsed fields in order and assigns each one by its JSON key, so if a name appears
     * twice the later value wins. Object values are cast to the field's interface type. List
     * values become arrays. Names not listed are ignored, unless isBaseType is true; then the
     * first unknown name aborts with an IOException, and fields already assigned stay assigned.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> nodes, boolean isBaseType) throws IOException {
        for (ParsedField f : nodes) {
            switch (f.name) {
                case "_type": {
                    super._type = f.stringValue;
                    break;
                }

                case "menu": {
                    super.menu = (IMenu) f.objectValue;
                    break;
                }

                case "_id": {
                    super._id = f.stringValue;
                    break;
                }

                case "reset": {
                    super.reset = f.booleanValue;
                    break;
                }

                case "can_edit": {
                    super.canEdit = f.booleanValue;
                    break;
                }

                case "edit_ref": {
                    super.editRef = (IAbstractRef) f.objectValue;
                    break;
                }

                case "title": {
                    super.title = f.stringValue;
                    break;
                }

                case "desc": {
                    super.desc = f.stringValue;
                    break;
                }

                case "actions": {
                    // The array is sized to the list, so an empty list yields a zero-length array
                    // rather than null. toArray throws ArrayStoreException if an element does not
                    // fit the array type.
                    super.actions = new IAbstractAction[f.listValue.size()];
                    f.listValue.toArray(super.actions);
                    break;
                }

                case "navigation": {
                    super.navigation = (IAbstractNavigation) f.objectValue;
                    break;
                }

                case "config": {
                    super.config = (IScreenConfig) f.objectValue;
                    break;
                }

                case "items": {
                    super.items = new IAbstractRow[f.listValue.size()];
                    f.listValue.toArray(super.items);
                    break;
                }

                case "inputs": {
                    super.inputs = new IAbstractInput[f.listValue.size()];
                    f.listValue.toArray(super.inputs);
                    break;
                }

                case "version": {
                    super.version = f.intValue;
                    break;
                }

                case "scoreboard": {
                    super.scoreboard = (IAbstractScoreboard) f.objectValue;
                    break;
                }

                case "sportstype": {
                    super.sportstype = f.stringValue;
                    break;
                }

                case "upload_items": {
                    uploadItems = new IMediaEventRow[f.listValue.size()];
                    f.listValue.toArray(uploadItems);
                    break;
                }

                case "notification_items": {
                    notificationItems = new ISimpleEventRow[f.listValue.size()];
                    f.listValue.toArray(notificationItems);
                    break;
                }

                // With isBaseType false, an unmatched name falls through silently, so parsing can
                // carry on past keys this class does not know.
                default:
                    if (isBaseType == true) {
                        throw new IOException("Unknown field " + f.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Writes only field entries, never the start or end of the object, so the caller must already
     * have opened the JSON object on the generator. Reference and array fields are written only
     * when non-null, and nested values are handed to the parser's serializeObject or
     * serializeArray.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
        

        if (super._type != null) {
            generator.writeStringField("_type", super._type);
        }

        if (super.menu != null) {
            generator.writeFieldName("menu");
            parser.serializeObject(generator, super.menu);
        }

        if (super._id != null) {
            generator.writeStringField("_id", super._id);
        }

            // Primitive booleans have no null state, so "reset" and "can_edit" are always written,
            // with false included.
            generator.writeBooleanField("reset", super.reset);

            generator.writeBooleanField("can_edit", super.canEdit);

        if (super.editRef != null) {
            generator.writeFieldName("edit_ref");
            parser.serializeObject(generator, super.editRef);
        }

        if (super.title != null) {
            generator.writeStringField("title", super.title);
        }

        if (super.desc != null) {
            generator.writeStringField("desc", super.desc);
        }

        if (super.actions != null) {
            generator.writeFieldName("actions");
            // An empty but non-null array still writes the "actions" key; only null omits it.
            parser.serializeArray(
                    generator,
                    super.actions
            );
        }

        if (super.navigation != null) {
            generator.writeFieldName("navigation");
            parser.serializeObject(generator, super.navigation);
        }

        if (super.config != null) {
            generator.writeFieldName("config");
            parser.serializeObject(generator, super.config);
        }

        if (super.items != null) {
            generator.writeFieldName("items");
            parser.serializeArray(
                    generator,
                    super.items
            );
        }

        if (super.inputs != null) {
            generator.writeFieldName("inputs");
            parser.serializeArray(
                    generator,
                    super.inputs
            );
        }

            // Also always written, so an unset version appears as 0.
            generator.writeNumberField("version", super.version);

        if (super.scoreboard != null) {
            generator.writeFieldName("scoreboard");
            parser.serializeObject(generator, super.scoreboard);
        }

        if (super.sportstype != null) {
            generator.writeStringField("sportstype", super.sportstype);
        }

        // Own fields are written after every inherited key, which puts "upload_items" and
        // "notification_items" last in the output.
        if (uploadItems != null) {
            generator.writeFieldName("upload_items");
            parser.serializeArray(
                    generator,
                    uploadItems
            );
        }

        if (notificationItems != null) {
            generator.writeFieldName("notification_items");
            parser.serializeArray(
                    generator,
                    notificationItems
            );
        }
    }

        /**
         * Builds a new screen field by field. Strings and primitives are copied as values, and a
         * nested object is copied through its own deepCopy only when it implements IModel;
         * otherwise that field keeps the new instance's default. Arrays are rebuilt at the same
         * length, but their slots hold the same element objects, so swapping a slot in the copy
         * leaves the source alone while changing an element is visible in both.
         */
        @Override
        @SuppressWarnings("unchecked")
         public <T extends IModel> T deepCopy() {
            TickerVideoShowScreen res = new TickerVideoShowScreen();

        res.set_type( super._type);

            // The instanceof check also covers null, so the explicit null test only makes the
            // intent visible.
            if (super.menu != null && super.menu instanceof IModel) {
                    res.setMenu((IMenu) ((IModel) super.menu).deepCopy());
            }

        res.set_id( super._id);

         res.setReset(super.reset);

         res.setCanEdit(super.canEdit);

            if (super.editRef != null && super.editRef instanceof IModel) {
                    res.setEditRef((IAbstractRef) ((IModel) super.editRef).deepCopy());
            }

        res.setTitle( super.title);

        res.setDesc( super.desc);

            if (super.actions != null) {
                // Copies slot by slot. With two actions the copy is a new length-2 array holding
                // the same two action objects.
                IAbstractAction[]  actions= new IAbstractAction[super.actions.length];
                for (int i = 0; i < super.actions.length; i++) {
                        actions[i] = super.actions[i];
                }
                res.setActions(  actions);
            } else
            // Runs only when the source array is null, so the copy keeps a null array too; the
            // same pattern follows items, inputs, uploadItems and notificationItems.
            res.setActions( super.actions );

            if (super.navigation != null && super.navigation instanceof IModel) {
                    res.setNavigation((IAbstractNavigation) ((IModel) super.navigation).deepCopy());
            }

            if (super.config != null && super.config instanceof IModel) {
                    res.setConfig((IScreenConfig) ((IModel) super.config).deepCopy());
            }

            if (super.items != null) {
                IAbstractRow[]  items= new IAbstractRow[super.items.length];
                for (int i = 0; i < super.items.length; i++) {
                        items[i] = super.items[i];
                }
                res.setItems(  items);
            } else
            res.setItems( super.items );

            if (super.inputs != null) {
                IAbstractInput[]  inputs= new IAbstractInput[super.inputs.length];
                for (int i = 0; i < super.inputs.length; i++) {
                        inputs[i] = super.inputs[i];
                }
                res.setInputs(  inputs);
            } else
            res.setInputs( super.inputs );

         res.setVersion( super.version);

            if (super.scoreboard != null && super.scoreboard instanceof IModel) {
                    res.setScoreboard((IAbstractScoreboard) ((IModel) super.scoreboard).deepCopy());
            }

        res.setSportstype( super.sportstype);

            // this is required here because the local array below shadows the field name inside
            // the block.
            if (this.uploadItems != null) {
                IMediaEventRow[]  uploadItems= new IMediaEventRow[this.uploadItems.length];
                for (int i = 0; i < this.uploadItems.length; i++) {
                        uploadItems[i] = this.uploadItems[i];
                }
                res.setUploadItems(  uploadItems);
            } else
            res.setUploadItems( this.uploadItems );

            if (this.notificationItems != null) {
                ISimpleEventRow[]  notificationItems= new ISimpleEventRow[this.notificationItems.length];
                for (int i = 0; i < this.notificationItems.length; i++) {
                        notificationItems[i] = this.notificationItems[i];
                }
                res.setNotificationItems(  notificationItems);
            } else
            res.setNotificationItems( this.notificationItems );

		return (T) res;
	}
    
    /**
     * Builds a map keyed by the JSON names. Nested single objects are converted into their own
     * primitive maps through IModel, but array elements go into the lists unconverted. Null or
     * zero-length arrays are left out entirely. For example, items of length 0 gives no "items"
     * key, while writeJsonAttributes still writes "items" for it.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> res = new HashMap<String, Object>();

        if (super._type != null) {
            res.put("_type", super._type);
        }

        if (super.menu != null) {
                res.put("menu", ((IModel) super.menu).primitiveAttributesMap());
        }

        if (super._id != null) {
            res.put("_id", super._id);
        }

            // Boxed and always present, mirroring the JSON writer, which writes these primitives
            // unconditionally.
            res.put("reset", new Boolean(super.reset));

            res.put("can_edit", new Boolean(super.canEdit));

        if (super.editRef != null) {
                res.put("edit_ref", ((IModel) super.editRef).primitiveAttributesMap());
        }

        if (super.title != null) {
            res.put("title", super.title);
        }

        if (super.desc != null) {
            res.put("desc", super.desc);
        }

        if (super.actions != null && super.actions.length > 0) {
            List<Object> actions = new ArrayList<Object>();
            for (IAbstractAction elem : super.actions) {
                    actions.add(elem);
            }
            res.put("actions", actions);
        }

        if (super.navigation != null) {
                res.put("navigation", ((IModel) super.navigation).primitiveAttributesMap());
        }

        if (super.config != null) {
                res.put("config", ((IModel) super.config).primitiveAttributesMap());
        }

        if (super.items != null && super.items.length > 0) {
            List<Object> items = new ArrayList<Object>();
            for (IAbstractRow elem : super.items) {
                    items.add(elem);
            }
            res.put("items", items);
        }

        if (super.inputs != null && super.inputs.length > 0) {
            List<Object> inputs = new ArrayList<Object>();
            for (IAbstractInput elem : super.inputs) {
                    inputs.add(elem);
            }
            res.put("inputs", inputs);
        }

            // Always present; an unset version maps to 0.
            res.put("version", new Integer(super.version));

        if (super.scoreboard != null) {
                res.put("scoreboard", ((IModel) super.scoreboard).primitiveAttributesMap());
        }

        if (super.sportstype != null) {
            res.put("sportstype", super.sportstype);
        }

        if (uploadItems != null && uploadItems.length > 0) {
            // The local list shadows the field, which is why the loop reads this.uploadItems
            // explicitly.
            List<Object> uploadItems = new ArrayList<Object>();
            for (IMediaEventRow elem : this.uploadItems) {
                    uploadItems.add(elem);
            }
            res.put("upload_items", uploadItems);
        }

        if (notificationItems != null && notificationItems.length > 0) {
            List<Object> notificationItems = new ArrayList<Object>();
            for (ISimpleEventRow elem : this.notificationItems) {
                    notificationItems.add(elem);
            }
            res.put("notification_items", notificationItems);
        }

        return res;
    }
    
     /**
      * Compares field by field in the JSON key order and returns false at the first mismatch. A
      * null reference field equals only another null, and arrays must match in length and in each
      * position, so the same rows in a different order are unequal.
      */
     @Override
        public boolean equals(Object obj) {
        
		if (this == obj)
			return true;
		
		// isInstance is false for null, so a null argument returns false here. It is true for
		// subclasses of this class, so a subclass instance passes this check and is compared on
		// these fields alone.
		if (!this.getClass().isInstance(obj)) {
			return false;
		}
		
		TickerVideoShowScreen other = (TickerVideoShowScreen) obj;
		
		// Pattern used for every reference field: if both are null they match; if this side is
		// non-null, its own equals decides, and that equals also receives a null other value.
		if (super._type == null && other._type != null) {
	        return false;
	    } else if (super._type != null && !super._type.equals(other._type)) {
	        return false;
        }
         
		if (super.menu == null && other.menu != null) {
	        return false;
	    } else if (super.menu != null && !super.menu.equals(other.menu)) {
	        return false;
        }
         
		if (super._id == null && other._id != null) {
	        return false;
	    } else if (super._id != null && !super._id.equals(other._id)) {
	        return false;
        }
         
	    if (super.reset != other.reset) {
	        return false;
	    }
         	    if (super.canEdit != other.canEdit) {
	        return false;
	    }
         
		if (super.editRef == null && other.editRef != null) {
	        return false;
	    } else if (super.editRef != null && !super.editRef.equals(other.editRef)) {
	        return false;
        }
         
		if (super.title == null && other.title != null) {
	        return false;
	    } else if (super.title != null && !super.title.equals(other.title)) {
	        return false;
        }
         
		if (super.desc == null && other.desc != null) {
	        return false;
	    } else if (super.desc != null && !super.desc.equals(other.desc)) {
	        return false;
        }
         
	    // Exactly one of the two arrays being null is a mismatch. When both are null, the block
	    // below is skipped and the arrays count as equal.
	    if ((super.actions == null && other.actions != null) || (super.actions != null && other.actions == null)) {
	    return false;
	    }
	    
	    if (super.actions != null && other.actions != null) {
	    
		    // Checking length first keeps the index loop inside both arrays; the comparison then
		    // goes element by element in array order.
		    if (super.actions.length != other.actions.length) {
		        return false;
		    }
		    for (int i = 0; i < super.actions.length; i++) {
	    
	    IAbstractAction thisActions = super.actions[i];
	    IAbstractAction otherActions = other.actions[i];
	    
	    	            if (thisActions instanceof IModel) {
		    	            if (!((IModel) thisActions).equals(otherActions)) {
	                           return false;
	                       }
                        } else {
	                        if (!thisActions.equals(otherActions)) {
	                           return false;
	                       } 
	                    }
                
	        }
	        
	    }
    
         
		if (super.navigation == null && other.navigation != null) {
	        return false;
	    } else if (super.navigation != null && !super.navigation.equals(other.navigation)) {
	        return false;
        }
         
		if (super.config == null && other.config != null) {
	        return false;
	    } else if (super.config != null && !super.config.equals(other.config)) {
	        return false;
        }
         
	    if ((super.items == null && other.items != null) || (super.items != null && other.items == null)) {
	    return false;
	    }
	    
	    if (super.items != null && other.items != null) {
	    
		    if (super.items.length != other.items.length) {
		        return false;
		    }
		    for (int i = 0; i < super.items.length; i++) {
	    
	    IAbstractRow thisItems = super.items[i];
	    IAbstractRow otherItems = other.items[i];
	    
	    	            if (thisItems instanceof IModel) {
		    	            if (!((IModel) thisItems).equals(otherItems)) {
	                           return false;
	                       }
                        } else {
	                        if (!thisItems.equals(otherItems)) {
	                           return false;
	                       } 
	                    }
                
	        }
	        
	    }
    
	    if ((super.inputs == null && other.inputs != null) || (super.inputs != null && other.inputs == null)) {
	    return false;
	    }
	    
	    if (super.inputs != null && other.inputs != null) {
	    
		    if (super.inputs.length != other.inputs.length) {
		        return false;
		    }
		    for (int i = 0; i < super.inputs.length; i++) {
	    
	    IAbstractInput thisInputs = super.inputs[i];
	    IAbstractInput otherInputs = other.inputs[i];
	    
	    	            if (thisInputs instanceof IModel) {
		    	            if (!((IModel) thisInputs).equals(otherInputs)) {
	                           return false;
	                       }
                        } else {
	                        if (!thisInputs.equals(otherInputs)) {
	                           return false;
	                       } 
	                    }
                
	        }
	        
	    }
    
	    if (super.version != other.version) {
	        return false;
	    }
         
		if (super.scoreboard == null && other.scoreboard != null) {
	        return false;
	    } else if (super.scoreboard != null && !super.scoreboard.equals(other.scoreboard)) {
	        return false;
        }
         
		if (super.sportstype == null && other.sportstype != null) {
	        return false;
	    } else if (super.sportstype != null && !super.sportstype.equals(other.sportstype)) {
	        return false;
        }
         
	    // The own arrays use the same null, length and element-order rules as the inherited
	    // arrays.
	    if ((uploadItems == null && other.uploadItems != null) || (uploadItems != null && other.uploadItems == null)) {
	    return false;
	    }
	    
	    if (uploadItems != null && other.uploadItems != null) {
	    
		    if (uploadItems.length != other.uploadItems.length) {
		        return false;
		    }
		    for (int i = 0; i < uploadItems.length; i++) {
	    
	    IMediaEventRow thisUploadItems = uploadItems[i];
	    IMediaEventRow otherUploadItems = other.uploadItems[i];
	    
	    	            if (thisUploadItems instanceof IModel) {
		    	            if (!((IModel) thisUploadItems).equals(otherUploadItems)) {
	                           return false;
	                       }
                        } else {
	                        if (!thisUploadItems.equals(otherUploadItems)) {
	                           return false;
	                       } 
	                    }
                
	        }
	        
	    }
    
	    if ((notificationItems == null && other.notificationItems != null) || (notificationItems != null && other.notificationItems == null)) {
	    return false;
	    }
	    
	    if (notificationItems != null && other.notificationItems != null) {
	    
		    if (notificationItems.length != other.notificationItems.length) {
		        return false;
		    }
		    for (int i = 0; i < notificationItems.length; i++) {
	    
	    ISimpleEventRow thisNotificationItems = notificationItems[i];
	    ISimpleEventRow otherNotificationItems = other.notificationItems[i];
	    
	    	            if (thisNotificationItems instanceof IModel) {
		    	            if (!((IModel) thisNotificationItems).equals(otherNotificationItems)) {
	                           return false;
	                       }
                        } else {
	                        if (!thisNotificationItems.equals(otherNotificationItems)) {
	                           return false;
	                       } 
	                    }
                
	        }
	        
	    }
    
		
	    return true;
    }


}
