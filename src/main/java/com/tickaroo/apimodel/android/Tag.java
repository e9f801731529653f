/*
 * Models a tag made of ref, _id, slug, name, image and _type. It converts the tag between parsed
 * JSON fields, a Jackson generator, a deep copy, a plain map and equality checks.
 * updateJsonAttributes and writeJsonAttributes use the same keys, and null fields are left out of
 * the output. deepCopy, primitiveAttributesMap and equals visit the fields in one fixed order.
 */
package com.tickaroo.apimodel.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.ITag;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tag extends ApiObject implements IParsableModel, ITag, IReferable {

    public static final long serialVersionUID = 0l;
    /**
     * Type name that the constructor stores in _type; a parsed _type field can replace it.
     */
    public final static String TypeName = "Tik::ApiModel::Tag";

    public Tag() {
        super();
        _type = TypeName;
    }

    /**
     * A nested model: it is written as a nested JSON object, deep-copied through its own deepCopy
     * and mapped through its own primitiveAttributesMap.
     */
    @Nullable
    protected IAbstractRef ref;

    @Nullable
    public IAbstractRef getRef() {

        return this.ref;
    }

    public void setRef(@Nullable IAbstractRef ref) {

        this.ref = ref;
    }

    @Nullable
    protected String _id;

    @Nullable
    public String get_id() {

        return this._id;
    }

    public void set_id(@Nullable String _id) {

        this._id = _id;
    }

    @Nullable
    protected String slug;

    @Nullable
    public String getSlug() {

        return this.slug;
    }

    public void setSlug(@Nullable String slug) {

        this.slug = slug;
    }

    @Nullable
    protected String name;

    @Nullable
    public String getName() {

        return this.name;
    }

    public void setName(@Nullable String name) {

        this.name = name;
    }

    @Nullable
    protected IImage image;

    @Nullable
    public IImage getImage() {

        return this.image;
    }

    public void setImage(@Nullable IImage image) {

        this.image = image;
    }

    /**
     * Applies parsed fields by key in list order, so a duplicated key keeps its last value, and
     * keys not present leave the current values unchanged. ref and image are unchecked casts of
     * objectValue and throw ClassCastException for any other type.
     */
    @Override
    public void updateJsonAttributes(@NonNull List<ParsedField> fields, boolean failOnUnknown) throws IOException {

        for(ParsedField field : fields){

            switch (field.name){
                case "ref":

                    ref = (IAbstractRef) field.objectValue;

                    break;
                case "_id":

                    _id = field.stringValue;

                    break;
                case "slug":

                    slug = field.stringValue;

                    break;
                case "name":

                    name = field.stringValue;

                    break;
                case "image":

                    image = (IImage) field.objectValue;

                    break;
                case "_type":

                    _type = field.stringValue;

                    break;
                default:

                    // With failOnUnknown true, the first unknown key stops the loop with an
                    // IOException after the earlier fields have been applied; otherwise unknown
                    // keys are ignored.
                    if(failOnUnknown){
                        throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::Tag");
                    }
            }
        }
    }

    /**
     * Emits fields only, inside a JSON object the caller has already started. _type goes first,
     * and null fields produce no key at all.
     */
    @Override
    public void writeJsonAttributes(@NonNull JsonGenerator jsonGenerator, @NonNull FastJsonParser fastParser) throws IOException {

        if(_type != null){

            jsonGenerator.writeStringField("_type", _type);
        }

        if(ref != null){

            jsonGenerator.writeFieldName("ref");
            fastParser.serializeObject(jsonGenerator, ref);
        }

        if(_id != null){

            jsonGenerator.writeStringField("_id", _id);
        }

        if(slug != null){

            jsonGenerator.writeStringField("slug", slug);
        }

        if(name != null){

            jsonGenerator.writeStringField("name", name);
        }

        if(image != null){

            jsonGenerator.writeFieldName("image");
            fastParser.serializeObject(jsonGenerator, image);
        }
    }

    @NonNull
    @Override
    public <T extends IModel> T deepCopy() {

        Tag m = new Tag();

        m.set_type(_type);

        {
            // ref and image each get their own deep copy, so the copy shares no nested model with
            // this tag; null values are skipped.
            IModel val = ref;
            if(val != null && val instanceof IModel){
                m.setRef((IAbstractRef) val.deepCopy());
            };
        };

        // The strings are shared by reference, which is enough since String is immutable.
        m.set_id(_id);

        m.setSlug(slug);

        m.setName(name);

        {
            IModel val = image;
            if(val != null && val instanceof IModel){
                m.setImage((IImage) val.deepCopy());
            };
        };

        return (T) m;
    }

    /**
     * Turns ref and image into their own primitive maps, giving a tree of maps, and leaves null
     * fields out. For example, a new tag with only a name set yields the keys _type and name.
     */
    @NonNull
    @Override
    public Map<String, Object> primitiveAttributesMap() {

        HashMap<String, Object> map = new HashMap<>();

        if(_type != null){

            map.put("_type", _type);
        }

        if(ref != null){

            map.put("ref", ref.primitiveAttributesMap());
        }

        if(_id != null){

            map.put("_id", _id);
        }

        if(slug != null){

            map.put("slug", slug);
        }

        if(name != null){

            map.put("name", name);
        }

        if(image != null){

            map.put("image", image.primitiveAttributesMap());
        }

        return map;
    }

    /**
     * Returns false at the first field that differs. For each field, two nulls are equal and null
     * against non-null is not, because the second check relies on equals returning false for null.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // isInstance is false for null, so a null argument returns false here.
        if(!getClass().isInstance(o)) return false;

        Tag compTag = (Tag)o;

        String my_type = _type;
        String other_type = compTag._type;

        if(my_type == null && other_type != null){
            return false;
        }

        if(my_type != null && !my_type.equals(other_type)){

            return false;
        }

        IAbstractRef my_ref = ref;
        IAbstractRef other_ref = compTag.ref;

        if(my_ref == null && other_ref != null){
            return false;
        }

        if(my_ref != null && !my_ref.equals(other_ref)){

            return false;
        }

        String my__id = _id;
        String other__id = compTag._id;

        if(my__id == null && other__id != null){
            return false;
        }

        if(my__id != null && !my__id.equals(other__id)){

            return false;
        }

        String my_slug = slug;
        String other_slug = compTag.slug;

        if(my_slug == null && other_slug != null){
            return false;
        }

        if(my_slug != null && !my_slug.equals(other_slug)){

            return false;
        }

        String my_name = name;
        String other_name = compTag.name;

        if(my_name == null && other_name != null){
            return false;
        }

        if(my_name != null && !my_name.equals(other_name)){

            return false;
        }

        IImage my_image = image;
        IImage other_image = compTag.image;

        if(my_image == null && other_image != null){
            return false;
        }

        if(my_image != null && !my_image.equals(other_image)){

            return false;
        }

        return true;
    }
}
