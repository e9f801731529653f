/*
 * A row that holds an ordered array of streak items alongside the row metadata it gets through
 * AbstractRow (_id, _delete, _sort, _group, _col, ref and _hidden). updateJsonAttributes reads
 * parsed JSON fields by name, and writeJsonAttributes and primitiveAttributesMap emit them under
 * the same names. deepCopy and equals go through the same set. The booleans and _col are
 * primitives, so they are always emitted, while null references are skipped.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.AbstractRow;
import com.tickaroo.enterprisemodel.IStreakRow;
import com.tickaroo.enterprisemodel.IStreakRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreakRow extends AbstractRow implements IParsableModel, IStreakRow
{

    public static final String TypeName = "Tik::EnterpriseModel::StreakRow";

    public static final long serialVersionUID = 0L;

    /**
     * May be null or empty. JSON output keeps these two cases apart (no field versus an empty
     * array), but the attribute map does not.
     */
    protected IStreakRowItem[] items;
    public IStreakRowItem[] getItems()
    {
        return this.items;
    }

    /**
     * Stores the given array itself, so later writes to the caller's array are visible through
     * this row.
     */
    public void setItems( IStreakRowItem[] value )
    {
        this.items = value;
    }


    public StreakRow()
    {
        super();
        // Gives a new row this type's name. A parsed _type field may replace it.
        this._type = StreakRow.TypeName;
    }


    /**
     * Fields whose names are missing from the list keep their current values, and a repeated name
     * ends with its later value. Unknown names throw only when throwException is true.
     */
    @Override public void updateJsonAttributes( List<ParsedField> fields, boolean throwException ) throws IOException
    {
        // simple fields
        for ( ParsedField pf : fields )
        {
            switch ( pf.name )
            {
                case "_type":
                    this._type = pf.stringValue;
                    break;
                case "_id":
                    this._id = pf.stringValue;
                    break;
                case "_delete":
                    this._delete = pf.booleanValue;
                    break;
                case "_sort":
                    this._sort = pf.stringValue;
                    break;
                case "_group":
                    this._group = pf.stringValue;
                    break;
                case "_col":
                    this._col = pf.intValue;
                    break;
                case "ref":
                    this.ref = (IAbstractRef)pf.objectValue;
                    break;
                case "_hidden":
                    this._hidden = pf.booleanValue;
                    break;
                case "items":
                    // The array is sized to the list, so toArray fills this array rather than
                    // allocating another. A list element that is not an IStreakRowItem fails with
                    // ArrayStoreException.
                    this.items = new IStreakRowItem[pf.listValue.size()];
                    pf.listValue.toArray( this.items );
                    break;

                default:    // unknown field
                    if (throwException) {
                        throw new IOException("Unknown field " + pf.name + " on type Tik::EnterpriseModel::StreakRow");
                    }
                    break;
            } // switch
        } // for

    } // method updateJsonAttributes



    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException
    {
        // fields
        if (this._type != null) generator.writeStringField("_type", this._type);
        if (this._id != null) generator.writeStringField("_id", this._id);
        // _delete, _col and _hidden have no null state, so they are written even when false or 0.
        generator.writeBooleanField("_delete", this._delete);
        if (this._sort != null) generator.writeStringField("_sort", this._sort);
        if (this._group != null) generator.writeStringField("_group", this._group);
        generator.writeNumberField("_col", this._col);
        if (this.ref != null) {
            generator.writeFieldName("ref");
            parser.serializeObject(generator, this.ref);
        }
        generator.writeBooleanField("_hidden", this._hidden);
        if (this.items != null) {
            generator.writeFieldName("items");
            // Writing the items is handed to the parser, and an empty array is still written.
            parser.serializeArray(generator, this.items);
        }

    } // method writeJsonAttributes


    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy()
    {
        StreakRow _model = new StreakRow();
        // fields
        _model.set_type(this._type);
        _model.set_id(this._id);
        _model.set_delete(this._delete);
        _model.set_sort(this._sort);
        _model.set_group(this._group);
        _model.set_col(this._col);
        // ref is copied recursively only when it implements IModel. Otherwise the copy is not
        // given this row's ref.
        if ((this.ref != null) && (this.ref instanceof IModel)) _model.setRef( (IAbstractRef)((IModel)this.ref).deepCopy() );
        _model.set_hidden(this._hidden);
        if (this.items != null) {
            // The copy gets its own array, so replacing a slot in one row does not change the
            // other. Each slot still holds the same item object, so changes made inside an item
            // are visible through both rows.
            IStreakRowItem[] items = new IStreakRowItem[this.items.length];
            for (int index = 0; index < items.length; index++) {
                items[index] = this.items[index];
            } // for
            _model.setItems(items);
        } else { // if (this.items != null)
            // items is null here, so the copy's items are null as well.
            _model.setItems(this.items);
        }

        return (T)_model;

    } // method deepCopy



    @Override
    public Map<String,Object> primitiveAttributesMap()
    {
        Map<String,Object> map = new HashMap<>();

        if (this._type != null) map.put("_type", this._type);
        if (this._id != null) map.put("_id", this._id);
        map.put("_delete", this._delete);
        if (this._sort != null) map.put("_sort", this._sort);
        if (this._group != null) map.put("_group", this._group);
        map.put("_col", this._col);
        if (this.ref != null) map.put("ref", this.ref.primitiveAttributesMap());
        map.put("_hidden", this._hidden);
        // An empty array gets no key, the same as a null one, unlike writeJsonAttributes, which
        // writes an empty array.
        if (this.items != null && this.items.length > 0) {
            ArrayList list = new ArrayList();
            for (int index = 0; index < this.items.length; index++) {
                list.add(this.items[index]);
            }
            map.put("items", list);	
        }


        return map;

    } // method primitiveAttributesMap




    @Override
    public boolean equals(Object o)
    {
        if ( this == o ) return true;
        if ( !(getClass().isInstance(o)) ) return false;

        StreakRow _model = (StreakRow)o;

        // comparing _type
        if ((this._type == null) && (_model._type != null)) return false;
        if ( (this._type != null) && ! this._type.equals(_model._type) ) return false;

        // comparing _id
        if ((this._id == null) && (_model._id != null)) return false;
        if ( (this._id != null) && ! this._id.equals(_model._id) ) return false;

        if ( this._delete != _model._delete ) return false;

        // comparing _sort
        if ((this._sort == null) && (_model._sort != null)) return false;
        if ( (this._sort != null) && ! this._sort.equals(_model._sort) ) return false;

        // comparing _group
        if ((this._group == null) && (_model._group != null)) return false;
        if ( (this._group != null) && ! this._group.equals(_model._group) ) return false;

        if ( this._col != _model._col ) return false;

        // comparing ref
        if ( (this.ref == null) && (_model.ref != null) ) return false;
        if ( (this.ref !=null) && ! this.ref.equals(_model.ref) ) return false;

        if ( this._hidden != _model._hidden ) return false;

        // comparing items
        if ( (this.items == null) && (_model.items != null) ) return false;
        if ( (this.items != null) && (_model.items == null) ) return false;
        if ( this.items != null && _model.items != null) {
        if ( this.items.length != _model.items.length ) return false;
        for (int i = 0; i < this.items.length; i++) {
               IStreakRowItem item1 = this.items[i];
               IStreakRowItem item2 = _model.items[i];
               // Both branches end in the first item's own equals. The cast only changes the
               // static type it is called through.
               if (item1 instanceof IModel ) {
                  if (!((IModel)item1).equals(item2)) return false;
               }
               else { // primitive type
                  if (!item1.equals(item2)) return false;
               }
            } // for
        }

        return true;
    }


} // class StreakRow
