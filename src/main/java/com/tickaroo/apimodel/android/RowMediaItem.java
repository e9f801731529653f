/*
 * Holds one media row of the API model (player URL, duration, size, playability flag, video
 * alternatives, previews, credit and title, plus nested sync, menu and ref objects) and converts
 * it to and from JSON. Parsing goes through updateJsonAttributes, which receives ParsedField
 * values already built by the parser and keyed by JSON name, and assigns them to fields.
 * writeJsonAttributes emits the same names to a Jackson generator and hands nested objects and
 * arrays to the FastJsonParser. deepCopy, primitiveAttributesMap and equals each walk the same
 * field list, so a new field has to be handled in all five methods for it to round-trip, copy and
 * compare.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowMediaItem extends AbstractRowItem implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.IMenuable,com.tickaroo.apimodel.IRowMediaItem, com.tickaroo.apimodel.ISyncable, com.tickaroo.apimodel.IReferable, com.tickaroo.apimodel.IPlayable {


        	/**
        	 * Matches the value the constructor puts into _type; the strict-mode error message in
        	 * updateJsonAttributes spells out the same string.
        	 */
        	public static final String TypeName = "Tik::ApiModel::RowMediaItem";
        	public static final long serialVersionUID = 0L;
        

            /**
             * Nested objects are held through interfaces; deepCopy clones one only when its
             * runtime class also implements IModel, and the copy keeps null otherwise.
             */
            protected com.tickaroo.apimodel.ISyncState sync;
            protected com.tickaroo.apimodel.IMenu menu;
            protected String playerUrl;
            /**
             * lengthMs, width, height and isPlayable are primitives, so they stay 0 or false when
             * no parsed field sets them, and they are written to JSON and the attribute map every
             * time.
             */
            protected int lengthMs;
            protected int width;
            protected int height;
            protected boolean isPlayable;
            /**
             * A null array means the field was never set. An empty array is written to JSON as []
             * but is left out of primitiveAttributesMap.
             */
            protected com.tickaroo.apimodel.IVideoAlternative[] video;
            protected com.tickaroo.apimodel.IAbstractRef ref;
            protected String _id;
            protected String preview;
            protected String[] previewSlides;
            protected String previewRatio;
            protected String credit;
            protected String title;
            


	    /**
	     * _type is set after super() so this type name holds whatever the superclass constructor
	     * assigned; a parsed "_type" field can still overwrite it later.
	     */
	    public RowMediaItem(){
    	    super();
    	    	_type = "Tik::ApiModel::RowMediaItem";
        	}


            @Override
            public com.tickaroo.apimodel.ISyncState getSync(){
                return sync;
            }
            @Override
            public void setSync(com.tickaroo.apimodel.ISyncState val){
                sync = val;
            }
            @Override
            public com.tickaroo.apimodel.IMenu getMenu(){
                return menu;
            }
            @Override
            public void setMenu(com.tickaroo.apimodel.IMenu val){
                menu = val;
            }
            @Override
            public String getPlayerUrl(){
                return playerUrl;
            }
            @Override
            public void setPlayerUrl(String val){
                playerUrl = val;
            }
            @Override
            public int getLengthMs(){
                return lengthMs;
            }
            @Override
            public void setLengthMs(int val){
                lengthMs = val;
            }
            @Override
            public int getWidth(){
                return width;
            }
            @Override
            public void setWidth(int val){
                width = val;
            }
            @Override
            public int getHeight(){
                return height;
            }
            @Override
            public void setHeight(int val){
                height = val;
            }
            @Override
            public boolean getIsPlayable(){
                return isPlayable;
            }
            @Override
            public void setIsPlayable(boolean val){
                isPlayable = val;
            }
            /**
             * Returns and stores the array itself, not a copy, so a caller that mutates it changes
             * this item; deepCopy is the way to get a separate array.
             */
            @Override
            public com.tickaroo.apimodel.IVideoAlternative[] getVideo(){
                return video;
            }
            @Override
            public void setVideo(com.tickaroo.apimodel.IVideoAlternative[] val){
                video = val;
            }
            @Override
            public com.tickaroo.apimodel.IAbstractRef getRef(){
                return ref;
            }
            @Override
            public void setRef(com.tickaroo.apimodel.IAbstractRef val){
                ref = val;
            }
            @Override
            public String get_id(){
                return _id;
            }
            @Override
            public void set_id(String val){
                _id = val;
            }
            @Override
            public String getPreview(){
                return preview;
            }
            @Override
            public void setPreview(String val){
                preview = val;
            }
            /**
             * Same as video: the stored array is handed out directly, so element writes by the
             * caller show up here.
             */
            @Override
            public String[] getPreviewSlides(){
                return previewSlides;
            }
            @Override
            public void setPreviewSlides(String[] val){
                previewSlides = val;
            }
            @Override
            public String getPreviewRatio(){
                return previewRatio;
            }
            @Override
            public void setPreviewRatio(String val){
                previewRatio = val;
            }
            @Override
            public String getCredit(){
                return credit;
            }
            @Override
            public void setCredit(String val){
                credit = val;
            }
            @Override
            public String getTitle(){
                return title;
            }
            @Override
            public void setTitle(String val){
                title = val;
            }
            
        
    /**
     * Assigns each parsed field by its JSON name, in list order, so a name that appears twice
     * keeps the last value. Fields absent from the list keep their current values, which on a
     * fresh item means null, 0 or false. With strict true, any name outside the switch aborts with
     * an IOException; with strict false it is skipped silently.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields,  boolean strict)
			throws IOException {
		
                    for(ParsedField field : parsedFields ){
                        
				switch (field.name) {
                                        case "sync":
                                            // Nested objects arrive fully built in objectValue;
                                            // the cast raises ClassCastException if the parser
                                            // stored an object of another type.
                                            sync = (com.tickaroo.apimodel.ISyncState) field.objectValue;
                                            break;
                                        case "menu":
                                            menu = (com.tickaroo.apimodel.IMenu) field.objectValue;
                                            break;
                                        case "player_url":
                                            playerUrl = field.stringValue;
                                            break;
                                        case "length_ms":
                                            lengthMs = field.intValue;
                                            break;
                                        case "width":
                                            width = field.intValue;
                                            break;
                                        case "height":
                                            height = field.intValue;
                                            break;
                                        case "is_playable":
                                            isPlayable = field.booleanValue;
                                            break;
                                        case "video":
                                            
                                            // Allocates an array of exactly the list's size so
                                            // that List.toArray fills it in place rather than
                                            // returning a new one; the Object[] cast only
                                            // satisfies the generic signature, and an element that
                                            // is not an IVideoAlternative raises
                                            // ArrayStoreException.
                                            video = new com.tickaroo.apimodel.IVideoAlternative[field.listValue.size()];
                                            (field.listValue).toArray((Object[]) video);
                                            
                                            break;
                                        case "ref":
                                            ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
                                            break;
                                        case "_id":
                                            _id = field.stringValue;
                                            break;
                                        case "preview":
                                            preview = field.stringValue;
                                            break;
                                        case "preview_slides":
                                            
                                            // Same fill-in-place pattern as video: a list of three
                                            // strings gives a three-element String[] holding them
                                            // in list order.
                                            previewSlides = new String[field.listValue.size()];
                                            (field.listValue).toArray((Object[]) previewSlides);
                                            
                                            break;
                                        case "preview_ratio":
                                            previewRatio = field.stringValue;
                                            break;
                                        case "credit":
                                            credit = field.stringValue;
                                            break;
                                        case "title":
                                            title = field.stringValue;
                                            break;
                                        case "_type":
                                            // Overwrites the type name set by the constructor with
                                            // whatever the input carried.
                                            _type = field.stringValue;
                                            break;
                                    
                                    // Unknown names reach here; in non-strict mode the loop simply
                                    // moves on, so extra attributes from newer payloads do not
                                    // stop parsing.
                                    default: 
					if (strict) {
						throw new IOException("Unknown field " + field.name
								+ " on type Tik::ApiModel::RowMediaItem");
					}	
				}
                    }
        }


        /**
         * Writes only attribute pairs; it opens and closes no JSON object itself. Reference fields
         * are written only when non-null, while the four primitives are written every time, so an
         * item with no length still emits "length_ms":0.
         */
        @Override
        public void writeJsonAttributes(
                        com.fasterxml.jackson.core.JsonGenerator g,
                        com.tickaroo.sharedmodel.javamodel.FastJsonParser serializer)
                        throws IOException {
                
                    // _type is emitted first, ahead of every other attribute.
                    if(_type != null) g.writeStringField("_type", _type);
                
                    if(sync != null){
                        g.writeFieldName("sync");
                        // Nested values are delegated to the serializer, which decides their own
                        // JSON form instead of this class.
                        serializer.serializeObject(g, sync);
                    }
                
                    if(menu != null){
                        g.writeFieldName("menu");
                        serializer.serializeObject(g, menu);
                    }
                
                    if(playerUrl != null) g.writeStringField("player_url", playerUrl);
                
                
                    g.writeNumberField("length_ms", lengthMs);
                
                
                    g.writeNumberField("width", width);
                
                
                    g.writeNumberField("height", height);
                
                
                    g.writeBooleanField("is_playable", isPlayable);
                
                    if(video != null){
                        g.writeFieldName("video");
                        // An empty array is still written here as an empty JSON array, whereas
                        // primitiveAttributesMap drops it.
                        serializer.serializeArray(g, video);
                    }
                
                    if(ref != null){
                        g.writeFieldName("ref");
                        serializer.serializeObject(g, ref);
                    }
                
                    if(_id != null) g.writeStringField("_id", _id);
                
                    if(preview != null) g.writeStringField("preview", preview);
                
                    if(previewSlides != null){
                        g.writeFieldName("preview_slides");
                        serializer.serializeArray(g, previewSlides);
                    }
                
                    if(previewRatio != null) g.writeStringField("preview_ratio", previewRatio);
                
                    if(credit != null) g.writeStringField("credit", credit);
                
                    if(title != null) g.writeStringField("title", title);
                
        }
        
	/**
	 * Builds a new RowMediaItem field by field through the setters. Strings and primitives are
	 * assigned directly; sync, menu and ref are cloned through their own deepCopy when they
	 * implement IModel. The unchecked cast to T lets the caller choose the result type; asking for
	 * an unrelated type fails with ClassCastException at the call site.
	 */
	@Override
	@SuppressWarnings("unchecked")
        public <T extends IModel> T deepCopy(){
                RowMediaItem copy = new RowMediaItem();
                copy.set_type(_type);
                    		
                    //DEEPCOPY FOR SYNC
                if(sync != null){
                    // A sync value that is not an IModel is not copied at all, so the copy's sync
                    // stays null.
                    if(sync instanceof IModel){
                            copy.setSync((com.tickaroo.apimodel.ISyncState) ((IModel)sync).deepCopy());
                    }
                }
                    //DEEPCOPY FOR MENU
                if(menu != null){
                    if(menu instanceof IModel){
                            copy.setMenu((com.tickaroo.apimodel.IMenu) ((IModel)menu).deepCopy());
                    }
                }
                    copy.setPlayerUrl(playerUrl);
                
                    copy.setLengthMs(lengthMs);
                
                    copy.setWidth(width);
                
                    copy.setHeight(height);
                
                    copy.setIsPlayable(isPlayable);
                
                    //DEEPCOPY FOR VIDEO
                    if(video != null){
				// Gives the copy its own array so replacing an element in one item does not affect
				// the other; the IVideoAlternative elements themselves are shared between both.
				com.tickaroo.apimodel.IVideoAlternative[] tempArray= new com.tickaroo.apimodel.IVideoAlternative[video.length];
                                    for(int i = 0; i < video.length; i++){
                                    
					tempArray[i] = video[i];	
						
                                    }
                                    copy.setVideo(tempArray);
                                }
                    	
                    //DEEPCOPY FOR REF
                if(ref != null){
                    if(ref instanceof IModel){
                            copy.setRef((com.tickaroo.apimodel.IAbstractRef) ((IModel)ref).deepCopy());
                    }
                }
                    copy.set_id(_id);
                
                    copy.setPreview(preview);
                
                    //DEEPCOPY FOR PREVIEWSLIDES
                    if(previewSlides != null){
				// Strings are immutable, so copying the references yields an array fully
				// independent of the source.
				String[] tempArray= new String[previewSlides.length];
                                    for(int i = 0; i < previewSlides.length; i++){
                                    
					tempArray[i] = previewSlides[i];	
						
                                    }
                                    copy.setPreviewSlides(tempArray);
                                }
                    	
                    copy.setPreviewRatio(previewRatio);
                
                    copy.setCredit(credit);
                
                    copy.setTitle(title);
                
                
        	return (T) copy;
	}

	/**
	 * Flattens the item into a map keyed by JSON names: nested objects become their own
	 * primitiveAttributesMap, arrays become ArrayLists, and null reference fields are omitted.
	 * Arrays are also omitted when empty, so a zero-length video array and a null one give the
	 * same map.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {

 		HashMap<String, Object> out = new HashMap<String, Object>();
                
                    if(_type != null) out.put("_type", _type);
                
                    if(sync != null){
                        out.put("sync", sync.primitiveAttributesMap());
                    }
                
                    if(menu != null){
                        out.put("menu", menu.primitiveAttributesMap());
                    }
                
                    if(playerUrl != null) out.put("player_url", playerUrl);
                
                    // Primitives are boxed and always present; a lengthMs of 0 is stored as
                    // Integer 0 rather than left out.
                    out.put("length_ms", new Integer(lengthMs));
                
                
                    out.put("width", new Integer(width));
                
                
                    out.put("height", new Integer(height));
                
                
                    out.put("is_playable", new Boolean(isPlayable));
                
                    // Null elements are kept as null entries so list positions match the array; a
                    // two-element array whose second entry is null yields a list of one map and
                    // one null.
                    if(video != null && video.length > 0){
			java.util.ArrayList<Object> arr_video= new java.util.ArrayList<Object>();
                    for(int i=0; i < video.length; i++){
                    
			// The video elements are converted through primitiveAttributesMap, so their contents
			// are flattened the way sync, menu and ref are.
			arr_video.add(video[i] != null ? video[i].primitiveAttributesMap() : null);	
                    
                    }
                    out.put("video", arr_video);
                            }
                    if(ref != null){
                        out.put("ref", ref.primitiveAttributesMap());
                    }
                
                    if(_id != null) out.put("_id", _id);
                
                    if(preview != null) out.put("preview", preview);
                
                    // Each string goes into the list unchanged, in array order.
                    if(previewSlides != null && previewSlides.length > 0){
                        java.util.ArrayList<Object> arr_previewSlides = new java.util.ArrayList<Object>();
                        for(int k=0; k < previewSlides.length; k++){
                            
                            arr_previewSlides.add(previewSlides[k]);	
                            
                        }
                    out.put("preview_slides", arr_previewSlides);
                    }
                
                    if(previewRatio != null) out.put("preview_ratio", previewRatio);
                
                    if(credit != null) out.put("credit", credit);
                
                    if(title != null) out.put("title", title);
                
		return out;
}
   
        /**
         * Compares _type and then every field in declaration order, returning false at the first
         * difference. obj passes the class check when it is an instance of this object's runtime
         * class, including any subclass of it. Two null references count as equal; arrays must
         * match in length and element by element.
         */
        @Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object obj) {
    		if (this == obj)
                    return true;
    		if (!getClass().isInstance(obj))
    	            return false;
    		RowMediaItem other = (RowMediaItem) obj;
                    
                    //String
                    String temp__type = _type;
                    String other__type = other._type;
                    // Null on this side only matches null on the other; when this side is
                    // non-null, String.equals returns false for a null other value.
                    if(temp__type == null && other__type != null) return false;
                    if(temp__type != null){
                            if(!temp__type.equals(other__type)) return false;
                    }
                    
                    //IComplexType
                    com.tickaroo.apimodel.ISyncState tempsync = sync;
                    com.tickaroo.apimodel.ISyncState othersync = other.sync;
			    if(tempsync == null && othersync != null) return false;
			    if(tempsync != null){
	    				// Equality of the nested sync object is decided by its own equals method.
	    				if(!tempsync.equals(othersync)) return false; 
			    }
                    
                    //IComplexType
                    com.tickaroo.apimodel.IMenu tempmenu = menu;
                    com.tickaroo.apimodel.IMenu othermenu = other.menu;
			    if(tempmenu == null && othermenu != null) return false;
			    if(tempmenu != null){
	    				if(!tempmenu.equals(othermenu)) return false; 
			    }
                    
                    //String
                    String tempplayerUrl = playerUrl;
                    String otherplayerUrl = other.playerUrl;
                    if(tempplayerUrl == null && otherplayerUrl != null) return false;
                    if(tempplayerUrl != null){
                            if(!tempplayerUrl.equals(otherplayerUrl)) return false;
                    }
                        //primitive
			if(lengthMs != other.lengthMs){
                                    return false;	
			}
                    
                        //primitive
			if(width != other.width){
                                    return false;	
			}
                    
                        //primitive
			if(height != other.height){
                                    return false;	
			}
                    
                        //primitive
			if(isPlayable != other.isPlayable){
                                    return false;	
			}
                    
                        //array
			com.tickaroo.apimodel.IVideoAlternative[] tempvideo = video;
			com.tickaroo.apimodel.IVideoAlternative[] othervideo = other.video;
			
			// Fails when exactly one array is null; two null arrays fall through and count as
			// equal.
			if(tempvideo == null && othervideo != null || 
				tempvideo != null && othervideo == null){
				return false; //one ist NULL and the other is not
			}
			if(tempvideo != null && othervideo != null){
				// Arrays of different length are unequal without visiting any element, for example
				// lengths 2 and 3.
				if(tempvideo.length != othervideo.length) {
                                    //fastabfrage length
					return false;
				}else {
					for(int i = 0, length = tempvideo.length; i < length; i++) {
						// Both branches call equals on the element; the IModel cast does not
						// change which equals runs, since Java dispatches on the runtime class.
						if(tempvideo[i] instanceof IModel){
							if(!((IModel) tempvideo[i]).equals(othervideo[i]))
								return false;
						}else{
							if(!tempvideo[i].equals(othervideo[i]))
                                                            return false;
						}
					}
				}
			}
                    
                    //IComplexType
                    com.tickaroo.apimodel.IAbstractRef tempref = ref;
                    com.tickaroo.apimodel.IAbstractRef otherref = other.ref;
			    if(tempref == null && otherref != null) return false;
			    if(tempref != null){
	    				if(!tempref.equals(otherref)) return false; 
			    }
                    
                    //String
                    String temp_id = _id;
                    String other_id = other._id;
                    if(temp_id == null && other_id != null) return false;
                    if(temp_id != null){
                            if(!temp_id.equals(other_id)) return false;
                    }
                    
                    //String
                    String temppreview = preview;
                    String otherpreview = other.preview;
                    if(temppreview == null && otherpreview != null) return false;
                    if(temppreview != null){
                            if(!temppreview.equals(otherpreview)) return false;
                    }
                    
                        //array
			String[] temppreviewSlides = previewSlides;
			String[] otherpreviewSlides = other.previewSlides;
			
			if(temppreviewSlides == null && otherpreviewSlides != null || 
				temppreviewSlides != null && otherpreviewSlides == null){
				return false; //one ist NULL and the other is not
			}
			if(temppreviewSlides != null && otherpreviewSlides != null){
				if(temppreviewSlides.length != otherpreviewSlides.length) {
                                    //fastabfrage length
					return false;
				}else {
					for(int i = 0, length = temppreviewSlides.length; i < length; i++) {
						// The cast to Object permits the instanceof test on a String element;
						// String does not implement IModel, so String.equals decides every
						// position.
						if((Object) temppreviewSlides[i] instanceof IModel){
							if(!((IModel) (Object) temppreviewSlides[i]).equals(otherpreviewSlides[i]))
								return false;
						}else{
							if(!temppreviewSlides[i].equals(otherpreviewSlides[i]))
                                                            return false;
						}
					}
				}
			}
                    
                    //String
                    String temppreviewRatio = previewRatio;
                    String otherpreviewRatio = other.previewRatio;
                    if(temppreviewRatio == null && otherpreviewRatio != null) return false;
                    if(temppreviewRatio != null){
                            if(!temppreviewRatio.equals(otherpreviewRatio)) return false;
                    }
                    
                    //String
                    String tempcredit = credit;
                    String othercredit = other.credit;
                    if(tempcredit == null && othercredit != null) return false;
                    if(tempcredit != null){
                            if(!tempcredit.equals(othercredit)) return false;
                    }
                    
                    //String
                    String temptitle = title;
                    String othertitle = other.title;
                    if(temptitle == null && othertitle != null) return false;
                    if(temptitle != null){
                            if(!temptitle.equals(othertitle)) return false;
                    }
                    

		// Reached only when every field matched.
		return true;
	}
        
}
