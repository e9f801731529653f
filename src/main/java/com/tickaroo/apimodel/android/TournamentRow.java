/*
 * Holds one tournament row (a title, a subtitle and an image) on top of the base row attributes
 * inherited from AbstractRow, and moves it between parsed JSON, generated JSON, copies and maps.
 * updateJsonAttributes assigns each ParsedField by its wire name. writeJsonAttributes emits the
 * same fields back through a JsonGenerator and hands the nested ref and image to the
 * FastJsonParser. deepCopy, primitiveAttributesMap and equals each walk the same field set, so a
 * field added in one of the five methods must be added in all of them to keep them in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ITournamentRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model class for type Tik::ApiModel::TournamentRow
 * 
 */
public class TournamentRow extends com.tickaroo.apimodel.android.AbstractRow implements IParsableModel, ITournamentRow {

	    public static final long serialVersionUID = 0L; 
	    /**
	     * Matches the _type string the constructor assigns and the type named in the unknown-field
	     * error message.
	     */
	    public static final String TypeName = "Tik::ApiModel::TournamentRow";
		
		 protected String title;
		 protected String subtitle;
		 protected IImage image;
		 
			public TournamentRow()
			{
				super();
				// Stamps the type tag so a freshly built row serializes with its _type; a parsed
				// _type later overwrites it.
				this._type = "Tik::ApiModel::TournamentRow";
				
			}

		
		
		@Override
		public String getTitle() {
			 return this.title;
		 }
		 
		@Override
		 public void setTitle(final String title) {
			 this.title = title;
		 }
		 
		@Override
		 public String getSubtitle() {
			 return this.subtitle;
		 }
		 
		@Override
		 public void setSubtitle(final String subtitle) {
			 this.subtitle = subtitle;
		 }
		 
		@Override
		 public IImage getImage() {
			 return this.image;
		 }
		 
		@Override
		 public void setImage(final IImage image) {
			 this.image = image;
		 }
		 
							

		/**
		 * Applies parsed fields in list order, so a name that appears twice keeps its last value.
		 * Strings come from stringValue, image and ref are cast from objectValue, _col comes from
		 * intValue and the two flags come from booleanValue. Unknown names are skipped unless
		 * failOnUnknownFields is set. In that case the first unknown name throws an IOException
		 * after the earlier fields in the list have already been assigned.
		 */
		@Override
		public void updateJsonAttributes(List<ParsedField> attributes, boolean failOnUnknownFields) throws IOException {

			for (ParsedField attr : attributes) {
				switch (attr.name) {

					
					case "title":
						this.title = attr.stringValue;
						break;
						
					case "subtitle":
						this.subtitle = attr.stringValue;
						break;
						
					case "image":
						// Throws ClassCastException if the parser produced a nested object that is
						// not an IImage.
						this.image = (IImage)attr.objectValue;
						break;
						
					
					case "_sort":
						this._sort = attr.stringValue;
						
					
					break;
					
					case "_type":
						this._type = attr.stringValue;
						
					
					break;
					
					case "_id":
						this._id = attr.stringValue;
						
					
					break;
					
					case "_group":
						this._group = attr.stringValue;
						
					
					break;
					
					case "_col":
						this._col = attr.intValue;
						
					
					break;
					
					case "ref":
						this.ref = (IAbstractRef)attr.objectValue;
						
					
					break;
					
					case "_hidden":
						this._hidden = attr.booleanValue;
						
					
					break;
					
					case "_delete":
						this._delete = attr.booleanValue;
						
					
					break;
					
					
    				default:
    					if (failOnUnknownFields)
    						throw new IOException("Unknown field " + attr.name + " on type Tik::ApiModel::TournamentRow");					

				 }
			 }
		
		}
		
		/**
		 * Writes only the fields, without opening or closing a JSON object, so the caller must
		 * have started one. Null strings, a null ref and a null image are omitted. _delete, _col
		 * and _hidden are always written, so a freshly built row still yields _type plus those
		 * three values.
		 */
		@Override
		public void writeJsonAttributes(JsonGenerator jsonGenerator,
				FastJsonParser jsonParser) throws IOException {

			
			
			if (this._type != null)
				jsonGenerator.writeStringField("_type",this._type);   
				
			if (this._id != null)
				jsonGenerator.writeStringField("_id",this._id);   
				
			jsonGenerator.writeBooleanField("_delete", this._delete);
				
			if (this._sort != null)
				jsonGenerator.writeStringField("_sort",this._sort);   
				
			if (this._group != null)
				jsonGenerator.writeStringField("_group",this._group);   
				
			jsonGenerator.writeNumberField("_col", this._col);
				
			if (this.ref != null) {
				// The field name has to be written before serializeObject so that the nested
				// object becomes its value.
				jsonGenerator.writeFieldName("ref");
				jsonParser.serializeObject(jsonGenerator, (IModel)ref);				
			}
				
			jsonGenerator.writeBooleanField("_hidden", this._hidden);
				
			if (this.title != null)
				jsonGenerator.writeStringField("title",this.title);   
				
			if (this.subtitle != null)
				jsonGenerator.writeStringField("subtitle",this.subtitle);   
				
			if (this.image != null) {
				jsonGenerator.writeFieldName("image");
				jsonParser.serializeObject(jsonGenerator, (IModel)image);				
			}
				
			
			
		}
		
