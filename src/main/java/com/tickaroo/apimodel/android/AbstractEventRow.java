/*
 * Models an event row that can be filled from parsed JSON fields, written back out through a
 * Jackson JsonGenerator, deep-copied, flattened into a map of its set attributes, and compared
 * field by field. It adds tags, actions, appearance, menu and ticker to the row fields it inherits
 * (_type, _id, _delete, _sort, _group, _col, ref, _hidden). All five whole-object methods visit
 * the inherited fields as well, in the same order. updateJsonAttributes and writeJsonAttributes
 * use the same JSON keys, so what one writes the other can read back through the parser that
 * drives them. Nested objects and arrays are handed to the FastJsonParser for serialization rather
 * than written here.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractEventRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The taggable, actionable, appearable and menuable contracts are met only by the plain getter and
 * setter pairs below, and each setter stores the given array or object reference without copying
 * it.
 */
public class AbstractEventRow extends AbstractRow implements IParsableModel, IAbstractEventRow , com.tickaroo.apimodel.ITaggable, com.tickaroo.apimodel.IActionable, com.tickaroo.apimodel.IAppearable, com.tickaroo.apimodel.IMenuable {
   /**
    * Null means no tags were set, and writeJsonAttributes and primitiveAttributesMap then leave
    * out the key. primitiveAttributesMap also leaves it out when the array is empty.
    */
   protected com.tickaroo.apimodel.ITag[] tags ;
    @Override
    public com.tickaroo.apimodel.ITag[] getTags() {
        return this.tags;
    }

    @Override
    public void setTags(com.tickaroo.apimodel.ITag[] tags) {
     this.tags = tags;
    }


   protected com.tickaroo.apimodel.IAbstractAction[] actions ;
    @Override
    public com.tickaroo.apimodel.IAbstractAction[] getActions() {
        return this.actions;
    }

    @Override
    public void setActions(com.tickaroo.apimodel.IAbstractAction[] actions) {
     this.actions = actions;
    }


   protected String[] appearance ;
    @Override
    public String[] getAppearance() {
        return this.appearance;
    }

    @Override
    public void setAppearance(String[] appearance) {
     this.appearance = appearance;
    }


   protected com.tickaroo.apimodel.IMenu menu ;
    @Override
    public com.tickaroo.apimodel.IMenu getMenu() {
        return this.menu;
    }

    @Override
    public void setMenu(com.tickaroo.apimodel.IMenu menu) {
     this.menu = menu;
    }


   protected com.tickaroo.apimodel.IRowTicker ticker ;
    @Override
    public com.tickaroo.apimodel.IRowTicker getTicker() {
        return this.ticker;
    }

    @Override
    public void setTicker(com.tickaroo.apimodel.IRowTicker ticker) {
     this.ticker = ticker;
    }


    /**
     * The constructor stores this value in _type, and the unknown-field error names it. A parsed
     * "_type" field replaces the constructor's value.
     */
    public final static String TypeName = "Tik::ApiModel::AbstractEventRow";
    public static final long serialVersionUID = 0L;
    
    
    /**
     * Setting _type here means a row built in code, never parsed, still writes a _type key and
     * compares by it.
     */
    public  AbstractEventRow() {
      this._type = TypeName;
      
    }

