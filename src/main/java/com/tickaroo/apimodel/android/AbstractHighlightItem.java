/*
 * Models a highlight item that carries appearance strings, a reference, an id and a state on top
 * of the _type it inherits. It can be filled from parsed JSON fields, written as JSON,
 * deep-copied, flattened to a map and compared field by field. Each of these whole-object methods
 * visits _type, appearance, ref, _id and state in that order and uses the same JSON keys, so what
 * writeJsonAttributes emits is what updateJsonAttributes reads back. Nested ref and state are
 * serialized through the FastJsonParser passed in.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The getters and setters return and store the given references directly, without copying arrays
 * or objects.
 */
public class AbstractHighlightItem extends AbstractRowItem implements IParsableModel, IAbstractHighlightItem , com.tickaroo.apimodel.IAppearable, com.tickaroo.apimodel.IReferable {
   protected String[] appearance ;
    @Override
    public String[] getAppearance() {
        return this.appearance;
    }

    @Override
    public void setAppearance(String[] appearance) {
     this.appearance = appearance;
    }


   protected com.tickaroo.apimodel.IAbstractRef ref ;
    @Override
    public com.tickaroo.apimodel.IAbstractRef getRef() {
        return this.ref;
    }

    @Override
    public void setRef(com.tickaroo.apimodel.IAbstractRef ref) {
     this.ref = ref;
    }


   protected String _id ;
    @Override
    public String get_id() {
        return this._id;
    }

    @Override
    public void set_id(String _id) {
     this._id = _id;
    }


   protected com.tickaroo.apimodel.IAbstractState state ;
    @Override
    public com.tickaroo.apimodel.IAbstractState getState() {
        return this.state;
    }

    @Override
    public void setState(com.tickaroo.apimodel.IAbstractState state) {
     this.state = state;
    }


    /**
     * The constructor puts this value in _type, and the unknown-field error names it. A parsed
     * "_type" field overrides it.
     */
    public final static String TypeName = "Tik::ApiModel::AbstractHighlightItem";
    public static final long serialVersionUID = 0L;
    
    
    public  AbstractHighlightItem() {
      this._type = TypeName;
      
    }

    /**
     * Parsed fields are applied in list order, so later duplicates overwrite earlier ones and
     * absent fields keep their current values. ref and state are cast from objectValue, which
     * throws ClassCastException on a mismatched type, and appearance is copied into a new array
     * sized to the list. An unknown name throws IOException only when the flag is set, and by then
     * the earlier fields in the list have already been assigned.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwExceptionWhenFieldUnknown) throws IOException {
      for(ParsedField parsedField : parsedFields) {
         switch (parsedField.name) {
              case "_type": {
                        this._type = parsedField.stringValue;
                        break;
               }
              case "appearance": {
                       this.appearance = new String[parsedField.listValue.size()];
                       parsedField.listValue.toArray(this.appearance);
                       break;
               }
              case "ref": {
                        this.ref = (com.tickaroo.apimodel.IAbstractRef)parsedField.objectValue;
                        break;
               }
              case "_id": {
                        this._id = parsedField.stringValue;
                        break;
               }
              case "state": {
                        this.state = (com.tickaroo.apimodel.IAbstractState)parsedField.objectValue;
                        break;
               }
              default: 
                if(throwExceptionWhenFieldUnknown) {
                  throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                }
         }
      }
    }



  /**
   * Writes name/value pairs into an object the caller has already opened on gen. Every field here
   * is a reference and is omitted when null, so a fresh item with only its constructor-set _type
   * writes just the _type pair.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException {
                             if(_type != null) {
            gen.writeStringField("_type", _type);

        }

                             if(appearance != null) {
            gen.writeFieldName("appearance");
            parser.serializeArray(gen,appearance);

        }

                             if(ref != null) {
            gen.writeFieldName("ref");
            parser.serializeObject(gen,ref);

        }

                             if(_id != null) {
            gen.writeStringField("_id", _id);

        }

                             if(state != null) {
            gen.writeFieldName("state");
            parser.serializeObject(gen,state);

        }

    }




    /**
     * appearance gets a new array holding the same strings, and when the source is null the copy's
     * field stays null. ref and state are deep-copied only when they implement IModel; otherwise
     * they are not set on the copy. _type and _id are shared, which is harmless since strings are
     * immutable.
     */
    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
      AbstractHighlightItem copy = new AbstractHighlightItem();
         copy.set_type(this._type);

