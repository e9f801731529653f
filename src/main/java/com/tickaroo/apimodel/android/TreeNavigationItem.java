/*
 * A single node of the navigation tree. On top of the title, subtitle, icon, _id, is_active flag,
 * appearance strings and ref it inherits from NavigationItem, it holds its own child items, so
 * nodes can nest to any depth, plus a target screen config. updateJsonAttributes fills these
 * fields from ParsedField values that are already decoded, and writeJsonAttributes emits them
 * through a Jackson generator. deepCopy, primitiveAttributesMap and equals each walk the same full
 * set of fields. The constructor sets _type to TypeName, and a parsed "_type" field replaces it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ITreeNavigationItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class TreeNavigationItem extends NavigationItem implements IParsableModel , ITreeNavigationItem {
    public static final long serialVersionUID = 0;



    /**
     * This is the value the constructor stores in _type. equals compares _type, so a node whose
     * parsed "_type" differs from this string does not equal a new node.
     */
    public static final String TypeName = "Tik::ApiModel::TreeNavigationItem";


    /**
     * These are the child nodes. Each child can hold its own items array, which gives the tree its
     * depth; null means no children were parsed or set.
     */
    protected ITreeNavigationItem[] items;

    /**
     * This is the screen config for this node. It is kept apart from the config its parent type
     * may hold, and it is read and written under "target_screen_config".
     */
    protected IScreenConfig targetScreenConfig;

    public TreeNavigationItem()
    {
        _type = TypeName;

    }
    
    public ITreeNavigationItem[] getItems() {
        return items;
    }

    public void setItems(ITreeNavigationItem[] items) {
        this.items = items;
    }
    public IScreenConfig getTargetScreenConfig() {
        return targetScreenConfig;
    }

    public void setTargetScreenConfig(IScreenConfig targetScreenConfig) {
        this.targetScreenConfig = targetScreenConfig;
    }

    @Override
    public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean failOnUnknown) throws IOException {
        // Fields are applied in list order, so if a name appears twice the later value wins.
        // Fields missing from the list keep their current values.
        for(ParsedField parsedField : parsedFields) {
            switch(parsedField.name) { 
                case "subtitle": {
                    subtitle = parsedField.stringValue;
                    break;
                }
                case "target_screen_config": {
                    targetScreenConfig = (IScreenConfig)parsedField.objectValue;
                    break;
                }
                case "is_active": {
                    // The flag comes from booleanValue. If no "is_active" entry is present,
                    // isActive is left as it was, not reset.
                    isActive = parsedField.booleanValue;
                    break;
                }
                case "_id": {
                    _id = parsedField.stringValue;
                    break;
                }
                case "ref": {
                    // The ref arrives as an object that is already decoded. If it is not an
                    // IAbstractRef, the cast throws ClassCastException.
                    ref = (IAbstractRef)parsedField.objectValue;
                    break;
                }
                case "icon": {
                    icon = parsedField.stringValue;
                    break;
                }
                case "items": {
                    // The array is sized to the list before toArray fills it in place. An element
                    // that is not an ITreeNavigationItem makes toArray throw ArrayStoreException.
                    items = new ITreeNavigationItem[parsedField.listValue.size()];
                    parsedField.listValue.toArray(items);
                    break;
                }
                case "_type": {
                    _type = parsedField.stringValue;
                    break;
                }
                case "title": {
                    title = parsedField.stringValue;
                    break;
                }
                case "appearance": {
                    // This follows the same pattern as items. Each list element must be a String,
                    // or toArray throws ArrayStoreException.
                    appearance = new String[parsedField.listValue.size()];
                    parsedField.listValue.toArray(appearance);
                    break;
                }
            
                // Unknown names are ignored unless failOnUnknown is true, in which case the first
                // one aborts parsing with an IOException.
                default: {
                    if (failOnUnknown)
                    {
                        throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TreeNavigationItem");
                    }
                }
                
                }
            }
        }
        
    @Override
    public void writeJsonAttributes(final JsonGenerator jsonGenerator, final FastJsonParser fastJsonParser) throws IOException {
        // Only field entries are written, so the caller must have the JSON object open already.
        // Null fields are skipped, but is_active is a primitive and is always written, for example
        // "is_active":false on a new node.
        if (_type != null) { jsonGenerator.writeStringField("_type", _type); };
        if (appearance != null) { 
        jsonGenerator.writeFieldName("appearance");
        fastJsonParser.serializeArray(jsonGenerator, appearance); 
        } ;
        if (ref != null) { 
            jsonGenerator.writeFieldName("ref");
            fastJsonParser.serializeObject(jsonGenerator, ref);
             };
        if (_id != null) { jsonGenerator.writeStringField("_id", _id); };
        if (title != null) { jsonGenerator.writeStringField("title", title); };
        if (subtitle != null) { jsonGenerator.writeStringField("subtitle", subtitle); };
        jsonGenerator.writeBooleanField("is_active", isActive);
        if (icon != null) { jsonGenerator.writeStringField("icon", icon); };
        // The child array is handed to the parser's serializeArray. An empty array is still
        // written, as [].
        if (items != null) {
            jsonGenerator.writeFieldName("items");
            fastJsonParser.serializeArray(jsonGenerator, items);
        }
            
        if (targetScreenConfig != null) { 
            jsonGenerator.writeFieldName("target_screen_config");
            fastJsonParser.serializeObject(jsonGenerator, targetScreenConfig);
             };
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        TreeNavigationItem deepCopy = new TreeNavigationItem();
        deepCopy.set_type(this._type);
        // Strings cannot be changed, so the new appearance array makes the copy's appearance fully
        // independent of the source.
        if (this.appearance != null)
        {
            String[] appearanceValue0 = null; 
            appearanceValue0 = new String[this.appearance.length];
            for(int i1=0; i1 < this.appearance.length; i1++) {
                appearanceValue0[i1] = this.appearance[i1];
            }
            deepCopy.setAppearance(appearanceValue0);
        }
        // A ref that is not an IModel is not copied and stays null in the copy.
        if (this.ref != null && this.ref instanceof IModel) {
            deepCopy.setRef(((IModel)this.ref).<IAbstractRef>deepCopy());
        }
        // Scalar fields are copied by assignment. The items array is new, but its children are the
        // same objects, so changing a child through the copy also changes the original.
        deepCopy.set_id(this._id);         deepCopy.setTitle(this.title);         deepCopy.setSubtitle(this.subtitle);         deepCopy.setIsActive(this.isActive);         deepCopy.setIcon(this.icon);         if (this.items != null)
        {
            ITreeNavigationItem[] itemsValue0 = null; 
            itemsValue0 = new ITreeNavigationItem[this.items.length];
            for(int i1=0; i1 < this.items.length; i1++) {
                itemsValue0[i1] = this.items[i1];
            }
            deepCopy.setItems(itemsValue0);
        }
        // A config that is not an IModel is left null in the copy.
        if (this.targetScreenConfig != null && this.targetScreenConfig instanceof IModel) {
            deepCopy.setTargetScreenConfig(((IModel)this.targetScreenConfig).<IScreenConfig>deepCopy());
        }
                return (T) deepCopy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> result = new HashMap<String, Object>();
        if (_type != null) { result.put("_type", _type); }
        // Empty arrays are dropped here, unlike in the JSON writer. For example, an appearance of
        // length 0 adds no key, and one of length 2 adds a two-element list.
        if (appearance != null && appearance.length > 0) {
            List appearanceValue0 = null;
            appearanceValue0 = new ArrayList();
            for(int i1 = 0; i1 < appearance.length; i1++) {
                appearanceValue0.add(appearance[i1]);
            }
            result.put("appearance", appearanceValue0);
        }
        
        if (ref != null) { result.put("ref", ref.primitiveAttributesMap()); }
        if (_id != null) { result.put("_id", _id); }
        if (title != null) { result.put("title", title); }
        if (subtitle != null) { result.put("subtitle", subtitle); }
        // is_active is always present as a boxed Boolean, because the primitive field has no null
        // state.
        result.put("is_active", new Boolean(isActive));
        if (icon != null) { result.put("icon", icon); }
        // Children go into the list as node objects, not as nested maps, while ref and the config
        // below are converted with their own primitiveAttributesMap.
        if (items != null && items.length > 0) {
            List itemsValue0 = null;
            itemsValue0 = new ArrayList();
            for(int i1 = 0; i1 < items.length; i1++) {
                itemsValue0.add(items[i1]);
            }
            result.put("items", itemsValue0);
        }
        
        if (targetScreenConfig != null) { result.put("target_screen_config", targetScreenConfig.primitiveAttributesMap()); }
        return result;
    }
    
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // isInstance accepts this class or any subclass and returns false for null.
        if (!getClass().isInstance(object)) {
            return false;
        }
        final TreeNavigationItem other = (TreeNavigationItem)object;
        
        if (_type == null && other._type != null) {
            return false;
        }
        if (_type != null && !_type.equals(other._type)) {
            return false;
        }
        // This is true when exactly one side is null. When both are null the arrays count as equal
        // and the loop below is skipped.
        if ((appearance == null) && (other.appearance != null) || (appearance != null && other.appearance == null)) {
            return false;
        }
        if ((appearance != null) && (other.appearance != null)) {
            if (appearance.length != other.appearance.length) {
                return false;
            }

            // The comparison goes by position, so the same strings in another order are unequal.
            for (int i0=0; i0 < appearance.length; i0++)
            {
                final String item1 = appearance[i0];
                final String otherItem1 = other.appearance[i0];
                if ((Object) item1 instanceof IModel) {
                    if (!((IModel)(Object)item1).equals(otherItem1)) {
                       return false; 
                    }
                } 
                else {
                    if (!item1.equals(otherItem1)) {
                        return false;
                    }
                }
            }
        }
        if (ref == null && other.ref != null) {
            return false;
        }
        if (ref != null && !ref.equals(other.ref)) {
            return false;
        }
        if (_id == null && other._id != null) {
            return false;
        }
        if (_id != null && !_id.equals(other._id)) {
            return false;
        }
        if (title == null && other.title != null) {
            return false;
        }
        if (title != null && !title.equals(other.title)) {
            return false;
        }
        if (subtitle == null && other.subtitle != null) {
            return false;
        }
        if (subtitle != null && !subtitle.equals(other.subtitle)) {
            return false;
        }
        // The flag is a primitive, so it is compared directly with no null handling.
        if (isActive != other.isActive) {
            return false;
        }
        if (icon == null && other.icon != null) {
            return false;
        }
        if (icon != null && !icon.equals(other.icon)) {
            return false;
        }
        if ((items == null) && (other.items != null) || (items != null && other.items == null)) {
            return false;
        }
        if ((items != null) && (other.items != null)) {
            if (items.length != other.items.length) {
                return false;
            }

            // When a child is a TreeNavigationItem, its equals runs this same method, so the
            // comparison descends through the whole subtree in order.
            for (int i0=0; i0 < items.length; i0++)
            {
                final ITreeNavigationItem item1 = items[i0];
                final ITreeNavigationItem otherItem1 = other.items[i0];
                if (item1 instanceof IModel) {
                    if (!((IModel)item1).equals(otherItem1)) {
                       return false; 
                    }
                } 
                else {
                    if (!item1.equals(otherItem1)) {
                        return false;
                    }
                }
            }
        }
        
        // Same null rule as above: null equals only null; otherwise the config's own equals
        // decides.
        if (targetScreenConfig == null && other.targetScreenConfig != null) {
            return false;
        }
        if (targetScreenConfig != null && !targetScreenConfig.equals(other.targetScreenConfig)) {
            return false;
        }
        
        return true;
    }

}
