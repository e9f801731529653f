/*
 * Holds a team record (name, name addition, synonyms, sports type, owner id, plus the inherited
 * _type and _id) and moves it between parsed JSON fields, a JsonGenerator, a map of plain values
 * and copies. updateJsonAttributes fills the fields from a list of ParsedField entries.
 * writeJsonAttributes emits them back under the same snake_case keys, and primitiveAttributesMap
 * puts the same keys into a HashMap. The key names in these three methods must stay in step, or a
 * value written by one is rejected or dropped by another. deepCopy and equals cover every field,
 * so a new field has to be added to all five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeam;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Team extends AbstractResource implements IParsableModel, ITeam  {
    
    /**
     * Default _type of every new instance; parsed input may replace it, since updateJsonAttributes
     * assigns whatever _type it receives.
     */
    public static final String TypeName = "Tik::ApiModel::Team";
    
    public static final long serialVersionUID = 0;
    
    protected String name;
    
    protected String nameAddition;
    
    protected String[] synonyms;
    
    protected String sportstype;
    
    protected String ownerId;
    
    public Team() {
        super();
        // Tags the instance before any parsing, so an object built in code and then serialized
        // still carries a _type.
        this._type = TypeName;
    }

    @Override
    public String getName() {
        return name;
    }
    
    @Override
    public void setName(String val) {
        this.name = val;
    }
    
    @Override
    public String getNameAddition() {
        return nameAddition;
    }
    
    @Override
    public void setNameAddition(String val) {
        this.nameAddition = val;
    }
    
    @Override
    public String[] getSynonyms() {
        return synonyms;
    }
    
    @Override
    public void setSynonyms(String[] val) {
        this.synonyms = val;
    }
    
    @Override
    public String getSportstype() {
        return sportstype;
    }
    
    @Override
    public void setSportstype(String val) {
        this.sportstype = val;
    }
    
    @Override
    public String getOwnerId() {
        return ownerId;
    }
    
    @Override
    public void setOwnerId(String val) {
        this.ownerId = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownField)throws IOException {
        // Fields are applied in list order, so a key that appears twice ends with its last value;
        // keys absent from the list keep whatever the object already holds.
        for (ParsedField field : fields) {
            switch(field.name) {
            case "_type":
                _type = field.stringValue;
                break;
            case "_id":
                _id = field.stringValue;
                break;
            case "name":
                name = field.stringValue;
                break;
            case "name_addition":
                nameAddition = field.stringValue;
                break;
            case "synonyms":
                // Sizing the array to the list lets toArray fill it in place; for example a
                // two-entry list gives a length-2 array, and an empty list gives an empty array
                // rather than null.
                synonyms = new String[field.listValue.size()];
                field.listValue.toArray(synonyms);
                break;
            case "sportstype":
                sportstype = field.stringValue;
                break;
            case "owner_id":
                ownerId = field.stringValue;
                break;
            // Unknown keys are skipped silently unless failOnUnknownField is set, in which case
            // parsing stops with an IOException naming the key and the type.
            default:
                if(failOnUnknownField) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser jsonParser) throws IOException {
        // Each null field is left out of the output, so reading that output back leaves those
        // fields at their prior values.
        if(_type != null) {
            generator.writeStringField("_type", _type);
        }
        
        if(_id != null) {
            generator.writeStringField("_id", _id);
        }
        
        if(name != null) {
            generator.writeStringField("name", name);
        }
        
        if(nameAddition != null) {
            generator.writeStringField("name_addition", nameAddition);
        }
        
        // The key is written first and the parser then writes the array; a non-null empty array is
        // still emitted.
        if (synonyms != null) {
            generator.writeFieldName("synonyms");
            jsonParser.serializeArray(generator, synonyms);
        }
        
        if(sportstype != null) {
            generator.writeStringField("sportstype", sportstype);
        }
        
        if(ownerId != null) {
            generator.writeStringField("owner_id", ownerId);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        // Strings are immutable, so the scalar fields can be shared with the copy; only the
        // synonyms array needs a new instance.
        Team objectCopy = new Team();
        
        objectCopy.set_type(this._type);

        objectCopy.set_id(this._id);

        objectCopy.setName(name);
        
        objectCopy.setNameAddition(nameAddition);
        
        // A fresh array means changing an element of the copy's synonyms leaves this object's
        // array untouched; a null array stays null in the copy.
        if (synonyms != null) {
            String[] copy$ = new String[synonyms.length];
            for(int i=0;i<synonyms.length;i++) {
                copy$[i] = synonyms[i];
            }
            objectCopy.setSynonyms(copy$);
        }

        objectCopy.setSportstype(sportstype);

        objectCopy.setOwnerId(ownerId);

        // Unchecked cast: the caller picks T, and asking for a type that Team does not fit fails
        // with ClassCastException at the call site.
        return (T)objectCopy;
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        
        if (_type != null) {
            map.put("_type", _type);
        }
        
        if (_id != null) {
            map.put("_id", _id);
        }
        
        if (name != null) {
            map.put("name", name);
        }
        
        if (nameAddition != null) {
            map.put("name_addition", nameAddition);
        }
        
        // Unlike writeJsonAttributes, an empty synonyms array is omitted here, and the elements go
        // into an ArrayList rather than an array.
        if (synonyms != null && synonyms.length > 0) {
            ArrayList<Object> values = new ArrayList<Object>();
            for (int i=0;i<synonyms.length;i++) {
                values.add(synonyms[i]);
            }
            map.put("synonyms", values);
        }
        
        if (sportstype != null) {
            map.put("sportstype", sportstype);
        }
        
        if (ownerId != null) {
            map.put("owner_id", ownerId);
        }
        
        return map;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        // isInstance returns false for null, so a null argument ends here.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }
        
        Team other = (Team) obj;
        
        // compare _type
        if (this._type == null && other._type != null) {
            return false;
        }
        
        if (this._type != null && !this._type.equals(other._type)) {
            return false;
        }

        // compare _id
        if (this._id == null && other._id != null) {
            return false;
        }
        
        if (this._id != null && !this._id.equals(other._id)) {
            return false;
        }

        // compare name
        if (this.name == null && other.name != null) {
            return false;
        }
        
        if (this.name != null && !this.name.equals(other.name)) {
            return false;
        }
        
        // compare nameAddition
        if (this.nameAddition == null && other.nameAddition != null) {
            return false;
        }
        
        if (this.nameAddition != null && !this.nameAddition.equals(other.nameAddition)) {
            return false;
        }
        
        // compare synonyms
        if ((this.synonyms == null && other.synonyms != null) || (this.synonyms != null && other.synonyms == null)) {
            return false;
        }
        
        if (synonyms != null && other.synonyms != null) {
            if (synonyms.length != other.synonyms.length) {
                return false;
            }
            
            for (int i=0;i<synonyms.length;i++) {
                // The elements are Strings, a final class that is not an IModel, so comparison
                // takes the String.equals branch.
                if (((Object)synonyms[i]) instanceof IModel) {
                    if (! ((IModel)(Object)synonyms[i]).equals(other.synonyms[i])) {
                        return false;
                    }
                } else {
                    if (! synonyms[i].equals(other.synonyms[i])) {
                        return false;
                    }
                }
            }
        }
        
        // compare sportstype
        if (this.sportstype == null && other.sportstype != null) {
            return false;
        }
        
        if (this.sportstype != null && !this.sportstype.equals(other.sportstype)) {
            return false;
        }
        
        // compare ownerId
        if (this.ownerId == null && other.ownerId != null) {
            return false;
        }
        
        if (this.ownerId != null && !this.ownerId.equals(other.ownerId)) {
            return false;
        }
        
        return true;
    }

}
