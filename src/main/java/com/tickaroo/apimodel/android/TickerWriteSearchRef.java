/*
 * Holds the parameters of a ticker write search as a parsable model: a free-text query, several id
 * filters, a tag, a timeframe, boolean flags, two paging numbers and four facet toggles. Values
 * come in through the setters or through updateJsonAttributes, which maps parsed snake_case keys
 * onto the fields. writeJsonAttributes and primitiveAttributesMap send the same keys back out,
 * leaving out null strings but always including primitives. deepCopy and equals walk the same
 * field list, including the inherited _type, so a field added in one of these five places must be
 * added in all of them to keep round trips and equality in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITickerWriteSearchRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request model whose state is only its fields; no method here runs a search or checks that the
 * values are consistent with one another.
 */
public class TickerWriteSearchRef extends AbstractRef implements IParsableModel, ITickerWriteSearchRef {
   public static final long serialVersionUID = 0L;
   /**
    * Copied into _type by the constructor and used in the strict-mode error message of
    * updateJsonAttributes.
    */
   public static final String TypeName = "Tik::ApiModel::TickerWriteSearchRef";

   protected String q;
   protected String ownerId;
   protected String sportstypeId;
   protected String templateId;
   protected String tournamentId;
   protected String teamId;
   protected String archiveId;
   protected String tag;
   protected boolean onlyWriteVideo;
   protected String timeframe;
   protected boolean hasMarketplaceUpstream;
   /**
    * Defaults that stay in place when parsed input omits these keys, because updateJsonAttributes
    * only touches fields that appear in its list; a fresh instance therefore writes limit 30 and
    * more 1.
    */
   protected int limit = 30;
   protected int more = 1;
   /**
    * The facet flags start false, so the four include_*_facets keys are written as false unless
    * something sets them.
    */
   protected boolean includeSportstypeFacets = false;
   protected boolean includeTournamentFacets = false;
   protected boolean includeTeamFacets = false;
   protected boolean includeTagFacets = false;

   /**
    * Setting _type here means a ref built in code serializes with its type name even if it is
    * never parsed.
    */
   public TickerWriteSearchRef() {
      this._type = TypeName;
   }

   @Override
   public String getQ() {
      return q;
   }

   @Override
   public void setQ(String q) {
      this.q = q;
   }

   @Override
   public String getOwnerId() {
      return ownerId;
   }

   @Override
   public void setOwnerId(String ownerId) {
      this.ownerId = ownerId;
   }

   @Override
   public String getSportstypeId() {
      return sportstypeId;
   }

   @Override
   public void setSportstypeId(String sportstypeId) {
      this.sportstypeId = sportstypeId;
   }

   @Override
   public String getTemplateId() {
      return templateId;
   }

   @Override
   public void setTemplateId(String templateId) {
      this.templateId = templateId;
   }

   @Override
   public String getTournamentId() {
      return tournamentId;
   }

   @Override
   public void setTournamentId(String tournamentId) {
      this.tournamentId = tournamentId;
   }

   @Override
   public String getTeamId() {
      return teamId;
   }

   @Override
   public void setTeamId(String teamId) {
      this.teamId = teamId;
   }

   @Override
   public String getArchiveId() {
      return archiveId;
   }

   @Override
   public void setArchiveId(String archiveId) {
      this.archiveId = archiveId;
   }

   @Override
   public String getTag() {
      return tag;
   }

   @Override
   public void setTag(String tag) {
      this.tag = tag;
   }

   @Override
   public boolean getOnlyWriteVideo() {
      return onlyWriteVideo;
   }

   @Override
   public void setOnlyWriteVideo(boolean onlyWriteVideo) {
      this.onlyWriteVideo = onlyWriteVideo;
   }

   @Override
   public String getTimeframe() {
      return timeframe;
   }

   @Override
   public void setTimeframe(String timeframe) {
      this.timeframe = timeframe;
   }

   @Override
   public boolean getHasMarketplaceUpstream() {
      return hasMarketplaceUpstream;
   }

   @Override
   public void setHasMarketplaceUpstream(boolean hasMarketplaceUpstream) {
      this.hasMarketplaceUpstream = hasMarketplaceUpstream;
   }

