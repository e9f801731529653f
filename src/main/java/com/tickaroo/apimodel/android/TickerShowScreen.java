/*
 * Models a ticker show screen: the common screen fields (_id, reset, can_edit, edit_ref, title,
 * desc, actions, navigation, config, items, inputs, menu) plus a version number, a scoreboard and
 * a sportstype string. updateJsonAttributes sets the fields from a list of name/value pairs that a
 * parser has already produced, and writeJsonAttributes writes them back to a Jackson JsonGenerator
 * under the same keys, so the key strings in both methods must match. deepCopy,
 * primitiveAttributesMap and equals each walk the same set of fields, so a new field has to be
 * added to all five methods. The fields not declared here come from the superclass.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerShowScreen extends Screen implements IParsableModel,
    ITickerShowScreen
{
    public static final long serialVersionUID = 0L;
    /**
     * Type tag set by the constructor and written out as _type; an incoming _type field replaces
     * it.
     */
    public static final String TypeName = "Tik::ApiModel::TickerShowScreen";
    /**
     * Primitive int, so it defaults to 0 when the JSON has no version key, and it is always
     * written and compared.
     */
    protected int version;
    protected IAbstractScoreboard scoreboard;
    /**
     * Free-form string; nothing here checks its value, and null means it is left out of the JSON
     * and the map.
     */
    protected String sportstype;
    
    public TickerShowScreen()
    {
        this._type = TypeName;
    }
    
    @Override
    public int getVersion()
    {
        return version;
    }
    
    @Override
    public void setVersion(int version)
    {
        this.version = version;
    }
    
    @Override
    public IAbstractScoreboard getScoreboard()
    {
        return scoreboard;
    }
    
    @Override
    public void setScoreboard(IAbstractScoreboard scoreboard)
    {
        this.scoreboard = scoreboard;
    }
    
    /**
     * @see com.tickaroo.apimodel.ITickerShowScreen#getSportstype()
     */
    @Override
    public String getSportstype()
    {
        return sportstype;
    }
    
    /**
     * @see com.tickaroo.apimodel.ITickerShowScreen#setSportstype(java.lang.String)
     */
    @Override
    public void setSportstype(String sportstype)
    {
        this.sportstype = sportstype;
    }
    
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownJsonNodes)
        throws IOException
    {
        // Fields are applied in list order, so a key that appears twice ends with its last value.
        // Keys not named in the switch are skipped unless failOnUnknownJsonNodes is true.
        for (ParsedField parsedField : parsedFields)
        {
            switch (parsedField.name)
            {
                case "_id":
                    this._id = parsedField.stringValue;
                    break;
                case "reset":
                    // A primitive boolean; the parser's booleanValue is copied as it is, with no
                    // null case.
                    this.reset = parsedField.booleanValue;
                    break;
                case "can_edit":
                    this.canEdit = parsedField.booleanValue;
                    break;
                case "edit_ref":
                    // Object-valued fields rely on the parser having built the nested model; a
                    // value of the wrong type throws a ClassCastException.
                    this.editRef = (IAbstractRef) parsedField.objectValue;
                    break;
                case "title":
                    this.title = parsedField.stringValue;
                    break;
                case "desc":
                    this.desc = parsedField.stringValue;
                    break;
                case "actions":
                    // The array is sized to the list, so toArray fills it in place instead of
                    // allocating a new one; for a list of 3 actions the result is an
                    // IAbstractAction[3] in list order. An element that is not an IAbstractAction
                    // throws ArrayStoreException.
                    IAbstractAction[] actions = new IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(actions);
                    this.actions = actions;
                    break;
                case "navigation":
                    this.navigation = (IAbstractNavigation) parsedField.objectValue;
                    break;
                case "config":
                    this.config = (IScreenConfig) parsedField.objectValue;
                    break;
                case "items":
                    // Same list-to-array step as for actions, typed as IAbstractRow; an empty list
                    // gives a zero-length array, not null.
                    IAbstractRow[] rows = new IAbstractRow[parsedField.listValue.size()];
                    parsedField.listValue.toArray(rows);
                    this.items = rows;
                    break;
                case "inputs":
                    IAbstractInput[] inputs = new IAbstractInput[parsedField.listValue.size()];
                    parsedField.listValue.toArray(inputs);
                    this.inputs = inputs;
                    break;
                case "version":
                    // Taken from intValue, so a JSON number outside int range depends on how the
                    // parser filled that value.
                    this.version = parsedField.intValue;
                    break;
                case "scoreboard":
                    this.scoreboard = (IAbstractScoreboard) parsedField.objectValue;
                    break;
                
                case "sportstype":
                    this.sportstype = parsedField.stringValue;
                    break;
                
                case "menu":
                    this.menu = (IMenu) parsedField.objectValue;
                    break;
                case "_type":
                    this._type = parsedField.stringValue;
                    break;
                default:
                    // Throwing stops the loop, so fields that come after the unknown key are not
                    // applied; fields before it stay set.
                    if (failOnUnknownJsonNodes)
                    {
                        throw new IOException("Unknown field " + parsedField.name
                            + " on type " + TypeName);
                    }
            }
        }
    }
    
    @Override
    public void writeJsonAttributes(JsonGenerator g, FastJsonParser ser) throws IOException
    {
        // Null references are left out, not written as JSON null, so a reader sees the key as
        // absent.
        if (this._type != null)
        {
            g.writeStringField("_type", this._type);
        }
        if (this.menu != null)
        {
            g.writeFieldName("menu");
            ser.serializeObject(g, this.menu);
        }
        if (this._id != null)
        {
            g.writeStringField("_id", this._id);
        }
        // Primitives have no null state, so reset and can_edit are always written, even when
        // false.
        g.writeBooleanField("reset", this.reset);
        g.writeBooleanField("can_edit", this.canEdit);
        if (this.editRef != null)
        {
            g.writeFieldName("edit_ref");
            ser.serializeObject(g, this.editRef);
        }
        if (this.title != null)
        {
            g.writeStringField("title", this.title);
        }
        if (this.desc != null)
        {
            g.writeStringField("desc", this.desc);
        }
        if (this.actions != null)
        {
            g.writeFieldName("actions");
            // ser writes each element as a nested object; an empty array is still written as []
            // because only null is skipped here.
            ser.serializeArray(g, this.actions);
        }
        if (this.navigation != null)
        {
            g.writeFieldName("navigation");
            ser.serializeObject(g, this.navigation);
        }
        if (this.config != null)
        {
            g.writeFieldName("config");
            ser.serializeObject(g, this.config);
        }
        if (this.items != null)
        {
            g.writeFieldName("items");
            ser.serializeArray(g, this.items);
        }
        if (this.inputs != null)
        {
            g.writeFieldName("inputs");
            ser.serializeArray(g, this.inputs);
        }
        
        // Always written, so a screen that never had a version set goes out as 0.
        g.writeNumberField("version", this.version);
        if (this.scoreboard != null)
        {
            g.writeFieldName("scoreboard");
            ser.serializeObject(g, this.scoreboard);
        }
        
        if (sportstype != null)
        {
            g.writeStringField("sportstype", this.sportstype);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy()
    {
        // The copy starts from the constructor, which sets _type, and set_type then overwrites it
        // with this object's tag, including null.
        TickerShowScreen deepCopy = new TickerShowScreen();
        deepCopy.set_type(this._type);
        if (this.menu != null)
        {
            if (this.menu instanceof IModel)
            {
                // Nested objects are copied through their own deepCopy when they implement IModel;
                // the result is cast back to the field's interface type.
                deepCopy.setMenu((IMenu) ((IModel) this.menu).deepCopy());
            }
        }
        // Strings and primitives are assigned directly; strings are immutable, so the copy and the
        // original cannot affect each other through them.
        deepCopy.set_id(this._id);
        deepCopy.setReset(this.reset);
        deepCopy.setCanEdit(this.canEdit);
        if (this.editRef != null)
        {
            if (this.editRef instanceof IModel)
            {
                deepCopy.setEditRef((IAbstractRef) ((IModel) this.editRef).deepCopy());
            }
        }
        deepCopy.setTitle(this.title);
        deepCopy.setDesc(this.desc);
        if (this.actions != null)
        {
            // A new array of the same length is filled index by index, so replacing an entry in
            // the copy's array leaves the original array unchanged.
            IAbstractAction[] newArray = new IAbstractAction[this.actions.length];
            for (int i = 0; i < this.actions.length; i++)
            {
                newArray[i] = this.actions[i];
            }
            deepCopy.setActions(newArray);
        }
        if (this.navigation != null)
        {
            if (this.navigation instanceof IModel)
            {
                deepCopy.setNavigation((IAbstractNavigation) ((IModel) this.navigation).deepCopy());
            }
        }
        if (this.config != null)
        {
            if (this.config instanceof IModel)
            {
                deepCopy.setConfig((IScreenConfig) ((IModel) this.config).deepCopy());
            }
        }
        if (this.items != null)
        {
            IAbstractRow[] newArray = new IAbstractRow[this.items.length];
            for (int i = 0; i < this.items.length; i++)
            {
                newArray[i] = this.items[i];
            }
            deepCopy.setItems(newArray);
        }
        if (this.inputs != null)
        {
            IAbstractInput[] newArray = new IAbstractInput[this.inputs.length];
            for (int i = 0; i < this.inputs.length; i++)
            {
                newArray[i] = this.inputs[i];
            }
            deepCopy.setInputs(newArray);
        }
        deepCopy.setVersion(this.version);
        if (this.scoreboard != null)
        {
            if (this.scoreboard instanceof IModel)
            {
                deepCopy.setScoreboard((IAbstractScoreboard) ((IModel) this.scoreboard).deepCopy());
            }
        }
        
        // Copied last; like the other strings it keeps null as null.
        deepCopy.setSportstype(this.sportstype);
        
        return (T) deepCopy;
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap()
    {
        Map<String, Object> map = new HashMap<String, Object>();
        if (this._type != null)
        {
            map.put("_type", this._type);
        }
        if (this.menu != null)
        {
            map.put("menu", this.menu.primitiveAttributesMap());
        }
        if (this._id != null)
        {
            map.put("_id", this._id);
        }
        // Primitives are boxed so they fit in the Object-valued map; reset and can_edit are always
        // present.
        map.put("reset", new Boolean(this.reset));
        map.put("can_edit", new Boolean(this.canEdit));
        if (this.editRef != null)
        {
            map.put("edit_ref", this.editRef.primitiveAttributesMap());
        }
        if (this.title != null)
        {
            map.put("title", this.title);
        }
        if (this.desc != null)
        {
            map.put("desc", this.desc);
        }
        // Unlike writeJsonAttributes, an empty array is left out here as well as a null one, so a
        // zero-length actions array and a null one give the same map.
        if (this.actions != null && this.actions.length > 0)
        {
            ArrayList<Object> actionsList = new ArrayList<>();
            for (int i = 0; i < this.actions.length; i++)
            {
                // The entries are added as they are, not turned into maps, unlike the single
                // nested objects such as menu.
                actionsList.add(this.actions[i]);
            }
            map.put("actions", actionsList);
        }
        if (this.navigation != null)
        {
            map.put("navigation", this.navigation.primitiveAttributesMap());
        }
        
        if (this.config != null)
        {
            map.put("config", this.config.primitiveAttributesMap());
        }
        if (this.items != null && this.items.length > 0)
        {
            ArrayList<Object> itemsList = new ArrayList<>();
            for (int i = 0; i < this.items.length; i++)
            {
                itemsList.add(this.items[i]);
            }
            map.put("items", itemsList);
        }
        if (this.inputs != null && this.inputs.length > 0)
        {
            ArrayList<Object> inputsList = new ArrayList<>();
            for (int i = 0; i < this.inputs.length; i++)
            {
                inputsList.add(this.inputs[i]);
            }
            map.put("inputs", inputsList);
        }
        
        // Always present and boxed, so readers of the map can rely on a version key.
        map.put("version", new Integer(this.version));
        if (this.scoreboard != null)
        {
            map.put("scoreboard", this.scoreboard.primitiveAttributesMap());
        }
        
        if (sportstype != null)
        {
            map.put("sportstype", sportstype);
        }
        
        return map;
    }
    
    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object other)
    {
        // The same reference is equal at once, which also skips the field-by-field walk.
        if (this == other)
        {
            return true;
        }
        // Passes only if other is an instance of this object's runtime class; null fails here
        // because isInstance(null) is false.
        if (!this.getClass().isInstance(other))
        {
            return false;
        }
        TickerShowScreen toTest = (TickerShowScreen) other;
        
        // Each reference field is compared the same way: two nulls are equal, one null is unequal,
        // otherwise the field's own equals decides.
        if (this._type == null && toTest._type != null)
            return false;
        if (this._type != null && !this._type.equals(toTest._type))
            return false;
        
        if (this.menu == null && toTest.menu != null)
            return false;
        if (this.menu != null && !this.menu.equals(toTest.menu))
            return false;
        
        if (this._id == null && toTest._id != null)
            return false;
        if (this._id != null && !this._id.equals(toTest._id))
            return false;
        
        if (this.reset != toTest.reset)
            return false;
        
        if (this.canEdit != toTest.canEdit)
            return false;
        
        if (this.editRef == null && toTest.editRef != null)
            return false;
        if (this.editRef != null && !this.editRef.equals(toTest.editRef))
            return false;
        
        if (this.title == null && toTest.title != null)
            return false;
        if (this.title != null && !this.title.equals(toTest.title))
            return false;
        
        if (this.desc == null && toTest.desc != null)
            return false;
        if (this.desc != null && !this.desc.equals(toTest.desc))
            return false;
        
        // One array null and the other not makes them unequal; two null arrays count as equal and
        // skip the loop.
        if ((this.actions == null && toTest.actions != null) ||
            (this.actions != null && toTest.actions == null))
            return false;
        if (this.actions != null && toTest.actions != null)
        {
            // Arrays must match in length and then entry by entry in order, so the same actions in
            // a different order are not equal.
            if (this.actions.length != toTest.actions.length)
                return false;
            for (int i = 0; i < this.actions.length; i++)
            {
                IAbstractAction thisEntry = this.actions[i];
                IAbstractAction otherEntry = toTest.actions[i];
                
                if (thisEntry instanceof IModel)
                {
                    if (!((IModel) thisEntry).equals(otherEntry))
                        return false;
                }
                else
                {
                    // A null entry in this array throws a NullPointerException here, since equals
                    // is called on it.
                    if (!thisEntry.equals(otherEntry))
                        return false;
                }
            }
        }
        
        if (this.navigation == null && toTest.navigation != null)
            return false;
        if (this.navigation != null && !this.navigation.equals(toTest.navigation))
            return false;
        
        if (this.config == null && toTest.config != null)
            return false;
        if (this.config != null && !this.config.equals(toTest.config))
            return false;
        
        if ((this.items == null && toTest.items != null) ||
            (this.items != null && toTest.items == null))
            return false;
        if (this.items != null && toTest.items != null)
        {
            if (this.items.length != toTest.items.length)
                return false;
            for (int i = 0; i < this.items.length; i++)
            {
                IAbstractRow thisEntry = this.items[i];
                IAbstractRow otherEntry = toTest.items[i];
                
                if (thisEntry instanceof IModel)
                {
                    if (!((IModel) thisEntry).equals(otherEntry))
                        return false;
                }
                else
                {
                    if (!thisEntry.equals(otherEntry))
                        return false;
                }
            }
        }
        
        if ((this.inputs == null && toTest.inputs != null) ||
            (this.inputs != null && toTest.inputs == null))
            return false;
        if (this.inputs != null && toTest.inputs != null)
        {
            if (this.inputs.length != toTest.inputs.length)
                return false;
            for (int i = 0; i < this.inputs.length; i++)
            {
                IAbstractInput thisEntry = this.inputs[i];
                IAbstractInput otherEntry = toTest.inputs[i];
                
                if (thisEntry instanceof IModel)
                {
                    if (!((IModel) thisEntry).equals(otherEntry))
                        return false;
                }
                else
                {
                    if (!thisEntry.equals(otherEntry))
                        return false;
                }
            }
        }
        
        // Compared by value; a missing version on both sides matches, as both are 0.
        if (this.version != toTest.version)
            return false;
        
        if (this.scoreboard == null && toTest.scoreboard != null)
            return false;
        if (this.scoreboard != null && !this.scoreboard.equals(toTest.scoreboard))
            return false;
        
        // Two null sportstype values count as equal; otherwise String.equals decides, so the
        // comparison is case-sensitive.
        if (this.sportstype == null && toTest.sportstype != null)
            return false;
        if (this.sportstype != null && !this.sportstype.equals(toTest.sportstype))
        {
            return false;
        }
        
        // Reached only after every field has matched.
        return true;
    }
}
