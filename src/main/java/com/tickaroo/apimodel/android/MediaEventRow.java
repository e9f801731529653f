/*
 * Models an event row that carries a headline, title, state, icon and media item on top of the row
 * attributes it inherits, and moves it between three forms. updateJsonAttributes fills fields from
 * a list of already parsed fields. writeJsonAttributes emits them through a Jackson generator and
 * hands nested values to the FastJsonParser. primitiveAttributesMap flattens them into a HashMap,
 * while deepCopy and equals work field by field. Each of these methods visits the inherited _type,
 * _id, _delete, _sort, _group, _col, ref, _hidden, tags, actions, appearance, menu and ticker as
 * well as the five own fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IMediaEventRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.ITag;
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
 * An event row with a media attachment
 */
public class MediaEventRow extends AbstractEventRow implements IParsableModel, IMediaEventRow
{
  /**
   * Value the constructor places in _type, and the name used in the unknown-field error message,
   * even after a parsed "_type" field has replaced _type.
   */
  public static final String TypeName = "Tik::ApiModel::MediaEventRow";
  
  public static final long serialVersionUID = 0L;
  
  /**
   * The five own fields may be null, and a null one is left out of both the JSON output and the
   * attribute map.
   */
  protected String headline;
  protected String title;
  protected IAbstractState state;
  protected String icon;
  protected IRowMediaItem media;
  
  public MediaEventRow()
  {
    super();
    this._type = TypeName;
  }
  
  /**
   * Headline of the entry
   */
  public String getHeadline()
  {
    return this.headline;
  }
  
  /**
   * Headline of the entry
   */
  public void setHeadline( String v )
  {
    this.headline = v;
  }
  
  /**
   * Title of the entry
   */
  public String getTitle()
  {
    return this.title;
  }
  
  /**
   * Title of the entry
   */
  public void setTitle( String v )
  {
    this.title = v;
  }
  
  public IAbstractState getState()
  {
    return this.state;
  }
  
  public void setState( IAbstractState v )
  {
    this.state = v;
  }
  
  /**
   * Icon of the entry
   */
  public String getIcon()
  {
    return this.icon;
  }
  
  /**
   * Icon of the entry
   */
  public void setIcon( String v )
  {
    this.icon = v;
  }
  
  public IRowMediaItem getMedia()
  {
    return this.media;
  }
  
  public void setMedia( IRowMediaItem v )
  {
    this.media = v;
  }
  
