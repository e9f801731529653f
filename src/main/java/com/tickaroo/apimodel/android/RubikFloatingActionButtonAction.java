/*
 * Holds a floating-action-button action that adds an id, internal string, title, icon, icon
 * background colour, gravity and appearance strings to inherited fields. The inherited fields are
 * _delete, _sort, _group, _col and the failure and success action arrays. Parsing maps every JSON
 * key, inherited ones included, onto a member. ColorType and Gravity travel as strings, converted
 * with fromInternalValue on read and getInternalValue on write. writeJsonAttributes, deepCopy,
 * primitiveAttributesMap and equals cover the same full field set, so a new field needs handling
 * in all five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IFloatingActionButton;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RubikFloatingActionButtonAction extends UserAction implements IParsableModel, IRubikFloatingActionButtonAction , IRubikAction , IFloatingActionButton , IAppearable {
   
   public static final long serialVersionUID = 0L;

   /** The datatype name of this object **/
   public static final String TypeName = "Tik::ApiModel::RubikFloatingActionButtonAction";

   /** The json attribute fields **/
   protected String _id;
   protected String internal;
   protected String title;
   protected String icon;
   /**
    * JSON carries this as the string from getInternalValue, and equals compares it by reference.
    */
   protected ColorType iconBackgroundColorType;
   /**
    * Makes the same string round trip as the colour type, through Gravity.fromInternalValue and
    * getInternalValue.
    */
   protected com.tickaroo.apimodel.Gravity gravity;
   /**
    * A null array means absent; deepCopy gives the copy its own array holding the same strings.
    */
   protected java.lang.String[]  appearance;
   
   /** 
    * Default constructor
    **/
   public RubikFloatingActionButtonAction() {
      super();
      // The assignment comes after super(), so this type name is in place when construction
      // finishes; a parsed "_type" entry can replace it.
      _type = RubikFloatingActionButtonAction.TypeName;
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
    * Getter Method for title
    */
   public String getTitle() {
      return title;
   }

   /**
    * Setter Method for title
    *
    * @param title the title to set
    */
   public void setTitle(String title) {
      this.title = title;
   }
   
   /**
    * Getter Method for icon
    */
   public String getIcon() {
      return icon;
   }

   /**
    * Setter Method for icon
    *
    * @param icon the icon to set
    */
   public void setIcon(String icon) {
      this.icon = icon;
   }
   
   /**
    * Getter Method for iconBackgroundColorType
    */
   public ColorType getIconBackgroundColorType() {
      return iconBackgroundColorType;
   }

   /**
    * Setter Method for iconBackgroundColorType
    *
    * @param iconBackgroundColorType the iconBackgroundColorType to set
    */
   public void setIconBackgroundColorType(ColorType iconBackgroundColorType) {
      this.iconBackgroundColorType = iconBackgroundColorType;
   }
   
   /**
    * Getter Method for gravity
    */
   public com.tickaroo.apimodel.Gravity getGravity() {
      return gravity;
   }

   /**
    * Setter Method for gravity
    *
    * @param gravity the gravity to set
    */
   public void setGravity(com.tickaroo.apimodel.Gravity gravity) {
      this.gravity = gravity;
   }
   
   /**
    * Getter Method for appearance
    */
   public java.lang.String[]  getAppearance() {
      return appearance;
   }

   /**
    * Setter Method for appearance
    *
    * @param appearance the appearance to set
    */
   public void setAppearance(java.lang.String[]  appearance) {
      this.appearance = appearance;
   }
   
   /**
    * Maps each parsed entry onto a member by its snake_case JSON key; for example,
    * "icon_background_color_type" fills iconBackgroundColorType. Keys absent from the list leave
    * members untouched, and a repeated key ends with its last value. In strict mode an unknown key
    * throws IOException after earlier entries are already applied.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
      // iterate through the parsed fields and set them in member-vars
      for (ParsedField p : fields) {
         switch (p.name) {
            case "_type":
               this._type = p.stringValue;
               break;
            case "_delete":
               // The primitive members take the parser's booleanValue and intValue, so they have
               // no absent state once a key is present.
               this._delete = p.booleanValue;
               break;
            case "_sort":
               this._sort = p.stringValue;
               break;
            case "_group":
               this._group = p.stringValue;
               break;
            case "_col":
               this._col = p.intValue;
               break;
            // The success array is read from the key spelled "sucess_actions". writeJsonAttributes
            // and primitiveAttributesMap use the same spelling, so all three places must stay
            // identical for a round trip to work.
            case "failure_actions":
               /** Handle 1 dim list or array p.listValue **/
               failureActions = new com.tickaroo.apimodel.IAbstractAction[p.listValue.size()];
               // toArray fills the presized array, so a parsed element that is not an
               // IAbstractAction raises ArrayStoreException.
               p.listValue.toArray(failureActions);
               break;
            case "sucess_actions":
               /** Handle 1 dim list or array p.listValue **/
               sucessActions = new com.tickaroo.apimodel.IAbstractAction[p.listValue.size()];
               p.listValue.toArray(sucessActions);
               break;
            case "_id":
               this._id = p.stringValue;
               break;
            case "internal":
               this.internal = p.stringValue;
               break;
            case "title":
               this.title = p.stringValue;
               break;
            case "icon":
               this.icon = p.stringValue;
               break;
            case "icon_background_color_type":
                 // fromInternalValue turns the wire string into a ColorType; it is the inverse of
                 // the getInternalValue call used when writing.
                 this.iconBackgroundColorType = com.tickaroo.apimodel.ColorType.fromInternalValue(p.stringValue);
                 break;
            case "gravity":
                 this.gravity = com.tickaroo.apimodel.Gravity.fromInternalValue(p.stringValue);
                 break;
            case "appearance":
               /** Handle 1 dim list or array p.listValue **/
               appearance = new java.lang.String[p.listValue.size()];
               // The list elements must be Strings, or toArray throws ArrayStoreException.
               p.listValue.toArray(appearance);
               break;
            default:
               if (strict) {
                  throw new IOException("Unknown field " + p.name + " on type " + "Tik::ApiModel::RubikFloatingActionButtonAction");
               }
               break;
         }
      }
   }
   
   /**
    * Writes fields only, so the generator must already be inside an open JSON object. Nullable
    * members are skipped when null, but _delete and _col are written every time. For example, with
    * _delete false and _col 0 the output still contains "_delete":false and "_col":0.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
      // write all the attributes of this object
      if (this._type != null) {
         generator.writeStringField("_type", this._type);
      }
      // A boolean cannot be null, so it is written without a guard.
      generator.writeBooleanField("_delete", this._delete);
      if (this._sort != null) {
         generator.writeStringField("_sort", this._sort);
      }
      if (this._group != null) {
         generator.writeStringField("_group", this._group);
      }
      // An int cannot be null, so _col is written as a number every time.
      generator.writeNumberField("_col", this._col);
      if (this.failureActions != null) {
         generator.writeFieldName("failure_actions");
         // The parser serializes the array elements, so this method never touches individual
         // actions.
         parser.serializeArray(generator, this.failureActions);
      }
      if (this.sucessActions != null) {
         generator.writeFieldName("sucess_actions");
         parser.serializeArray(generator, this.sucessActions);
      }
      if (this._id != null) {
         generator.writeStringField("_id", this._id);
      }
      if (this.internal != null) {
         generator.writeStringField("internal", this.internal);
      }
      if (this.title != null) {
         generator.writeStringField("title", this.title);
      }
      if (this.icon != null) {
         generator.writeStringField("icon", this.icon);
      }
      if (this.iconBackgroundColorType != null) {
         // The enum-like value is written as its internal string, which updateJsonAttributes maps
         // back through fromInternalValue.
         generator.writeStringField("icon_background_color_type", this.iconBackgroundColorType.getInternalValue());
      }
      if (this.gravity != null) {
         generator.writeStringField("gravity", this.gravity.getInternalValue());
      }
      if (this.appearance != null) {
         generator.writeFieldName("appearance");
         // The appearance strings go through the same array serializer as the action arrays.
         parser.serializeArray(generator, this.appearance);
      }
   }
   
   /**
    * Only scalar fields are copied. Action and appearance elements are shared with the source, in
    * new arrays.
    */
   @Override
   public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
      RubikFloatingActionButtonAction returnObject= new RubikFloatingActionButtonAction();
      returnObject.set_type(this._type);
      // The inherited scalars are copied through their setters first, then the arrays and this
      // class's own fields.
      returnObject.set_delete(this._delete);
      returnObject.set_sort(this._sort);
      returnObject.set_group(this._group);
      returnObject.set_col(this._col);

      // A non-null array is copied into a new array of the same length holding the same element
      // references, and a null array stays null in the copy.
      if (this.failureActions != null) {
         com.tickaroo.apimodel.IAbstractAction[]  _failureActions = new com.tickaroo.apimodel.IAbstractAction[this.failureActions.length];
         for(int i=0;i<this.failureActions.length;i++) {
            _failureActions[i] = this.failureActions[i];
         }
         returnObject.setFailureActions(_failureActions);
      }
      // This array gets the same treatment as failureActions: a new array of the same length with
      // shared elements.
      if (this.sucessActions != null) {
         com.tickaroo.apimodel.IAbstractAction[]  _sucessActions = new com.tickaroo.apimodel.IAbstractAction[this.sucessActions.length];
         for(int i=0;i<this.sucessActions.length;i++) {
            _sucessActions[i] = this.sucessActions[i];
         }
         returnObject.setSucessActions(_sucessActions);
      }
      returnObject.set_id(this._id);
      returnObject.setInternal(this.internal);
      returnObject.setTitle(this.title);
      returnObject.setIcon(this.icon);
      // The ColorType and Gravity values are assigned directly, so the copy refers to the same
      // instances; that keeps the reference comparison in equals true between the copy and its
      // source.
      returnObject.setIconBackgroundColorType(this.iconBackgroundColorType);
      returnObject.setGravity(this.gravity);
      if (this.appearance != null) {
         java.lang.String[]  _appearance = new java.lang.String[this.appearance.length];
         for(int i=0;i<this.appearance.length;i++) {
            _appearance[i] = this.appearance[i];
         }
         returnObject.setAppearance(_appearance);
      }
      // This is an unchecked cast; if T is not a supertype of this class, a ClassCastException
      // occurs at the call site.
      return (T) returnObject;
   }

   /**
    * Returns a new map under the JSON key names. _delete and _col always get a boxed entry, while
    * null members and empty arrays get none. ColorType and Gravity appear as their internal
    * strings, not as enum-like objects.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {
      Map<String, Object> retValue = new HashMap<String, Object>();

      if (this._type != null) {
         retValue.put("_type", this._type);
      }
      retValue.put("_delete", new Boolean(this._delete));
      if (this._sort != null) {
         retValue.put("_sort", this._sort);
      }
      if (this._group != null) {
         retValue.put("_group", this._group);
      }
      retValue.put("_col", new Integer( this._col));
      // An empty array is left out just like null; for example, zero failure actions give no
      // "failure_actions" key. The list holds the action objects themselves, not maps of them.
      if (this.failureActions != null && this.failureActions.length > 0) {
         ArrayList<com.tickaroo.apimodel.IAbstractAction>  localval = new ArrayList<com.tickaroo.apimodel.IAbstractAction> ();
         for(int i=0;i<this.failureActions.length;i++) {
            localval.add(this.failureActions[i]);
         }
         retValue.put("failure_actions", localval);
      }
      if (this.sucessActions != null && this.sucessActions.length > 0) {
         ArrayList<com.tickaroo.apimodel.IAbstractAction>  localval = new ArrayList<com.tickaroo.apimodel.IAbstractAction> ();
         for(int i=0;i<this.sucessActions.length;i++) {
            localval.add(this.sucessActions[i]);
         }
         retValue.put("sucess_actions", localval);
      }
      if (this._id != null) {
         retValue.put("_id", this._id);
      }
      if (this.internal != null) {
         retValue.put("internal", this.internal);
      }
      if (this.title != null) {
         retValue.put("title", this.title);
      }
      if (this.icon != null) {
         retValue.put("icon", this.icon);
      }
      if (this.iconBackgroundColorType != null) {
         retValue.put("icon_background_color_type", this.iconBackgroundColorType.getInternalValue());
      }
      if (this.gravity != null) {
         retValue.put("gravity", this.gravity.getInternalValue());
      }
      // The appearance strings are copied into an ArrayList, so the map value is a List rather
      // than the array.
      if (this.appearance != null && this.appearance.length > 0) {
         ArrayList<java.lang.String>  localval = new ArrayList<java.lang.String> ();
         for(int i=0;i<this.appearance.length;i++) {
            localval.add(this.appearance[i]);
         }
         retValue.put("appearance", localval);
      }
      return retValue;
   }

   /**
    * obj must be an instance of this object's runtime class. A parent instance can therefore equal
    * a subclass instance while the reverse call returns false. Every inherited and own field must
    * then match.
    */
   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!this.getClass().isInstance(obj)) {
         return false;
      }
      RubikFloatingActionButtonAction aligner = (RubikFloatingActionButtonAction) obj;

      // check all the attributes on equality
      if (this._type == null && aligner._type != null) {
         return false;
      } else if (this._type != null && !this._type.equals(aligner._type)) {
         return false;
      }
      // The primitives _delete and _col are compared by value with != instead of equals.
      if (this._delete != (aligner._delete)) {
        return false;
      }
      if (this._sort == null && aligner._sort != null) {
         return false;
      } else if (this._sort != null && !this._sort.equals(aligner._sort)) {
         return false;
      }
      if (this._group == null && aligner._group != null) {
         return false;
      } else if (this._group != null && !this._group.equals(aligner._group)) {
         return false;
      }
      if (this._col != (aligner._col)) {
	     return false;
	  }
      // Two arrays match when both are null, or when they have the same length and equal elements
      // at every index; an empty array never equals null.
      if ((this.failureActions == null && aligner.failureActions != null) || (this.failureActions != null && aligner.failureActions == null)) {
    		 return false;
      } else if (this.failureActions != null) {
        if(this.failureActions.length != aligner.failureActions.length) {
           return false;
        }
 
        for (int i = 0; i < this.failureActions.length; i++) {
           com.tickaroo.apimodel.IAbstractAction local = this.failureActions[i];
           com.tickaroo.apimodel.IAbstractAction other = aligner.failureActions[i];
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
      // The success actions follow the same null, length and element-by-element rule as the
      // failure actions.
      if ((this.sucessActions == null && aligner.sucessActions != null) || (this.sucessActions != null && aligner.sucessActions == null)) {
    		 return false;
      } else if (this.sucessActions != null) {
        if(this.sucessActions.length != aligner.sucessActions.length) {
           return false;
        }
 
        for (int i = 0; i < this.sucessActions.length; i++) {
           com.tickaroo.apimodel.IAbstractAction local = this.sucessActions[i];
           com.tickaroo.apimodel.IAbstractAction other = aligner.sucessActions[i];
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
      if (this.title == null && aligner.title != null) {
         return false;
      } else if (this.title != null && !this.title.equals(aligner.title)) {
         return false;
      }
      if (this.icon == null && aligner.icon != null) {
         return false;
      } else if (this.icon != null && !this.icon.equals(aligner.icon)) {
         return false;
      }
      // ColorType and Gravity are compared by reference, so two values match only when they are
      // the same instance.
      if (this.iconBackgroundColorType != aligner.iconBackgroundColorType) {
        return false;
      }
      if (this.gravity != aligner.gravity) {
        return false;
      }
      // Appearance arrays follow the same rule: both null, or equal length with equal strings at
      // every index.
      if ((this.appearance == null && aligner.appearance != null) || (this.appearance != null && aligner.appearance == null)) {
    		 return false;
      } else if (this.appearance != null) {
        if(this.appearance.length != aligner.appearance.length) {
           return false;
        }
 
        for (int i = 0; i < this.appearance.length; i++) {
           java.lang.String local = this.appearance[i];
           java.lang.String other = aligner.appearance[i];
	       // The elements are Strings, so the comparison falls to String.equals, which is
	       // case-sensitive; a null element in this array throws NullPointerException.
	       if ((Object) local instanceof com.tickaroo.sharedmodel.IModel) {
	          if (!((com.tickaroo.sharedmodel.IModel) (Object) local).equals(other)) {
                 return false;
	          }
	       } else if (!local.equals(other)){
              return false;
           }
        }
      }
      
      return true;
   }
}
