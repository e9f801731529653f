/*
 * Models a tournament with a name, a list of alternative names, a sports type and an owner id, and
 * moves it between parsed JSON fields, a Jackson generator and a plain map. Each method also
 * handles _id and _type from the supertype chain. JSON uses "owner_id" for the Java field ownerId;
 * every other key matches its field name. The synonyms array needs its own handling in each
 * method: it is rebuilt from a list on parse, written as a JSON array, copied element by element
 * and compared element by element.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITournament;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tournament extends AbstractResource implements IParsableModel, ITournament {

    /**
     * Type tag that the constructor presets into _type, also named in the unknown-field error
     * message.
     */
    public static final String TypeName = "Tik::ApiModel::Tournament";
    public static final long serialVersionUID = 0L;

    protected String name;
    /**
     * Parsing builds a new array from the parsed list, while the getter and setter pass the same
     * array reference without copying.
     */
    protected String[] synonyms;
    protected String sportstype;
    protected String ownerId;

    public Tournament() {
        this._type = TypeName;
    }

    /** Getter for field name */
    public String getName() {
        return name;
    }

    /** Setter for field name */
    public void setName(String name) {
        this.name = name;
    }

    /** Getter for field synonyms */
    public String[] getSynonyms() {
        return synonyms;
    }

    /** Setter for field synonyms */
    public void setSynonyms(String[] synonyms) {
        this.synonyms = synonyms;
    }

    /** Getter for field sportstype */
    public String getSportstype() {
        return sportstype;
    }

    /** Setter for field sportstype */
    public void setSportstype(String sportstype) {
        this.sportstype = sportstype;
    }

    /** Getter for field ownerId */
    public String getOwnerId() {
        return ownerId;
    }

    /** Setter for field ownerId */
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Applies each parsed field by its JSON name in list order, and fields absent from the list
     * keep their values. An unknown name throws IOException only when discardUnknownFields is
     * true.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean discardUnknownFields) throws IOException {
        for (ParsedField field : fields) {

            switch (field.name) {

                case "_id": //$NON-NLS-1$
                    this._id = field.stringValue;
                    break;
                case "_type": //$NON-NLS-1$
                    this._type = field.stringValue;
                    break;
                case "name": //$NON-NLS-1$
                    this.name = field.stringValue;
                    break;
                case "synonyms": //$NON-NLS-1$
                    // The array is sized to the list and filled by toArray, so a list of three
                    // strings gives a three-element array; any non-String element makes toArray
                    // throw ArrayStoreException.
                    this.synonyms = new String[field.listValue.size()];
                    field.listValue.toArray(this.synonyms);
                    break;
                case "sportstype": //$NON-NLS-1$
                    this.sportstype = field.stringValue;
                    break;
                case "owner_id": //$NON-NLS-1$
                    this.ownerId = field.stringValue;
                    break;
                default:
                    if (discardUnknownFields) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Emits the fields into an already open JSON object and skips each null one, so a new
     * tournament with only a name set writes just _type and name. An empty synonyms array is still
     * written, as an empty JSON array.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator _jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
        if (this._type != null) {
            _jsonGenerator.writeStringField("_type", this._type); //$NON-NLS-1$
        }
        if (this._id != null) {
            _jsonGenerator.writeStringField("_id", this._id); //$NON-NLS-1$
        }
        if (this.name != null) {
            _jsonGenerator.writeStringField("name", this.name ); //$NON-NLS-1$
        }
        if (this.synonyms != null) {
            _jsonGenerator.writeFieldName("synonyms"); //$NON-NLS-1$
            fastJsonParser.serializeArray(_jsonGenerator, this.synonyms);
        }
        if (this.sportstype != null) {
            _jsonGenerator.writeStringField("sportstype", this.sportstype ); //$NON-NLS-1$
        }
        if (this.ownerId != null) {
            _jsonGenerator.writeStringField("owner_id", this.ownerId ); //$NON-NLS-1$
        }
    }

    /**
     * Creates a new Tournament and copies every field. Synonyms gets a new array of the same
     * length holding the same String references, so replacing an element in the copy's array
     * leaves the original unchanged.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        T deepCopiedModel = (T) new Tournament();
        ((Tournament) deepCopiedModel).set_type(_type);
        ((Tournament) deepCopiedModel).set_id(_id);
        ((Tournament) deepCopiedModel).setName(name);
        if (synonyms != null) {
            String[] synonyms_copy = new String[synonyms.length];
            for (int i = 0; i < synonyms.length; i++) {
                String synonyms_copy_i = synonyms[i];
                synonyms_copy[i] = synonyms_copy_i;
            }
            ((Tournament) deepCopiedModel).setSynonyms(synonyms_copy);
        }
        ((Tournament) deepCopiedModel).setSportstype(sportstype);
        ((Tournament) deepCopiedModel).setOwnerId(ownerId);
        return deepCopiedModel;
    }

    /**
     * Builds a map keyed by JSON names and leaves out null fields. Synonyms becomes a List of the
     * same strings in the same order; unlike writeJsonAttributes, an empty synonyms array is left
     * out of the map.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> fields = new HashMap<>();
        if (_type != null) {
            fields.put("_type", this._type);
        }
        if (_id != null) {
            fields.put("_id", this._id);
        }
        if (name != null) {
            fields.put("name", this.name); //$NON-NLS-1$
        }
        if (synonyms != null && synonyms.length >0) {
            List<String> synonymsList = new ArrayList<>();
            for (int i = 0; i < synonyms.length; i++) {
                String synonyms_copy_i = synonyms[i];
                synonymsList.add(synonyms_copy_i);
            }
            fields.put("synonyms", synonymsList); //$NON-NLS-1$
        }
        if (sportstype != null) {
            fields.put("sportstype", this.sportstype); //$NON-NLS-1$
        }
        if (ownerId != null) {
            fields.put("owner_id", this.ownerId); //$NON-NLS-1$
        }
        return fields;
    }


    /**
     * Equal when o is of this class or a subclass and each field matches. The synonyms arrays must
     * both be null, or have the same length and equal elements at each index, so ["a","b"] and
     * ["b","a"] are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!getClass().isInstance(o)) return false;

        Tournament that = (Tournament) o;

        if (this._type != null ? !this._type.equals(that._type) : that._type != null) return false;
        if (this._id != null ? !this._id.equals(that._id) : that._id != null) return false;

        if (this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
        // If exactly one side is null the objects are unequal; if both are null the check moves on
        // to the next fields.
        if ((this.synonyms == null && that.synonyms != null) || (this.synonyms != null && that.synonyms == null)) {
            return false;
        }
        if (this.synonyms != null && that.synonyms != null) {
            if (this.synonyms.length != that.synonyms.length) {
                return false;
            } else {
                for (int i = 0; i < synonyms.length; i++) {
                    String synonyms_i = synonyms[i];
                    String synonyms_that_i = that.synonyms[i];
                    if ((Object) synonyms_i instanceof IModel) {
                        if (!(((IModel) (Object) synonyms_i).equals(synonyms_that_i))){
                            return false;
                        }
                    } else {
                        if (!synonyms_i.equals(synonyms_that_i)) {
                            return false;
                        }
                    }
                }
            }
        }
        if (this.sportstype != null ? !this.sportstype.equals(that.sportstype) : that.sportstype != null) return false;
        if (this.ownerId != null ? !this.ownerId.equals(that.ownerId) : that.ownerId != null) return false;
        return true;
    }
}