   @Override
   public int getLimit() {
      return limit;
   }

   /**
    * No range check is made, so zero or a negative number is stored and later written out
    * unchanged.
    */
   @Override
   public void setLimit(int limit) {
      this.limit = limit;
   }

   @Override
   public int getMore() {
      return more;
   }

   /**
    * Like limit, any int is accepted as is, and the value is written out on every serialization.
    */
   @Override
   public void setMore(int more) {
      this.more = more;
   }

   @Override
   public boolean getIncludeSportstypeFacets() {
      return includeSportstypeFacets;
   }

   @Override
   public void setIncludeSportstypeFacets(boolean includeSportstypeFacets) {
      this.includeSportstypeFacets = includeSportstypeFacets;
   }

   @Override
   public boolean getIncludeTournamentFacets() {
      return includeTournamentFacets;
   }

   @Override
   public void setIncludeTournamentFacets(boolean includeTournamentFacets) {
      this.includeTournamentFacets = includeTournamentFacets;
   }

   @Override
   public boolean getIncludeTeamFacets() {
      return includeTeamFacets;
   }

   @Override
   public void setIncludeTeamFacets(boolean includeTeamFacets) {
      this.includeTeamFacets = includeTeamFacets;
   }

   @Override
   public boolean getIncludeTagFacets() {
      return includeTagFacets;
   }

   @Override
   public void setIncludeTagFacets(boolean includeTagFacets) {
      this.includeTagFacets = includeTagFacets;
   }

