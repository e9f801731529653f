/*
 * Holds a row item with a title and an ordered array of players on top of the _type it inherits,
 * and converts it between parsed JSON fields, JSON output and a plain attribute map.
 * updateJsonAttributes builds the players array from the parsed list, and writeJsonAttributes
 * hands it to the serializer as a JSON array. deepCopy and equals go through it element by element
 * in the same order.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IRowLineupGroup;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowLineupGroup extends AbstractRowItem implements IParsableModel, IRowLineupGroup {
    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::RowLineupGroup";

    /*
        FIELDS
    --------------------*/
    protected String title;
    
    /**
     * Order matters: equals compares players index by index, so the same players in a different
     * order are not equal.
     */
    protected IRowPlayer[] players;
    
    
    /*
        CONSTRUCTOR(S)
    --------------------*/
    public RowLineupGroup() {
        super();
        // Parsing can replace this type name with the input's "_type" value.
        this._type = TypeName;
    }
    
    /*
        GETTER
    --------------------*/
    @Override
    public String getTitle() { return title; }
    
    
    @Override
    public IRowPlayer[] getPlayers() { return players; }
    
    
    
    /*
        SETTER
    --------------------*/
    @Override
    public void setTitle(String title) { this.title = title; }
    
    
    @Override
    public void setPlayers(IRowPlayer[] players) { this.players = players; }
    
    
    /*
        PARSING
    --------------------*/
    
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
        // Fields apply in list order, with later duplicates winning. Absent fields keep their
        // values, and an unknown name throws only when failOnUnknownFields is true.
        for(ParsedField field : fields){
            switch(field.name){
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "title":
                    this.title = field.stringValue;
                    break;
                case "players":
                    // Sized to the list so toArray fills it in place. An empty list gives a
                    // zero-length array rather than null, and a non-IRowPlayer element makes
                    // toArray throw ArrayStoreException.
                    this.players = new IRowPlayer[field.listValue.size()];
                    field.listValue.toArray(this.players);
                    break;
                default:
                    if(failOnUnknownFields){
                        throw new IOException("Unknown field " + field.name + " on type "+TypeName);
                    }
                    break;
            }
        }
        
    }
    
    /*
        SERIALIZING
    --------------------*/
    @Override
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser serializer) throws IOException {
        // Writes only the fields, inside an object the caller has opened on jgen. Null fields are
        // omitted.
        if(this._type != null) jgen.writeStringField("_type", this._type);
        if(this.title != null) jgen.writeStringField("title", this.title);
        if(this.players != null){
            jgen.writeFieldName("players");
            // An empty players array is still written, as [], so it stays distinct from a missing
            // one in the JSON.
            serializer.serializeArray(jgen, this.players);
        }
        
    }
    
    /*
        OTHERS
    --------------------*/
    
    @Override
    public <T extends IModel> T deepCopy() {
        RowLineupGroup result = new RowLineupGroup();
        result.set_type(this._type);
        result.setTitle(this.title);
        // A null players array stays null on the copy rather than becoming an empty array.
        if(this.players != null){
            // Players that are models are copied deeply; any others are shared with the original.
            IRowPlayer[] tmpPlayers = new IRowPlayer[this.players.length];
            for(int i = 0; i <this.players.length; i++){
                
                tmpPlayers[i] = this.players[i] instanceof IModel ? (IRowPlayer) ((IModel) this.players[i]).<IModel>deepCopy() : this.players[i];
            }
            result.setPlayers(tmpPlayers);
        }
        else
        {
                result.setPlayers(this.players);
            }
        
        // The unchecked cast to T fails at the caller's assignment if the caller expects a type
        // other than RowLineupGroup.
        return ((T) result);
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap(){
        HashMap<String, Object> result = new HashMap<String, Object>();
        if(this._type != null) result.put("_type", this._type);
        if(this.title != null) result.put("title", this.title);
        // An empty array is left out, unlike in the JSON writer. Players are added as objects, not
        // as attribute maps, so this entry still holds model objects.
        if(this.players != null && this.players.length >0){
            ArrayList<IRowPlayer> tmpResult = new ArrayList<IRowPlayer>();
            for(IRowPlayer tmp : this.players) tmpResult.add(tmp);
                
            result.put("players", tmpResult);
        }
        return result;
    }
    
    @Override
    public boolean equals(Object o){
        if(this == o) return true;
        // Rejects null and anything that is not of this object's runtime class or a subclass.
        if(! getClass().isInstance(o)) return false;
        RowLineupGroup casted = (RowLineupGroup) o;
        if(this._type == null && casted._type != null) return false;
        if(this._type != null && !this._type.equals(casted._type)) return false;
        if(this.title == null && casted.title != null) return false;
        if(this.title != null && !this.title.equals(casted.title)) return false;
        if(this.players == null && casted.players != null) return false;
        if(this.players != null && casted.players == null) return false;
        if(this.players != null && casted.players != null)
        {
            // Arrays of different lengths differ at once; otherwise each index must hold players
            // that the left side's equals accepts.
            if(this.players.length !=casted.players.length) return false;
            for(int i = 0; i <this.players.length; i++){
                
                if(this.players[i] instanceof IModel)
                {
                    if(! ((IModel) this.players[i]).equals( casted.players[i])) return false;
                }
                else
                {
                        if(! this.players[i].equals( casted.players[i])) return false;
                    }
            }
        }
        
        return true;
    }
}
