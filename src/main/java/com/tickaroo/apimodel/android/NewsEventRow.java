/*
 * Represents a news event row as a model that can be filled from parsed JSON fields, written back
 * to JSON, deep-copied, flattened into a map and compared field by field. Besides the common row
 * fields from the superclass, it holds a menu, title, text, icon, an int publishedAt, one main
 * media item and three arrays: attrs, mediaItems and webEmbedItems. The arrays are built from
 * parsed lists, emitted through parser.serializeArray, copied into fresh arrays that share their
 * elements, and compared element by element. Null strings, objects and arrays are left out of
 * output, while the boolean and int fields are always written.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.INewsEventRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.text.IAbstractAttribute;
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
 * Tik::ApiModel::NewsEventRow model
 *
 */
public class NewsEventRow extends AbstractRow implements INewsEventRow, IMenuable, IParsableModel {

    /**
     * Type tag for this model; the constructor stores the same literal in _type.
     */
    public static final String TypeName = "Tik::ApiModel::NewsEventRow";
    public static final long serialVersionUID = 0L;

    /**
     * Optional menu exposed through the IMenuable interface; null leaves it out of JSON and the
     * map.
     */
    protected IMenu menu;
    protected String title;
    /**
     * Null means the field is absent; an empty array is still written to JSON but is left out of
     * primitiveAttributesMap.
     */
    protected IAbstractAttribute[] attrs;
    protected String text;
    protected String icon;
    /**
     * Plain int read from intValue and always written, so an unset value appears as 0 rather than
     * being omitted.
     */
    protected int publishedAt;
    protected IRowMediaItem mainMediaItem;
    /**
     * Media item arrays are copied and compared element by element, in the same way as attrs.
     */
    protected IRowMediaItem[] mediaItems;
    protected IRowWebEmbedItem[] webEmbedItems;


    public NewsEventRow() {
        super();
        // Presetting _type lets a row built in code serialize with its type tag; a parsed "_type"
        // field overwrites it.
        _type = "Tik::ApiModel::NewsEventRow";
    }


    @Override
    public IMenu getMenu() {
        return menu;
    }

    @Override
    public void setMenu(IMenu menu) {
        this.menu = menu;
    }
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    public IAbstractAttribute[] getAttrs() {
        return attrs;
    }

