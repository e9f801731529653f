/*
 * Holds one node of a navigation tree. It adds a logged-in-only flag and an array of child nodes
 * to the fields it inherits, and moves all of them between parsed JSON fields, a JSON generator, a
 * primitive map and copies. updateJsonAttributes assigns the fields directly from a ParsedField
 * list. writeJsonAttributes and primitiveAttributesMap read the same fields back out under the
 * same snake_case keys. Child nodes sit in the items array, so a whole tree is reached by
 * following items from node to node. equals and deepCopy treat those children differently: equals
 * descends into them, while deepCopy keeps the same child objects.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.enterprisemodel.ITreeNavigationItem;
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
 * Tik::EnterpriseModel::TreeNavigationItem
 */
public class TreeNavigationItem extends com.tickaroo.apimodel.android.TreeNavigationItem  implements IParsableModel, ITreeNavigationItem {
    
    public static final long serialVersionUID = 0;
    /**
     * This is the "_type" value every new instance starts with, and it names the type in the
     * unknown-field error.
     */
    public static final String TypeName = "Tik::EnterpriseModel::TreeNavigationItem";

    /**
     * Sets _type to TypeName so a freshly built node writes and compares as this type. A parsed
     * "_type" field can overwrite it later.
     */
    public TreeNavigationItem() {
        super();
        _type = TypeName;
    }

    /**
     * Stays false unless a "logged_in_only" field is parsed. Being a primitive, it has no absent
     * state, so it is always written and mapped.
     */
    protected boolean loggedInOnly;

    public boolean getLoggedInOnly() {
        return loggedInOnly;
    }

    public void setLoggedInOnly(final boolean loggedInOnly) {
        this.loggedInOnly = loggedInOnly;
    }

    /**
     * Child nodes of this node. Null means no list, and then no "items" key is written. An empty
     * array still gets an "items" key.
     */
    protected ITreeNavigationItem[] items;

    public ITreeNavigationItem[] getItems() {
        return items;
    }

    public void setItems(final ITreeNavigationItem[] items) {
        this.items = items;
    }

