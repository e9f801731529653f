/*
 * Holds a typed array of IAbstractResource items next to the _type string, and converts it to and
 * from parsed fields, JSON output and a plain map, and also copies and compares it. Parsing turns
 * the parser's list value into an array, and writing hands the array to
 * FastJsonParser.serializeArray. equals compares the elements pairwise in order.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractResource;
import com.tickaroo.apimodel.IAbstractResourceList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractResourceList extends ApiObject implements IParsableModel, IAbstractResourceList {
    public static final String TypeName = "Tik::ApiModel::AbstractResourceList";





    public static final long serialVersionUID = 0L;

    protected IAbstractResource[]  items;


    public AbstractResourceList() {
        super();
        _type = "Tik::ApiModel::AbstractResourceList";
    }


	    @Override
 public IAbstractResource[]  getItems()  {
        return items;
    }
    
    @Override
    public void setItems(IAbstractResource[] value) {
        this.items = value;
    }
	
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {
                        for (ParsedField pf : fields) {
                switch (pf.name) {
                                                                                case "_type":
                        _type = pf.stringValue;
                                break;
                                                                            case "items":
                            // Sizing the array to the list lets toArray fill and return this same
                            // typed array, which the cast on the next line then accepts.
                            this.items = new IAbstractResource[pf.listValue.size()];
                            this.items = (IAbstractResource[]) pf.listValue.toArray(this.items);
                                break;
                                                                            default:
                        // As in the other models, unknown names only throw when failOnUnknown is
                        // true.
                        if (failOnUnknown) {
                            throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
                        }
                }
            }
    }
    
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
                // A null array writes nothing, while an empty array is still passed to
                // serializeArray.
                if (items != null) {
                            jsonGenerator.writeFieldName("items");
                fastJsonParser.serializeArray(jsonGenerator, items);
                    }
            }

    @Override
    public <T extends IModel> T deepCopy() {
        AbstractResourceList ret = new AbstractResourceList()
;ret.set_type(_type);;
        // Only the array is new: each slot points to the same item object as the original, so
        // changing an item through the copy also changes it in the source.
        if (this.items != null) {
                                    IAbstractResource[] lst = new IAbstractResource[this.items.length];
            for(int i = 0; i < this.items.length; i++)
            {
                        lst[i] = this.items[i];
                    }
            ret.setItems(lst);}
        return (T) ret;
    }
    
    @Override 
    public Map<String,Object> primitiveAttributesMap() {
        Map<String,Object> amap = new HashMap<String, Object>();


        if (_type != null) amap.put("_type", _type);

// Null and empty arrays are both left out, so a map without items can't tell the two apart; items
// go in as the objects themselves, not as their own attribute maps.
if (items != null && items.length > 0) {
                            ArrayList lst = new ArrayList();
                for(int i = 0; i < items.length; i++) {
                    lst.add(items[i])    ;
                }
                amap.put("items", lst);}
        return amap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!this.getClass().isInstance(obj)) return false;
        AbstractResourceList other = (AbstractResourceList) obj;
        boolean ret = true;

            if(_type == null && other._type != null) return false;
        if(_type != null && !_type.equals(other._type)) return false;
    // Exactly one side null means unequal; both null skip the element loop and return true.
    if((items == null && other.items != null) || (items != null && other.items == null)) return false;
                            if (items != null && other.items != null) {
                ret = true;
                // Order matters: [a, b] and [b, a] differ, and lengths 2 and 3 return false before
                // any element is compared.
                if(items.length != other.items.length) return false;
                for(int i=0; i<items.length; i++) {
                                        Object ti = items[i];
                    Object om = other.items[i];
                    if(ti instanceof IModel) {
                        ret = ((IModel)ti).equals(om);
                        if(!ret) return false;
                    } else {
                        ret = ti.equals(om);
                        if(!ret) return false;
                    }
                }
            }; 
        return ret;
    }
    
}
