/*
 * Models a row that wraps a single media item together with the inherited row attributes _type,
 * _id, _delete, _sort, _group, _col, ref and _hidden. Parsed fields come in through
 * updateJsonAttributes. The same attributes go out through writeJsonAttributes to a Jackson
 * generator, through primitiveAttributesMap to a HashMap, and through deepCopy to a new instance,
 * while equals compares them one by one. The constructor sets _type to TypeName, and a parsed
 * "_type" field can replace it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMediaItemRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A media-item wrapped in a row, with row attributes such as sort and col.
 */
public class MediaItemRow extends AbstractRow implements IParsableModel, IMediaItemRow
{
  /**
   * Stored in _type by the constructor and quoted in the unknown-field error, whatever _type later
   * holds.
   */
  public static final String TypeName = "Tik::ApiModel::MediaItemRow";
  
  public static final long serialVersionUID = 0L;
  
  protected IRowMediaItem media;
  
  public MediaItemRow()
  {
    super();
    this._type = TypeName;
  }
  
  /**
   * The media-object
   */
  public IRowMediaItem getMedia()
  {
    return this.media;
  }
  
  /**
   * The media-object
   */
  public void setMedia( IRowMediaItem v )
  {
    this.media = v;
  }
  
  /**
   * Applies the parsed fields in order, so a repeated name keeps its last value and unlisted
   * fields are left untouched. media and ref are cast from objectValue and fail with
   * ClassCastException on another type. Any other name is ignored unless unknownFieldsAreErrors is
   * true, in which case the first such name raises IOException.
   */
  public void updateJsonAttributes( List<ParsedField> fieldList, boolean unknownFieldsAreErrors )
      throws IOException
  {
    for ( ParsedField field : fieldList )
    {
      switch ( field.name )
      {
        case "media":
          this.media = (IRowMediaItem) field.objectValue;
          break;
        case "_group":
          this._group = field.stringValue;
          break;
        case "_id":
          this._id = field.stringValue;
          break;
        case "_hidden":
          this._hidden = field.booleanValue;
          break;
        case "_delete":
          this._delete = field.booleanValue;
          break;
        case "_col":
          this._col = field.intValue;
          break;
        case "ref":
          this.ref = (IAbstractRef) field.objectValue;
          break;
        case "_type":
          this._type = field.stringValue;
          break;
        case "_sort":
          this._sort = field.stringValue;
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
   * Emits entries into an object the caller has already opened on g. _delete, _col and _hidden are
   * always written. _type, _id, _sort, _group, ref and media are written only when non-null, with
   * ref and media serialized through mm.
   */
  @Override
  public void writeJsonAttributes( JsonGenerator g, FastJsonParser mm )
      throws IOException
  {
    if ( this._type != null )
    {
      g.writeStringField( "_type", this._type );
    }
    if ( this._id != null )
    {
      g.writeStringField( "_id", this._id );
    }
    g.writeBooleanField( "_delete", this._delete );
    if ( this._sort != null )
    {
      g.writeStringField( "_sort", this._sort );
    }
    if ( this._group != null )
    {
      g.writeStringField( "_group", this._group );
    }
    g.writeNumberField( "_col", this._col );
    if ( this.ref != null )
    {
      g.writeFieldName( "ref" );
      mm.serializeObject( g, this.ref );
    }
    g.writeBooleanField( "_hidden", this._hidden );
    if ( this.media != null )
    {
      g.writeFieldName( "media" );
      mm.serializeObject( g, this.media );
    }
  }
  
  /**
   * ref and media are deep-copied when they implement IModel and otherwise stay null on the copy;
   * all other attributes are copied by value.
   */
  @SuppressWarnings( "unchecked" )
  public <T extends IModel> T deepCopy()
  {
    MediaItemRow rval = new MediaItemRow();
    rval.set_type( this._type );
    rval.set_id( this._id );
    rval.set_delete( this._delete );
    rval.set_sort( this._sort );
    rval.set_group( this._group );
    rval.set_col( this._col );
    if ( this.ref != null )
    {
      if ( ref instanceof IModel )
      {
        rval.setRef( ( (IAbstractRef) ( (IModel) this.ref ).deepCopy() ) );
      }
    }
    rval.set_hidden( this._hidden );
    if ( this.media != null )
    {
      if ( media instanceof IModel )
      {
        rval.setMedia( ( (IRowMediaItem) ( (IModel) this.media ).deepCopy() ) );
      }
    }
    return ( (T) rval );
  }
  
  /**
   * Booleans and _col are always present as boxed values, strings only when non-null, and ref and
   * media appear as their own nested attribute maps.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap()
  {
    HashMap<String, Object> rval = new HashMap<String, Object>();
    if ( this._type != null )
    {
      rval.put( "_type", this._type );
    }
    if ( this._id != null )
    {
      rval.put( "_id", this._id );
    }
    rval.put( "_delete", new Boolean( this._delete ) );
    if ( this._sort != null )
    {
      rval.put( "_sort", this._sort );
    }
    if ( this._group != null )
    {
      rval.put( "_group", this._group );
    }
    rval.put( "_col", new Integer( this._col ) );
    if ( this.ref != null )
    {
      rval.put( "ref", this.ref.primitiveAttributesMap() );
    }
    rval.put( "_hidden", new Boolean( this._hidden ) );
    if ( this.media != null )
    {
      rval.put( "media", this.media.primitiveAttributesMap() );
    }
    return ( rval );
  }
  
  /**
   * o must be an instance of this object's runtime class, so a null o gives false and a subclass
   * instance can match. Each nullable attribute matches only when both sides are null or equal by
   * equals.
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
    MediaItemRow x = (MediaItemRow) o;
    if ( this._type == null && x._type != null || this._type != null && !this._type.equals( x._type ) )
    {
      return ( false );
    }
    if ( this._id == null && x._id != null || this._id != null && !this._id.equals( x._id ) )
    {
      return ( false );
    }
    if ( this._delete != x._delete )
    {
      return ( false );
    }
    if ( this._sort == null && x._sort != null || this._sort != null && !this._sort.equals( x._sort ) )
    {
      return ( false );
    }
    if ( this._group == null && x._group != null || this._group != null && !this._group.equals( x._group ) )
    {
      return ( false );
    }
    if ( this._col != x._col )
    {
      return ( false );
    }
    if ( this.ref == null && x.ref != null || this.ref != null && !this.ref.equals( x.ref ) )
    {
      return ( false );
    }
    if ( this._hidden != x._hidden )
    {
      return ( false );
    }
    if ( this.media == null && x.media != null || this.media != null && !this.media.equals( x.media ) )
    {
      return ( false );
    }
    return ( true );
  }
}
