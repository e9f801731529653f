/*
 * Models a Melsalix ad on top of AbstractAd, adding a publisher string and a content flag to the
 * inherited trackable and probability fields. updateJsonAttributes reads the same keys that
 * writeJsonAttributes and primitiveAttributesMap emit, and equals and deepCopy cover each of those
 * fields.
 */
package com.tickaroo.enterprisemodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.android.ad.AbstractAd;
import com.tickaroo.enterprisemodel.ad.IMelsalix;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tik::EnterpriseModel::Ad::Melsalix
 * 
 * Melsalix ad
 * 
 */
public class Melsalix extends AbstractAd  implements IParsableModel, IMelsalix {
    
    public static final long serialVersionUID = 0;
    /**
     * This is the "_type" value every new instance starts with, and it names the type in the
     * unknown-field error.
     */
    public static final String TypeName = "Tik::EnterpriseModel::Ad::Melsalix";

    /**
     * Sets _type to TypeName; a parsed "_type" field can overwrite it.
     */
    public Melsalix() {
        super();
        _type = TypeName;
    }

    /**
     * Null means absent: no "publisher_string" key is then written or mapped.
     */
    protected java.lang.String publisherString;

    public java.lang.String getPublisherString() {
        return publisherString;
    }

    public void setPublisherString(final java.lang.String publisherString) {
        this.publisherString = publisherString;
    }

    /**
     * Stays false unless "is_content" is parsed, and is always emitted.
     */
    protected boolean isContent = false;

    public boolean getIsContent() {
        return isContent;
    }

    public void setIsContent(final boolean isContent) {
        this.isContent = isContent;
    }

    /**
     * Fields apply in list order, so a repeated name leaves its last value, and fields not in the
     * list keep their values. probability is taken from the field's intValue. An unknown name
     * throws only when failOnUnknown is true.
     */
    @Override
    public void updateJsonAttributes(final List<ParsedField> fields, boolean failOnUnknown) throws IOException {
        for (final ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;
                case "trackable":
                    trackable = (com.tickaroo.apimodel.ITrackAction) field.objectValue;
                    break;
                case "probability":
                    probability = field.intValue;
                    break;
                case "publisher_string":
                    publisherString = field.stringValue;
                    break;
                case "is_content":
                    isContent = field.booleanValue;
                    break;
                default:
                    if(failOnUnknown)
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    
            }
        }
    }

    /**
     * trackable is skipped when null and otherwise serialized by the parser. probability and
     * is_content are primitives, so both are written on every call, even at 0 or false.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
        if(_type != null) {
            generator.writeStringField("_type", _type);
        }
        if(trackable != null) {
            generator.writeFieldName("trackable");
            parser.serializeObject(generator, trackable);
        }
        generator.writeNumberField("probability", probability);
        if(publisherString != null) {
            generator.writeStringField("publisher_string", publisherString);
        }
        generator.writeBooleanField("is_content", isContent);        
        
    }

    /**
     * trackable is deep-copied only when it implements IModel; otherwise the copy keeps its
     * constructed value. The string fields are shared, since strings cannot change.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        Melsalix copy = new Melsalix();

        copy.set_type(this._type);
        if(this.trackable != null && this.trackable instanceof IModel) {
            copy.setTrackable((com.tickaroo.apimodel.ITrackAction)((IModel)this.trackable).deepCopy());
        }
        copy.setProbability(this.probability);
        copy.setPublisherString(this.publisherString);
        copy.setIsContent(this.isContent);
        return (T) copy;
    }

    /**
     * trackable becomes a nested map. probability and is_content are boxed and always present,
     * while _type and publisher_string appear only when they are non-null.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        final HashMap<String, Object> map = new HashMap<>();

        if(_type != null) {
            map.put("_type", _type);
        }
        if(this.trackable != null) {
            map.put("trackable", this.trackable.primitiveAttributesMap());
        }
        map.put("probability", new Integer(this.probability));
        if(this.publisherString != null) {
            map.put("publisher_string", publisherString);
        }
        map.put("is_content", new Boolean(this.isContent));
        return map;
    }

    /**
     * Compares each field in turn and stops at the first mismatch; null fields match only null. o
     * must be this runtime class or a subclass, and a null o fails that test.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!getClass().isInstance(o)) {
            return false;
        }
        Melsalix other = (Melsalix) o;
        java.lang.String _type = this._type;
        java.lang.String _typeOther = other._type;
        
        if(_type == null && _typeOther != null) {
            return false;
        } else if(_type != null && !_type.equals(_typeOther)) {
            return false;
        }
        com.tickaroo.apimodel.ITrackAction trackable = this.trackable;
        com.tickaroo.apimodel.ITrackAction trackableOther = other.trackable;
        
        if(trackable == null && trackableOther != null) {
            return false;
        } else if(trackable != null && !trackable.equals(trackableOther)) {
            return false;
        }
        if(this.probability != other.probability){
            return false;
        }
        java.lang.String publisherString = this.publisherString;
        java.lang.String publisherStringOther = other.publisherString;
        
        if(publisherString == null && publisherStringOther != null) {
            return false;
        } else if(publisherString != null && !publisherString.equals(publisherStringOther)) {
            return false;
        }
        if(this.isContent != other.isContent){
            return false;
        }
        return true;
    }
}
