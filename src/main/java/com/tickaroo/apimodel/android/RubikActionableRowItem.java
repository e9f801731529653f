/*
 * Holds a row item that carries an id, an internal string, an array of actions and one nested
 * simple row item, and converts it to and from JSON and between model forms. updateJsonAttributes
 * fills members from name/value entries the parser has already read. writeJsonAttributes emits the
 * non-null members back through a Jackson generator and hands nested arrays and objects to the
 * parser's serializers. deepCopy, primitiveAttributesMap and equals walk the same five fields in
 * the same order. A new field therefore has to be added to each of them and to both JSON methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RubikActionableRowItem extends AbstractRowItem implements IParsableModel, IRubikActionableRowItem , IActionable {
   
   public static final long serialVersionUID = 0L;

   /** The datatype name of this object **/
   public static final String TypeName = "Tik::ApiModel::RubikActionableRowItem";

   /** The json attribute fields **/
   protected String _id;
   protected String internal;
   /**
    * A null array means absent and is not written; an empty array is still written as an empty
    * JSON array.
    */
   protected IAbstractAction[] actions;
   /**
    * This is the only member that deepCopy copies deeply, by calling its own deepCopy.
    */
   protected ISimpleRowItem item;
   
   /** 
    * Default constructor
    **/
   public RubikActionableRowItem() {
      super();
      // The assignment comes after super(), so this type name is in place when construction
      // finishes; parsing a "_type" entry can replace it later.
      _type = RubikActionableRowItem.TypeName;
   }

   /**
    * Getter Method for actions
    */
   public IAbstractAction[]  getActions() {
      return actions;
   }

   /**
    * Setter Method for actions
    *
    * @param actions the actions to set
    */
   public void setActions(IAbstractAction[]  actions) {
      this.actions = actions;
   }
   
   /**
    * Getter Method for _id
    */
   public String get_id() {
      return _id;
   }

   /**
    * Setter Method for _id
    *
    * @param _id the _id to set
    */
   public void set_id(String _id) {
      this._id = _id;
   }
   
   /**
    * Getter Method for internal
    */
   public String getInternal() {
      return internal;
   }

   /**
    * Setter Method for internal
    *
    * @param internal the internal to set
    */
   public void setInternal(String internal) {
      this.internal = internal;
   }
   
   /**
    * Getter Method for item
    */
   public ISimpleRowItem getItem() {
      return item;
   }

   /**
    * Setter Method for item
    *
    * @param item the item to set
    */
   public void setItem(ISimpleRowItem item) {
      this.item = item;
   }
   
   /**
    * Each parsed entry is copied into the member named by its JSON key. Members with no entry keep
    * their current values, and a later entry with the same name overwrites an earlier one. In
    * strict mode an unknown key throws IOException, and any entries before it have already been
    * applied.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
      // iterate through the parsed fields and set them in member-vars
      for (ParsedField p : fields) {
         switch (p.name) {
            case "_type":
               this._type = p.stringValue;
               break;
            case "actions":
               /** Handle 1 dim list or array p.listValue **/
               actions = new IAbstractAction[p.listValue.size()];
               // toArray fills the array presized to the list, so an element that is not an
               // IAbstractAction raises ArrayStoreException.
               p.listValue.toArray(actions);
               break;
            case "_id":
               this._id = p.stringValue;
               break;
            case "internal":
               this.internal = p.stringValue;
               break;
            case "item":
                 // If the parsed object is not an ISimpleRowItem, this cast throws
                 // ClassCastException; a null objectValue leaves item null.
                 this.item = (com.tickaroo.apimodel.ISimpleRowItem) p.objectValue;
                 break;
            default:
               if (strict) {
                  throw new IOException("Unknown field " + p.name + " on type " + "Tik::ApiModel::RubikActionableRowItem");
               }
               break;
         }
      }
   }
   
   /**
    * Writes fields only, so the generator must already be inside an open JSON object. Null members
    * are left out rather than written as JSON null.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
      // write all the attributes of this object
      if (this._type != null) {
         generator.writeStringField("_type", this._type);
      }
      if (this.actions != null) {
         generator.writeFieldName("actions");
         parser.serializeArray(generator, this.actions);
      }
      if (this._id != null) {
         generator.writeStringField("_id", this._id);
      }
      if (this.internal != null) {
         generator.writeStringField("internal", this.internal);
      }
      if (this.item != null ) {
          generator.writeFieldName("item");
          parser.serializeObject(generator, this.item);
      }
   }
   
   /**
    * Only the item is copied deeply. Action elements are shared with the source, in a new array.
    */
   @Override
   public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
      RubikActionableRowItem returnObject= new RubikActionableRowItem();
      returnObject.set_type(this._type);

      // A null array stays null in the copy.
      if (this.actions != null) {
         com.tickaroo.apimodel.IAbstractAction[]  _actions = new com.tickaroo.apimodel.IAbstractAction[this.actions.length];
         for(int i=0;i<this.actions.length;i++) {
            _actions[i] = this.actions[i];
         }
         returnObject.setActions(_actions);
      }
      returnObject.set_id(this._id);
      returnObject.setInternal(this.internal);
      
        com.tickaroo.sharedmodel.IModel _item_orig = this.item;
        // Since _item_orig is already typed as IModel, this test only rules out null; a null item
        // leaves the copy's item null.
        if (_item_orig != null && _item_orig instanceof com.tickaroo.sharedmodel.IModel) {
           returnObject.setItem((com.tickaroo.apimodel.ISimpleRowItem)_item_orig.deepCopy());
		}
      // This is an unchecked cast: if the caller's T is not a supertype of this class, a
      // ClassCastException occurs at the call site.
      return (T) returnObject;
   }

   /**
    * Builds a fresh map keyed by the JSON names. Null members and an empty actions array get no
    * entry, and item is expanded into its own nested map.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {
      Map<String, Object> retValue = new HashMap<String, Object>();

      if (this._type != null) {
         retValue.put("_type", this._type);
      }
      if (this.actions != null && this.actions.length > 0) {
         // The list holds the action objects themselves, not maps of them; for example, two
         // actions give a two-element list of those same references.
         ArrayList<com.tickaroo.apimodel.IAbstractAction>  localval = new ArrayList<com.tickaroo.apimodel.IAbstractAction> ();
         for(int i=0;i<this.actions.length;i++) {
            localval.add(this.actions[i]);
         }
         retValue.put("actions", localval);
      }
      if (this._id != null) {
         retValue.put("_id", this._id);
      }
      if (this.internal != null) {
         retValue.put("internal", this.internal);
      }
      if (this.item != null) {
          retValue.put("item", this.item.primitiveAttributesMap());
      }
      return retValue;
   }

   /**
    * obj must be an instance of this object's runtime class and every field must match. Because of
    * that, a parent instance can equal a subclass instance while the reverse call returns false.
    */
   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!this.getClass().isInstance(obj)) {
         return false;
      }
      RubikActionableRowItem aligner = (RubikActionableRowItem) obj;

      // check all the attributes on equality
      if (this._type == null && aligner._type != null) {
         return false;
      } else if (this._type != null && !this._type.equals(aligner._type)) {
         return false;
      }
      // Two arrays match when both are null, or when they have the same length and equal elements
      // at every index; an empty array never equals null.
      if ((this.actions == null && aligner.actions != null) || (this.actions != null && aligner.actions == null)) {
    		 return false;
      } else if (this.actions != null) {
        if(this.actions.length != aligner.actions.length) {
           return false;
        }
 
        for (int i = 0; i < this.actions.length; i++) {
           com.tickaroo.apimodel.IAbstractAction local = this.actions[i];
           com.tickaroo.apimodel.IAbstractAction other = aligner.actions[i];
	       // Both branches end in the element's own equals, so a null element in this array throws
	       // NullPointerException.
	       if (local instanceof com.tickaroo.sharedmodel.IModel) {
	          if (!((com.tickaroo.sharedmodel.IModel) local).equals(other)) {
                 return false;
	          }
	       } else if (!local.equals(other)){
              return false;
           }
        }
      }
      if (this._id == null && aligner._id != null) {
         return false;
      } else if (this._id != null && !this._id.equals(aligner._id)) {
         return false;
      }
      if (this.internal == null && aligner.internal != null) {
         return false;
      } else if (this.internal != null && !this.internal.equals(aligner.internal)) {
         return false;
      }
      if (this.item == null && aligner.item != null) {
           return false;
      } else if (this.item != null && !this.item.equals(aligner.item)) {
           return false;
      } 
      
      return true;
   }
}
