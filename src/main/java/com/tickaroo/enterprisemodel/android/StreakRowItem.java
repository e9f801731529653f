/*
 * A single streak entry with a reference, a title, an icon and a state enum. updateJsonAttributes
 * reads these by JSON name, and writeJsonAttributes and primitiveAttributesMap emit them under the
 * same names, turning state into its internal string. deepCopy and equals cover the same five
 * properties, including the inherited _type.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.android.AbstractRowItem;
import com.tickaroo.enterprisemodel.IStreakRowItem;
import com.tickaroo.enterprisemodel.StreakRowItemState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreakRowItem extends AbstractRowItem implements IParsableModel, IStreakRowItem, IReferable
{

    public static final String TypeName = "Tik::EnterpriseModel::StreakRowItem";

    public static final long serialVersionUID = 0L;

    protected IAbstractRef ref;
    public IAbstractRef getRef()
    {
        return this.ref;
    }

    public void setRef( IAbstractRef value )
    {
        this.ref = value;
    }

    protected String title;
    public String getTitle()
    {
        return this.title;
    }

    public void setTitle( String value )
    {
        this.title = value;
    }

    /**
     * Starts as Unknown, so a new item, or one whose JSON has no state field, has a non-null
     * state. Only setState(null) makes it null, and then state is left out of JSON and the map.
     */
    protected StreakRowItemState state = StreakRowItemState.Unknown;
    public StreakRowItemState getState()
    {
        return this.state;
    }

    public void setState( StreakRowItemState value )
    {
        this.state = value;
    }

    protected String icon;
    public String getIcon()
    {
        return this.icon;
    }

    public void setIcon( String value )
    {
        this.icon = value;
    }


    public StreakRowItem()
    {
        super();
        // Gives a new item this type's name. A parsed _type field may replace it.
        this._type = StreakRowItem.TypeName;
    }


    /**
     * Fields whose names are missing from the list keep their current values, and a repeated name
     * ends with its later value. Unknown names throw IOException only when throwException is true
     * and are otherwise skipped.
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
                case "ref":
                    this.ref = (IAbstractRef)pf.objectValue;
                    break;
                case "title":
                    this.title = pf.stringValue;
                    break;
                case "state":
                    // fromInternalValue maps the JSON string to an enum constant.
                    // writeJsonAttributes uses getInternalValue for the reverse, so the two must
                    // stay inverse for state to survive a round trip.
                    this.state = StreakRowItemState.fromInternalValue( pf.stringValue );;
                    break;
                case "icon":
                    this.icon = pf.stringValue;
                    break;

                default:    // unknown field
                    if (throwException) {
                        throw new IOException("Unknown field " + pf.name + " on type Tik::EnterpriseModel::StreakRowItem");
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
        if (this.ref != null) {
            generator.writeFieldName("ref");
            // Serialization of the nested ref is handed to the parser.
            parser.serializeObject(generator, this.ref);
        }
        if (this.title != null) generator.writeStringField("title", this.title);
        if (this.state != null) generator.writeStringField("state", this.state.getInternalValue());
        if (this.icon != null) generator.writeStringField("icon", this.icon);

    } // method writeJsonAttributes


    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy()
    {
        StreakRowItem _model = new StreakRowItem();
        // fields
        _model.set_type(this._type);
        // Only ref is copied recursively, and only when it implements IModel. Otherwise the copy
        // is not given this item's ref.
        if ((this.ref != null) && (this.ref instanceof IModel)) _model.setRef( (IAbstractRef)((IModel)this.ref).deepCopy() );
        _model.setTitle(this.title);
        // Enum constants are shared singletons, so passing the same value is a full copy.
        _model.setState(this.state);
        _model.setIcon(this.icon);

        return (T)_model;

    } // method deepCopy



    @Override
    public Map<String,Object> primitiveAttributesMap()
    {
        Map<String,Object> map = new HashMap<>();

        if (this._type != null) map.put("_type", this._type);
        // ref is replaced by its own attribute map, and state is stored as its internal string,
        // matching the JSON form.
        if (this.ref != null) map.put("ref", this.ref.primitiveAttributesMap());
        if (this.title != null) map.put("title", this.title);
        if (this.state != null) map.put("state", this.state.getInternalValue());
        if (this.icon != null) map.put("icon", this.icon);


        return map;

    } // method primitiveAttributesMap




    @Override
    public boolean equals(Object o)
    {
        if ( this == o ) return true;
        // isInstance accepts o when it is of this object's runtime class or a subclass of it.
        if ( !(getClass().isInstance(o)) ) return false;

        StreakRowItem _model = (StreakRowItem)o;

        // comparing _type
        if ((this._type == null) && (_model._type != null)) return false;
        if ( (this._type != null) && ! this._type.equals(_model._type) ) return false;

        // comparing ref
        if ( (this.ref == null) && (_model.ref != null) ) return false;
        if ( (this.ref !=null) && ! this.ref.equals(_model.ref) ) return false;

        // comparing title
        if ( (this.title == null) && (_model.title != null) ) return false;
        if ( (this.title != null) && ! this.title.equals(_model.title) ) return false;

        // Enum constants are singletons, so == compares state correctly, including when one or
        // both are null.
        if ( this.state != _model.state ) return false;

        // comparing icon
        if ( (this.icon == null) && (_model.icon != null) ) return false;
        if ( (this.icon != null) && ! this.icon.equals(_model.icon) ) return false;

        return true;
    }


} // class StreakRowItem
