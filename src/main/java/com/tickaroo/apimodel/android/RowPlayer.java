/*
 * Represents a player row: the ref, title, subtitle, image and _type fields inherited from
 * SimpleRowItem plus an eventIcons array of strings. updateJsonAttributes assigns parsed values by
 * JSON name, writeJsonAttributes writes them to a Jackson generator, deepCopy clones them,
 * primitiveAttributesMap flattens them and equals compares them, all over the same field set. A
 * new field therefore needs handling in each of these to survive parsing, copying and comparison.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowPlayer extends SimpleRowItem implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.IRowPlayer {


        	/**
        	 * Same string the constructor assigns to _type and the strict-mode error message
        	 * names.
        	 */
        	public static final String TypeName = "Tik::ApiModel::RowPlayer";
        	public static final long serialVersionUID = 0L;
        

            /**
             * The only field declared here; the others used below come from the superclass. Null
             * means unset; an empty array is written to JSON but left out of
             * primitiveAttributesMap.
             */
            protected String[] eventIcons;
            


	    /**
	     * _type is set after super() so the player type name replaces anything the superclass
	     * constructor assigned.
	     */
	    public RowPlayer(){
    	    super();
    	    	_type = "Tik::ApiModel::RowPlayer";
        	}


            /**
             * Hands out the stored array directly, so changes made by the caller show up in this
             * row.
             */
            @Override
            public String[] getEventIcons(){
                return eventIcons;
            }
            @Override
            public void setEventIcons(String[] val){
                eventIcons = val;
            }
            
        
    /**
     * Assigns each known name in list order, the last occurrence winning; names not in the list
     * keep their values. Under strict, an unknown name throws an IOException naming the field and
     * the player type; otherwise it is ignored.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields,  boolean strict)
			throws IOException {
		
                    for(ParsedField field : parsedFields ){
                        
				switch (field.name) {
                                        case "ref":
                                            ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
                                            break;
                                        case "title":
                                            title = field.stringValue;
                                            break;
                                        case "subtitle":
                                            subtitle = field.stringValue;
                                            break;
                                        case "image":
                                            image = (com.tickaroo.apimodel.IImage) field.objectValue;
                                            break;
                                        case "event_icons":
                                            
                                            // toArray fills this exactly sized array in place; a
                                            // list of two icon strings gives a two-element array
                                            // in list order, and a non-String element raises
                                            // ArrayStoreException.
                                            eventIcons = new String[field.listValue.size()];
                                            (field.listValue).toArray((Object[]) eventIcons);
                                            
                                            break;
                                        case "_type":
                                            _type = field.stringValue;
                                            break;
                                    
                                    default: 
					if (strict) {
						throw new IOException("Unknown field " + field.name
								+ " on type Tik::ApiModel::RowPlayer");
					}	
				}
                    }
        }


        /**
         * Writes only attribute pairs, no object start or end. Every field is skipped when null,
         * so a row with only a title emits just _type and title.
         */
        @Override
        public void writeJsonAttributes(
                        com.fasterxml.jackson.core.JsonGenerator g,
                        com.tickaroo.sharedmodel.javamodel.FastJsonParser serializer)
                        throws IOException {
                
                    if(_type != null) g.writeStringField("_type", _type);
                
                    if(ref != null){
                        g.writeFieldName("ref");
                        serializer.serializeObject(g, ref);
                    }
                
                    if(title != null) g.writeStringField("title", title);
                
                    if(subtitle != null) g.writeStringField("subtitle", subtitle);
                
                    if(image != null){
                        g.writeFieldName("image");
                        serializer.serializeObject(g, image);
                    }
                
                    if(eventIcons != null){
                        g.writeFieldName("event_icons");
                        serializer.serializeArray(g, eventIcons);
                    }
                
        }
        
	/**
	 * Clones ref and image through their own deepCopy only when they implement IModel, otherwise
	 * leaves them null on the copy; title and subtitle are set as they are.
	 */
	@Override
	@SuppressWarnings("unchecked")
        public <T extends IModel> T deepCopy(){
                RowPlayer copy = new RowPlayer();
                copy.set_type(_type);
                    		
                    //DEEPCOPY FOR REF
                if(ref != null){
                    if(ref instanceof IModel){
                            copy.setRef((com.tickaroo.apimodel.IAbstractRef) ((IModel)ref).deepCopy());
                    }
                }
                    copy.setTitle(title);
                
                    copy.setSubtitle(subtitle);
                
                    //DEEPCOPY FOR IMAGE
                if(image != null){
                    if(image instanceof IModel){
                            copy.setImage((com.tickaroo.apimodel.IImage) ((IModel)image).deepCopy());
                    }
                }
                    //DEEPCOPY FOR EVENTICONS
                    if(eventIcons != null){
				String[] tempArray= new String[eventIcons.length];
                                    for(int i = 0; i < eventIcons.length; i++){
                                    
					// The strings themselves are shared, which is harmless since Java strings are
					// immutable.
					tempArray[i] = eventIcons[i];	
						
                                    }
                                    copy.setEventIcons(tempArray);
                                }
                    // This call only passes a null source array through. A non-null array is
                    // copied above, so the copy does not share the source's eventIcons array.
                    if(eventIcons == null) copy.setEventIcons(eventIcons);
                    	
                
        	return (T) copy;
	}

	/**
	 * Nested ref and image become their own maps and eventIcons an ArrayList; null fields and an
	 * empty eventIcons array are left out of the map entirely.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {

 		HashMap<String, Object> out = new HashMap<String, Object>();
                
                    if(_type != null) out.put("_type", _type);
                
                    if(ref != null){
                        out.put("ref", ref.primitiveAttributesMap());
                    }
                
                    if(title != null) out.put("title", title);
                
                    if(subtitle != null) out.put("subtitle", subtitle);
                
                    if(image != null){
                        out.put("image", image.primitiveAttributesMap());
                    }
                
                    if(eventIcons != null && eventIcons.length > 0){
                        java.util.ArrayList<Object> arr_eventIcons = new java.util.ArrayList<Object>();
                        for(int k=0; k < eventIcons.length; k++){
                            
                            arr_eventIcons.add(eventIcons[k]);	
                            
                        }
                    out.put("event_icons", arr_eventIcons);
                    }
                
		return out;
}
   
        /**
         * Checks _type, ref, title, subtitle, image and eventIcons in that order, stopping at the
         * first mismatch; the class check accepts instances of this runtime class or its
         * subclasses.
         */
        @Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object obj) {
    		if (this == obj)
                    return true;
    		if (!getClass().isInstance(obj))
    	            return false;
    		RowPlayer other = (RowPlayer) obj;
                    
                    //String
                    String temp__type = _type;
                    String other__type = other._type;
                    if(temp__type == null && other__type != null) return false;
                    if(temp__type != null){
                            if(!temp__type.equals(other__type)) return false;
                    }
                    
                    //IComplexType
                    com.tickaroo.apimodel.IAbstractRef tempref = ref;
                    com.tickaroo.apimodel.IAbstractRef otherref = other.ref;
			    if(tempref == null && otherref != null) return false;
			    if(tempref != null){
	    				if(!tempref.equals(otherref)) return false; 
			    }
                    
                    //String
                    String temptitle = title;
                    String othertitle = other.title;
                    if(temptitle == null && othertitle != null) return false;
                    if(temptitle != null){
                            if(!temptitle.equals(othertitle)) return false;
                    }
                    
                    //String
                    String tempsubtitle = subtitle;
                    String othersubtitle = other.subtitle;
                    if(tempsubtitle == null && othersubtitle != null) return false;
                    if(tempsubtitle != null){
                            if(!tempsubtitle.equals(othersubtitle)) return false;
                    }
                    
                    //IComplexType
                    com.tickaroo.apimodel.IImage tempimage = image;
                    com.tickaroo.apimodel.IImage otherimage = other.image;
			    if(tempimage == null && otherimage != null) return false;
			    if(tempimage != null){
	    				if(!tempimage.equals(otherimage)) return false; 
			    }
                    
                        //array
			String[] tempeventIcons = eventIcons;
			String[] othereventIcons = other.eventIcons;
			
			// Exactly one null array means unequal; both null counts as equal.
			if(tempeventIcons == null && othereventIcons != null || 
				tempeventIcons != null && othereventIcons == null){
				return false; //one ist NULL and the other is not
			}
			if(tempeventIcons != null && othereventIcons != null){
				// Icon arrays of lengths 2 and 3 are rejected here before any element is compared.
				if(tempeventIcons.length != othereventIcons.length) {
                                    //fastabfrage length
					return false;
				}else {
					for(int i = 0, length = tempeventIcons.length; i < length; i++) {
						// A String element never passes the IModel test, so String.equals decides
						// each position.
						if((Object) tempeventIcons[i] instanceof IModel){
							if(!((IModel) (Object) tempeventIcons[i]).equals(othereventIcons[i]))
								return false;
						}else{
							if(!tempeventIcons[i].equals(othereventIcons[i]))
                                                            return false;
						}
					}
				}
			}
                    

		return true;
	}
        
}
