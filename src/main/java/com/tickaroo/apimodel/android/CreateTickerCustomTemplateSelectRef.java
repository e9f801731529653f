/*
 * Holds a reference that selects a ticker template for one organization, carrying only the type
 * tag and an organization id. The two fields flow from parsed JSON (_type, organization_id) into
 * the object, and back out under the same names to a Jackson generator or a plain map. deepCopy
 * and equals use the same two fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICreateTickerCustomTemplateSelectRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**  Selects a template in a create ticker selection screen */
@SuppressWarnings("all")
@edu.umd.cs.findbugs.annotations.SuppressFBWarnings({"UuF","UrF","UmF","NP_DEREFERENCE_OF_READLINE_VALUE","UCF","SBSC","DLS","IL","URF","UPM","SIC","NM"})
public class CreateTickerCustomTemplateSelectRef extends AbstractRef implements IParsableModel, ICreateTickerCustomTemplateSelectRef {

  /** The static name of this type */
  public final static String TypeName = "Tik::ApiModel::CreateTickerCustomTemplateSelectRef";
  /** The ID of an organization  */
  protected String organizationId;
  public final static long serialVersionUID = 0L;

  public CreateTickerCustomTemplateSelectRef() {
     // Presets _type so an instance that is never parsed still serializes and compares with
     // TypeName.
     _type = TypeName;
  }

  // -----------------------------------------
  // -------- Interface Implementation -------
  // -----------------------------------------

  public String getOrganizationId() {
    return organizationId;
  }

  public void setOrganizationId(String organizationId) {
    this.organizationId = organizationId;
  }


  // Only _type and organization_id are recognized. Any other name throws IOException when
  // failonunknown is true and is ignored otherwise; names that are absent keep their current
  // values.
  public void updateJsonAttributes(List<ParsedField> fields, boolean failonunknown) throws IOException {
    for(ParsedField field : fields){
      switch(field.name){
        case "_type":
          this._type = field.stringValue;
          break;
        case "organization_id":
          this.organizationId = field.stringValue;
          break;
        default: if (failonunknown) { throw new IOException("Unknown field " + field.name + " on type " + TypeName); } 
      }
    }
  }

  // Writes nothing for null values, so an instance with both fields null emits no entries.
  public void writeJsonAttributes(JsonGenerator target, FastJsonParser parser) throws IOException {
        if(_type != null) {
            target.writeStringField("_type", _type);
        }
        if(organizationId != null) {
            target.writeStringField("organization_id", organizationId);
        }
  }

  // Both fields are Strings, which are immutable, so copying the references gives an independent
  // copy with no nested objects to recurse into.
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    CreateTickerCustomTemplateSelectRef item = new CreateTickerCustomTemplateSelectRef();

    item.set_type(_type);
    item.setOrganizationId(organizationId);
    return (T)item;
  }

  // Null fields are omitted, e.g. a fresh instance with organizationId set gives two entries:
  // _type from the constructor and organization_id.
  public Map<String, Object> primitiveAttributesMap(){
    Map<String, Object> tmpResultMap = new HashMap<String, Object>();
    if(_type != null) {
        tmpResultMap.put("_type", _type);
    }
    if(organizationId != null) {
        tmpResultMap.put("organization_id", organizationId);
    }
    return tmpResultMap;
  }

  // Equal when obj is this class or a subclass and each field is null on both sides or equal by
  // String.equals; a null obj is rejected by isInstance.
  @Override  
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(getClass().isInstance(obj))) return false;
    CreateTickerCustomTemplateSelectRef other = (CreateTickerCustomTemplateSelectRef) obj;
    if(_type == null && other._type != null) {
        return false;
    }
    if(_type != null && !_type.equals(other._type)) {
      return false;
    }
    if(organizationId == null && other.organizationId != null) {
        return false;
    }
    if(organizationId != null && !organizationId.equals(other.organizationId)) {
      return false;
    }
    return true;
  }
}