   /**
    * Applies each parsed field in list order, reading the typed slot of ParsedField that matches
    * the Java type of the target: stringValue for text, booleanValue for flags, intValue for limit
    * and more. If a key appears twice, the later entry wins. An empty list changes nothing, and
    * keys missing from the list leave the current values as they were.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
      for (ParsedField f : fields) {
         switch (f.name) {
            case "q":
                q = f.stringValue;
                break;
            case "owner_id":
                ownerId = f.stringValue;
                break;
            case "sportstype_id":
                sportstypeId = f.stringValue;
                break;
            case "template_id":
                templateId = f.stringValue;
                break;
            case "tournament_id":
                tournamentId = f.stringValue;
                break;
            case "team_id":
                teamId = f.stringValue;
                break;
            case "archive_id":
                archiveId = f.stringValue;
                break;
            case "tag":
                tag = f.stringValue;
                break;
            // The boolean and int cases copy a primitive slot, so they cannot null out a field; a
            // string case can set its field to null if stringValue is null.
            case "only_write_video":
                onlyWriteVideo = f.booleanValue;
                break;
            case "timeframe":
                timeframe = f.stringValue;
                break;
            case "has_marketplace_upstream":
                hasMarketplaceUpstream = f.booleanValue;
                break;
            case "limit":
                limit = f.intValue;
                break;
            case "more":
                more = f.intValue;
                break;
            case "include_sportstype_facets":
                includeSportstypeFacets = f.booleanValue;
                break;
            case "include_tournament_facets":
                includeTournamentFacets = f.booleanValue;
                break;
            case "include_team_facets":
                includeTeamFacets = f.booleanValue;
                break;
            case "include_tag_facets":
                includeTagFacets = f.booleanValue;
                break;
            // The incoming payload may replace the TypeName that the constructor assigned.
            case "_type":
                this._type = f.stringValue;
                break;
            // For an unknown key, strict mode aborts with an IOException. For example, a key "foo"
            // gives "Unknown field foo on type Tik::ApiModel::TickerWriteSearchRef". Lenient mode
            // skips the key and goes on with the rest of the list.
            default:
               if (strict) {
                  throw new IOException("Unknown field " + f.name + " on type " + TypeName);
               }
               break;
         }
      }
   }

   /**
    * Writes only the field entries into whatever object the generator currently has open; no start
    * or end object is written here. Keys use the same snake_case names that updateJsonAttributes
    * accepts, so the output can be parsed back.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
      // Null strings are left out rather than written as JSON null, so parsing the output into
      // another instance leaves that instance's own value for those keys.
      if (this._type != null) {
         jgen.writeStringField("_type", this._type);
      }
      if (this.q != null) {
         jgen.writeStringField("q", this.q);
      }
      if (this.ownerId != null) {
         jgen.writeStringField("owner_id", this.ownerId);
      }
      if (this.sportstypeId != null) {
         jgen.writeStringField("sportstype_id", this.sportstypeId);
      }
      if (this.templateId != null) {
         jgen.writeStringField("template_id", this.templateId);
      }
      if (this.tournamentId != null) {
         jgen.writeStringField("tournament_id", this.tournamentId);
      }
      if (this.teamId != null) {
         jgen.writeStringField("team_id", this.teamId);
      }
      if (this.archiveId != null) {
         jgen.writeStringField("archive_id", this.archiveId);
      }
      if (this.tag != null) {
         jgen.writeStringField("tag", this.tag);
      }
      // Booleans and ints are always emitted, even at their defaults, because primitives have no
      // absent state.
      jgen.writeBooleanField("only_write_video", this.onlyWriteVideo);
      if (this.timeframe != null) {
         jgen.writeStringField("timeframe", this.timeframe);
      }
      jgen.writeBooleanField("has_marketplace_upstream", this.hasMarketplaceUpstream);
      jgen.writeNumberField("limit", this.limit);
      jgen.writeNumberField("more", this.more);
      jgen.writeBooleanField("include_sportstype_facets", this.includeSportstypeFacets);
      jgen.writeBooleanField("include_tournament_facets", this.includeTournamentFacets);
      jgen.writeBooleanField("include_team_facets", this.includeTeamFacets);
      jgen.writeBooleanField("include_tag_facets", this.includeTagFacets);
   }

   /**
    * The unchecked cast lets the caller choose T. If the call site assigns the result to an
    * incompatible type, the ClassCastException surfaces there rather than in this method.
    */
   @SuppressWarnings("unchecked")
   @Override
   public <T extends IModel> T deepCopy() {
     // Strings are immutable, so sharing their references gives an independent copy. The
     // primitives are copied by value.
     TickerWriteSearchRef model = new TickerWriteSearchRef();
      // _type is copied explicitly because the new instance's constructor set it to TypeName,
      // which may differ from a parsed value.
      model.set_type(this._type);
      model.setQ(this.q);
      model.setOwnerId(this.ownerId);
      model.setSportstypeId(this.sportstypeId);
      model.setTemplateId(this.templateId);
      model.setTournamentId(this.tournamentId);
      model.setTeamId(this.teamId);
      model.setArchiveId(this.archiveId);
      model.setTag(this.tag);
      model.setOnlyWriteVideo(this.onlyWriteVideo);
      model.setTimeframe(this.timeframe);
      model.setHasMarketplaceUpstream(this.hasMarketplaceUpstream);
      model.setLimit(this.limit);
      model.setMore(this.more);
      model.setIncludeSportstypeFacets(this.includeSportstypeFacets);
      model.setIncludeTournamentFacets(this.includeTournamentFacets);
      model.setIncludeTeamFacets(this.includeTeamFacets);
      model.setIncludeTagFacets(this.includeTagFacets);
      return (T)model;
   }

