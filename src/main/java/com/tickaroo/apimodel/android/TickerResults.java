/*
 * Bundles one multi-scoreboard and an array of match results, and moves them between parsed JSON
 * fields, a JsonGenerator, a primitive map, a copy and an equality check. Unlike the flat ref
 * types, both values are nested models. Writing hands them to the FastJsonParser's serializeObject
 * and serializeArray, and parsing expects the parser to have already built them as objects. The
 * primitive map nests the scoreboard as its own map but lists the match objects themselves.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.ITickerResults;
import com.tickaroo.apimodel.ITickerResultsMatch;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerResults extends ApiObject implements IParsableModel,  ITickerResults {

   public final static String TypeName = "Tik::ApiModel::TickerResults";
   public final static long serialVersionUID = 0l;                    
    
   protected IMultiScoreboard scoreboard;
   protected ITickerResultsMatch[] matches;

   public TickerResults() {
      _type = TypeName;
   }

   @Override
   public IMultiScoreboard getScoreboard() {
      return scoreboard;
   }

   @Override
   public void setScoreboard(IMultiScoreboard scoreboard) {
      this.scoreboard = scoreboard;
   }

   @Override
   public ITickerResultsMatch[] getMatches() {
      return matches;
   }

   @Override
   public void setMatches(ITickerResultsMatch[] matches) {
      this.matches = matches;
   }
   
   /**
    * Fields are applied in list order with the last duplicate winning. The scoreboard cast throws
    * ClassCastException if the parsed object is some other model. Strict mode throws on the first
    * unknown name, after earlier fields have been applied.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

      for (ParsedField field : fields) {
         switch (field.name) {

            case "_type":
               this._type = field.stringValue;
               break;
               
            case "scoreboard":
               this.scoreboard = (IMultiScoreboard)field.objectValue;
               break;
               
            case "matches":
               // Sizing the array to the list makes toArray fill this same array; an element that
               // is not an ITickerResultsMatch raises ArrayStoreException.
               this.matches = new ITickerResultsMatch[field.listValue.size()];
               field.listValue.toArray(matches);
               break;
                              
            default:
               if (strict) throw new IOException("Unknown field " + field.name + " on type " + TypeName);
               break;
         }
      }

      return;
   }

   /**
    * Nested values go through the parser so their own fields are written. Null values are omitted,
    * while an empty matches array is still written as an empty JSON array.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {

      
      if (this._type != null) 
      jgen.writeStringField("_type", this._type);

      
                            if (this.scoreboard != null) {
jgen.writeFieldName("scoreboard");
parser.serializeObject(jgen, scoreboard);
}
if (this.matches != null) {
jgen.writeFieldName("matches");
parser.serializeArray(jgen, matches);
}


   }

   /**
    * The scoreboard is deep-copied only when it is also an IModel; otherwise the clone's
    * scoreboard stays null.
    */
   @Override
   @SuppressWarnings("unchecked")
   public <T extends IModel> T deepCopy() {

      TickerResults clone = new TickerResults();

      clone.set_type(this._type);
      

      
            if (this.scoreboard != null) {
          if (this.scoreboard instanceof IModel)
      {
               clone.setScoreboard((IMultiScoreboard)((IModel)this.scoreboard).deepCopy());
         }
      }

            // Only the array is new: each slot holds the same match object as the original, so
            // changing a match through the clone also changes it in the original.
            if (this.matches != null) {
         ITickerResultsMatch[] matchesArray = new ITickerResultsMatch[this.matches.length];
         for (int i = 0; i < this.matches.length; i++) {
            matchesArray[i] = this.matches[i];
         }
         clone.setMatches(matchesArray);
      }
      
           return (T) clone;
   }

   /**
    * The scoreboard becomes its own nested primitive map, while matches go in as a list of the
    * match objects, not of maps.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {

      Map<String, Object> map = new HashMap<>();
      if (this._type != null) map.put("_type", this._type);

      
            
            if (scoreboard != null) map.put("scoreboard", scoreboard.primitiveAttributesMap());
      // An empty array is left out here even though writeJsonAttributes writes it, so an empty and
      // a null matches look the same in the map.
      if (matches != null && matches.length > 0) {
         ArrayList<ITickerResultsMatch> matchesList = new ArrayList<>();
         for (int i = 0; i < matches.length; i++) {
            matchesList.add(matches[i]);
         }
         map.put("matches", matchesList);
      }
      
      return map;
   }

   /**
    * obj must be an instance of this object's runtime class. The scoreboard is compared with its
    * own equals. Matches must both be null, or have equal length and equal elements at each index.
    */
   @Override
   public boolean equals(Object obj) {

      if (this == obj) return true;
      if (!(this.getClass().isInstance(obj))) return false;
      TickerResults other = (TickerResults) obj;

      if (this._type == null && other._type != null) return false;
      if (this._type != null && !this._type.equals(other._type)) return false;
            if (this.scoreboard == null && other.scoreboard != null) return false;
      if (this.scoreboard != null && !this.scoreboard.equals(other.scoreboard)) return false;
      if (this.matches == null && other.matches != null || this.matches != null && other.matches == null) return false;
      if (this.matches != null && other.matches != null) {
         if (this.matches.length != other.matches.length) return false;
         for (int i = 0; i < this.matches.length; i++) {
            if (this.matches[i] instanceof IModel) {
               if (!((IModel)this.matches[i]).equals(other.matches[i])) return false;
            } else {
               if (!this.matches[i].equals(other.matches[i])) return false;
            }
         }
      }
            return true;
   }
}