    /**
     * Parsed fields are applied in list order, so a name that appears twice keeps its later value,
     * and fields absent from the list keep their current values. Object-valued fields are cast
     * from objectValue, so a value of the wrong type raises ClassCastException. When the flag is
     * true, the first unknown name aborts with IOException after the earlier fields in the list
     * have already been assigned.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwExceptionWhenFieldUnknown) throws IOException {
      for(ParsedField parsedField : parsedFields) {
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
              case "ref": {
                        this.ref = (com.tickaroo.apimodel.IAbstractRef)parsedField.objectValue;
                        break;
               }
              case "_hidden": {
                        this._hidden = parsedField.booleanValue;
                        break;
               }
              case "tags": {
                       // The array is sized to the list so toArray fills it in place. Per the List
                       // contract, an element that is not an ITag makes toArray throw
                       // ArrayStoreException, and the same holds for actions and appearance below.
                       this.tags = new com.tickaroo.apimodel.ITag[parsedField.listValue.size()];
                       parsedField.listValue.toArray(this.tags);
                       break;
               }
              case "actions": {
                       this.actions = new com.tickaroo.apimodel.IAbstractAction[parsedField.listValue.size()];
                       parsedField.listValue.toArray(this.actions);
                       break;
               }
              case "appearance": {
                       this.appearance = new String[parsedField.listValue.size()];
                       parsedField.listValue.toArray(this.appearance);
                       break;
               }
              case "menu": {
                        this.menu = (com.tickaroo.apimodel.IMenu)parsedField.objectValue;
                        break;
               }
              case "ticker": {
                        this.ticker = (com.tickaroo.apimodel.IRowTicker)parsedField.objectValue;
                        break;
               }
              // When the flag is false, an unmatched name is skipped, so JSON that carries keys
              // this type does not know still loads.
              default: 
                if(throwExceptionWhenFieldUnknown) {
                  throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                }
         }
      }
    }



  /**
   * Only name/value pairs are written, so the caller must already have opened a JSON object on
   * gen. Reference fields and arrays are skipped when null, while _delete, _col and _hidden are
   * always written because primitives have no unset state. For example, a new row with only _type
   * set still emits _type, _delete, _col and _hidden.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException {
                             if(_type != null) {
            gen.writeStringField("_type", _type);

        }

                             if(_id != null) {
            gen.writeStringField("_id", _id);

        }

                  gen.writeBooleanField("_delete", _delete);

                             if(_sort != null) {
            gen.writeStringField("_sort", _sort);

        }

                             if(_group != null) {
            gen.writeStringField("_group", _group);

        }

                  gen.writeNumberField("_col", _col);

                             if(ref != null) {
            gen.writeFieldName("ref");
            parser.serializeObject(gen,ref);

        }

                  gen.writeBooleanField("_hidden", _hidden);

                             // An empty but non-null array is still passed to serializeArray here,
                             // whereas primitiveAttributesMap drops empty arrays.
                             if(tags != null) {
            gen.writeFieldName("tags");
            parser.serializeArray(gen,tags);

        }

                             if(actions != null) {
            gen.writeFieldName("actions");
            parser.serializeArray(gen,actions);

        }

                             if(appearance != null) {
            gen.writeFieldName("appearance");
            parser.serializeArray(gen,appearance);

        }

                             if(menu != null) {
            gen.writeFieldName("menu");
            parser.serializeObject(gen,menu);

        }

                             if(ticker != null) {
            gen.writeFieldName("ticker");
            parser.serializeObject(gen,ticker);

        }

    }




    /**
     * Builds a new row and copies each field through its setter. The three arrays get new arrays
     * of the same length that hold the same element references, so replacing a slot in the copy
     * leaves the original alone, but a change made inside an element object shows in both. ref,
     * menu and ticker are deep-copied only when they implement IModel; otherwise the copy's field
     * is not set.
     */
    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
      AbstractEventRow copy = new AbstractEventRow();
         copy.set_type(this._type);

         copy.set_id(this._id);

         copy.set_delete(this._delete);

         copy.set_sort(this._sort);

         copy.set_group(this._group);

         copy.set_col(this._col);

                          if(ref !=null && ref instanceof IModel) {
                       copy.setRef((com.tickaroo.apimodel.IAbstractRef)((IModel)ref).deepCopy());
                 }


         copy.set_hidden(this._hidden);

                           if(this.tags != null) {
                   com.tickaroo.apimodel.ITag[] array = new com.tickaroo.apimodel.ITag[this.tags.length];
                     for(int i=0; i < this.tags.length;i++) {
                                     array[i] = this.tags[i];
                                 }
             copy.setTags(array);
           } else {
         copy.setTags(this.tags);
           }