   /**
    * Mirrors writeJsonAttributes: the same keys, the same omission of null strings, and primitives
    * stored as boxed Boolean or Integer values in a new HashMap on each call.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {
      HashMap<String, Object> map = new HashMap<String, Object>();
      if (this._type != null) {
         map.put("_type", this._type);
      }
      if (this.q != null) {
         map.put("q", this.q);
      }
      if (this.ownerId != null) {
         map.put("owner_id", this.ownerId);
      }
      if (this.sportstypeId != null) {
         map.put("sportstype_id", this.sportstypeId);
      }
      if (this.templateId != null) {
         map.put("template_id", this.templateId);
      }
      if (this.tournamentId != null) {
         map.put("tournament_id", this.tournamentId);
      }
      if (this.teamId != null) {
         map.put("team_id", this.teamId);
      }
      if (this.archiveId != null) {
         map.put("archive_id", this.archiveId);
      }
      if (this.tag != null) {
         map.put("tag", this.tag);
      }
      // Every primitive key is always present in the map, so readers can rely on finding them.
      map.put("only_write_video", new Boolean(this.onlyWriteVideo));
      if (this.timeframe != null) {
         map.put("timeframe", this.timeframe);
      }
      map.put("has_marketplace_upstream", new Boolean(this.hasMarketplaceUpstream));
      map.put("limit", new Integer(this.limit));
      map.put("more", new Integer(this.more));
      map.put("include_sportstype_facets", new Boolean(this.includeSportstypeFacets));
      map.put("include_tournament_facets", new Boolean(this.includeTournamentFacets));
      map.put("include_team_facets", new Boolean(this.includeTeamFacets));
      map.put("include_tag_facets", new Boolean(this.includeTagFacets));
      return map;
   }

   /**
    * Compares _type and then every field in declaration order, returning false at the first
    * mismatch. Strings use a null-safe check, and primitives are compared directly.
    */
   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      // isInstance also lets through an instance of a subclass of this object's runtime class. It
      // rejects null, so the cast below never sees null.
      if (!getClass().isInstance(obj)) {
         return false;
      }
      TickerWriteSearchRef other = (TickerWriteSearchRef) obj;
      String tType = this._type;
      String oType = other._type;
      // Both null skips past the check. If this is null and the other is "x", the first clause
      // returns false. For "a" against "b", the second clause returns false. For "a" against null,
      // equals returns false, so the check fails.
      if (tType == null && oType != null || tType != null && !tType.equals(oType)) {
         return false;
      }
      String tQ = this.q;
      String oQ = other.q;
      if (tQ == null && oQ != null || tQ != null && !tQ.equals(oQ)) {
         return false;
      }
      String tOwnerId = this.ownerId;
      String oOwnerId = other.ownerId;
      if (tOwnerId == null && oOwnerId != null || tOwnerId != null && !tOwnerId.equals(oOwnerId)) {
         return false;
      }
      String tSportstypeId = this.sportstypeId;
      String oSportstypeId = other.sportstypeId;
      if (tSportstypeId == null && oSportstypeId != null || tSportstypeId != null && !tSportstypeId.equals(oSportstypeId)) {
         return false;
      }
      String tTemplateId = this.templateId;
      String oTemplateId = other.templateId;
      if (tTemplateId == null && oTemplateId != null || tTemplateId != null && !tTemplateId.equals(oTemplateId)) {
         return false;
      }
      String tTournamentId = this.tournamentId;
      String oTournamentId = other.tournamentId;
      if (tTournamentId == null && oTournamentId != null || tTournamentId != null && !tTournamentId.equals(oTournamentId)) {
         return false;
      }
      String tTeamId = this.teamId;
      String oTeamId = other.teamId;
      if (tTeamId == null && oTeamId != null || tTeamId != null && !tTeamId.equals(oTeamId)) {
         return false;
      }
      String tArchiveId = this.archiveId;
      String oArchiveId = other.archiveId;
      if (tArchiveId == null && oArchiveId != null || tArchiveId != null && !tArchiveId.equals(oArchiveId)) {
         return false;
      }
      String tTag = this.tag;
      String oTag = other.tag;
      if (tTag == null && oTag != null || tTag != null && !tTag.equals(oTag)) {
         return false;
      }
      // Boolean and int fields need no null handling because they are primitives.
      if (this.onlyWriteVideo != other.onlyWriteVideo) {
         return false;
      }
      String tTimeframe = this.timeframe;
      String oTimeframe = other.timeframe;
      if (tTimeframe == null && oTimeframe != null || tTimeframe != null && !tTimeframe.equals(oTimeframe)) {
         return false;
      }
      if (this.hasMarketplaceUpstream != other.hasMarketplaceUpstream) {
         return false;
      }
      // With equal strings and flags, two refs that differ only in paging, such as limit 30
      // against 50, are unequal.
      if (this.limit != other.limit) {
         return false;
      }
      if (this.more != other.more) {
         return false;
      }
      if (this.includeSportstypeFacets != other.includeSportstypeFacets) {
         return false;
      }
      if (this.includeTournamentFacets != other.includeTournamentFacets) {
         return false;
      }
      if (this.includeTeamFacets != other.includeTeamFacets) {
         return false;
      }
      if (this.includeTagFacets != other.includeTagFacets) {
         return false;
      }
      return true;
   }
}