		/**
		 * Returns a new TournamentRow. Strings and primitives are assigned directly, while ref and
		 * image are replaced by their own deep copies. A non-null ref or image that is not an
		 * IModel stays null in the copy rather than being shared. The cast to T is unchecked, so a
		 * caller asking for an unrelated model type fails only where the result is assigned.
		 */
		@SuppressWarnings("unchecked")
		public <T extends IModel> T deepCopy() {
			TournamentRow copy = new TournamentRow();
			
			copy.set_type(this._type); 
			copy.set_id(this._id); 
			copy.set_delete(this._delete); 
			copy.set_sort(this._sort); 
			copy.set_group(this._group); 
			copy.set_col(this._col); 
			if (this.ref != null) { 
							 if ( ref instanceof IModel ) 
			      copy.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
			 
			}
							
							
			copy.set_hidden(this._hidden); 
			copy.setTitle(this.title); 
			copy.setSubtitle(this.subtitle); 
			if (this.image != null) { 
								 if ( image instanceof IModel ) 
			      copy.setImage((IImage)((IModel)this.image).deepCopy());
			 
			}
							
					
			 return (T)copy;
		}

		/**
		 * Builds a flat map keyed by the JSON wire names and leaves out null strings and null
		 * nested objects. Primitives are boxed, and ref and image contribute their own nested maps
		 * rather than the objects themselves.
		 */
		public Map<String, Object> primitiveAttributesMap() {
			Map<String, Object> _map = new HashMap<String, Object>();
			if(this._type != null)
			   	
				_map.put("_type", this._type);
				
			if(this._id != null)
			   	
				_map.put("_id", this._id);
				
			_map.put("_delete", new Boolean(this._delete));
				
			if(this._sort != null)
			   	
				_map.put("_sort", this._sort);
				
			if(this._group != null)
			   	
				_map.put("_group", this._group);
				
			_map.put("_col", new Integer(this._col));
				
			if(this.ref != null) 		
				_map.put("ref", this.ref.primitiveAttributesMap());
				
			_map.put("_hidden", new Boolean(this._hidden));
				
			if(this.title != null)
			   	
				_map.put("title", this.title);
				
			if(this.subtitle != null)
			   	
				_map.put("subtitle", this.subtitle);
				
			if(this.image != null) 		
				_map.put("image", this.image.primitiveAttributesMap());
				
			return _map;
		}
		
		@SuppressWarnings("all")
		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			
			// isInstance rejects null and accepts this class or a subclass, so the cast below
			// cannot fail.
			if (!getClass().isInstance(obj)) return false;
			
			 TournamentRow that = (TournamentRow)obj;

			// Each nullable field is compared the same way: both null counts as equal, exactly one
			// null counts as different, otherwise equals decides.
			if (this._type == null && that._type != null) return false;
			if (this._type != null && !this._type.equals(that._type))
							return false;
			
						
			if (this._id == null && that._id != null) return false;
			if (this._id != null && !this._id.equals(that._id))
							return false;
			
			if ((this._delete != that._delete)) 
					return false;
			
						
			if (this._sort == null && that._sort != null) return false;
			if (this._sort != null && !this._sort.equals(that._sort))
							return false;
			
						
			if (this._group == null && that._group != null) return false;
			if (this._group != null && !this._group.equals(that._group))
							return false;
			
			if ((this._col != that._col)) 
					return false;
			
						 			
			if (this.ref == null && that.ref != null) return false;
			if (this.ref != null && !this.ref.equals(that.ref))
						return false;
					 
			
			if ((this._hidden != that._hidden)) 
					return false;
			
						
			if (this.title == null && that.title != null) return false;
			if (this.title != null && !this.title.equals(that.title))
							return false;
			
						
			if (this.subtitle == null && that.subtitle != null) return false;
			if (this.subtitle != null && !this.subtitle.equals(that.subtitle))
							return false;
			
						 			
			if (this.image == null && that.image != null) return false;
			if (this.image != null && !this.image.equals(that.image))
						return false;
					 
			
			
		
		    return true;
		}		

}