                           if(this.appearance != null) {
                   String[] array = new String[this.appearance.length];
                   for(int i=0; i < this.appearance.length;i++) {
                         array[i] = this.appearance[i];
                     }
             copy.setAppearance(array);
           } 

                          if(ref !=null && ref instanceof IModel) {
                       copy.setRef((com.tickaroo.apimodel.IAbstractRef)((IModel)ref).deepCopy());
                 }

         copy.set_id(this._id);

                          if(state !=null && state instanceof IModel) {
                       copy.setState((com.tickaroo.apimodel.IAbstractState)((IModel)state).deepCopy());
                 }

        // Unchecked cast: binding T to a type this item is not fails with ClassCastException at
        // the caller's assignment.
        return (T) copy; 
    } 


  /**
   * Returns a Map with the primitive attributes that are set.
   *
   * @return primitive attributes map
   */
  public java.util.Map<String, Object> primitiveAttributesMap() {
    // Only set values are included: _type and _id when non-null, appearance when non-null and
    // non-empty, and ref and state as their own attribute maps. For example, a zero-length
    // appearance array adds no key.
    java.util.Map<String, Object> primitives = new HashMap<String, Object>();
                      if(_type != null) {
         primitives.put("_type", _type);

    }
                       if(this.appearance != null && this.appearance.length > 0) {
        ArrayList<Object> iAbstractSerializables = new ArrayList<>();
          for(int i=0; i < this.appearance.length; i++) {
                                iAbstractSerializables.add(this.appearance[i]);
                            }
        primitives.put("appearance", iAbstractSerializables);
     }  
                      if(ref != null) {
        primitives.put("ref", ref.primitiveAttributesMap());
     }
                      if(_id != null) {
         primitives.put("_id", _id);

    }
                      if(state != null) {
        primitives.put("state", state.primitiveAttributesMap());
     }

    return primitives;
  }
    /**
     * A null other fails isInstance and returns false, while an instance of this class or a
     * subclass passes. Fields are then checked in order and the first mismatch returns false.
     * Reference fields are equal when both are null or equals holds, and appearance must have the
     * same length and the same strings in the same positions.
     */
    @Override
    public boolean equals(Object other) {
      if(this == other) {
        return true;
      }

      if (!getClass().isInstance(other)) {
        return false;
      } 

      // get as explict subclass
      AbstractHighlightItem otherModel = (AbstractHighlightItem) other;

               String _typeLocal = this._type;
        String _typeOthter = otherModel._type;
        if (_typeLocal == null && _typeOthter!= null) {
          return false;
       }

       if (_typeLocal != null && !_typeLocal.equals(_typeOthter)) {
          return false;
       }


    String[] appearanceLocal = this.appearance;
    String[] appearanceOther = ((AbstractHighlightItem) other).appearance;
     if ((appearanceLocal == null && appearanceOther != null) || (appearanceLocal != null && appearanceOther == null)   ) return false;

    if (appearanceLocal != null && appearanceOther != null) {
       if (appearanceLocal.length != appearanceOther.length) {
         return false;
       }

       for(int localI = 0; localI< appearanceLocal.length; localI++) {
           if((Object)appearanceLocal[localI] instanceof IModel) {
               if (!((IModel)(Object)appearanceLocal[localI]).equals(appearanceOther[localI])) {
                    return false;    
               }
            } else {
              if (!appearanceLocal[localI].equals(appearanceOther[localI])) {
                return false;
            }
         } 
        } 
    }

               com.tickaroo.apimodel.IAbstractRef refLocal = this.ref;
        com.tickaroo.apimodel.IAbstractRef refOthter = otherModel.ref;
        if (refLocal == null && refOthter!= null) {
          return false;
       }

       if (refLocal != null && !refLocal.equals(refOthter)) {
          return false;
       }

               String _idLocal = this._id;
        String _idOthter = otherModel._id;
        if (_idLocal == null && _idOthter!= null) {
          return false;
       }

       if (_idLocal != null && !_idLocal.equals(_idOthter)) {
          return false;
       }

               com.tickaroo.apimodel.IAbstractState stateLocal = this.state;
        com.tickaroo.apimodel.IAbstractState stateOthter = otherModel.state;
        if (stateLocal == null && stateOthter!= null) {
          return false;
       }

       if (stateLocal != null && !stateLocal.equals(stateOthter)) {
          return false;
       }

        // all Tests ok return true
          return true;
    }

}
