/*
 * Represents a score row that adds one title scoreboard to the row attributes inherited from
 * ScoreRow, and converts it to and from the JSON field form used by the parsing context.
 * updateJsonAttributes fills attributes from a list of already parsed fields, and
 * writeJsonAttributes emits the same keys through a Jackson generator. primitiveAttributesMap
 * gives a map view in which nested objects become maps. deepCopy and equals walk the same
 * attributes as the reader and writer, so an attribute added to the class must be added to each of
 * these methods to round-trip, copy and compare.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.apimodel.ITitleScoreRow;
import com.tickaroo.apimodel.ITitleScoreboard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AndroidClass Title score row
 */
public class TitleScoreRow extends ScoreRow implements com.tickaroo.sharedmodel.javamodel.IParsableModel,ITitleScoreRow {




    /**
     * Nested scoreboard, read from and written to the JSON key "score"; when it is null the key is
     * skipped on write and left out of the map.
     */
    protected ITitleScoreboard score;
    public static final long serialVersionUID = 0L;


    /**
     * Type tag that the constructor stores in _type and the writer emits as the "_type" key.
     */
    public static final String TypeName = "Tik::ApiModel::TitleScoreRow";



    public ITitleScoreboard getScore() {
        return score;
    }



    public void setScore(ITitleScoreboard _score) {
        this.score = _score;
    }




    public TitleScoreRow() {
        super();
        // Set after super() so this tag replaces whatever the parent constructor stored; a parsed
        // "_type" field can overwrite it later.
        _type = TypeName;
    }

