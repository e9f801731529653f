/*
 * Holds the options of a ticker request: ids, a tag filter, paging values, refresh, and a set of
 * show flags. It converts them to and from parsed JSON fields, a JsonGenerator, a primitive map, a
 * copy and an equality check. Several fields start with defaults: limit and loadMoreLimit 15, most
 * show flags true. Parsing only overwrites fields that appear, so input holding just "limit": 30
 * leaves loadMoreLimit at 15 and every show flag true. Booleans and ints are always serialized,
 * while strings appear only when non-null, and the five conversion methods must stay in step for a
 * field to round-trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerRef extends AbstractRef implements IParsableModel,  ITickerRef ,  IDeepLinkable {

   public final static String TypeName = "Tik::ApiModel::TickerRef";
   public final static long serialVersionUID = 0l;                    
    
   /**
    * Unset booleans and ints default to false and 0, and are still serialized, so refresh 0
    * appears in the output as an explicit value.
    */
   protected boolean deepLink;
   protected String tickerId;
   protected String eventLocalId;
   protected String tagFilter;
   protected int refresh;
   protected String more;
   /**
    * Default page size, kept unless a "limit" field is parsed or the setter is called; both paging
    * values start at 15.
    */
   protected int limit = 15;
   protected int loadMoreLimit = 15;
   /**
    * These show flags default to true, so a parse that omits them keeps them on; turning one off
    * needs an explicit false in the input or a setter call.
    */
   protected boolean showScoreboard = true;
   protected boolean showMatches = true;
   protected boolean showEvents = true;
   protected boolean showLineup = true;
   protected boolean showMeta = true;
   /**
    * Unlike the show flags, this is a string that starts null and is omitted from JSON and the map
    * until set.
    */
   protected String showEventMeta;
   protected boolean showMediaPreview = true;
   protected String showNavigation;
   /**
    * Defaults to false, the same value a plain boolean would get.
    */
   protected boolean isMorePrev = false;
   protected boolean reverse;

   public TickerRef() {
      _type = TypeName;
   }

   @Override
   public boolean getDeepLink() {
      return deepLink;
   }

   @Override
   public void setDeepLink(boolean deepLink) {
      this.deepLink = deepLink;
   }

   @Override
   public String getTickerId() {
      return tickerId;
   }

   @Override
   public void setTickerId(String tickerId) {
      this.tickerId = tickerId;
   }

   @Override
   public String getEventLocalId() {
      return eventLocalId;
   }

   @Override
   public void setEventLocalId(String eventLocalId) {
      this.eventLocalId = eventLocalId;
   }

   @Override
   public String getTagFilter() {
      return tagFilter;
   }

   @Override
   public void setTagFilter(String tagFilter) {
      this.tagFilter = tagFilter;
   }

   @Override
   public int getRefresh() {
      return refresh;
   }

   @Override
   public void setRefresh(int refresh) {
      this.refresh = refresh;
   }

   @Override
   public String getMore() {
      return more;
   }

   @Override
   public void setMore(String more) {
      this.more = more;
   }

   @Override
   public int getLimit() {
      return limit;
   }

   @Override
   public void setLimit(int limit) {
      this.limit = limit;
   }

   @Override
   public int getLoadMoreLimit() {
      return loadMoreLimit;
   }

   @Override
   public void setLoadMoreLimit(int loadMoreLimit) {
      this.loadMoreLimit = loadMoreLimit;
   }

   @Override
   public boolean getShowScoreboard() {
      return showScoreboard;
   }

   @Override
   public void setShowScoreboard(boolean showScoreboard) {
      this.showScoreboard = showScoreboard;
   }

   @Override
   public boolean getShowMatches() {
      return showMatches;
   }

   @Override
   public void setShowMatches(boolean showMatches) {
      this.showMatches = showMatches;
   }

   @Override
   public boolean getShowEvents() {
      return showEvents;
   }

   @Override
   public void setShowEvents(boolean showEvents) {
      this.showEvents = showEvents;
   }

   @Override
   public boolean getShowLineup() {
      return showLineup;
   }

   @Override
   public void setShowLineup(boolean showLineup) {
      this.showLineup = showLineup;
   }

   @Override
   public boolean getShowMeta() {
      return showMeta;
   }

   @Override
   public void setShowMeta(boolean showMeta) {
      this.showMeta = showMeta;
   }

   @Override
   public String getShowEventMeta() {
      return showEventMeta;
   }

   @Override
   public void setShowEventMeta(String showEventMeta) {
      this.showEventMeta = showEventMeta;
   }

   @Override
   public boolean getShowMediaPreview() {
      return showMediaPreview;
   }

   @Override
   public void setShowMediaPreview(boolean showMediaPreview) {
      this.showMediaPreview = showMediaPreview;
   }

   @Override
   public String getShowNavigation() {
      return showNavigation;
   }

   @Override
   public void setShowNavigation(String showNavigation) {
      this.showNavigation = showNavigation;
   }

   @Override
   public boolean getIsMorePrev() {
      return isMorePrev;
   }

   @Override
   public void setIsMorePrev(boolean isMorePrev) {
      this.isMorePrev = isMorePrev;
   }

   @Override
   public boolean getReverse() {
      return reverse;
   }

   @Override
   public void setReverse(boolean reverse) {
      this.reverse = reverse;
   }
   
   /**
    * Each case reads the ParsedField slot that matches its target's Java type: stringValue for
    * strings, booleanValue for flags, intValue for numbers. Fields run in list order, a repeated
    * name keeps its last value, and absent names keep their current value or constructor default.
    * With strict true, the first unknown name throws an IOException naming the field and TypeName,
    * after earlier fields are already applied.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

      for (ParsedField field : fields) {
         switch (field.name) {

            case "_type":
               this._type = field.stringValue;
               break;
               
            case "deep_link":
               this.deepLink = field.booleanValue;
               break;
               
            case "ticker_id":
               this.tickerId = field.stringValue;
               break;
               
            case "event_local_id":
               this.eventLocalId = field.stringValue;
               break;
               
            case "tag_filter":
               this.tagFilter = field.stringValue;
               break;
               
            case "refresh":
               this.refresh = field.intValue;
               break;
               
            case "more":
               this.more = field.stringValue;
               break;
               
            case "limit":
               this.limit = field.intValue;
               break;
               
            case "load_more_limit":
               this.loadMoreLimit = field.intValue;
               break;
               
            case "show_scoreboard":
               this.showScoreboard = field.booleanValue;
               break;
               
            case "show_matches":
               this.showMatches = field.booleanValue;
               break;
               
            case "show_events":
               this.showEvents = field.booleanValue;
               break;
               
            case "show_lineup":
               this.showLineup = field.booleanValue;
               break;
               
            case "show_meta":
               this.showMeta = field.booleanValue;
               break;
               
            case "show_event_meta":
               this.showEventMeta = field.stringValue;
               break;
               
            case "show_media_preview":
               this.showMediaPreview = field.booleanValue;
               break;
               
            case "show_navigation":
               this.showNavigation = field.stringValue;
               break;
               
            case "is_more_prev":
               this.isMorePrev = field.booleanValue;
               break;
               
            case "reverse":
               this.reverse = field.booleanValue;
               break;
                              
            default:
               if (strict) throw new IOException("Unknown field " + field.name + " on type " + TypeName);
               break;
         }
      }

      return;
   }

   /**
    * Of the nineteen values, the twelve booleans and ints are always written and the seven strings
    * only when non-null, so any output has at least the twelve primitive keys. Writing primitives
    * unconditionally means reparsing restores every primitive value exactly, defaults included.
    * The parser argument is unused since no nested models are written.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {

      
      if (this._type != null) 
      jgen.writeStringField("_type", this._type);

      
                     // A primitive has no null state, so there is no guard here: a false deep_link
                     // is written as false rather than left out.
                     jgen.writeBooleanField("deep_link", this.deepLink);
      
            if (this.tickerId != null) jgen.writeStringField("ticker_id", this.tickerId);
if (this.eventLocalId != null) jgen.writeStringField("event_local_id", this.eventLocalId);
if (this.tagFilter != null) jgen.writeStringField("tag_filter", this.tagFilter);
jgen.writeNumberField("refresh", this.refresh);
if (this.more != null) jgen.writeStringField("more", this.more);
jgen.writeNumberField("limit", this.limit);
jgen.writeNumberField("load_more_limit", this.loadMoreLimit);
jgen.writeBooleanField("show_scoreboard", this.showScoreboard);
jgen.writeBooleanField("show_matches", this.showMatches);
jgen.writeBooleanField("show_events", this.showEvents);
jgen.writeBooleanField("show_lineup", this.showLineup);
jgen.writeBooleanField("show_meta", this.showMeta);
if (this.showEventMeta != null) jgen.writeStringField("show_event_meta", this.showEventMeta);
jgen.writeBooleanField("show_media_preview", this.showMediaPreview);
if (this.showNavigation != null) jgen.writeStringField("show_navigation", this.showNavigation);
jgen.writeBooleanField("is_more_prev", this.isMorePrev);
jgen.writeBooleanField("reverse", this.reverse);


   }

   /**
    * Every field is a string or a primitive, so copying each value through its setter gives a copy
    * equal to this one under equals. The setters are plain assignments with no checks. The cast to
    * T is unchecked and fails at the caller's assignment if T is another model type.
    */
   @Override
   @SuppressWarnings("unchecked")
   public <T extends IModel> T deepCopy() {

      TickerRef clone = new TickerRef();

      clone.set_type(this._type);
      

      
            clone.setDeepLink(this.deepLink);
      clone.setTickerId(this.tickerId);
      clone.setEventLocalId(this.eventLocalId);
      clone.setTagFilter(this.tagFilter);
      clone.setRefresh(this.refresh);
      clone.setMore(this.more);
      clone.setLimit(this.limit);
      clone.setLoadMoreLimit(this.loadMoreLimit);
      clone.setShowScoreboard(this.showScoreboard);
      clone.setShowMatches(this.showMatches);
      clone.setShowEvents(this.showEvents);
      clone.setShowLineup(this.showLineup);
      clone.setShowMeta(this.showMeta);
      clone.setShowEventMeta(this.showEventMeta);
      clone.setShowMediaPreview(this.showMediaPreview);
      clone.setShowNavigation(this.showNavigation);
      clone.setIsMorePrev(this.isMorePrev);
      clone.setReverse(this.reverse);
           return (T) clone;
   }

   /**
    * Keys match writeJsonAttributes: primitives always present, boxed as Boolean or Integer, and
    * strings only when non-null. A default instance therefore maps to _type plus the twelve
    * primitive keys, for example limit 15 and reverse false.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {

      Map<String, Object> map = new HashMap<>();
      if (this._type != null) map.put("_type", this._type);

      
               map.put("deep_link", new Boolean(deepLink));
               if (tickerId != null) map.put("ticker_id", tickerId);
      if (eventLocalId != null) map.put("event_local_id", eventLocalId);
      if (tagFilter != null) map.put("tag_filter", tagFilter);
      map.put("refresh", new Integer(refresh));
      if (more != null) map.put("more", more);
      map.put("limit", new Integer(limit));
      map.put("load_more_limit", new Integer(loadMoreLimit));
      map.put("show_scoreboard", new Boolean(showScoreboard));
      map.put("show_matches", new Boolean(showMatches));
      map.put("show_events", new Boolean(showEvents));
      map.put("show_lineup", new Boolean(showLineup));
      map.put("show_meta", new Boolean(showMeta));
      if (showEventMeta != null) map.put("show_event_meta", showEventMeta);
      map.put("show_media_preview", new Boolean(showMediaPreview));
      if (showNavigation != null) map.put("show_navigation", showNavigation);
      map.put("is_more_prev", new Boolean(isMorePrev));
      map.put("reverse", new Boolean(reverse));
      
      return map;
   }

   /**
    * Compares all nineteen values, primitives with != and strings null-aware. obj must be an
    * instance of this object's runtime class, so null gives false.
    */
   @Override
   public boolean equals(Object obj) {

      if (this == obj) return true;
      if (!(this.getClass().isInstance(obj))) return false;
      TickerRef other = (TickerRef) obj;

      if (this._type == null && other._type != null) return false;
      if (this._type != null && !this._type.equals(other._type)) return false;
            if (this.deepLink != other.deepLink) return false;
      if (this.tickerId == null && other.tickerId != null) return false;
      if (this.tickerId != null && !this.tickerId.equals(other.tickerId)) return false;
      if (this.eventLocalId == null && other.eventLocalId != null) return false;
      if (this.eventLocalId != null && !this.eventLocalId.equals(other.eventLocalId)) return false;
      if (this.tagFilter == null && other.tagFilter != null) return false;
      if (this.tagFilter != null && !this.tagFilter.equals(other.tagFilter)) return false;
      if (this.refresh != other.refresh) return false;
      if (this.more == null && other.more != null) return false;
      if (this.more != null && !this.more.equals(other.more)) return false;
      if (this.limit != other.limit) return false;
      if (this.loadMoreLimit != other.loadMoreLimit) return false;
      if (this.showScoreboard != other.showScoreboard) return false;
      if (this.showMatches != other.showMatches) return false;
      if (this.showEvents != other.showEvents) return false;
      if (this.showLineup != other.showLineup) return false;
      if (this.showMeta != other.showMeta) return false;
      if (this.showEventMeta == null && other.showEventMeta != null) return false;
      if (this.showEventMeta != null && !this.showEventMeta.equals(other.showEventMeta)) return false;
      if (this.showMediaPreview != other.showMediaPreview) return false;
      if (this.showNavigation == null && other.showNavigation != null) return false;
      if (this.showNavigation != null && !this.showNavigation.equals(other.showNavigation)) return false;
      if (this.isMorePrev != other.isMorePrev) return false;
      if (this.reverse != other.reverse) return false;
            return true;
   }
}
