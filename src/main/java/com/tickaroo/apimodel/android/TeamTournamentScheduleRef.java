/*
 * Holds the string attributes of a schedule reference tied to a team and a tournament, and moves
 * them between parsed JSON fields, a Jackson JsonGenerator, a plain map and a copy.
 * updateJsonAttributes fills the fields from a list of ParsedField entries, while
 * writeJsonAttributes and primitiveAttributesMap emit the same keys back and skip any that are
 * null, so a null field stays absent instead of becoming JSON null. deepCopy and equals cover the
 * same five fields, _type included, so a new attribute has to be added to all five methods
 * together.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INavigateable;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTournamentScheduleRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A TeamTournamentScheduleRef is reference to a schedule of a tournament that is assigned to a team.
 * <p/>
 * <p/>
 * File:TeamTournamentScheduleRef.java
 * <p/>
 */
public class TeamTournamentScheduleRef extends ScheduleRef implements IParsableModel,ITeamTournamentScheduleRef,INavigateable,ITeamScope
{
    /**
     * The constructor stores this tag in _type, so a new instance carries its own type name until
     * parsed input or set_type replaces it; strict parsing also quotes it in the unknown-field
     * error.
     */
    public final static String TypeName = "Tik::ApiModel::TeamTournamentScheduleRef";
    public final static long serialVersionUID = 0L;

    protected  String teamId;

    /**
     * Stored and serialized under scope_team_id, apart from teamId under team_id; neither value is
     * ever derived from the other here.
     */
    protected String scopeTeamId;

    protected  String navigationId;

    protected String tournamentId;

    public TeamTournamentScheduleRef()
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
    public String getScopeTeamId()
    {
        return scopeTeamId;
    }

    @Override
    public void setScopeTeamId(String scopeTeamId)
    {
        this.scopeTeamId = scopeTeamId;
    }

    @Override
    public String getTournamentId()
    {
        return tournamentId;
    }

    @Override
    public void setTournamentId(String tournamentId)
    {
        this.tournamentId = tournamentId;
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
     * Applies the parsed fields in list order, so if a name appears twice the later value wins,
     * and attributes absent from the list keep their current values. Only stringValue is read, so
     * every key handled here is taken as a string.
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
                // In lenient mode an unknown name is skipped silently; with strictParsing the
                // first unknown name throws an IOException naming it, and fields applied earlier
                // in the loop stay set on this object.
                default:
                    if(strictParsing)
                    {
                        throw new IOException("Unknown field "+field.name+" on type "+TeamTournamentScheduleRef.TypeName);
                    }
            }
        }
    }

    /**
     * Writes bare name/value pairs without opening or closing an object, so the caller must
     * already have started a JSON object on gen, because Jackson rejects a field name outside one.
     * Null fields are left out, never written as null.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException
    {
        if(this._type!= null)
        {
            gen.writeStringField("_type", this._type);
        }

        if(this.navigationId!= null)
        {
            gen.writeStringField("navigation_id", this.navigationId);
        }

        if(this.scopeTeamId!= null)
        {
            gen.writeStringField("scope_team_id", this.scopeTeamId);
        }

        if(this.tournamentId!= null)
        {
            gen.writeStringField("tournament_id", this.tournamentId);
        }
        if(this.teamId!= null)
        {
            gen.writeStringField("team_id", this.teamId);
        }

    }

    /**
     * Builds a fresh instance and hands over the five string references; String is immutable, so
     * the copy and this object share no state that either can change. The cast to T is unchecked,
     * so asking for an unrelated type only fails with a ClassCastException where the caller
     * assigns the result.
     */
    @Override
    public <T extends IModel> T deepCopy()
    {
        TeamTournamentScheduleRef copy = new TeamTournamentScheduleRef();
        copy.set_type(this._type);
        copy.setNavigationId(this.navigationId);
        copy.setScopeTeamId(this.scopeTeamId);
        copy.setTournamentId(this.tournamentId);

        copy.setTeamId(this.teamId);
        return (T)copy;
    }

    /**
     * Returns a new HashMap using the same key names as the JSON output and holding only non-null
     * fields; an instance with every field null gives an empty map.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap()
    {
        Map<String,Object> attrMap = new HashMap<>();

        if(this._type!= null)
        {
            attrMap.put("_type", this._type);
        }

        if(this.navigationId!= null)
        {
            attrMap.put("navigation_id", this.navigationId);
        }

        if(this.scopeTeamId!= null)
        {
            attrMap.put("scope_team_id", this.scopeTeamId);
        }

        if(this.tournamentId!= null)
        {
            attrMap.put("tournament_id", this.tournamentId);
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
        // isInstance accepts this class or any subclass and returns false for null, so the cast
        // below cannot fail.
        if (!getClass().isInstance(o))
        {
            return false;
        }
        TeamTournamentScheduleRef myRef = (TeamTournamentScheduleRef) o;

        {
            // Each block counts two nulls as equal and a null against a value as unequal, and
            // otherwise uses String.equals. Fields are checked in turn and the first mismatch
            // returns false.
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

        // Reached only when all five fields matched.
        return true;

    }
}
