/*
 * Models the width, height and duration of attached media as three int fields plus _type.
 * updateJsonAttributes reads them from parsed fields, and writeJsonAttributes and
 * primitiveAttributesMap emit them under the keys width, height and duration_ms. deepCopy copies
 * them by value, and equals compares them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMediaMetadata;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Metadata of attached media: width, height and duration
 */
public class MediaMetadata extends ApiObject implements IParsableModel, IMediaMetadata
{
  public static final String TypeName = "Tik::ApiModel::MediaMetadata";
  
  public static final long serialVersionUID = 0L;
  
  /**
   * Dimensions that are never set stay at the int default of 0.
   */
  protected int width;
  protected int height;
  /**
   * Held in milliseconds; as an int it tops out at 2,147,483,647 ms, about 24.8 days.
   */
  protected int durationMs;
  
  public MediaMetadata()
  {
    super();
    this._type = TypeName;
  }
  
  /**
   * width of the attached media
   */
  public int getWidth()
  {
    return this.width;
  }
  
  /**
   * width of the attached media
   */
  public void setWidth( int v )
  {
    this.width = v;
  }
  
  /**
   * height of the attached media
   */
  public int getHeight()
  {
    return this.height;
  }
  
  /**
   * height of the attached media
   */
  public void setHeight( int v )
  {
    this.height = v;
  }
  
  /**
   * The duration of the media in ms
   */
  public int getDurationMs()
  {
    return this.durationMs;
  }
  
  /**
   * The duration of the media in ms
   */
  public void setDurationMs( int v )
  {
    this.durationMs = v;
  }
  
  /**
   * The JSON key duration_ms maps to durationMs. Fields absent from the list keep their current
   * values, and a repeated name keeps the last one. Unknown names raise IOException only when
   * unknownFieldsAreErrors is true.
   */
  public void updateJsonAttributes( List<ParsedField> fieldList, boolean unknownFieldsAreErrors )
      throws IOException
  {
    for ( ParsedField field : fieldList )
    {
      switch ( field.name )
      {
        case "height":
          this.height = field.intValue;
          break;
        case "duration_ms":
          this.durationMs = field.intValue;
          break;
        case "_type":
          this._type = field.stringValue;
          break;
        case "width":
          this.width = field.intValue;
          break;
        default:
          if ( unknownFieldsAreErrors )
          {
            throw new IOException( "Unknown field " + field.name + " on type " + TypeName );
          }
      }
    }
  }
  
  /**
   * All three numbers are written even when they are 0, so the output cannot tell an unset
   * dimension from a zero one; only _type is skipped when null.
   */
  @Override
  public void writeJsonAttributes( JsonGenerator g, FastJsonParser mm )
      throws IOException
  {
    if ( this._type != null )
    {
      g.writeStringField( "_type", this._type );
    }
    g.writeNumberField( "width", this.width );
    g.writeNumberField( "height", this.height );
    g.writeNumberField( "duration_ms", this.durationMs );
  }
  
  @SuppressWarnings( "unchecked" )
  public <T extends IModel> T deepCopy()
  {
    MediaMetadata rval = new MediaMetadata();
    rval.set_type( this._type );
    rval.setWidth( this.width );
    rval.setHeight( this.height );
    rval.setDurationMs( this.durationMs );
    return ( (T) rval );
  }
  
  /**
   * The integers are boxed so the map holds objects; a fresh instance maps to _type plus 0 for
   * each of width, height and duration_ms.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap()
  {
    HashMap<String, Object> rval = new HashMap<String, Object>();
    if ( this._type != null )
    {
      rval.put( "_type", this._type );
    }
    rval.put( "width", new Integer( this.width ) );
    rval.put( "height", new Integer( this.height ) );
    rval.put( "duration_ms", new Integer( this.durationMs ) );
    return ( rval );
  }
  
  /**
   * Only _type is nullable here; the ints compare by value, and o must be an instance of this
   * object's runtime class.
   */
  @Override
  public boolean equals( Object o )
  {
    if ( this == o )
    {
      return ( true );
    }
    if ( !getClass().isInstance( o ) )
    {
      return ( false );
    }
    MediaMetadata x = (MediaMetadata) o;
    if ( this._type == null && x._type != null || this._type != null && !this._type.equals( x._type ) )
    {
      return ( false );
    }
    if ( this.width != x.width )
    {
      return ( false );
    }
    if ( this.height != x.height )
    {
      return ( false );
    }
    if ( this.durationMs != x.durationMs )
    {
      return ( false );
    }
    return ( true );
  }
}
