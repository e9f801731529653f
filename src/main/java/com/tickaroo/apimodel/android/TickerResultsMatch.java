/*
 * Models a results-match entry that holds one multi-scoreboard, and moves it between parsed JSON
 * fields, a Jackson JsonGenerator, a copy, a plain map and an equality check. updateJsonAttributes
 * fills the fields from a list of already parsed name/value pairs, and writeJsonAttributes writes
 * them back under the same keys, so the key strings in both methods must stay in step. Only _type
 * and scoreboard take part, and null values are left out of the output rather than written as JSON
 * null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.ITickerResultsMatch;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A TickerResults Match that displays scoreboards
 * 
 */
public class TickerResultsMatch extends ApiObject implements IParsableModel,
    ITickerResultsMatch
{
    public static final long serialVersionUID = 0L;
    /**
     * Type tag set by the constructor and written out as _type; an incoming _type field in
     * updateJsonAttributes replaces it.
     */
    public static final String TypeName = "Tik::ApiModel::TickerResultsMatch";
    protected IMultiScoreboard scoreboard;
    
    public TickerResultsMatch()
    {
        this._type = TypeName;
    }
    
    @Override
    public IMultiScoreboard getScoreboard()
    {
        return scoreboard;
    }
    
    @Override
    public void setScoreboard(IMultiScoreboard scoreboard)
    {
        this.scoreboard = scoreboard;
    }
    
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields,
        boolean failOnUnknownJsonNodes)
        throws IOException
    {
        for (ParsedField parsedField : parsedFields)
        {
            switch (parsedField.name)
            {
                case "scoreboard":
                    // The parser must already have built the nested object; a value of another
                    // type fails here with a ClassCastException. If the key appears twice, the
                    // later value overwrites the earlier one.
                    this.scoreboard = (IMultiScoreboard) parsedField.objectValue;
                    break;
                case "_type":
                    this._type = parsedField.stringValue;
                    break;
                default:
                    // When the flag is false, unknown keys are skipped without error, so payloads
                    // with extra fields still load.
                    if (failOnUnknownJsonNodes)
                    {
                        throw new IOException("Unknown field " + parsedField.name
                            + " on type " + TypeName);
                    }
            }
        }
    }
    
    @Override
    public void writeJsonAttributes(JsonGenerator g, FastJsonParser ser)
        throws IOException
    {
        if (this._type != null)
        {
            g.writeStringField("_type", this._type);
        }
        if (this.scoreboard != null)
        {
            g.writeFieldName("scoreboard");
            // The field name must be written before the value; ser then writes the scoreboard as a
            // nested JSON object.
            ser.serializeObject(g, this.scoreboard);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy()
    {
        TickerResultsMatch deepCopy = new TickerResultsMatch();
        deepCopy.set_type(this._type);
        if (this.scoreboard != null)
        {
            if (this.scoreboard instanceof IModel)
            {
                deepCopy.setScoreboard((IMultiScoreboard) ((IModel) this.scoreboard).deepCopy());
            }
        }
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
        if (this.scoreboard != null)
        {
            // The nested scoreboard becomes its own map, so the result is a tree of maps rather
            // than model objects.
            map.put("scoreboard", this.scoreboard.primitiveAttributesMap());
        }
        
        return map;
    }
    
    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        // Passes only if other is an instance of this object's runtime class; a null argument
        // fails here because isInstance(null) is false.
        if (!this.getClass().isInstance(other))
        {
            return false;
        }
        TickerResultsMatch toTest = (TickerResultsMatch) other;
        
        // Two null _type values count as equal; otherwise String.equals decides.
        if (this._type == null && toTest._type != null)
            return false;
        if (this._type != null && !this._type.equals(toTest._type))
            return false;
        
        if (this.scoreboard == null && toTest.scoreboard != null)
            return false;
        if (this.scoreboard != null && !this.scoreboard.equals(toTest.scoreboard))
            return false;
        
        return true;
    }
}
