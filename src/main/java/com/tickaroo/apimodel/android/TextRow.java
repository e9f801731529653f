/*
 * Represents a table row that shows a text, with optional appearance strings and a nested
 * reference, on top of the row attributes inherited from AbstractRow (_id, _delete, _sort,
 * _hidden, _col, _group, ref). Parsed fields flow in through updateJsonAttributes;
 * writeJsonAttributes hands ref and appearance to the FastJsonParser for nested output, and
 * primitiveAttributesMap turns them into a nested map and a list. deepCopy copies the nested
 * reference and the array so the copy owns its own containers, and equals compares every field,
 * the array item by item.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ITextRow;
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
 * A TextRow is a simple table row, only containing a text.
 * <p/>
 * <p/>
 * File:TextRow.java
 * <p/>
 */
public class TextRow extends AbstractRow implements IParsableModel,ITextRow,IAppearable
{
    /**
     * Assigned to _type in the constructor and quoted when strict parsing meets an unknown field.
     */
    public final static String TypeName = "Tik::ApiModel::TextRow";
    public final static long serialVersionUID = 0L;

    /**
     * Stays null until set or parsed; when present it is written as a JSON array and compared
     * element by element.
     */
    protected  String[] appearance;

    protected  String text;

    public TextRow()
    {
        this._type = TypeName;
    }

    @Override
    public String[] getAppearance()
    {
        return appearance;
    }

    @Override
    public void setAppearance(String[] appearance)
    {
        this.appearance = appearance;
    }

    @Override
    public String getText()
    {
        return text;
    }

