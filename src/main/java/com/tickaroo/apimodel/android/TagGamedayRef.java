/*
 * Holds two strings, tag and date, plus the inherited _type. It converts them between parsed JSON
 * fields, a Jackson generator, a copy, a plain map and equality checks, all under the keys tag,
 * date and _type.
 */
package com.tickaroo.apimodel.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITagGamedayRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagGamedayRef extends AbstractRef implements IParsableModel, ITagGamedayRef {

    public static final long serialVersionUID = 0l;
    public final static String TypeName = "Tik::ApiModel::TagGamedayRef";

    public TagGamedayRef() {
        super();
        _type = TypeName;
    }

    @Nullable
    protected String tag;

    @Nullable
    public String getTag() {

        return this.tag;
    }

    public void setTag(@Nullable String tag) {

        this.tag = tag;
    }

    /**
     * Kept as a plain string: nothing here parses or checks its format, so any text from the input
     * passes through unchanged.
     */
    @Nullable
    protected String date;

    @Nullable
    public String getDate() {

        return this.date;
    }

    public void setDate(@Nullable String date) {

        this.date = date;
    }

    /**
     * The last occurrence of a key wins. Unknown keys throw only when failOnUnknown is true, and
     * any keys before them have already been applied.
     */
    @Override
    public void updateJsonAttributes(@NonNull List<ParsedField> fields, boolean failOnUnknown) throws IOException {

        for(ParsedField field : fields){

            switch (field.name){
                case "tag":

                    tag = field.stringValue;

                    break;
                case "date":

                    date = field.stringValue;

                    break;
                case "_type":

                    _type = field.stringValue;

                    break;
                default:

                    if(failOnUnknown){
                        throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::TagGamedayRef");
                    }
            }
        }
    }

    /**
     * Writes name/value pairs into an object the caller has opened. Null fields are omitted, so an
     * instance holding only _type writes just that key.
     */
    @Override
    public void writeJsonAttributes(@NonNull JsonGenerator jsonGenerator, @NonNull FastJsonParser fastParser) throws IOException {

        if(_type != null){

            jsonGenerator.writeStringField("_type", _type);
        }

        if(tag != null){

            jsonGenerator.writeStringField("tag", tag);
        }

        if(date != null){

            jsonGenerator.writeStringField("date", date);
        }
    }

    /**
     * Every field is a String, so copying the references already gives an independent copy, and no
     * nested model needs its own deepCopy.
     */
    @NonNull
    @Override
    public <T extends IModel> T deepCopy() {

        TagGamedayRef m = new TagGamedayRef();

        m.set_type(_type);

        m.setTag(tag);

        m.setDate(date);

        return (T) m;
    }

    /**
     * Uses the same three keys as the JSON output, with null fields omitted.
     */
    @NonNull
    @Override
    public Map<String, Object> primitiveAttributesMap() {

        HashMap<String, Object> map = new HashMap<>();

        if(_type != null){

            map.put("_type", _type);
        }

        if(tag != null){

            map.put("tag", tag);
        }

        if(date != null){

            map.put("date", date);
        }

        return map;
    }

    /**
     * Compares _type, tag and date in turn; a null field equals only another null field.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if(!getClass().isInstance(o)) return false;

        TagGamedayRef compTagGamedayRef = (TagGamedayRef)o;

        String my_type = _type;
        String other_type = compTagGamedayRef._type;

        if(my_type == null && other_type != null){
            return false;
        }

        if(my_type != null && !my_type.equals(other_type)){

            return false;
        }

        String my_tag = tag;
        String other_tag = compTagGamedayRef.tag;

        if(my_tag == null && other_tag != null){
            return false;
        }

        if(my_tag != null && !my_tag.equals(other_tag)){

            return false;
        }

        String my_date = date;
        String other_date = compTagGamedayRef.date;

        if(my_date == null && other_date != null){
            return false;
        }

        if(my_date != null && !my_date.equals(other_date)){

            return false;
        }

        return true;
    }
}
