/*
 * Represents a scoreboard that adds a title string to the scoreboard attributes inherited from
 * AbstractScoreboard. It moves these attributes between parsed JSON fields, a Jackson generator
 * and a plain map. updateJsonAttributes takes a list of already parsed fields, writeJsonAttributes
 * emits the matching keys, and primitiveAttributesMap returns nested maps for object-valued
 * attributes. deepCopy and equals go over the same set of attributes, so every method has to be
 * kept in step when an attribute is added.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.ITitleScoreboard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AndroidClass Title scoreboard
 */
public class TitleScoreboard extends AbstractScoreboard implements com.tickaroo.sharedmodel.javamodel.IParsableModel,ITitleScoreboard {




    /**
     * Free text written under the key "title"; when it is null the key is left out of both the
     * JSON and the map.
     */
    protected java.lang.String title;
    public static final long serialVersionUID = 0L;


    /**
     * Type tag that the constructor places in _type and the writer emits first as "_type".
     */
    public static final String TypeName = "Tik::ApiModel::TitleScoreboard";



    public java.lang.String getTitle() {
        return title;
    }



    public void setTitle(java.lang.String _title) {
        this.title = _title;
    }




    public TitleScoreboard() {
        super();
        // Set after super() so this class's tag replaces the parent's; a parsed "_type" field
        // replaces it again.
        _type = TypeName;
    }