    @Override
    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * Applies the parsed fields in list order, the last value winning for a repeated name. Each
     * key reads the ParsedField slot matching its type: strings from stringValue, flags from
     * booleanValue, _col from intValue, ref from objectValue and appearance from listValue.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields,boolean strictParsing) throws IOException
    {

        for(ParsedField field : fields)
        {
            switch (field.name)
            {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "_id":
                    this._id = field.stringValue;
                    break;
                case "_delete":
                    this._delete = field.booleanValue;
                    break;
                case "_sort":
                    this._sort = field.stringValue;
                    break;
                case "_hidden":
                    this._hidden = field.booleanValue;
                    break;
                case "_col":
                    this._col = field.intValue;
                    break;
                case "_group":
                    this._group = field.stringValue;
                    break;
                // objectValue must hold an IAbstractRef; any other object makes this cast throw
                // ClassCastException.
                case "ref":
                    this.ref = (com.tickaroo.apimodel.IAbstractRef)field.objectValue;
                    break;


                // A new array sized to the list is filled in place by toArray, so the row does not
                // keep the parsed list itself; each element has to be a String for the store into
                // a String array to succeed. For a list of two strings this yields a two-element
                // array in the same order.
                case "appearance":
                    this.appearance = new String[field.listValue.size()];
                    field.listValue.toArray(this.appearance);



                    break;



                case "text":
                    this.text = field.stringValue;
                    break;
                // Unknown names are skipped, or with strictParsing the first one throws an
                // IOException after earlier fields were applied.
                default:
                    if(strictParsing)
                    {
                        throw new IOException("Unknown field "+field.name+" on type "+TextRow.TypeName);
                    }
            }
        }
    }

    /**
     * Writes name/value pairs into an object the caller has opened on gen. String and nested
     * values are omitted when null, while _delete, _col and _hidden are written on every call.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException
    {
        if(this._type!= null)
        {
            gen.writeStringField("_type", this._type);
        }

        if(this._id!= null)
        {
            gen.writeStringField("_id", this._id);
        }

        gen.writeBooleanField("_delete", this._delete);

        if(this._sort!= null)
        {
            gen.writeStringField("_sort", this._sort);
        }

        if(this._group!= null)
        {
            gen.writeStringField("_group", this._group);
        }

        gen.writeNumberField("_col", this._col);

        // The nested reference is serialized by the parser, which writes its value right after the
        // field name.
        if(this.ref!= null)
        {
            gen.writeFieldName("ref");
            parser.serializeObject(gen,this.ref);
        }

        gen.writeBooleanField("_hidden", this._hidden);


                // An empty non-null array is still written, as an empty JSON array.
                if(this.appearance!= null)
                {
                    gen.writeFieldName("appearance");
                    parser.serializeArray(gen,this.appearance);
                }


        if(this.text!= null)
        {
            gen.writeStringField("text", this.text);
        }

    }

    /**
     * Returns a new TextRow with the scalar and string fields assigned directly and the containers
     * duplicated, cast unchecked to the caller's T.
     */
    @Override
    public <T extends IModel> T deepCopy()
    {
        TextRow copy = new TextRow();
        copy.set_type(this._type);
        copy.set_id(this._id);
        copy.set_delete(this._delete);
        copy.set_sort(this._sort);
        copy.set_group(this._group);
        copy.set_col(this._col);

        // Only a ref that is also an IModel is deep-copied; otherwise setRef is not called here
        // and the copy keeps whatever ref its constructor left.
        if(ref!= null && ref instanceof IModel)
        {
            copy.setRef((com.tickaroo.apimodel.IAbstractRef)(((IModel)ref).deepCopy()));
        }

        copy.set_hidden(this._hidden);


        // A new array of the same length holds the same strings, so replacing an element in one
        // row's array leaves the other row unchanged.
        if(this.appearance!= null)
        {
            String[] newArray = new String[this.appearance.length];
            for(int i = 0; i < this.appearance.length;i++)
            {
                newArray[i] = this.appearance[i];
            }
            copy.setAppearance(newArray);
        }

        copy.setText(this.text);
        return (T)copy;
    }

    /**
     * Builds a new HashMap keyed like the JSON output; _delete, _col and _hidden are always
     * present, the other fields only when set.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap()
    {
        Map<String,Object> attrMap = new HashMap<>();

        if(this._type!= null)
        {
            attrMap.put("_type", this._type);
        }

        if(this._id!= null)
        {
            attrMap.put("_id", this._id);
        }

        // The flags and _col are boxed so the map holds only objects.
        attrMap.put("_delete", new Boolean(this._delete));

        if(this._sort!= null)
        {
            attrMap.put("_sort", this._sort);
        }

        if(this._group!= null)
        {
            attrMap.put("_group", this._group);
        }

        attrMap.put("_col", new Integer(this._col));

        // The nested reference contributes its own attribute map rather than the object itself.
        if(this.ref!= null)
        {
            attrMap.put("ref", this.ref.primitiveAttributesMap());
        }

        attrMap.put("_hidden", new Boolean(this._hidden));

        // Unlike the JSON output, an empty array is left out here, so null and empty appearance
        // both give no appearance key; otherwise its strings are copied into a list in order.
        if(this.appearance!= null && this.appearance.length > 0)
        {
            ArrayList<Object> list = new ArrayList<Object>();
            for(int i = 0; i < this.appearance.length;i++)
            {
                Object value = this.appearance[i];
                list.add(value);
            }
            attrMap.put("appearance", list);
        }

        if(this.text!= null)
        {
            attrMap.put("text", this.text);
        }

        return attrMap;
    }

    @Override
    public boolean equals(Object o)
    {

        if(this == o)
        {
            return true;
        }
        // null and unrelated classes fail here; subclasses pass, so the cast below succeeds.
        if (!getClass().isInstance(o))
        {
            return false;
        }
        TextRow myRef = (TextRow) o;

        {
            // String fields are equal when both are null or String.equals holds; a null on this
            // side against a value is unequal.
            String myId = this._type;
            String otherId = myRef._type;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        {
            String myId = this._id;
            String otherId = myRef._id;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        // The flags and _col must match exactly.
        if(this._delete !=  myRef._delete)
        {
            return false;
        }

        {
            String myId = this._sort;
            String otherId = myRef._sort;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        {
            String myId = this._group;
            String otherId = myRef._group;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        if(this._col !=  myRef._col)
        {
            return false;
        }

        {
            // Reference equality is delegated to the nested ref's own equals, with the same null
            // rule as the strings.
            IAbstractRef myId = this.ref;
            IAbstractRef otherId = myRef.ref;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        if(this._hidden !=  myRef._hidden)
        {
            return false;
        }


            // A null array and a non-null one differ, two null arrays are equal, and two arrays
            // are equal only with the same length and pairwise equal elements in the same order,
            // so the same strings in a different order give false.
            String[] myArray = this.appearance;
            String[] otherArray = myRef.appearance;

            if((myArray== null && otherArray!=null) || (myArray!= null && otherArray==null))
            {
                return false;
            }
            else
            {
                if(myArray!= null && otherArray!=null)
                {
                    if(myArray.length != otherArray.length)
                    {
                        return false;
                    }
                    else
                    {
                        for(int i = 0; i < myArray.length; i++)
                        {
                            Object myItem = myArray[i];
                            Object otherItem = otherArray[i];

                            if(myItem instanceof IModel)
                            {
                                IModel myItemModel = ((IModel) myItem);
                                if(!myItemModel.equals(otherItem))
                                {
                                    return false;
                                }
                            }
                            else
                            {
                                if(!myItem.equals(otherItem))
                                {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }


        {
            // Last field checked; reaching the return below means every field matched.
            String myId = this.text;
            String otherId = myRef.text;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        return true;

    }
}
