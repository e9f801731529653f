/*
 * Holds an analytics event together with the failure and success action arrays and base attributes
 * inherited from AbstractAction, and converts it between parsed JSON fields, JsonGenerator output,
 * copies and a primitive map. updateJsonAttributes turns parsed lists into arrays.
 * writeJsonAttributes hands the arrays and the event to the FastJsonParser, and equals compares
 * the arrays element by element. The success list uses the wire name sucess_actions in every
 * method, so JSON carrying any other spelling is treated as an unknown field.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model class for type Tik::ApiModel::TrackAction
 * 
 */
public class TrackAction extends com.tickaroo.apimodel.android.AbstractAction implements IParsableModel, ITrackAction {

	    public static final long serialVersionUID = 0L; 
	    public static final String TypeName = "Tik::ApiModel::TrackAction";
		
		 protected IEvent event;
		 
			public TrackAction()
			{
				super();
				// Stamps the type tag so a fresh action serializes with its _type until a parsed
				// value replaces it.
				this._type = "Tik::ApiModel::TrackAction";
				
			}

		
		
		
		 /**
		 * The event
		 */
		@Override
		public IEvent getEvent() {
			 return this.event;
		 }
		 
		@Override
		 public void setEvent(final IEvent event) {
			 this.event = event;
		 }
		 
							

		/**
		 * Assigns parsed fields in list order, so the last value wins for a repeated name. The
		 * event is cast from objectValue, and each action list is copied into a fresh array.
		 */
		@Override
		public void updateJsonAttributes(List<ParsedField> attributes, boolean failOnUnknownFields) throws IOException {

			for (ParsedField attr : attributes) {
				switch (attr.name) {

					
					case "event":
						this.event = (IEvent)attr.objectValue;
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
					
					case "failure_actions":
						 // toArray fills a new IAbstractAction array of exactly the list size, so
						 // a three-element list yields a length-3 array. An element that is not an
						 // IAbstractAction makes toArray throw ArrayStoreException, and the
						 // surrounding Class.cast only confirms the array type.
						 this.failureActions = IAbstractAction[].class.cast(attr.listValue.toArray(new IAbstractAction[attr.listValue.size()]));
						break;
					
					case "_delete":
						this._delete = attr.booleanValue;
						
					
					break;
					
					case "sucess_actions":
						 this.sucessActions = IAbstractAction[].class.cast(attr.listValue.toArray(new IAbstractAction[attr.listValue.size()]));
						break;
					
					
    				// With failOnUnknownFields false, unrecognised names are dropped without a
    				// trace; otherwise the first one aborts parsing after earlier fields have been
    				// applied.
    				default:
    					if (failOnUnknownFields)
    						throw new IOException("Unknown field " + attr.name + " on type Tik::ApiModel::TrackAction");					

				 }
			 }
		
		}
		
		/**
		 * Writes base attributes first, then failure_actions, sucess_actions and event. _delete
		 * and _col are always written, while a null array or a null event is left out. A non-null
		 * but empty array is still passed to serializeArray.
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
				
			if (failureActions != null ) {
				jsonGenerator.writeFieldName("failure_actions");
				jsonParser.serializeArray(jsonGenerator, failureActions);
			}
								
			if (sucessActions != null ) {
				jsonGenerator.writeFieldName("sucess_actions");
				jsonParser.serializeArray(jsonGenerator, sucessActions);
			}
								
			if (this.event != null) {
				jsonGenerator.writeFieldName("event");
				jsonParser.serializeObject(jsonGenerator, (IModel)this.event);				
			}
				
			
			
		}
		
		/**
		 * Gives the copy new arrays, but the actions inside them are the same objects as in the
		 * original, so a change to an action shows through both. Null arrays stay null. Only the
		 * event is deep-copied, and a non-null event that is not an IModel is left null in the
		 * copy.
		 */
		@SuppressWarnings("unchecked")
		public <T extends IModel> T deepCopy() {
			TrackAction copy = new TrackAction();
			
			copy.set_type(this._type); 
			copy.set_id(this._id); 
			copy.set_delete(this._delete); 
			copy.set_sort(this._sort); 
			copy.set_group(this._group); 
			copy.set_col(this._col); 
						if(failureActions != null) {
				IAbstractAction[] failureActionsCopies = new IAbstractAction[this.failureActions.length];
				for (int i = 0; i < this.failureActions.length; i++) {
					failureActionsCopies[i] = this.failureActions[i];
				}
				copy.setFailureActions(failureActionsCopies);	
			}		
			else copy.setFailureActions(this.failureActions);					
						if(sucessActions != null) {
				IAbstractAction[] sucessActionsCopies = new IAbstractAction[this.sucessActions.length];
				for (int i = 0; i < this.sucessActions.length; i++) {
					sucessActionsCopies[i] = this.sucessActions[i];
				}
				copy.setSucessActions(sucessActionsCopies);	
			}		
			else copy.setSucessActions(this.sucessActions);					
					if (this.event != null) { 
							 if ( event instanceof IModel ) 
			      copy.setEvent((IEvent)((IModel)this.event).deepCopy());
			 
			}
							
					
			 return (T)copy;
		}

