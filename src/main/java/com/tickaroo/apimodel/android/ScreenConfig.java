/*
 * Screen styling model holding an image and four colour strings; it is read from parsed JSON
 * fields, written back as JSON, deep-copied, flattened into a map and compared field by field.
 * Reading and writing share the keys image, main_color, main_font_color, sub_color and link_color.
 * The constructor presets _type to TypeName, and an _type field in the input replaces it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenConfig extends ApiObject implements IParsableModel, IScreenConfig {

   public static final String TypeName = "Tik::ApiModel::ScreenConfig";
   protected IImage image;
   /**
    * Colours are kept as raw strings; no method here checks or converts their format.
    */
   protected String mainColor;
   protected String mainFontColor;
   protected String subColor;
   protected String linkColor;

   public static final long serialVersionUID = 0L;

   public ScreenConfig() {
      _type = TypeName;
   }

    /* Non-primitive Attributes Getters and Setters*/
   public IImage getImage() {
      return image;
   }

   public void setImage(IImage value) {
      image = value;
   }

   /* Primitive Attributes Getters and Setters*/
   public String getMainColor() {
      return mainColor;
   }

   public void setMainColor(String value) {
      mainColor = value;
   }

   public String getMainFontColor() {
      return mainFontColor;
   }

   public void setMainFontColor(String value) {
      mainFontColor = value;
   }

   public String getSubColor() {
      return subColor;
   }

   public void setSubColor(String value) {
      subColor = value;
   }

   public String getLinkColor() {
      return linkColor;
   }

   public void setLinkColor(String value) {
      linkColor = value;
   }

   /**
    * Applies the parsed fields in order, so a later duplicate overwrites an earlier one, and
    * absent keys leave values as they were. The image value is cast to IImage, so a value of
    * another class raises ClassCastException. Unknown keys are ignored unless strict is true, in
    * which case the first one throws an IOException that names it.
    */
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
      for (ParsedField field : fields) {
         switch (field.name) {
         case "_type":
            _type = field.stringValue;
            break;
         case "image":
            image = (IImage) field.objectValue;
            break;
         case "main_color":
            mainColor = field.stringValue;
            break;
         case "main_font_color":
            mainFontColor = field.stringValue;
            break;
         case "sub_color":
            subColor = field.stringValue;
            break;
         case "link_color":
            linkColor = field.stringValue;
            break;
         default:
            if (strict) {
               throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ScreenConfig");
            }
         }
      }
   }

   /**
    * Writes only name/value pairs into an object the caller has already opened. Every field here
    * is a reference, so each null one is omitted; a config with nothing set but _type writes just
    * the _type pair.
    */
   public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException {
      if (_type != null) {
         gen.writeStringField("_type", _type);
      }

      if (image != null) {
         gen.writeFieldName("image");
         parser.serializeObject(gen, image);
      }

      if (mainColor != null) {
         gen.writeStringField("main_color", mainColor);
      }

      if (mainFontColor != null) {
         gen.writeStringField("main_font_color", mainFontColor);
      }

      if (subColor != null) {
         gen.writeStringField("sub_color", subColor);
      }

      if (linkColor != null) {
         gen.writeStringField("link_color", linkColor);
      }
   }

   /**
    * The colour strings are shared, since Java strings are immutable. The image is copied through
    * its own deepCopy only when it implements IModel; otherwise the copy's image stays null.
    */
   public <T extends IModel> T deepCopy() {

      ScreenConfig other = new ScreenConfig();

      other.set_type(_type);

      if (IModel.class.isInstance(this.image)) {
         other.setImage((IImage)IModel.class.cast(this.image).deepCopy());
      }
      other.setMainColor(mainColor);
      other.setMainFontColor(mainFontColor);
      other.setSubColor(subColor);
      other.setLinkColor(linkColor);
      return (T) other;
   }

   /**
    * Returns a new HashMap holding only the non-null fields, with the image nested as its own
    * attribute map.
    */
   public Map<String, Object> primitiveAttributesMap() {
      Map<String, Object> attributes = new HashMap<String, Object>();
      if (_type != null) {
         attributes.put("_type", _type);
      }
      if (image != null) {
         Map<String, Object> submap = image.primitiveAttributesMap();
         attributes.put("image", submap);
      }

      if (mainColor != null) {
         attributes.put("main_color", mainColor);
      }

      if (mainFontColor != null) {
         attributes.put("main_font_color", mainFontColor);
      }

      if (subColor != null) {
         attributes.put("sub_color", subColor);
      }

      if (linkColor != null) {
         attributes.put("link_color", linkColor);
      }

      return attributes;
   }

   /**
    * Each field must be null on both sides or equal by equals, and the first mismatch returns
    * false. Because the check uses isInstance, obj may be a subclass instance.
    */
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }

      if (getClass().isInstance(obj) == false) {
         return false;
      }

      ScreenConfig other = (ScreenConfig) obj;

      if (_type == null && other._type != null) {
         return false;
      }

      if (_type != null && _type.equals(other._type) == false) {
         return false;
      }

      if (image == null && other.image != null) {
         return false;
      }

      if (image != null) {
         if (image.equals(other.image) == false) {
            return false;
         }

      }
      if (mainColor == null && other.mainColor != null) {
         return false;
      }

      if (mainColor != null && mainColor.equals(other.mainColor) == false) {
         return false;
      }

      if (mainFontColor == null && other.mainFontColor != null) {
         return false;
      }

      if (mainFontColor != null && mainFontColor.equals(other.mainFontColor) == false) {
         return false;
      }

      if (subColor == null && other.subColor != null) {
         return false;
      }

      if (subColor != null && subColor.equals(other.subColor) == false) {
         return false;
      }

      if (linkColor == null && other.linkColor != null) {
         return false;
      }

      if (linkColor != null && linkColor.equals(other.linkColor) == false) {
         return false;
      }

      return true;
   }
}