    @Override
    public void updateJsonAttributes(List<com.tickaroo.sharedmodel.javamodel.ParsedField> fields, boolean failOnUnknownFields) throws IOException {

        // Each field overwrites the attribute named by its key, in list order; attributes whose
        // key is missing keep their value, so calling this on a populated object merges rather
        // than replaces.
        for (com.tickaroo.sharedmodel.javamodel.ParsedField f : fields) {
            switch (f.name) {
                case "_type":
                    this._type = f.stringValue;
                    break;
                case "menu":
                    this.menu = (IMenu) f.objectValue;
                    break;
                case "ref":
                    this.ref = (IAbstractRef) f.objectValue;
                    break;
                case "_id":
                    this._id = f.stringValue;
                    break;
                case "owner":
                    this.owner = (IOwner) f.objectValue;
                    break;
                case "sportstype":
                    this.sportstype = f.stringValue;
                    break;
                case "starts_at":
                    // The JSON key starts_at maps to the field startsAt; the writer and the map
                    // use the same key.
                    this.startsAt = f.intValue;
                    break;
                case "state":
                    this.state = (IAbstractState) f.objectValue;
                    break;
                case "affiliations":
                    // Sized to the list so toArray fills this exact array; a list element that is
                    // not an IAffiliation makes toArray throw ArrayStoreException.
                    this.affiliations = new IAffiliation[f.listValue.size()];
                    f.listValue.toArray(this.affiliations);
                    break;
                case "group":
                    this.group = f.stringValue;
                    break;
                case "title":
                    this.title = f.stringValue;
                    break;
                default:
                    // Unknown keys are dropped silently unless failOnUnknownFields is true, in
                    // which case an IOException names the key and type.
                    if (failOnUnknownFields)
                        throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::TitleScoreboard");
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes (JsonGenerator gen, com.tickaroo.sharedmodel.javamodel.FastJsonParser ctx) throws IOException {
        // Emits attributes only, without the surrounding object, in the order listed here.
        // Nullable attributes are skipped when null, but starts_at is an int and is written every
        // time.
        if( _type != null) gen.writeStringField("_type", _type);
        if (menu != null) {
            gen.writeFieldName("menu");
            // Object-valued and array attributes go through the context, which receives the
            // generator after the field name has been written.
            ctx.serializeObject(gen, menu);
        }
        if (ref != null) {
            gen.writeFieldName("ref");
            ctx.serializeObject(gen, ref);
        }
        if( _id != null) gen.writeStringField("_id", _id);
        if (owner != null) {
            gen.writeFieldName("owner");
            ctx.serializeObject(gen, owner);
        }
        if( sportstype != null) gen.writeStringField("sportstype", sportstype);
        gen.writeNumberField("starts_at", startsAt);
        if (state != null) {
            gen.writeFieldName("state");
            ctx.serializeObject(gen, state);
        }
        if (affiliations !=null) {
            gen.writeFieldName("affiliations");
            ctx.serializeArray(gen, this.affiliations);
        }
        if( group != null) gen.writeStringField("group", group);
        if( title != null) gen.writeStringField("title", title);
    }

    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        // Copies through the setters. menu, ref, owner and state are deep-copied only when they
        // implement IModel; otherwise their setters are not called. Strings and startsAt are
        // assigned as they are.
        TitleScoreboard newElement = new TitleScoreboard();
        newElement.set_type(this._type);
        if( this.menu != null && this.menu instanceof com.tickaroo.sharedmodel.IModel)
            newElement.setMenu((com.tickaroo.apimodel.IMenu) ((com.tickaroo.sharedmodel.IModel)this.menu).deepCopy());
        if( this.ref != null && this.ref instanceof com.tickaroo.sharedmodel.IModel)
            newElement.setRef((com.tickaroo.apimodel.IAbstractRef) ((com.tickaroo.sharedmodel.IModel)this.ref).deepCopy());
        newElement.set_id(this._id);
        if( this.owner != null && this.owner instanceof com.tickaroo.sharedmodel.IModel)
            newElement.setOwner((com.tickaroo.apimodel.IOwner) ((com.tickaroo.sharedmodel.IModel)this.owner).deepCopy());
        newElement.setSportstype(this.sportstype);
        newElement.setStartsAt(this.startsAt);
        if( this.state != null && this.state instanceof com.tickaroo.sharedmodel.IModel)
            newElement.setState((com.tickaroo.apimodel.IAbstractState) ((com.tickaroo.sharedmodel.IModel)this.state).deepCopy());
        // The array is duplicated but its entries are shared with the original. When it is null
        // the setter is not called, so the copy keeps what its constructor set.
        if(this.affiliations != null) {
            com.tickaroo.apimodel.IAffiliation[] copy = new com.tickaroo.apimodel.IAffiliation[this.affiliations.length];
            for (int x = 0; x < this.affiliations.length; x++) {
                com.tickaroo.apimodel.IAffiliation orig = this.affiliations[x];
                copy[x] = orig;
            }
            newElement.setAffiliations(copy);
        }
        newElement.setGroup(this.group);
        newElement.setTitle(this.title);
        return (T) newElement;
    }

    public Map<String, Object> primitiveAttributesMap() {
        // Keys follow the JSON names. Each nested model is cast to IModel to get its own map,
        // while affiliation entries go into the list unchanged.
        HashMap<String, Object> primitives = new HashMap<>();
        if (this._type != null) primitives.put("_type", this._type);
        if (this.menu != null) primitives.put("menu", ((com.tickaroo.sharedmodel.IModel)this.menu).primitiveAttributesMap());
        if (this.ref != null) primitives.put("ref", ((com.tickaroo.sharedmodel.IModel)this.ref).primitiveAttributesMap());
        if (this._id != null) primitives.put("_id", this._id);
        if (this.owner != null) primitives.put("owner", ((com.tickaroo.sharedmodel.IModel)this.owner).primitiveAttributesMap());
        if (this.sportstype != null) primitives.put("sportstype", this.sportstype);
        // Always present, since startsAt is a primitive with no null state.
        primitives.put("starts_at", new java.lang.Integer(this.startsAt));
        if (this.state != null) primitives.put("state", ((com.tickaroo.sharedmodel.IModel)this.state).primitiveAttributesMap());
        // Null and empty affiliations are both omitted, so the map cannot distinguish them.
        if (this.affiliations != null  && this.affiliations.length > 0) {
            ArrayList<Object> array = new ArrayList<>();
            for (int i = 0; i < this.affiliations.length; i++) {
                array.add(this.affiliations[i]);
            }
            primitives.put("affiliations", array);
        }
        if (this.group != null) primitives.put("group", this.group);
        if (this.title != null) primitives.put("title", this.title);
        return primitives;
    }


    @Override
    public boolean equals(Object other) {
        // Returns false at the first differing attribute, checked in the same order as the writer;
        // null attributes equal only null ones. other passes the type check when it is a
        // TitleScoreboard or a subclass instance.
        if(this == other) return true;
        if(!this.getClass().isInstance(other)) return false;
        final TitleScoreboard c = (TitleScoreboard) other;
        {
            java.lang.String var = this._type;
            java.lang.String other_var = c._type;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            com.tickaroo.apimodel.IMenu var = this.menu;
            com.tickaroo.apimodel.IMenu other_var = c.menu;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            com.tickaroo.apimodel.IAbstractRef var = this.ref;
            com.tickaroo.apimodel.IAbstractRef other_var = c.ref;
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
            com.tickaroo.apimodel.IOwner var = this.owner;
            com.tickaroo.apimodel.IOwner other_var = c.owner;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            java.lang.String var = this.sportstype;
            java.lang.String other_var = c.sportstype;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            int var = this.startsAt;
            int other_var = c.startsAt;
            if(var != other_var) return false;
        }
        {
            com.tickaroo.apimodel.IAbstractState var = this.state;
            com.tickaroo.apimodel.IAbstractState other_var = c.state;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            com.tickaroo.apimodel.IAffiliation[] var = this.affiliations;
            com.tickaroo.apimodel.IAffiliation[] other_var = c.affiliations;
            // Arrays match when both are null, or when both have the same length and
            // pairwise-equal entries; a null array and an empty one do not match. Both branches
            // compare entries with equals.
            if( (var == null && other_var != null) || (var != null && other_var == null)) return false;
            if(var != null && other_var != null) {
                if (var.length != other_var.length) return false;
                for(int i =0; i< var.length; i++) {
                    com.tickaroo.apimodel.IAffiliation var_i = var[i];
                    com.tickaroo.apimodel.IAffiliation other_var_i = other_var[i];
                    if (var_i instanceof com.tickaroo.sharedmodel.IModel) {
                        if (!((com.tickaroo.sharedmodel.IModel) var_i).equals(other_var_i)) return false;
                    } else {
                        if (!var_i.equals(other_var_i)) return false;
                    }
                }
            }
        }
        {
            java.lang.String var = this.group;
            java.lang.String other_var = c.group;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        {
            java.lang.String var = this.title;
            java.lang.String other_var = c.title;
            if(var == null && other_var != null) return false;
            if(var !=null && !var.equals(other_var)) return false;
        }
        // Every attribute matched.
        return true;
    }



}