		/**
		 * The event contributes its own nested map, but each action array goes in as a list of the
		 * action objects themselves. Null and empty arrays are both left out, so a failureActions
		 * of length 0 produces no failure_actions key, just as a null one does.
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
				
			if( this.failureActions != null && this.failureActions.length > 0) {
				List<Object> failureActionsCopies = new ArrayList<Object>();
				for (int i = 0; i < this.failureActions.length; i++) {
					failureActionsCopies.add(this.failureActions[i]);
				}
				_map.put("failure_actions", failureActionsCopies);	
			}				
						
			if( this.sucessActions != null && this.sucessActions.length > 0) {
				List<Object> sucessActionsCopies = new ArrayList<Object>();
				for (int i = 0; i < this.sucessActions.length; i++) {
					sucessActionsCopies.add(this.sucessActions[i]);
				}
				_map.put("sucess_actions", sucessActionsCopies);	
			}				
							
			if(this.event != null) 		
				_map.put("event", this.event.primitiveAttributesMap());
				
			return _map;
		}
		
		@SuppressWarnings("all")
		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			
			if (!getClass().isInstance(obj)) return false;
			
			 TrackAction that = (TrackAction)obj;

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
			
						
			// Two arrays match only if both are null, or both have the same length and
			// pairwise-equal elements in order; for example, [a, b] and [b, a] differ.
			if(failureActions == null && that.failureActions != null
			|| failureActions != null && that.failureActions == null)
					return false;
		
			if ( this.failureActions != null && that.failureActions != null) {	
				if (this.failureActions.length != that.failureActions.length)
					return false;
		
				for (int i = 0; i < this.failureActions.length; i++) {
					Object thisFailureActions = this.failureActions[i];
					Object thatFailureActions = that.failureActions[i];
						// Both branches call equals on this side's element, and the IModel branch
						// only adds a cast first.
						if (thisFailureActions instanceof IModel) {
							if (!((IModel)thisFailureActions).equals(thatFailureActions))
							return false;
						} else {
							if (!thisFailureActions.equals(thatFailureActions))
							return false;
						}
				}		
			}				
						
			if(sucessActions == null && that.sucessActions != null
			|| sucessActions != null && that.sucessActions == null)
					return false;
		
			if ( this.sucessActions != null && that.sucessActions != null) {	
				if (this.sucessActions.length != that.sucessActions.length)
					return false;
		
				for (int i = 0; i < this.sucessActions.length; i++) {
					Object thisSucessActions = this.sucessActions[i];
					Object thatSucessActions = that.sucessActions[i];
						if (thisSucessActions instanceof IModel) {
							if (!((IModel)thisSucessActions).equals(thatSucessActions))
							return false;
						} else {
							if (!thisSucessActions.equals(thatSucessActions))
							return false;
						}
				}		
			}				
						 			
			// The event is compared null-safely through its own equals, like the nullable strings
			// above.
			if (this.event == null && that.event != null) return false;
			if (this.event != null && !this.event.equals(that.event))
						return false;
					 
			
			
		
		    return true;
		}		

}