    @Override
    public void updateJsonAttributes(List<com.tickaroo.sharedmodel.javamodel.ParsedField> fields, boolean failOnUnknownFields) throws IOException {

        // Fields are applied in list order, so a name that appears twice ends with its last value;
        // attributes absent from the list keep their current values, so this merges into the
        // object rather than resetting it.
        for (com.tickaroo.sharedmodel.javamodel.ParsedField f : fields) {
            switch (f.name) {
                case "_type":
                    this._type = f.stringValue;
                    break;
                case "_id":
                    this._id = f.stringValue;
                    break;
                case "_delete":
                    this._delete = f.booleanValue;
                    break;
                case "_sort":
                    this._sort = f.stringValue;
                    break;
                case "_group":
                    this._group = f.stringValue;
                    break;
                case "_col":
                    this._col = f.intValue;
                    break;
                // objectValue must already hold a built model of the matching interface; any other
                // type makes the cast throw ClassCastException.
                case "ref":
                    this.ref = (IAbstractRef) f.objectValue;
                    break;
                case "_hidden":
                    this._hidden = f.booleanValue;
                    break;
                case "footnotes":
                    // The array is sized to the list so toArray fills this exact array; a list
                    // element that is not an IRowFootnote makes toArray throw ArrayStoreException.
                    this.footnotes = new IRowFootnote[f.listValue.size()];
                    f.listValue.toArray(this.footnotes);
                    break;
                case "appearance":
                    this.appearance = new java.lang.String[f.listValue.size()];
                    f.listValue.toArray(this.appearance);
                    break;
                case "local_id":
                    this.localId = f.stringValue;
                    break;
                case "score":
                    this.score = (ITitleScoreboard) f.objectValue;
                    break;
                default:
                    // Unknown names are ignored unless failOnUnknownFields is set, in which case
                    // parsing stops with an IOException naming the field and type.
                    if (failOnUnknownFields)
                        throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::TitleScoreRow");
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes (JsonGenerator gen, com.tickaroo.sharedmodel.javamodel.FastJsonParser ctx) throws IOException {
        // Writes only key/value pairs, with no object start or end; nullable values are left out
        // when null, while _delete, _col and _hidden are primitives and are always written, so a
        // fresh row still emits "_delete": false.
        if( _type != null) gen.writeStringField("_type", _type);
        if( _id != null) gen.writeStringField("_id", _id);
        gen.writeBooleanField("_delete", _delete);
        if (_sort != null) gen.writeStringField("_sort", _sort);
        if( _group != null) gen.writeStringField("_group", _group);
        gen.writeNumberField("_col", _col);
        if (ref != null) {
            gen.writeFieldName("ref");
            // Nested models and arrays are handed to the context for writing instead of being
            // written here.
            ctx.serializeObject(gen, ref);
        }
        gen.writeBooleanField("_hidden", _hidden);
        // A non-null but empty array still reaches serializeArray, whereas primitiveAttributesMap
        // leaves empty arrays out.
        if (footnotes !=null) {
            gen.writeFieldName("footnotes");
            ctx.serializeArray(gen, this.footnotes);
        }
        if (appearance !=null) {
            gen.writeFieldName("appearance");
            ctx.serializeArray(gen, this.appearance);
        }
        if( localId != null) gen.writeStringField("local_id", localId);
        if (score != null) {
            gen.writeFieldName("score");
            ctx.serializeObject(gen, score);
        }
    }

    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        // Builds the copy through the setters. Strings and primitives are assigned as they are,
        // while ref and score are deep-copied only when they implement IModel; otherwise their
        // setters are not called and the copy keeps what its constructor set.
        TitleScoreRow newElement = new TitleScoreRow();
        newElement.set_type(this._type);
        newElement.set_id(this._id);
        newElement.set_delete(this._delete);
        newElement.set_sort(this._sort);
        newElement.set_group(this._group);
        newElement.set_col(this._col);
        if( this.ref != null && this.ref instanceof com.tickaroo.sharedmodel.IModel)
            newElement.setRef((com.tickaroo.apimodel.IAbstractRef) ((com.tickaroo.sharedmodel.IModel)this.ref).deepCopy());
        newElement.set_hidden(this._hidden);
        if(this.footnotes != null) {
            // Copies the array but not its elements: both rows hold the same footnote references,
            // so changing a footnote object shows in both, while replacing a slot in one array
            // does not.
            com.tickaroo.apimodel.IRowFootnote[] copy = new com.tickaroo.apimodel.IRowFootnote[this.footnotes.length];
            for (int i = 0; i < this.footnotes.length; i++) {
                com.tickaroo.apimodel.IRowFootnote orig = this.footnotes[i];
                copy[i] = orig;
            }
            newElement.setFootnotes(copy);
        } else {
            // A null array stays null in the copy.
            newElement.setFootnotes(this.footnotes);
        }
        if(this.appearance != null) {
            java.lang.String[] copy = new java.lang.String[this.appearance.length];
            for (int i = 0; i < this.appearance.length; i++) {
                java.lang.String orig = this.appearance[i];
                copy[i] = orig;
            }
            newElement.setAppearance(copy);
        } else {
            newElement.setAppearance(this.appearance);
        }
        newElement.setLocalId(this.localId);
        if( this.score != null && this.score instanceof com.tickaroo.sharedmodel.IModel)
            newElement.setScore((com.tickaroo.apimodel.ITitleScoreboard) ((com.tickaroo.sharedmodel.IModel)this.score).deepCopy());
        return (T) newElement;
    }

    public Map<String, Object> primitiveAttributesMap() {
        // Keys match the JSON keys, so the map uses local_id rather than localId. Scalars are
        // stored as values, ref and score as their own maps, and arrays as lists of the elements
        // themselves.
        HashMap<String, Object> primitives = new HashMap<>();
        if (this._type != null) primitives.put("_type", this._type);
        if (this._id != null) primitives.put("_id", this._id);
        primitives.put("_delete", new java.lang.Boolean(this._delete));
        if (this._sort != null) primitives.put("_sort", this._sort);
        if (this._group != null) primitives.put("_group", this._group);
        primitives.put("_col", new java.lang.Integer(this._col));
        if (this.ref != null) primitives.put("ref", ((com.tickaroo.sharedmodel.IModel)this.ref).primitiveAttributesMap());
        primitives.put("_hidden", new java.lang.Boolean(this._hidden));
        // Null and empty arrays are both left out, so a map without a "footnotes" key does not
        // tell the two apart.
        if (this.footnotes != null  && this.footnotes.length > 0) {
            ArrayList<Object> array = new ArrayList<>();
            for (int i = 0; i < this.footnotes.length; i++) {
                array.add(this.footnotes[i]);
            }
            primitives.put("footnotes", array);
        }
        if (this.appearance != null  && this.appearance.length > 0) {
            ArrayList<Object> array = new ArrayList<>();
            for (int i = 0; i < this.appearance.length; i++) {
                array.add(this.appearance[i]);
            }
            primitives.put("appearance", array);
        }
        if (this.localId != null) primitives.put("local_id", this.localId);
        if (this.score != null) primitives.put("score", ((com.tickaroo.sharedmodel.IModel)this.score).primitiveAttributesMap());
        return primitives;
    }


    @Override
    public boolean equals(Object other) {
        // Compares attribute by attribute and returns false at the first difference; a null
        // attribute equals only a null one. The isInstance check accepts other when it is this
        // class or a subclass.
        if(this == other) return true;
        if(!this.getClass().isInstance(other)) return false;
        final TitleScoreRow c = (TitleScoreRow) other;
        {
            java.lang.String var = this._type;
            java.lang.String other_var = c._type;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            java.lang.String var = this._id;
            java.lang.String other_var = c._id;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            boolean var = this._delete;
            boolean other_var = c._delete;
            if(var != other_var) return false;
        }
        {
            java.lang.String var = this._sort;
            java.lang.String other_var = c._sort;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            java.lang.String var = this._group;
            java.lang.String other_var = c._group;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            int var = this._col;
            int other_var = c._col;
            if(var != other_var) return false;
        }
        {
            com.tickaroo.apimodel.IAbstractRef var = this.ref;
            com.tickaroo.apimodel.IAbstractRef other_var = c.ref;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            boolean var = this._hidden;
            boolean other_var = c._hidden;
            if(var != other_var) return false;
        }
        {
            com.tickaroo.apimodel.IRowFootnote[] var = this.footnotes;
            com.tickaroo.apimodel.IRowFootnote[] other_var = c.footnotes;
            // Arrays match only if both are null, or both have the same length with pairwise-equal
            // elements; two empty arrays are equal, but an empty array and null are not.
            if( (var == null && other_var != null) || (var != null && other_var == null)) return false;
            if(var != null && other_var != null) {
                if (var.length != other_var.length) return false;
                for(int i =0; i< var.length; i++) {
                    com.tickaroo.apimodel.IRowFootnote var_i = var[i];
                    com.tickaroo.apimodel.IRowFootnote other_var_i = other_var[i];
                    if (var_i instanceof com.tickaroo.sharedmodel.IModel) {
                        if (!((com.tickaroo.sharedmodel.IModel) var_i).equals(other_var_i)) return false;
                    } else {
                        if (!var_i.equals(other_var_i)) return false;
                    }
                }
            }
        }
        {
            java.lang.String[] var = this.appearance;
            java.lang.String[] other_var = c.appearance;
            if( (var == null && other_var != null) || (var != null && other_var == null)) return false;
            if(var != null && other_var != null) {
                if (var.length != other_var.length) return false;
                for(int i =0; i< var.length; i++) {
                    java.lang.String var_i = var[i];
                    java.lang.String other_var_i = other_var[i];
                    // The cast to Object lets the IModel check compile for String elements; both
                    // branches end in equals on the element.
                    if (((Object) var_i) instanceof com.tickaroo.sharedmodel.IModel) {
                        if (!((com.tickaroo.sharedmodel.IModel) (Object) var_i).equals(other_var_i)) return false;
                    } else {
                        if (!var_i.equals(other_var_i)) return false;
                    }
                }
            }
        }
        {
            java.lang.String var = this.localId;
            java.lang.String other_var = c.localId;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            com.tickaroo.apimodel.ITitleScoreboard var = this.score;
            com.tickaroo.apimodel.ITitleScoreboard other_var = c.score;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        // Reached only when every attribute matched.
        return true;
    }



}