                           if(this.actions != null) {
                   com.tickaroo.apimodel.IAbstractAction[] array = new com.tickaroo.apimodel.IAbstractAction[this.actions.length];
                     for(int i=0; i < this.actions.length;i++) {
                                     array[i] = this.actions[i];
                                 }
             copy.setActions(array);
           } else {
         copy.setActions(this.actions);
           }

                           if(this.appearance != null) {
                   String[] array = new String[this.appearance.length];
                   for(int i=0; i < this.appearance.length;i++) {
                         array[i] = this.appearance[i];
                     }
             copy.setAppearance(array);
           } else {
         copy.setAppearance(this.appearance);
           }

                          if(menu !=null && menu instanceof IModel) {
                       copy.setMenu((com.tickaroo.apimodel.IMenu)((IModel)menu).deepCopy());
                 }

                          if(ticker !=null && ticker instanceof IModel) {
                       copy.setTicker((com.tickaroo.apimodel.IRowTicker)((IModel)ticker).deepCopy());
                 }

        // The cast to T is unchecked, so a caller that binds T to a type this row does not have
        // gets a ClassCastException at its own assignment.
        return (T) copy; 
    } 


  /**
   * Returns a Map with the primitive attributes that are set.
   *
   * @return primitive attributes map
   */
  public java.util.Map<String, Object> primitiveAttributesMap() {
    // Strings and nested objects are added only when non-null, with ref, menu and ticker stored as
    // their own attribute maps. _delete, _col and _hidden are always added, boxed.
    java.util.Map<String, Object> primitives = new HashMap<String, Object>();
                      if(_type != null) {
         primitives.put("_type", _type);

    }
                      if(_id != null) {
         primitives.put("_id", _id);

    }
         primitives.put("_delete", new Boolean(_delete));

                      if(_sort != null) {
         primitives.put("_sort", _sort);

    }
                      if(_group != null) {
         primitives.put("_group", _group);

    }
         primitives.put("_col", new Integer(_col));

                      if(ref != null) {
        primitives.put("ref", ref.primitiveAttributesMap());
     }
         primitives.put("_hidden", new Boolean(_hidden));

                       // A null array and a zero-length array are both left out, so a row with
                       // tags set to new ITag[0] yields no "tags" key. Elements are added as they
                       // are, not converted to maps.
                       if(this.tags != null && this.tags.length > 0) {
        ArrayList<Object> iAbstractSerializables = new ArrayList<>();
          for(int i=0; i < this.tags.length; i++) {
                                iAbstractSerializables.add(this.tags[i]);
                            }
        primitives.put("tags", iAbstractSerializables);
     }  
                       if(this.actions != null && this.actions.length > 0) {
        ArrayList<Object> iAbstractSerializables = new ArrayList<>();
          for(int i=0; i < this.actions.length; i++) {
                                iAbstractSerializables.add(this.actions[i]);
                            }
        primitives.put("actions", iAbstractSerializables);
     }  
                       if(this.appearance != null && this.appearance.length > 0) {
        ArrayList<Object> iAbstractSerializables = new ArrayList<>();
          for(int i=0; i < this.appearance.length; i++) {
                                iAbstractSerializables.add(this.appearance[i]);
                            }
        primitives.put("appearance", iAbstractSerializables);
     }  
                      if(menu != null) {
        primitives.put("menu", menu.primitiveAttributesMap());
     }

                      if(ticker != null) {
        primitives.put("ticker", ticker.primitiveAttributesMap());
     }

    return primitives;
  }
    /**
     * A null other fails the isInstance test, so the method returns false. An object whose class
     * is this class or a subclass of it passes the test and is then compared field by field,
     * returning false at the first mismatch.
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
      AbstractEventRow otherModel = (AbstractEventRow) other;

               // Each scalar and reference field is compared null-safely: both null counts as
               // equal, one null counts as different, and otherwise the value's equals decides.
               String _typeLocal = this._type;
        String _typeOthter = otherModel._type;
        if (_typeLocal == null && _typeOthter!= null) {
          return false;
       }

       if (_typeLocal != null && !_typeLocal.equals(_typeOthter)) {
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

        if(this._delete !=otherModel. _delete) {
          return false;
       }

               String _sortLocal = this._sort;
        String _sortOthter = otherModel._sort;
        if (_sortLocal == null && _sortOthter!= null) {
          return false;
       }

       if (_sortLocal != null && !_sortLocal.equals(_sortOthter)) {
          return false;
       }


               String _groupLocal = this._group;
        String _groupOthter = otherModel._group;
        if (_groupLocal == null && _groupOthter!= null) {
          return false;
       }

       if (_groupLocal != null && !_groupLocal.equals(_groupOthter)) {
          return false;
       }

        if(this._col !=otherModel. _col) {
          return false;
       }

               com.tickaroo.apimodel.IAbstractRef refLocal = this.ref;
        com.tickaroo.apimodel.IAbstractRef refOthter = otherModel.ref;
        if (refLocal == null && refOthter!= null) {
          return false;
       }

       if (refLocal != null && !refLocal.equals(refOthter)) {
          return false;
       }

        if(this._hidden !=otherModel. _hidden) {
          return false;
       }


    com.tickaroo.apimodel.ITag[] tagsLocal = this.tags;
    com.tickaroo.apimodel.ITag[] tagsOther = ((AbstractEventRow) other).tags;
     // Arrays must be both null or both non-null, then match in length and element by element in
     // order, so tags [a, b] and [b, a] are unequal. The IModel branch and the plain branch both
     // end in the element's own equals.
     if ((tagsLocal == null && tagsOther != null) || (tagsLocal != null && tagsOther == null)   ) return false;

    if (tagsLocal != null && tagsOther != null) {
       if (tagsLocal.length != tagsOther.length) {
         return false;
       }

       for(int localI = 0; localI< tagsLocal.length; localI++) {
           if(tagsLocal[localI] instanceof IModel) {
               if (!((IModel)tagsLocal[localI]).equals(tagsOther[localI])) {
                    return false;    
               }
            } else {
              if (!tagsLocal[localI].equals(tagsOther[localI])) {
                return false;
            }
         } 
        } 
    }

    com.tickaroo.apimodel.IAbstractAction[] actionsLocal = this.actions;
    com.tickaroo.apimodel.IAbstractAction[] actionsOther = ((AbstractEventRow) other).actions;
     if ((actionsLocal == null && actionsOther != null) || (actionsLocal != null && actionsOther == null)   ) return false;

    if (actionsLocal != null && actionsOther != null) {
       if (actionsLocal.length != actionsOther.length) {
         return false;
       }

       for(int localI = 0; localI< actionsLocal.length; localI++) {
           if(actionsLocal[localI] instanceof IModel) {
               if (!((IModel)actionsLocal[localI]).equals(actionsOther[localI])) {
                    return false;    
               }
            } else {
              if (!actionsLocal[localI].equals(actionsOther[localI])) {
                return false;
            }
         } 
        } 
    }

    String[] appearanceLocal = this.appearance;
    String[] appearanceOther = ((AbstractEventRow) other).appearance;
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

               com.tickaroo.apimodel.IMenu menuLocal = this.menu;
        com.tickaroo.apimodel.IMenu menuOthter = otherModel.menu;
        if (menuLocal == null && menuOthter!= null) {
          return false;
       }

       if (menuLocal != null && !menuLocal.equals(menuOthter)) {
          return false;
       }

               com.tickaroo.apimodel.IRowTicker tickerLocal = this.ticker;
        com.tickaroo.apimodel.IRowTicker tickerOthter = otherModel.ticker;
        if (tickerLocal == null && tickerOthter!= null) {
          return false;
       }

       if (tickerLocal != null && !tickerLocal.equals(tickerOthter)) {
          return false;
       }

        // all Tests ok return true
          return true;
    }

}
