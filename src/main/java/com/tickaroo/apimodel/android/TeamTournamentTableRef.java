/*
 * Carries a reference to a tournament table tied to a team, reading and writing five string
 * attributes: teamId and navigationId declared here, plus scopeTeamId and tournamentId, which are
 * inherited fields of TournamentTableRef. As in the other reference models, updateJsonAttributes
 * fills the fields from ParsedField entries, writeJsonAttributes and primitiveAttributesMap emit
 * the non-null ones under matching keys, and deepCopy and equals walk the same set. The inherited
 * fields are set directly in the parser but through setters in deepCopy, so both paths must be
 * kept in step when the parent changes.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INavigateable;
import com.tickaroo.apimodel.ITeamTournamentTableRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A team tournament table reference identifies a table of a tournament that is assigned to a team.
 * <p/>
 * <p/>
 * File:TeamTournamentTableRef.java
 * <p/>
 */
public class TeamTournamentTableRef extends TournamentTableRef implements IParsableModel,ITeamTournamentTableRef,INavigateable
{
    /**
     * Set into _type by the constructor and named in the strict-parsing error message.
     */
    public final static String TypeName = "Tik::ApiModel::TeamTournamentTableRef";
    public final static long serialVersionUID = 0L;

    protected  String teamId;

    /**
     * Exposed through the INavigateable getter and setter and serialized under navigation_id.
     */
    protected  String navigationId;

    public TeamTournamentTableRef()
    {
        this._type = TypeName;
    }

    @Override
    public String getNavigationId()
    {
        return navigationId;
    }

    @Override
    public void setNavigationId(String navigationId)
    {
        this.navigationId = navigationId;
    }

    @Override
    public String getTeamId()
    {
        return teamId;
    }

    @Override
    public void setTeamId(String teamId)
    {
        this.teamId = teamId;
    }

    /**
     * Later entries with the same name overwrite earlier ones; names not present leave fields as
     * they were. Every handled key is read from stringValue, including the two inherited fields.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields,boolean strictParsing) throws IOException
    {

        for(ParsedField field : fields)
        {
            switch (field.name)
            {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "tournament_id":
                    this.tournamentId = field.stringValue;
                    break;
                case "team_id":
                    this.teamId = field.stringValue;
                    break;
                case "navigation_id":
                    this.navigationId = field.stringValue;
                    break;
                case "scope_team_id":
                    this.scopeTeamId = field.stringValue;
                    break;
                // Unknown names are ignored unless strictParsing is set, in which case the first
                // one throws an IOException and stops the loop, leaving fields assigned before it
                // in place.
                default:
                    if(strictParsing)
                    {
                        throw new IOException("Unknown field "+field.name+" on type "+TeamTournamentTableRef.TypeName);
                    }
            }
        }
    }

    /**
     * Emits only name/value pairs into an object the caller has already opened on gen, in the
     * order _type, scope_team_id, tournament_id, navigation_id, team_id; any null field is omitted
     * rather than written as null.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException
    {
        if(this._type!= null)
        {
            gen.writeStringField("_type", this._type);
        }

        if(this.scopeTeamId!= null)
        {
            gen.writeStringField("scope_team_id", this.scopeTeamId);
        }

        if(this.tournamentId!= null)
        {
            gen.writeStringField("tournament_id", this.tournamentId);
        }

        if(this.navigationId!= null)
        {
            gen.writeStringField("navigation_id", this.navigationId);
        }
        if(this.teamId!= null)
        {
            gen.writeStringField("team_id", this.teamId);
        }

    }

    /**
     * Creates a new instance and assigns all five strings, which are immutable, so the copy stays
     * unaffected by later changes to this object. T is an unchecked cast decided by the caller.
     */
    @Override
    public <T extends IModel> T deepCopy()
    {
        TeamTournamentTableRef copy = new TeamTournamentTableRef();
        copy.set_type(this._type);
        copy.setScopeTeamId(this.scopeTeamId);
        copy.setTournamentId(this.tournamentId);
        copy.setNavigationId(this.navigationId);

        copy.setTeamId(this.teamId);
        return (T)copy;
    }

    /**
     * Fresh HashMap with the same keys as the JSON output and only the non-null values; with every
     * field null the map is empty.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap()
    {
        Map<String,Object> attrMap = new HashMap<>();

        if(this._type!= null)
        {
            attrMap.put("_type", this._type);
        }

        if(this.scopeTeamId!= null)
        {
            attrMap.put("scope_team_id", this.scopeTeamId);
        }

        if(this.tournamentId!= null)
        {
            attrMap.put("tournament_id", this.tournamentId);
        }

        if(this.navigationId!= null)
        {
            attrMap.put("navigation_id", this.navigationId);
        }

        if(this.teamId!= null)
        {
            attrMap.put("team_id", this.teamId);
        }

        return attrMap;
    }

    @Override
    public boolean equals(Object o)
    {

        if(this == o)
        {
            return true;
        }
        // A null argument or an object of an unrelated class returns false here; subclasses pass.
        if (!getClass().isInstance(o))
        {
            return false;
        }
        TeamTournamentTableRef myRef = (TeamTournamentTableRef) o;

        {
            // Two nulls count as equal, null against a value as unequal, and two values are
            // compared with String.equals; the first differing field ends the comparison.
            String myId = this._type;
            String otherId = myRef._type;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        {
            String myId = this.scopeTeamId;
            String otherId = myRef.scopeTeamId;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        {
            String myId = this.tournamentId;
            String otherId = myRef.tournamentId;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        {
            String myId = this.navigationId;
            String otherId = myRef.navigationId;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        {
            String myId = this.teamId;
            String otherId = myRef.teamId;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        return true;

    }
}
