/*
 * Holds a screen's display settings (colours, an image, ad publisher strings and an interstitial
 * ad time range) and moves them between parsed JSON fields, a JSON generator, a plain map and
 * copies. updateJsonAttributes sets properties by their JSON names, and writeJsonAttributes and
 * primitiveAttributesMap write them back out under the same names. deepCopy and equals go through
 * the same list, including the fields inherited from the parent ScreenConfig. A property added
 * here needs a matching line in all five methods to survive a round trip or take part in
 * comparison.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.enterprisemodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenConfig extends com.tickaroo.apimodel.android.ScreenConfig implements IParsableModel, IScreenConfig
{

    /**
     * Stored in _type by the constructor. The unknown-field error message repeats this text as its
     * own literal, so the two must change together.
     */
    public static final String TypeName = "Tik::EnterpriseModel::ScreenConfig";

    public static final long serialVersionUID = 0L;

    protected String navColor;
    public String getNavColor()
    {
        return this.navColor;
    }

    public void setNavColor( String value )
    {
        this.navColor = value;
    }

    protected String navFontColor;
    public String getNavFontColor()
    {
        return this.navFontColor;
    }

    public void setNavFontColor( String value )
    {
        this.navFontColor = value;
    }

    protected String adPublisherString;
    public String getAdPublisherString()
    {
        return this.adPublisherString;
    }

    public void setAdPublisherString( String value )
    {
        this.adPublisherString = value;
    }

    protected String interstitialAdPublisherString;
    public String getInterstitialAdPublisherString()
    {
        return this.interstitialAdPublisherString;
    }

    public void setInterstitialAdPublisherString( String value )
    {
        this.interstitialAdPublisherString = value;
    }

    /**
     * Primitive, so it starts at 0 and has no unset state. It is always written to JSON and to the
     * map, and JSON input without this field leaves it at its current value.
     */
    protected int interstitialAdTimeRange;
    public int getInterstitialAdTimeRange()
    {
        return this.interstitialAdTimeRange;
    }

    public void setInterstitialAdTimeRange( int value )
    {
        this.interstitialAdTimeRange = value;
    }


    public ScreenConfig()
    {
        super();
        // Set after super() so that a new instance carries this type's name. A _type field in
        // parsed JSON can later overwrite it.
        this._type = ScreenConfig.TypeName;
    }


    /**
     * Applies each parsed field to the property with the same JSON name, covering inherited ones
     * such as image and main_color. Properties whose names are missing from the list keep their
     * current values, and a name that appears twice ends with its later value. Example: fields
     * [nav_color="#fff", foo=1] with throwException false set navColor to "#fff" and skip foo;
     * with throwException true the same input throws on foo.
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
                case "image":
                    // The object value is cast without a check, so a parsed value that is not an
                    // IImage fails here with ClassCastException.
                    this.image = (IImage)pf.objectValue;
                    break;
                case "main_color":
                    this.mainColor = pf.stringValue;
                    break;
                case "main_font_color":
                    this.mainFontColor = pf.stringValue;
                    break;
                case "sub_color":
                    this.subColor = pf.stringValue;
                    break;
                case "link_color":
                    this.linkColor = pf.stringValue;
                    break;
                case "nav_color":
                    this.navColor = pf.stringValue;
                    break;
                case "nav_font_color":
                    this.navFontColor = pf.stringValue;
                    break;
                case "ad_publisher_string":
                    this.adPublisherString = pf.stringValue;
                    break;
                case "interstitial_ad_publisher_string":
                    this.interstitialAdPublisherString = pf.stringValue;
                    break;
                case "interstitial_ad_time_range":
                    this.interstitialAdTimeRange = pf.intValue;
                    break;

                default:    // unknown field
                    // Strict mode rejects any name not listed above. Lenient mode ignores it, so
                    // newer JSON with extra fields still loads.
                    if (throwException) {
                        throw new IOException("Unknown field " + pf.name + " on type Tik::EnterpriseModel::ScreenConfig");
                    }
                    break;
            } // switch
        } // for

    } // method updateJsonAttributes



    /**
     * Writes the properties in the same names that updateJsonAttributes reads, so feeding this
     * output back through parsing restores the same values. A null string or a null image is left
     * out instead of being written as JSON null.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException
    {
        // fields
        if (this._type != null) generator.writeStringField("_type", this._type);
        if (this.image != null) {
            generator.writeFieldName("image");
            // Serialization of the nested image is handed to the parser.
            parser.serializeObject(generator, this.image);
        }
        if (this.mainColor != null) generator.writeStringField("main_color", this.mainColor);
        if (this.mainFontColor != null) generator.writeStringField("main_font_color", this.mainFontColor);
        if (this.subColor != null) generator.writeStringField("sub_color", this.subColor);
        if (this.linkColor != null) generator.writeStringField("link_color", this.linkColor);
        if (this.navColor != null) generator.writeStringField("nav_color", this.navColor);
        if (this.navFontColor != null) generator.writeStringField("nav_font_color", this.navFontColor);
        if (this.adPublisherString != null) generator.writeStringField("ad_publisher_string", this.adPublisherString);
        if (this.interstitialAdPublisherString != null) generator.writeStringField("interstitial_ad_publisher_string", this.interstitialAdPublisherString);
        // Written even when 0, because an int has no null to skip.
        generator.writeNumberField("interstitial_ad_time_range", this.interstitialAdTimeRange);

    } // method writeJsonAttributes


    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy()
    {
        // Builds a fresh instance field by field. Strings are immutable and the int is a value, so
        // copying them directly is enough.
        ScreenConfig _model = new ScreenConfig();
        // fields
        _model.set_type(this._type);
        // Only the image is copied recursively, and only when it implements IModel. Otherwise
        // setImage is not called, and the copy keeps whatever image a new instance starts with.
        if ((this.image != null) && (this.image instanceof IModel)) _model.setImage( (IImage)((IModel)this.image).deepCopy() );
        _model.setMainColor(this.mainColor);
        _model.setMainFontColor(this.mainFontColor);
        _model.setSubColor(this.subColor);
        _model.setLinkColor(this.linkColor);
        _model.setNavColor(this.navColor);
        _model.setNavFontColor(this.navFontColor);
        _model.setAdPublisherString(this.adPublisherString);
        _model.setInterstitialAdPublisherString(this.interstitialAdPublisherString);
        _model.setInterstitialAdTimeRange(this.interstitialAdTimeRange);

        // The unchecked cast returns the copy as whatever T the caller asks for. A T that is not a
        // supertype of ScreenConfig fails at the caller with ClassCastException.
        return (T)_model;

    } // method deepCopy



    @Override
    public Map<String,Object> primitiveAttributesMap()
    {
        // Null properties get no key, so a missing key and an unset property look the same to map
        // readers.
        Map<String,Object> map = new HashMap<>();

        if (this._type != null) map.put("_type", this._type);
        // The image is replaced by its own attribute map rather than stored as an object.
        if (this.image != null) map.put("image", this.image.primitiveAttributesMap());
        if (this.mainColor != null) map.put("main_color", this.mainColor);
        if (this.mainFontColor != null) map.put("main_font_color", this.mainFontColor);
        if (this.subColor != null) map.put("sub_color", this.subColor);
        if (this.linkColor != null) map.put("link_color", this.linkColor);
        if (this.navColor != null) map.put("nav_color", this.navColor);
        if (this.navFontColor != null) map.put("nav_font_color", this.navFontColor);
        if (this.adPublisherString != null) map.put("ad_publisher_string", this.adPublisherString);
        if (this.interstitialAdPublisherString != null) map.put("interstitial_ad_publisher_string", this.interstitialAdPublisherString);
        // Always present, autoboxed to Integer, with 0 when the range was never set.
        map.put("interstitial_ad_time_range", this.interstitialAdTimeRange);


        return map;

    } // method primitiveAttributesMap




    @Override
    public boolean equals(Object o)
    {
        if ( this == o ) return true;
        // isInstance accepts o when its class is this object's runtime class or a subclass of it.
        // An instance of the parent ScreenConfig alone is never equal to this one.
        if ( !(getClass().isInstance(o)) ) return false;

        ScreenConfig _model = (ScreenConfig)o;

        // comparing _type
        if ((this._type == null) && (_model._type != null)) return false;
        // Together with the line above, this makes null match only null and otherwise compares the
        // values with equals.
        if ( (this._type != null) && ! this._type.equals(_model._type) ) return false;

        // comparing image
        if ( (this.image == null) && (_model.image != null) ) return false;
        if ( (this.image !=null) && ! this.image.equals(_model.image) ) return false;

        // comparing mainColor
        if ( (this.mainColor == null) && (_model.mainColor != null) ) return false;
        if ( (this.mainColor != null) && ! this.mainColor.equals(_model.mainColor) ) return false;

        // comparing mainFontColor
        if ( (this.mainFontColor == null) && (_model.mainFontColor != null) ) return false;
        if ( (this.mainFontColor != null) && ! this.mainFontColor.equals(_model.mainFontColor) ) return false;

        // comparing subColor
        if ( (this.subColor == null) && (_model.subColor != null) ) return false;
        if ( (this.subColor != null) && ! this.subColor.equals(_model.subColor) ) return false;

        // comparing linkColor
        if ( (this.linkColor == null) && (_model.linkColor != null) ) return false;
        if ( (this.linkColor != null) && ! this.linkColor.equals(_model.linkColor) ) return false;

        // comparing navColor
        if ( (this.navColor == null) && (_model.navColor != null) ) return false;
        if ( (this.navColor != null) && ! this.navColor.equals(_model.navColor) ) return false;

        // comparing navFontColor
        if ( (this.navFontColor == null) && (_model.navFontColor != null) ) return false;
        if ( (this.navFontColor != null) && ! this.navFontColor.equals(_model.navFontColor) ) return false;

        // comparing adPublisherString
        if ( (this.adPublisherString == null) && (_model.adPublisherString != null) ) return false;
        if ( (this.adPublisherString != null) && ! this.adPublisherString.equals(_model.adPublisherString) ) return false;

        // comparing interstitialAdPublisherString
        if ( (this.interstitialAdPublisherString == null) && (_model.interstitialAdPublisherString != null) ) return false;
        if ( (this.interstitialAdPublisherString != null) && ! this.interstitialAdPublisherString.equals(_model.interstitialAdPublisherString) ) return false;

        // The int is compared by value. All earlier checks passed, so this is the last property
        // that can make the objects differ.
        if ( this.interstitialAdTimeRange != _model.interstitialAdTimeRange ) return false;

        return true;
    }


} // class ScreenConfig
