/*
 * Reads and writes the items, target screen config and type tag held in fields of FlatNavigation,
 * adding no fields of its own, and moves them between parsed JSON fields, a Jackson generator, a
 * deep copy, a plain map and an equality check. Parsing and writing use the same JSON names, items
 * and target_screen_config, and every method after the constructor handles those three fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMultiSelectFilterNavigation;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiSelectFilterNavigation extends FlatNavigation implements IParsableModel, IMultiSelectFilterNavigation  {
    /**
     * Type tag that the constructor sets in _type; the unknown-field message repeats it literally,
     * so both must change together.
     */
    public static final String TypeName = "Tik::ApiModel::MultiSelectFilterNavigation";
    public static final long serialVersionUID = 0L;

    public MultiSelectFilterNavigation()
    {
        super();
        _type = TypeName;
    }

    /**
     * Applies parsed fields in list order; a repeated name keeps the last value, and names absent
     * from the list leave the current values in place.
     */
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException
    {
        for(ParsedField field : fields)
        {
            switch(field.name)
            {
                case "items" :
                    // The presized array lets toArray return an INavigationItem[]: an empty list
                    // yields a zero-length array, and an element that is not a navigation item
                    // throws ArrayStoreException.
                    this.items = new INavigationItem[field.listValue.size()];
                    this.items = (INavigationItem[]) field.listValue.toArray(this.items);
                    break;

                case "target_screen_config" :
                    this.targetScreenConfig = (IScreenConfig) field.objectValue;
                    break;

                case "_type" :
                    this._type = field.stringValue;
                    break;

                // Unknown names throw an IOException only when failOnUnknown is set and are
                // otherwise skipped.
                default :
                    if (failOnUnknown) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::MultiSelectFilterNavigation");
                    }
                    else {
                        break;
                    }
            }
        }
    }

    /**
     * Writes into a JSON object the caller has opened; null fields are omitted, and a zero-length
     * items array is written as an empty JSON array.
     */
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser fastParser) throws IOException
    {
        if (this._type != null) {
            generator.writeStringField("_type", this._type);
        }
        if (this.targetScreenConfig != null) {
            generator.writeFieldName("target_screen_config");
            fastParser.serializeObject(generator, this.targetScreenConfig);
        }
        if (this.items != null) {
            generator.writeFieldName("items");
            fastParser.serializeArray(generator, this.items);
        }
    }

    /**
     * The screen config is deep-copied only if it is an IModel; items get a new array of the same
     * length that shares the same item objects, and the copy's tag is overwritten with this
     * object's.
     */
    public <T extends IModel> T deepCopy()
    {
        MultiSelectFilterNavigation cpy = new MultiSelectFilterNavigation();
        cpy.set_type(this._type);

        if (this.targetScreenConfig != null && this.targetScreenConfig instanceof IModel) {
            cpy.setTargetScreenConfig((IScreenConfig) ((IModel)this.targetScreenConfig).deepCopy());
        }

        if (this.items != null) {
            INavigationItem[] arraycpy = new INavigationItem[this.items.length];
            for (int i=0; i<this.items.length; i++) {

                arraycpy[i] = this.items[i];
            }
            cpy.setItems(arraycpy);
        }


        return (T) cpy;
    }


    /**
     * The nested config becomes its own map; items appear as a list of the original item objects,
     * and only when the array is non-empty, so null and empty both leave the key out.
     */
    public Map<String, Object> primitiveAttributesMap()
    {
        HashMap<String, Object> props = new HashMap<>();

        if (this._type != null) {
            props.put("_type", this._type);
        }
        if (this.targetScreenConfig != null) {
            props.put("target_screen_config", this.targetScreenConfig.primitiveAttributesMap());
        }
        if (this.items != null && this.items.length > 0) {
            ArrayList items = new ArrayList();
            for (int i=0; i<this.items.length; i++) {
                items.add(this.items[i]);
            }
            props.put("items", items);
        }
        return props;
    }

    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        // Rejects null and any object outside this object's runtime class before the cast.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }
        MultiSelectFilterNavigation castObj = (MultiSelectFilterNavigation) obj;


        if (this._type == null && castObj._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(castObj._type)) {
            return false;
        }

        if (this.targetScreenConfig == null && castObj.targetScreenConfig != null) {
            return false;
        }
        if (this.targetScreenConfig != null && !this.targetScreenConfig.equals(castObj.targetScreenConfig)) {
            return false;
        }

        // The items arrays must both be null, or match in length and element by element at each
        // index.
        if ((this.items == null && castObj.items != null) || (this.items != null && castObj.items == null)) {
            return false;
        }
        if (this.items != null && castObj.items != null) {
            if (this.items.length != castObj.items.length) {
                return false;
            }
            for (int i=0; i<this.items.length; i++) {
                INavigationItem item = this.items[i];
                INavigationItem castitem = castObj.items[i];
                if (item instanceof IModel) {
                    if (!((IModel)item).equals(castitem)) return false;
                }
                else {
                    if (!item.equals(castitem)) return false;
                }
            }
        }

        return true;
    }
}
