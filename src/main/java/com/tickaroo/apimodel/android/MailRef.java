/*
 * Holds a mail reference made of an address, subject, content and a flag for attaching debug info.
 * It converts that data between parsed JSON fields, a JSON generator and a plain map, and supports
 * copying and field-wise equality. Of the inherited fields, only _type is read, written, copied or
 * compared. The three strings follow the same null-skipping rule in every method, while the
 * boolean is always included.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMailRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Simple DTO Class to store a logical representation of a model.
 */
public class MailRef extends AbstractRef implements IParsableModel,IMailRef {

  // Version number used for serializing
  public static final long serialVersionUID = 0;

  // The fully qualified name of the java object as specified in the schema
  public static final String TypeName = "Tik::ApiModel::MailRef";

  // The value of the type attribute needs to point to the Type Name for
  // json parsing
  {
    // Sets _type on every construction, so a new MailRef carries its type name before any JSON is
    // applied.
    _type = TypeName;
  }
  
  // External attributes
  
  /**
   * Attribute: email
   *
   */
  protected String email;

  /**
   * Attribute: subject
   *
   */
  protected String subject;

  /**
   * Attribute: content
   *
   */
  protected String content;

  /**
   * Attribute: attach_debug_info
   *
   */
  protected boolean attachDebugInfo;
  
  // Attribute Getter and Setter
  

  /**
   * Attribute: email
   *
   */					
  public String getEmail() {
    return this.email;
  }

  /**
   * Attribute: email
   *
   */					
  public void setEmail(String value) {
    this.email = value;
  }

  /**
   * Attribute: subject
   *
   */					
  public String getSubject() {
    return this.subject;
  }

  /**
   * Attribute: subject
   *
   */					
  public void setSubject(String value) {
    this.subject = value;
  }

  /**
   * Attribute: content
   *
   */					
  public String getContent() {
    return this.content;
  }

  /**
   * Attribute: content
   *
   */					
  public void setContent(String value) {
    this.content = value;
  }

  /**
   * Attribute: attach_debug_info
   *
   */					
  public boolean getAttachDebugInfo() {
    return this.attachDebugInfo;
  }

  /**
   * Attribute: attach_debug_info
   *
   */					
  public void setAttachDebugInfo(boolean value) {
    this.attachDebugInfo = value;
  }

  // Attribute Getter and Setter --------------------------------------------------------------

  
  // Updating all attributtes from json dto
  public void updateJsonAttributes(List<ParsedField> fields, boolean strictTypeChecking) throws IOException {
    // Applies fields in list order, with later duplicates overwriting earlier ones; only the four
    // attributes and _type are recognised, so any other underscore field counts as unknown.
    for(ParsedField field:fields) {
      switch (field.name) {
           case "email":
        email=field.stringValue;break;
          case "subject":
        subject=field.stringValue;break;
          case "content":
        content=field.stringValue;break;
          case "attach_debug_info":
        attachDebugInfo=field.booleanValue;break;
      case "_type":
        _type = field.stringValue;
        break;
              // With strictTypeChecking off, unknown names are ignored; with it on, the first one
              // throws an IOException after the earlier fields have already been applied.
              default: 
        if(strictTypeChecking) 
          throw new IOException("Unknown field " + field.name + " on type " + TypeName);
      }
    }
  }

  
  /**
   * Writes fields only, with no enclosing object; null strings are omitted, but attach_debug_info
   * is always emitted, so a false value is written explicitly.
   */
  public void writeJsonAttributes(JsonGenerator generator,FastJsonParser fastJsonParser) throws IOException {
    if(_type != null) { generator.writeStringField("_type",_type); }
    if(email!=null){ generator.writeStringField("email",email);}
    
    if(subject!=null){ generator.writeStringField("subject",subject);}
    
    if(content!=null){ generator.writeStringField("content",content);}
    
    generator.writeBooleanField("attach_debug_info", attachDebugInfo);

  }

  // Simple deep copy
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    MailRef tmp = new MailRef();

    // Every copied value is a String or a boolean, so the copy shares no mutable state with this
    // object.
    tmp.set_type(this._type);

    tmp.setEmail(this.email);
    tmp.setSubject(this.subject);
    tmp.setContent(this.content);
    tmp.setAttachDebugInfo(this.attachDebugInfo);
    return (T)tmp;
  }

   /**
    * Returns a new map in which null strings are absent and attach_debug_info is always present as
    * a Boolean.
    */
   public Map<String,Object> primitiveAttributesMap() {
    Map<String,Object> dto = new HashMap<>();

    if(_type != null) { dto.put("_type",_type); }

    if(this.email!=null){
        dto.put("email",email);
      }
    if(this.subject!=null){
        dto.put("subject",subject);
      }
    if(this.content!=null){
        dto.put("content",content);
      }
    dto.put("attach_debug_info",new Boolean(attachDebugInfo));

    return dto;
  }

  // Compares two dto's field by field
  @Override
  public boolean equals(Object obj) {
    if(this == obj) return true;
    // Passes only a MailRef or a subclass of it; null and other types return false.
    if(!getClass().isInstance(obj)) return false;
    MailRef dto = (MailRef)obj;
       if(_type == null && dto._type != null) return false;
    if(_type != null && !_type.equals(dto._type)) return false;
  // A null attribute equals only null on the other side, and a non-null one is compared with
  // String.equals.
  if(this.email==null && dto.email!=null){
        return false;
      }
    if(this.email!=null){
        if(!email.equals(dto.email)){
          return false;
        }
      }
    if(this.subject==null && dto.subject!=null){
        return false;
      }
    if(this.subject!=null){
        if(!subject.equals(dto.subject)){
          return false;
        }
      }
    if(this.content==null && dto.content!=null){
        return false;
      }
    if(this.content!=null){
        if(!content.equals(dto.content)){
          return false;
        }
      }
    if(attachDebugInfo!=dto.attachDebugInfo){
        return false;
      }
    return true;
  }

}