    @Override
    public void setAttrs(IAbstractAttribute[] attrs) {
        this.attrs = attrs;
    }
    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }
    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }
    @Override
    public int getPublishedAt() {
        return publishedAt;
    }

    @Override
    public void setPublishedAt(int publishedAt) {
        this.publishedAt = publishedAt;
    }
    @Override
    public IRowMediaItem getMainMediaItem() {
        return mainMediaItem;
    }

    @Override
    public void setMainMediaItem(IRowMediaItem mainMediaItem) {
        this.mainMediaItem = mainMediaItem;
    }
    @Override
    public IRowMediaItem[] getMediaItems() {
        return mediaItems;
    }

    @Override
    public void setMediaItems(IRowMediaItem[] mediaItems) {
        this.mediaItems = mediaItems;
    }
    @Override
    public IRowWebEmbedItem[] getWebEmbedItems() {
        return webEmbedItems;
    }

    @Override
    public void setWebEmbedItems(IRowWebEmbedItem[] webEmbedItems) {
        this.webEmbedItems = webEmbedItems;
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        // Fields are applied in list order, so a repeated key keeps its last value, and fields
        // whose keys are absent keep their current values.
        for(ParsedField field : fields) {
            switch(field.name) {
               case "_group": this._group = field.stringValue; break;
                case "_id": this._id = field.stringValue; break;
                case "ref": this.ref = (IAbstractRef) field.objectValue; break;
                case "_col": this._col = field.intValue; break;
                case "_sort": this._sort = field.stringValue; break;
                case "_type": this._type = field.stringValue; break;
                case "_delete": this._delete = field.booleanValue; break;
                case "_hidden": this._hidden = field.booleanValue; break;
                // objectValue is cast without a check, so an object of another type raises
                // ClassCastException.
                case "menu": this.menu = (IMenu) field.objectValue; break;
                case "title": this.title = field.stringValue; break;
                // The list is copied into a new array of the same size; an empty list gives an
                // empty array, not null, and an element of the wrong type makes toArray throw
                // ArrayStoreException.
                case "attrs": { this.attrs = new IAbstractAttribute[field.listValue.size()]; field.listValue.toArray(this.attrs); } break;
                case "text": this.text = field.stringValue; break;
                case "icon": this.icon = field.stringValue; break;
                // JSON keys are snake case while fields are camel case: published_at,
                // main_media_item, media_items and web_embed_items map to publishedAt,
                // mainMediaItem, mediaItems and webEmbedItems.
                case "published_at": this.publishedAt = field.intValue; break;
                case "main_media_item": this.mainMediaItem = (IRowMediaItem) field.objectValue; break;
                case "media_items": { this.mediaItems = new IRowMediaItem[field.listValue.size()]; field.listValue.toArray(this.mediaItems); } break;
                case "web_embed_items": { this.webEmbedItems = new IRowWebEmbedItem[field.listValue.size()]; field.listValue.toArray(this.webEmbedItems); } break;
                // In strict mode an unknown key aborts with IOException after earlier fields have
                // already been assigned; in lenient mode it is skipped.
                default:  if(strict) throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::NewsEventRow");
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
        // Attributes are written in a fixed order, common row fields first; null strings and
        // objects are omitted, while _delete, _col, _hidden and published_at are always present.
        if (_type != null) {
            generator.writeStringField("_type", _type);
        }
        if (_id != null) {
            generator.writeStringField("_id", _id);
        }
        generator.writeBooleanField("_delete", _delete);
        if (_sort != null) {
            generator.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            generator.writeStringField("_group", _group);
        }
        generator.writeNumberField("_col", _col);
        if (ref != null) {
            generator.writeFieldName("ref");
            parser.serializeObject(generator, ref);
        }
        generator.writeBooleanField("_hidden", _hidden);
        if (menu != null) {
            generator.writeFieldName("menu");
            parser.serializeObject(generator, menu);
        }
        if (title != null) {
            generator.writeStringField("title", title);
        }
        if (attrs != null) {
            // The name must come before serializeArray so the emitted array becomes its value; an
            // empty array is written as an empty JSON array.
            generator.writeFieldName("attrs");
            parser.serializeArray(generator, attrs);
        }
        if (text != null) {
            generator.writeStringField("text", text);
        }
        if (icon != null) {
            generator.writeStringField("icon", icon);
        }
        // Always written, so a row with no publish time still sends published_at 0.
        generator.writeNumberField("published_at", publishedAt);
        if (mainMediaItem != null) {
            generator.writeFieldName("main_media_item");
            parser.serializeObject(generator, mainMediaItem);
        }
        if (mediaItems != null) {
            generator.writeFieldName("media_items");
            parser.serializeArray(generator, mediaItems);
        }
        if (webEmbedItems != null) {
            generator.writeFieldName("web_embed_items");
            parser.serializeArray(generator, webEmbedItems);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        NewsEventRow model = new NewsEventRow();
        model.set_type(_type);
        model.set_id(_id);
        model.set_delete(_delete);
        model.set_sort(_sort);
        model.set_group(_group);
        model.set_col(_col);
        // Nested objects are deep-copied only when they are IModel; otherwise the copy's field is
        // not set.
        if(ref != null && ref instanceof IModel && ref instanceof IModel) {
            model.setRef((IAbstractRef) ((IModel) ref).deepCopy());
        }
        model.set_hidden(_hidden);
        if(menu != null && menu instanceof IModel && menu instanceof IModel) {
            model.setMenu((IMenu) ((IModel) menu).deepCopy());
        }
        model.setTitle(title);
        // The copy gets its own array of the same length, but each slot holds the same element
        // reference. Replacing a slot in one row does not affect the other, while changing an
        // element object shows through both.
        if(attrs != null) {
        	IAbstractAttribute[] attrscopy = new IAbstractAttribute[attrs.length];
        	for(int i = 0; i < attrs.length; i++) {
	            attrscopy[i] = attrs[i];
            }
            model.setAttrs(attrscopy);
        }
        model.setText(text);
        model.setIcon(icon);
        model.setPublishedAt(publishedAt);
        // Same rule as ref and menu: copied through its own deepCopy only when it is an IModel.
        if(mainMediaItem != null && mainMediaItem instanceof IModel && mainMediaItem instanceof IModel) {
            model.setMainMediaItem((IRowMediaItem) ((IModel) mainMediaItem).deepCopy());
        }
        // Like attrs, media and embed items go into new arrays that share their element objects.
        if(mediaItems != null) {
        	IRowMediaItem[] mediaItemscopy = new IRowMediaItem[mediaItems.length];
        	for(int i = 0; i < mediaItems.length; i++) {
	            mediaItemscopy[i] = mediaItems[i];
            }
            model.setMediaItems(mediaItemscopy);
        }
        if(webEmbedItems != null) {
        	IRowWebEmbedItem[] webEmbedItemscopy = new IRowWebEmbedItem[webEmbedItems.length];
        	for(int i = 0; i < webEmbedItems.length; i++) {
	            webEmbedItemscopy[i] = webEmbedItems[i];
            }
            model.setWebEmbedItems(webEmbedItemscopy);
        }
        return (T) model;
    }


    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type", _type);
        }
        if (_id != null) {
            map.put("_id", _id);
        }
        // Primitives are stored boxed; single nested objects are stored as their own attribute
        // maps.
        map.put("_delete", new Boolean(_delete));
        if (_sort != null) {
            map.put("_sort", _sort);
        }
        if (_group != null) {
            map.put("_group", _group);
        }
        map.put("_col", new Integer(_col));
        if (ref != null) {
            map.put("ref", ref.primitiveAttributesMap());
        }
        map.put("_hidden", new Boolean(_hidden));
        if (menu != null) {
            map.put("menu", menu.primitiveAttributesMap());
        }
        if (title != null) {
            map.put("title", title);
        }
        // A null or empty array is left out. Elements are added as they are, not turned into maps,
        // so these lists hold model objects while the single nested fields hold maps.
        if(attrs != null && attrs.length > 0) {
        	ArrayList<Object> list = new ArrayList<>();
        	for(int i = 0; i < attrs.length; i++) {
	            list.add(attrs[i]);
            }
            map.put("attrs", list);
        }
        if (text != null) {
            map.put("text", text);
        }
        if (icon != null) {
            map.put("icon", icon);
        }
        // Always present; an unset value appears as 0.
        map.put("published_at", new Integer(publishedAt));
        if (mainMediaItem != null) {
            map.put("main_media_item", mainMediaItem.primitiveAttributesMap());
        }
        // With two media items the map gets a two-element list under "media_items"; with zero
        // items the key is absent.
        if(mediaItems != null && mediaItems.length > 0) {
        	ArrayList<Object> list = new ArrayList<>();
        	for(int i = 0; i < mediaItems.length; i++) {
	            list.add(mediaItems[i]);
            }
            map.put("media_items", list);
        }
        if(webEmbedItems != null && webEmbedItems.length > 0) {
        	ArrayList<Object> list = new ArrayList<>();
        	for(int i = 0; i < webEmbedItems.length; i++) {
	            list.add(webEmbedItems[i]);
            }
            map.put("web_embed_items", list);
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // isInstance is false for null, so equals(null) returns false; an instance of a subclass
        // also passes this test.
        if (!getClass().isInstance(obj)) {
            return false;
        }
        NewsEventRow other = (NewsEventRow) obj;
        // Each nullable field counts as equal when both sides are null or when equals holds.
        if (_type == null && other._type != null) {
            return false;
        }
        if( _type != null &&  !_type.equals(other._type) ) {
            return false;
        }
        if (_id == null && other._id != null) {
            return false;
        }
        if( _id != null &&  !_id.equals(other._id) ) {
            return false;
        }
        if ( _delete != other._delete) {
            return false;
        }
        if (_sort == null && other._sort != null) {
            return false;
        }
        if( _sort != null &&  !_sort.equals(other._sort) ) {
            return false;
        }
        if (_group == null && other._group != null) {
            return false;
        }
        if( _group != null &&  !_group.equals(other._group) ) {
            return false;
        }
        if ( _col != other._col) {
            return false;
        }
        if (ref == null && other.ref != null) {
            return false;
        }
        if( ref != null &&  !ref.equals(other.ref) ) {
            return false;
        }
        if ( _hidden != other._hidden) {
            return false;
        }
        if (menu == null && other.menu != null) {
            return false;
        }
        if( menu != null &&  !menu.equals(other.menu) ) {
            return false;
        }
        if (title == null && other.title != null) {
            return false;
        }
        if( title != null &&  !title.equals(other.title) ) {
            return false;
        }
        // One side null and the other not is unequal; an empty array and null also differ here.
        if (attrs == null && other.attrs != null || attrs != null && other.attrs == null) {
            return false;
        }
        if (attrs != null && other.attrs != null) {
        	// Arrays must match in length and then position by position, so [a, b] and [b, a] are
        	// unequal even if they hold the same items.
        	if (attrs.length != other.attrs.length) {
            	return false;
            }
            for(int i = 0; i < attrs.length; i++) {
            	// Both branches call the element's equals; the IModel cast changes only the static
            	// type, not which method runs.
            	if(attrs[i] instanceof IModel) {
            		if((( IModel) attrs[i]).equals(other.attrs[i]) == false) {
            			return false;
            		}
            	} else {
            		if(attrs[i].equals(other.attrs[i]) == false) {
                	    return false;
            		}
            	}
            }
        }
        if (text == null && other.text != null) {
            return false;
        }
        if( text != null &&  !text.equals(other.text) ) {
            return false;
        }
        if (icon == null && other.icon != null) {
            return false;
        }
        if( icon != null &&  !icon.equals(other.icon) ) {
            return false;
        }
        // Compared directly as ints, so a row with 0 and one with any other value differ.
        if ( publishedAt != other.publishedAt) {
            return false;
        }
        if (mainMediaItem == null && other.mainMediaItem != null) {
            return false;
        }
        if( mainMediaItem != null &&  !mainMediaItem.equals(other.mainMediaItem) ) {
            return false;
        }
        // Media items follow the same rule as attrs: matching null-ness, equal length, then equal
        // elements in order.
        if (mediaItems == null && other.mediaItems != null || mediaItems != null && other.mediaItems == null) {
            return false;
        }
        if (mediaItems != null && other.mediaItems != null) {
        	if (mediaItems.length != other.mediaItems.length) {
            	return false;
            }
            for(int i = 0; i < mediaItems.length; i++) {
            	if(mediaItems[i] instanceof IModel) {
            		if((( IModel) mediaItems[i]).equals(other.mediaItems[i]) == false) {
            			return false;
            		}
            	} else {
            		if(mediaItems[i].equals(other.mediaItems[i]) == false) {
                	    return false;
            		}
            	}
            }
        }
        // The same length and order rule holds for web embed items, and this is the last field
        // compared.
        if (webEmbedItems == null && other.webEmbedItems != null || webEmbedItems != null && other.webEmbedItems == null) {
            return false;
        }
        if (webEmbedItems != null && other.webEmbedItems != null) {
        	if (webEmbedItems.length != other.webEmbedItems.length) {
            	return false;
            }
            for(int i = 0; i < webEmbedItems.length; i++) {
            	if(webEmbedItems[i] instanceof IModel) {
            		if((( IModel) webEmbedItems[i]).equals(other.webEmbedItems[i]) == false) {
            			return false;
            		}
            	} else {
            		if(webEmbedItems[i].equals(other.webEmbedItems[i]) == false) {
                	    return false;
            		}
            	}
            }
        }
        // Reached only when every row field and every array element has matched.
        return true;
    }
}