    /**
     * Applies the fields in list order, so a name that appears twice leaves the last value. Fields
     * missing from the list keep their current values. An unknown name throws only when
     * failOnUnknown is true; otherwise it is skipped.
     */
    @Override
    public void updateJsonAttributes(final List<ParsedField> fields, boolean failOnUnknown) throws IOException {
        for (final ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;
                case "appearance":
                    // Sizing the array to the list lets toArray fill it in place. For a list of
                    // three strings, appearance becomes a new String[3] that replaces any earlier
                    // array.
                    appearance = new String[field.listValue.size()];
                    field.listValue.toArray(appearance);
                    break;
                case "ref":
                    // The cast expects the parser to have built an IAbstractRef for this key; any
                    // other object fails here with ClassCastException.
                    ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
                    break;
                case "_id":
                    _id = field.stringValue;
                    break;
                case "title":
                    title = field.stringValue;
                    break;
                case "subtitle":
                    subtitle = field.stringValue;
                    break;
                case "is_active":
                    isActive = field.booleanValue;
                    break;
                case "icon":
                    icon = field.stringValue;
                    break;
                case "target_screen_config":
                    targetScreenConfig = (IScreenConfig) field.objectValue;
                    break;
                case "logged_in_only":
                    loggedInOnly = field.booleanValue;
                    break;
                case "items":
                    // Same sizing as appearance. The elements must already be ITreeNavigationItem
                    // objects built by the parser.
                    items = new ITreeNavigationItem[field.listValue.size()];
                    field.listValue.toArray(items);
                    break;
                default:
                    if(failOnUnknown)
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    
            }
        }
    }

    /**
     * Emits only name/value entries and never starts or ends an object itself. Null reference
     * fields are left out entirely. Nested objects and arrays are passed to the parser's serialize
     * methods, which write them in place.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
        if(_type != null) {
            generator.writeStringField("_type", _type);
        }
        if(appearance != null) {
            generator.writeFieldName("appearance");
            parser.serializeArray(generator, appearance);
        }
        if(ref != null) {
            generator.writeFieldName("ref");
            parser.serializeObject(generator, ref);
        }
        if(_id != null) {
            generator.writeStringField("_id", _id);
        }
        if(title != null) {
            generator.writeStringField("title", title);
        }
        if(subtitle != null) {
            generator.writeStringField("subtitle", subtitle);
        }
        // A primitive, so it is written on every call, including when it is false.
        generator.writeBooleanField("is_active", isActive);
        if(icon != null) {
            generator.writeStringField("icon", icon);
        }
        if(targetScreenConfig != null) {
            generator.writeFieldName("target_screen_config");
            parser.serializeObject(generator, targetScreenConfig);
        }
        generator.writeBooleanField("logged_in_only", loggedInOnly);
        if(items != null) {
            generator.writeFieldName("items");
            parser.serializeArray(generator, items);
        }        
        
    }

    /**
     * Builds a fresh node and copies each field through its setter. String fields are shared,
     * since strings cannot change.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        TreeNavigationItem copy = new TreeNavigationItem();

        copy.set_type(this._type);
        // A new array is needed so that later replacing an entry in one node's appearance does not
        // show in the other. The elements themselves are the same strings.
        if(this.appearance != null) {
            java.lang.String[] appearanceCopies = new java.lang.String[this.appearance.length];
            for(int i = 0; i < this.appearance.length; i++) {
                appearanceCopies[i] = this.appearance[i];
            }
            copy.setAppearance(appearanceCopies);
        } else {
            copy.setAppearance(this.appearance);
        }
        // ref is deep-copied through IModel.deepCopy only when it implements IModel. Otherwise the
        // copy's ref keeps the value it got from construction.
        if(this.ref != null && this.ref instanceof IModel) {
            copy.setRef((com.tickaroo.apimodel.IAbstractRef)((IModel)this.ref).deepCopy());
        }
        copy.set_id(this._id);
        copy.setTitle(this.title);
        copy.setSubtitle(this.subtitle);
        copy.setIsActive(this.isActive);
        copy.setIcon(this.icon);
        if(this.targetScreenConfig != null && this.targetScreenConfig instanceof IModel) {
            copy.setTargetScreenConfig((IScreenConfig)((IModel)this.targetScreenConfig).deepCopy());
        }
        copy.setLoggedInOnly(this.loggedInOnly);
        // The array is new, but its entries are the same child objects. Editing a child through
        // either node therefore changes both, and only replacing or reordering entries stays
        // separate.
        if(this.items != null) {
            com.tickaroo.enterprisemodel.ITreeNavigationItem[] itemsCopies = new com.tickaroo.enterprisemodel.ITreeNavigationItem[this.items.length];
            for(int i = 0; i < this.items.length; i++) {
                itemsCopies[i] = this.items[i];
            }
            copy.setItems(itemsCopies);
        } else {
            copy.setItems(this.items);
        }
        return (T) copy;
    }

    /**
     * Nested ref and targetScreenConfig become their own maps. Null fields and zero-length arrays
     * are left out, so an empty appearance array yields no key here, while writeJsonAttributes
     * still writes one.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        final HashMap<String, Object> map = new HashMap<>();

        if(_type != null) {
            map.put("_type", _type);
        }
        if(this.appearance != null && this.appearance.length > 0) {
            final ArrayList<java.lang.String> appearanceList = new ArrayList<>();
            for(int i = 0; i < this.appearance.length; i++) {
                appearanceList.add(this.appearance[i]);
            }
            map.put("appearance", appearanceList);
        }
        if(this.ref != null) {
            map.put("ref", this.ref.primitiveAttributesMap());
        }
        if(this._id != null) {
            map.put("_id", _id);
        }
        if(this.title != null) {
            map.put("title", title);
        }
        if(this.subtitle != null) {
            map.put("subtitle", subtitle);
        }
        // Boxed and always present because the field is primitive.
        map.put("is_active", new Boolean(this.isActive));
        if(this.icon != null) {
            map.put("icon", icon);
        }
        if(this.targetScreenConfig != null) {
            map.put("target_screen_config", this.targetScreenConfig.primitiveAttributesMap());
        }
        map.put("logged_in_only", new Boolean(this.loggedInOnly));
        if(this.items != null && this.items.length > 0) {
            // The list holds the child objects themselves, not their primitive maps.
            final ArrayList<com.tickaroo.enterprisemodel.ITreeNavigationItem> itemsList = new ArrayList<>();
            for(int i = 0; i < this.items.length; i++) {
                itemsList.add(this.items[i]);
            }
            map.put("items", itemsList);
        }
        return map;
    }

    /**
     * Compares field by field and returns false at the first difference; two null fields count as
     * equal. getClass().isInstance accepts o only if it is this runtime class or a subclass of it,
     * and a null o fails that test.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!getClass().isInstance(o)) {
            return false;
        }
        TreeNavigationItem other = (TreeNavigationItem) o;
        java.lang.String _type = this._type;
        java.lang.String _typeOther = other._type;
        
        if(_type == null && _typeOther != null) {
            return false;
        } else if(_type != null && !_type.equals(_typeOther)) {
            return false;
        }
        java.lang.String[] appearance = this.appearance;
        java.lang.String[] appearanceOther = other.appearance;
        
        // Arrays compare by length, then element by element in order. So ["a","b"] and ["b","a"]
        // differ, and a null array equals only another null array.
        if(appearance == null && appearanceOther != null) {
            return false;
         } else if(appearance != null && appearanceOther == null ) {
            return false;
        } else if (appearance != null && appearanceOther != null) {
        	if(appearance.length != appearanceOther.length) {
        		 return false;
			}
        	for (int appearanceIndex = 0; appearanceIndex < appearance.length; appearanceIndex++) {
        		java.lang.String appearanceElement = appearance[appearanceIndex];
        		java.lang.String appearanceElementOther = appearanceOther[appearanceIndex];
        		if((Object) appearanceElement instanceof IModel){
        			if(!((IModel) (Object) appearanceElement).equals(appearanceElementOther)){
        				return false;
        			}
        		} else {
        			if(!appearanceElement.equals(appearanceElementOther)){
        				return false;
        			}
        			
        		}
			}
        	
        }
        com.tickaroo.apimodel.IAbstractRef ref = this.ref;
        com.tickaroo.apimodel.IAbstractRef refOther = other.ref;
        
        // ref decides by its own equals, so what counts as equal for it is up to that type.
        if(ref == null && refOther != null) {
            return false;
        } else if(ref != null && !ref.equals(refOther)) {
            return false;
        }
        java.lang.String _id = this._id;
        java.lang.String _idOther = other._id;
        
        if(_id == null && _idOther != null) {
            return false;
        } else if(_id != null && !_id.equals(_idOther)) {
            return false;
        }
        java.lang.String title = this.title;
        java.lang.String titleOther = other.title;
        
        if(title == null && titleOther != null) {
            return false;
        } else if(title != null && !title.equals(titleOther)) {
            return false;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String subtitleOther = other.subtitle;
        
        if(subtitle == null && subtitleOther != null) {
            return false;
        } else if(subtitle != null && !subtitle.equals(subtitleOther)) {
            return false;
        }
        if(this.isActive != other.isActive){
            return false;
        }
        java.lang.String icon = this.icon;
        java.lang.String iconOther = other.icon;
        
        if(icon == null && iconOther != null) {
            return false;
        } else if(icon != null && !icon.equals(iconOther)) {
            return false;
        }
        com.tickaroo.apimodel.IScreenConfig targetScreenConfig = this.targetScreenConfig;
        com.tickaroo.apimodel.IScreenConfig targetScreenConfigOther = other.targetScreenConfig;
        
        if(targetScreenConfig == null && targetScreenConfigOther != null) {
            return false;
        } else if(targetScreenConfig != null && !targetScreenConfig.equals(targetScreenConfigOther)) {
            return false;
        }
        // Primitive flags compare by value.
        if(this.loggedInOnly != other.loggedInOnly){
            return false;
        }
        com.tickaroo.enterprisemodel.ITreeNavigationItem[] items = this.items;
        com.tickaroo.enterprisemodel.ITreeNavigationItem[] itemsOther = other.items;
        
        if(items == null && itemsOther != null) {
            return false;
         } else if(items != null && itemsOther == null ) {
            return false;
        } else if (items != null && itemsOther != null) {
        	if(items.length != itemsOther.length) {
        		 return false;
			}
        	// Each child's own equals decides. For children of this class, that descends through
        	// the whole subtree below them.
        	for (int itemsIndex = 0; itemsIndex < items.length; itemsIndex++) {
        		com.tickaroo.enterprisemodel.ITreeNavigationItem itemsElement = items[itemsIndex];
        		com.tickaroo.enterprisemodel.ITreeNavigationItem itemsElementOther = itemsOther[itemsIndex];
        		if(itemsElement instanceof IModel){
        			if(!((IModel) itemsElement).equals(itemsElementOther)){
        				return false;
        			}
        		} else {
        			if(!itemsElement.equals(itemsElementOther)){
        				return false;
        			}
        			
        		}
			}
        	
        }
        // Reached only when every field, including each array element, matched.
        return true;
    }
}