  /**
   * Applies each parsed field in list order, so a name given twice keeps its last value and fields
   * absent from the list keep their current values. Object fields are cast from objectValue, so a
   * value of the wrong type fails with ClassCastException. A name that matches no case is skipped,
   * or raises IOException when unknownFieldsAreErrors is true.
   */
  public void updateJsonAttributes( List<ParsedField> fieldList, boolean unknownFieldsAreErrors )
      throws IOException
  {
    for ( ParsedField field : fieldList )
    {
      switch ( field.name )
      {
        case "actions":
          // The array is sized to the list so that the list's elements are copied into it; an
          // empty list gives an empty array, not null.
          this.actions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray( this.actions );
          break;
        case "tags":
          this.tags = new ITag[field.listValue.size()];
          field.listValue.toArray( this.tags );
          break;
        case "appearance":
          this.appearance = new String[field.listValue.size()];
          field.listValue.toArray( this.appearance );
          break;
        case "media":
          this.media = (IRowMediaItem) field.objectValue;
          break;
        case "headline":
          this.headline = field.stringValue;
          break;
        case "ticker":
          this.ticker = (IRowTicker) field.objectValue;
          break;
        case "menu":
          this.menu = (IMenu) field.objectValue;
          break;
        case "_sort":
          this._sort = field.stringValue;
          break;
        case "_type":
          this._type = field.stringValue;
          break;
        case "state":
          this.state = (IAbstractState) field.objectValue;
          break;
        case "icon":
          this.icon = field.stringValue;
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
        case "title":
          this.title = field.stringValue;
          break;
        case "ref":
          this.ref = (IAbstractRef) field.objectValue;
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
   * Writes field entries only, so the caller must already have opened a JSON object on g. Null
   * strings and objects are omitted, while _delete, _col and _hidden are always written; a fresh
   * row with nothing else set writes _type, "_delete": false, "_col": 0 and "_hidden": false.
   * Nested objects and arrays go through mm, and keys come out in this fixed order.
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
    // Empty arrays are still written here, unlike in primitiveAttributesMap, which drops them.
    if ( this.tags != null )
    {
      g.writeFieldName( "tags" );
      mm.serializeArray( g, this.tags );
    }
    if ( this.actions != null )
    {
      g.writeFieldName( "actions" );
      mm.serializeArray( g, this.actions );
    }
    if ( this.appearance != null )
    {
      g.writeFieldName( "appearance" );
      mm.serializeArray( g, this.appearance );
    }
    if ( this.menu != null )
    {
      g.writeFieldName( "menu" );
      mm.serializeObject( g, this.menu );
    }
    if ( this.ticker != null )
    {
      g.writeFieldName( "ticker" );
      mm.serializeObject( g, this.ticker );
    }
    if ( this.headline != null )
    {
      g.writeStringField( "headline", this.headline );
    }
    if ( this.title != null )
    {
      g.writeStringField( "title", this.title );
    }
    if ( this.state != null )
    {
      g.writeFieldName( "state" );
      mm.serializeObject( g, this.state );
    }
    if ( this.icon != null )
    {
      g.writeStringField( "icon", this.icon );
    }
    if ( this.media != null )
    {
      g.writeFieldName( "media" );
      mm.serializeObject( g, this.media );
    }
  }
  
  /**
   * Builds a new row field by field. Strings and primitives are carried over by value. ref, menu,
   * ticker, state and media are deep-copied only when they implement IModel; otherwise they stay
   * null on the copy. Each of the three arrays gets a fresh array of the same length, but the
   * elements are the same objects as in this row.
   */
  @SuppressWarnings( "unchecked" )
  public <T extends IModel> T deepCopy()
  {
    MediaEventRow rval = new MediaEventRow();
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
    if ( this.tags != null )
    {
      // A new array means replacing a slot in one row leaves the other row's array unchanged,
      // though the ITag objects themselves are shared.
      ITag[] copy = new ITag[this.tags.length];
      for ( int i = 0; i < this.tags.length; i++ )
      {
        copy[i] = this.tags[i];
      }
      rval.setTags( copy );
    }
    else
    {
      // tags is null on this branch, so the copy also gets null.
      rval.setTags( this.tags );
    }
    if ( this.actions != null )
    {
      IAbstractAction[] copy = new IAbstractAction[this.actions.length];
      for ( int i = 0; i < this.actions.length; i++ )
      {
        copy[i] = this.actions[i];
      }
      rval.setActions( copy );
    }
    else
    {
      rval.setActions( this.actions );
    }
    if ( this.appearance != null )
    {
      String[] copy = new String[this.appearance.length];
      for ( int i = 0; i < this.appearance.length; i++ )
      {
        copy[i] = this.appearance[i];
      }
      rval.setAppearance( copy );
    }
    else
    {
      rval.setAppearance( this.appearance );
    }
    if ( this.menu != null )
    {
      if ( menu instanceof IModel )
      {
        rval.setMenu( ( (IMenu) ( (IModel) this.menu ).deepCopy() ) );
      }
    }
    if ( this.ticker != null )
    {
      if ( ticker instanceof IModel )
      {
        rval.setTicker( ( (IRowTicker) ( (IModel) this.ticker ).deepCopy() ) );
      }
    }
    rval.setHeadline( this.headline );
    rval.setTitle( this.title );
    if ( this.state != null )
    {
      if ( state instanceof IModel )
      {
        rval.setState( ( (IAbstractState) ( (IModel) this.state ).deepCopy() ) );
      }
    }
    rval.setIcon( this.icon );
    if ( this.media != null )
    {
      if ( media instanceof IModel )
      {
        rval.setMedia( ( (IRowMediaItem) ( (IModel) this.media ).deepCopy() ) );
      }
    }
    // The unchecked cast relies on the caller's T; assigning the result to an unrelated IModel
    // type fails with ClassCastException at the call site.
    return ( (T) rval );
  }
  
  /**
   * Flattens the row under string keys: strings as they are, booleans and _col boxed, and ref,
   * menu, ticker, state and media as their own nested maps. Array attributes become lists of the
   * original elements. A null or empty array leaves its key out, so an empty tags array and a null
   * one produce the same map.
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
    if ( this.tags != null && this.tags.length > 0 )
    {
      List<Object> valueList = new ArrayList<Object>();
      for ( int i = 0; i < this.tags.length; i++ )
      {
        valueList.add( this.tags[i] );
      }
      rval.put( "tags", valueList );
    }
    if ( this.actions != null && this.actions.length > 0 )
    {
      List<Object> valueList = new ArrayList<Object>();
      for ( int i = 0; i < this.actions.length; i++ )
      {
        valueList.add( this.actions[i] );
      }
      rval.put( "actions", valueList );
    }
    if ( this.appearance != null && this.appearance.length > 0 )
    {
      List<Object> valueList = new ArrayList<Object>();
      for ( int i = 0; i < this.appearance.length; i++ )
      {
        valueList.add( this.appearance[i] );
      }
      rval.put( "appearance", valueList );
    }
    if ( this.menu != null )
    {
      rval.put( "menu", this.menu.primitiveAttributesMap() );
    }
    if ( this.ticker != null )
    {
      rval.put( "ticker", this.ticker.primitiveAttributesMap() );
    }
    if ( this.headline != null )
    {
      rval.put( "headline", this.headline );
    }
    if ( this.title != null )
    {
      rval.put( "title", this.title );
    }
    if ( this.state != null )
    {
      rval.put( "state", this.state.primitiveAttributesMap() );
    }
    if ( this.icon != null )
    {
      rval.put( "icon", this.icon );
    }
    if ( this.media != null )
    {
      rval.put( "media", this.media.primitiveAttributesMap() );
    }
    return ( rval );
  }
  
  /**
   * Two rows are equal when o is an instance of this row's runtime class and every attribute
   * matches. The attributes are checked in turn, and the method returns at the first mismatch.
   * Strings and nested objects compare with equals, with null matching only null.
   */
  @Override
  public boolean equals( Object o )
  {
    if ( this == o )
    {
      return ( true );
    }
    // A null o fails this check and yields false, while an instance of a subclass passes and is
    // compared only on the fields declared here.
    if ( !getClass().isInstance( o ) )
    {
      return ( false );
    }
    MediaEventRow x = (MediaEventRow) o;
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
    // Arrays must be both null or both present; when both are present they need the same length
    // and equal elements at each index.
    if ( this.tags == null && x.tags != null || this.tags != null && x.tags == null )
    {
      return ( false );
    }
    if ( this.tags != null && x.tags != null )
    {
      if ( this.tags.length != x.tags.length )
      {
        return ( false );
      }
      for ( int i = 0; i < this.tags.length; i++ )
      {
        // Both branches end in the same equals call on the element, with x's element as the
        // argument.
        if ( this.tags[i] instanceof IModel )
        {
          if ( !( (IModel) this.tags[i] ).equals( x.tags[i] ) )
          {
            return ( false );
          }
        }
        else
        {
          if ( !this.tags[i].equals( x.tags[i] ) )
          {
            return ( false );
          }
        }
      }
    }
    if ( this.actions == null && x.actions != null || this.actions != null && x.actions == null )
    {
      return ( false );
    }
    if ( this.actions != null && x.actions != null )
    {
      if ( this.actions.length != x.actions.length )
      {
        return ( false );
      }
      for ( int i = 0; i < this.actions.length; i++ )
      {
        if ( this.actions[i] instanceof IModel )
        {
          if ( !( (IModel) this.actions[i] ).equals( x.actions[i] ) )
          {
            return ( false );
          }
        }
        else
        {
          if ( !this.actions[i].equals( x.actions[i] ) )
          {
            return ( false );
          }
        }
      }
    }
    if ( this.appearance == null && x.appearance != null || this.appearance != null && x.appearance == null )
    {
      return ( false );
    }
    if ( this.appearance != null && x.appearance != null )
    {
      if ( this.appearance.length != x.appearance.length )
      {
        return ( false );
      }
      for ( int i = 0; i < this.appearance.length; i++ )
      {
        if ( (Object) this.appearance[i] instanceof IModel )
        {
          if ( !( (IModel) (Object) this.appearance[i] ).equals( x.appearance[i] ) )
          {
            return ( false );
          }
        }
        else
        {
          if ( !this.appearance[i].equals( x.appearance[i] ) )
          {
            return ( false );
          }
        }
      }
    }
    if ( this.menu == null && x.menu != null || this.menu != null && !this.menu.equals( x.menu ) )
    {
      return ( false );
    }
    if ( this.ticker == null && x.ticker != null || this.ticker != null && !this.ticker.equals( x.ticker ) )
    {
      return ( false );
    }
    if ( this.headline == null && x.headline != null
        || this.headline != null && !this.headline.equals( x.headline ) )
    {
      return ( false );
    }
    if ( this.title == null && x.title != null || this.title != null && !this.title.equals( x.title ) )
    {
      return ( false );
    }
    if ( this.state == null && x.state != null || this.state != null && !this.state.equals( x.state ) )
    {
      return ( false );
    }
    if ( this.icon == null && x.icon != null || this.icon != null && !this.icon.equals( x.icon ) )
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
