/*
 * Holds the root of a navigation tree, with its child items and an optional target screen config,
 * and converts it to and from JSON. Parsing fills the fields from ParsedField values that are
 * already decoded, and writing emits the non-null fields through a Jackson generator. deepCopy,
 * primitiveAttributesMap and equals all cover the same three fields: _type, target_screen_config
 * and items. The constructor sets _type to TypeName, and a parsed "_type" field replaces it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ITreeNavigation;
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
public class TreeNavigation extends AbstractNavigation implements IParsableModel , ITreeNavigation {
    public static final long serialVersionUID = 0;



    /**
     * This is the value the constructor stores in _type. Because equals compares _type, an
     * instance whose parsed "_type" differs from this string is unequal to a new one.
     */
    public static final String TypeName = "Tik::ApiModel::TreeNavigation";


    /**
     * These are the top-level children of the tree. Null means no "items" field was applied, and
     * the writer and the map builder both treat that as absent.
     */
    protected ITreeNavigationItem[] items;

    public TreeNavigation()
    {
        _type = TypeName;

    }
    
    public ITreeNavigationItem[] getItems() {
        return items;
    }

    public void setItems(ITreeNavigationItem[] items) {
        this.items = items;
    }

    @Override
    public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean failOnUnknown) throws IOException {
        // Fields are applied in list order, so a duplicated name keeps its last value.
        // targetScreenConfig is inherited, not declared here.
        for(ParsedField parsedField : parsedFields) {
            switch(parsedField.name) { 
                case "items": {
                    // The array is sized to the list first so that toArray fills it in place. A
                    // list element that is not an ITreeNavigationItem makes toArray throw
                    // ArrayStoreException.
                    items = new ITreeNavigationItem[parsedField.listValue.size()];
                    parsedField.listValue.toArray(items);
                    break;
                }
                case "target_screen_config": {
                    targetScreenConfig = (IScreenConfig)parsedField.objectValue;
                    break;
                }
                case "_type": {
                    _type = parsedField.stringValue;
                    break;
                }
            
                // Unknown names are skipped unless failOnUnknown is set, in which case parsing
                // stops at the first one.
                default: {
                    if (failOnUnknown)
                    {
                        throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TreeNavigation");
                    }
                }
                
                }
            }
        }
        
    @Override
    public void writeJsonAttributes(final JsonGenerator jsonGenerator, final FastJsonParser fastJsonParser) throws IOException {
        // Only field entries are written, so the caller must already have opened the JSON object.
        // Null fields are left out, but an empty items array is still written as [].
        if (_type != null) { jsonGenerator.writeStringField("_type", _type); };
        if (targetScreenConfig != null) { 
            jsonGenerator.writeFieldName("target_screen_config");
            fastJsonParser.serializeObject(jsonGenerator, targetScreenConfig);
             };
        if (items != null) {
            jsonGenerator.writeFieldName("items");
            fastJsonParser.serializeArray(jsonGenerator, items);
        }
            
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        TreeNavigation deepCopy = new TreeNavigation();
        deepCopy.set_type(this._type);
        // A config that is not an IModel is not copied and stays null in the copy.
        if (this.targetScreenConfig != null && this.targetScreenConfig instanceof IModel) {
            deepCopy.setTargetScreenConfig(((IModel)this.targetScreenConfig).<IScreenConfig>deepCopy());
        }
        if (this.items != null)
        {
            // The array is new, but its slots point to the same item objects as the source, so
            // changing a child through the copy also changes the original.
            ITreeNavigationItem[] itemsValue0 = null; 
            itemsValue0 = new ITreeNavigationItem[this.items.length];
            for(int i1=0; i1 < this.items.length; i1++) {
                itemsValue0[i1] = this.items[i1];
            }
            deepCopy.setItems(itemsValue0);
        }
        return (T) deepCopy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> result = new HashMap<String, Object>();
        if (_type != null) { result.put("_type", _type); }
        if (targetScreenConfig != null) { result.put("target_screen_config", targetScreenConfig.primitiveAttributesMap()); }
        // Unlike the JSON writer, this drops an empty items array. Items go into the list as the
        // objects themselves, while the config becomes its own nested map.
        if (items != null && items.length > 0) {
            List itemsValue0 = null;
            itemsValue0 = new ArrayList();
            for(int i1 = 0; i1 < items.length; i1++) {
                itemsValue0.add(items[i1]);
            }
            result.put("items", itemsValue0);
        }
        
        return result;
    }
    
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // isInstance accepts this class or any subclass and is false for null, so equals(null)
        // returns false.
        if (!getClass().isInstance(object)) {
            return false;
        }
        final TreeNavigation other = (TreeNavigation)object;
        
        if (_type == null && other._type != null) {
            return false;
        }
        if (_type != null && !_type.equals(other._type)) {
            return false;
        }
        if (targetScreenConfig == null && other.targetScreenConfig != null) {
            return false;
        }
        if (targetScreenConfig != null && !targetScreenConfig.equals(other.targetScreenConfig)) {
            return false;
        }
        // This is true when exactly one side is null. When both are null they count as equal and
        // the element loop is skipped.
        if ((items == null) && (other.items != null) || (items != null && other.items == null)) {
            return false;
        }
        if ((items != null) && (other.items != null)) {
            if (items.length != other.items.length) {
                return false;
            }

            // Elements are compared by position, so the same items in another order, such as [a,
            // b] against [b, a], are unequal.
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
        
        
        return true;
    }

}
