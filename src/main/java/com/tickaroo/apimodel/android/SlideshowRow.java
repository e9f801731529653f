/*
 * Holds one slideshow row of the API model (title, credit, timestamp, playback size and length,
 * video alternatives, sharing, menu, tracking, sync, ticker and event data) and moves it between
 * parsed JSON fields, Jackson output, a plain map, copies and comparisons. updateJsonAttributes
 * takes name/value pairs already produced by the parser and assigns each to its field, including
 * the inherited _type, _sort, _group, _col, ref, _delete and _hidden. writeJsonAttributes and
 * primitiveAttributesMap walk the same attributes the other way, leaving out null references and
 * handing nested values on. deepCopy and equals cover the same 25 attributes, so a new attribute
 * has to be added to all five methods to round-trip.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IPlayable;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.IShareable;
import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.apimodel.ISyncable;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ITrackable;
import com.tickaroo.apimodel.IVideoAlternative;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

/**
 * Getters return the stored reference itself and setters store the given one, with no copying or
 * checks; only deepCopy builds separate nested objects.
 */
public class SlideshowRow extends AbstractRow implements IParsableModel, ISlideshowRow, IMenuable, ITrackable, ISyncable, IShareable, IPlayable {
	public static final long serialVersionUID = 0;
	/**
	* Menu element
	*/
	protected IMenu menu;
	
	/**
	* Trackable action on this element
	*/
	protected ITrackAction trackable;
	
	/**
	* Custom id of this element
	*/
	protected String _id;
	
	/**
	* Sync state of the element
	*/
	protected ISyncState sync;
	
	/**
	* Object to store information for sharing
	*/
	protected IShareData share;
	
	/**
	* URL to retrieve share data
	*/
	protected String shareDataUrl;
	
	/**
	* URL used for a player view
	*/
	protected String playerUrl;
	
	/**
	* Play time in milliseconds
	*/
	protected int lengthMs;
	
	/**
	* Width of the playable component
	*/
	protected int width;
	
	/**
	* Height of the playable component
	*/
	protected int height;
	
	/**
	* Indicates if item is playable
	*/
	protected boolean isPlayable;
	
	/**
	* List of video alternatives
	*/
	protected IVideoAlternative[] video;
	
	/**
	* Link the row points to
	*/
	protected String url;
	
	/**
	* Ticker data
	*/
	protected IRowTicker ticker;
	
	/**
	* Event information on this row
	*/
	protected IEventRow event;
	
	/**
	* Slideshow title
	*/
	protected String title;
	
	/**
	* Picture credit for slideshow
	*/
	protected String credit;
	
	/**
	* Timestamp of row
	*/
	protected int ts;
	

	/**
	 * Type tag that the constructor writes into the inherited _type and that the unknown-field
	 * error names; a parsed "_type" entry or set_type can replace it afterwards.
	 */
	public static final String TypeName = "Tik::ApiModel::SlideshowRow";
	/**
	 * The fields declared in this class keep their Java defaults (null, 0, false) until set or
	 * parsed, so a fresh row writes length_ms, width, height and ts as 0 and is_playable as false.
	 */
	public SlideshowRow() {
		super();
		//Initialize itself
		_type = TypeName;
	}

	@Override
	public IMenu getMenu() {
		return menu;
	}	
	
	@Override
	public void setMenu(IMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public ITrackAction getTrackable() {
		return trackable;
	}	
	
	@Override
	public void setTrackable(ITrackAction trackable) {
		this.trackable = trackable;
	}
	
	@Override
	public String get_id() {
		return _id;
	}	
	
	@Override
	public void set_id(String _id) {
		this._id = _id;
	}
	
	@Override
	public ISyncState getSync() {
		return sync;
	}	
	
	@Override
	public void setSync(ISyncState sync) {
		this.sync = sync;
	}
	
	@Override
	public IShareData getShare() {
		return share;
	}	
	
	@Override
	public void setShare(IShareData share) {
		this.share = share;
	}
	
	@Override
	public String getShareDataUrl() {
		return shareDataUrl;
	}	
	
	@Override
	public void setShareDataUrl(String shareDataUrl) {
		this.shareDataUrl = shareDataUrl;
	}
	
	@Override
	public String getPlayerUrl() {
		return playerUrl;
	}	
	
	@Override
	public void setPlayerUrl(String playerUrl) {
		this.playerUrl = playerUrl;
	}
	
	@Override
	public int getLengthMs() {
		return lengthMs;
	}	
	
	@Override
	public void setLengthMs(int lengthMs) {
		this.lengthMs = lengthMs;
	}
	
	@Override
	public int getWidth() {
		return width;
	}	
	
	@Override
	public void setWidth(int width) {
		this.width = width;
	}
	
	@Override
	public int getHeight() {
		return height;
	}	
	
	@Override
	public void setHeight(int height) {
		this.height = height;
	}
	
	@Override
	public boolean getIsPlayable() {
		return isPlayable;
	}	
	
	@Override
	public void setIsPlayable(boolean isPlayable) {
		this.isPlayable = isPlayable;
	}
	
	@Override
	public IVideoAlternative[] getVideo() {
		return video;
	}	
	
	/**
	 * Stores the caller's array without copying it, so later changes to that array show up in this
	 * row, and getVideo hands out the same array.
	 */
	@Override
	public void setVideo(IVideoAlternative[] video) {
		this.video = video;
	}
	
	@Override
	public String getUrl() {
		return url;
	}	
	
	@Override
	public void setUrl(String url) {
		this.url = url;
	}
	
	@Override
	public IRowTicker getTicker() {
		return ticker;
	}	
	
	@Override
	public void setTicker(IRowTicker ticker) {
		this.ticker = ticker;
	}
	
	@Override
	public IEventRow getEvent() {
		return event;
	}	
	
	@Override
	public void setEvent(IEventRow event) {
		this.event = event;
	}
	
	@Override
	public String getTitle() {
		return title;
	}	
	
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String getCredit() {
		return credit;
	}	
	
	@Override
	public void setCredit(String credit) {
		this.credit = credit;
	}
	
	@Override
	public int getTs() {
		return ts;
	}	
	
	@Override
	public void setTs(int ts) {
		this.ts = ts;
	}
	
	/**
	 * Applies the parsed fields in list order, touching only the attributes that appear;
	 * everything else keeps its current value, so this works as a partial update. For example,
	 * entries title="A", a two-element video list and an unknown name "foo" set title to "A" and
	 * video to a two-element array, then either skip "foo" or throw, depending on the flag.
	 */
	public void updateJsonAttributes(java.util.List<ParsedField> parsedFields, boolean failOnUnknownField) throws java.io.IOException
	{
		for (ParsedField field : parsedFields) {
			// A switch on String matches by equals, so names are case-sensitive; if one name
			// appears twice, the later entry wins.
			switch(field.name) 
			{
				case "_group":
				_group = field.stringValue;
				break;
				case "credit":
				credit = field.stringValue;
				break;
				case "height":
				height = field.intValue;
				break;
				case "ticker":
				// Object values must already be built as the matching interface; any other type
				// throws ClassCastException at this cast, as it does for ref, menu, sync and the
				// other nested fields.
				ticker = (IRowTicker)field.objectValue;
				break;
				case "length_ms":
				lengthMs = field.intValue;
				break;
				case "ts":
				ts = field.intValue;
				break;
				case "_id":
				_id = field.stringValue;
				break;
				case "ref":
				ref = (IAbstractRef)field.objectValue;
				break;
				case "url":
				url = field.stringValue;
				break;
				case "_col":
				_col = field.intValue;
				break;
				case "menu":
				menu = (IMenu)field.objectValue;
				break;
				case "sync":
				sync = (ISyncState)field.objectValue;
				break;
				case "_sort":
				_sort = field.stringValue;
				break;
				case "_type":
				_type = field.stringValue;
				break;
				case "event":
				event = (IEventRow)field.objectValue;
				break;
				case "share":
				share = (IShareData)field.objectValue;
				break;
				case "title":
				title = field.stringValue;
				break;
				case "video":
				// The new array is exactly as long as the list, so toArray fills that same array
				// rather than allocating another; an element that is not an IVideoAlternative
				// throws ArrayStoreException.
				video = new IVideoAlternative[field.listValue.size()];
				field.listValue.toArray(video);
				break;
				case "width":
				width = field.intValue;
				break;
				case "trackable":
				trackable = (ITrackAction)field.objectValue;
				break;
				case "is_playable":
				isPlayable = field.booleanValue;
				break;
				case "_delete":
				_delete = field.booleanValue;
				break;
				case "_hidden":
				_hidden = field.booleanValue;
				break;
				case "share_data_url":
				shareDataUrl = field.stringValue;
				break;
				case "player_url":
				playerUrl = field.stringValue;
				break;
				default:
				// With the flag off, unknown names are ignored. With it on, the loop stops at the
				// first one, and fields earlier in the same list stay applied.
				if (failOnUnknownField)
					throw new java.io.IOException("Unknown field " + field.name + " on type Tik::ApiModel::SlideshowRow");
				break;
			}
		}
	}
	
	/**
	 * Writes field entries only, never the start or end of an object, so the generator must
	 * already be inside an object. Reference attributes that are null are left out, while
	 * primitives are always written, in the fixed order below. A row with only the constructor's
	 * state writes "_type":"Tik::ApiModel::SlideshowRow", the inherited flags and numbers, and
	 * zeros or false for length_ms, width, height, is_playable and ts.
	 */
	public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator generator, FastJsonParser parser) throws java.io.IOException
	{
		if (null != _type)
			generator.writeStringField("_type", _type);
		generator.writeBooleanField( "_delete", _delete);
		if (null != _sort)
			generator.writeStringField("_sort", _sort);
		if (null != _group)
			generator.writeStringField("_group", _group);
		generator.writeNumberField( "_col", _col);
		if (null != ref)
		{
			// In Jackson, a field name must be followed by exactly one value, so the nested write
			// comes straight after it; the same pairing repeats for every object-valued attribute.
			generator.writeFieldName("ref");
			parser.serializeObject(generator, ref);
		}
		generator.writeBooleanField( "_hidden", _hidden);
		if (null != menu)
		{
			generator.writeFieldName("menu");
			parser.serializeObject(generator, menu);
		}
		if (null != trackable)
		{
			generator.writeFieldName("trackable");
			parser.serializeObject(generator, trackable);
		}
		if (null != _id)
			generator.writeStringField("_id", _id);
		if (null != sync)
		{
			generator.writeFieldName("sync");
			parser.serializeObject(generator, sync);
		}
		if (null != share)
		{
			generator.writeFieldName("share");
			parser.serializeObject(generator, share);
		}
		if (null != shareDataUrl)
			generator.writeStringField("share_data_url", shareDataUrl);
		if (null != playerUrl)
			generator.writeStringField("player_url", playerUrl);
		generator.writeNumberField( "length_ms", lengthMs);
		generator.writeNumberField( "width", width);
		generator.writeNumberField( "height", height);
		generator.writeBooleanField( "is_playable", isPlayable);
		if (null != video)
		{
			// An empty array is still written here as "video":[], whereas primitiveAttributesMap
			// leaves an empty array out.
			generator.writeFieldName("video");
			parser.serializeArray(generator, video);
		}
		if (null != url)
			generator.writeStringField("url", url);
		if (null != ticker)
		{
			generator.writeFieldName("ticker");
			parser.serializeObject(generator, ticker);
		}
		if (null != event)
		{
			generator.writeFieldName("event");
			parser.serializeObject(generator, event);
		}
		if (null != title)
			generator.writeStringField("title", title);
		if (null != credit)
			generator.writeStringField("credit", credit);
		generator.writeNumberField( "ts", ts);
	}
	
	/**
	 * Strings and primitives are copied as values, which is enough because strings are immutable;
	 * nested objects are copied through their own deepCopy. A nested value that does not implement
	 * IModel is not carried over and stays null in the copy. The cast to T is unchecked, so a
	 * caller choosing an unrelated T gets a ClassCastException where the result is used.
	 */
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy()
	{
		SlideshowRow model = new SlideshowRow();
		model.set_type(_type);
		model.set_delete(_delete);
		model.set_sort(_sort);
		model.set_group(_group);
		model.set_col(_col);
		if (null != ref)
		{
			// deepCopy lives on IModel, not on IAbstractRef, so the reference has to be checked
			// and cast before the call.
			if (ref instanceof com.tickaroo.sharedmodel.IModel)
				model.setRef(((com.tickaroo.sharedmodel.IModel)ref).<IAbstractRef>deepCopy());
		}
		model.set_hidden(_hidden);
		if (null != menu)
		{
			if (menu instanceof com.tickaroo.sharedmodel.IModel)
				model.setMenu(((com.tickaroo.sharedmodel.IModel)menu).<IMenu>deepCopy());
		}
		if (null != trackable)
		{
			if (trackable instanceof com.tickaroo.sharedmodel.IModel)
				model.setTrackable(((com.tickaroo.sharedmodel.IModel)trackable).<ITrackAction>deepCopy());
		}
		model.set_id(_id);
		if (null != sync)
		{
			if (sync instanceof com.tickaroo.sharedmodel.IModel)
				model.setSync(((com.tickaroo.sharedmodel.IModel)sync).<ISyncState>deepCopy());
		}
		if (null != share)
		{
			if (share instanceof com.tickaroo.sharedmodel.IModel)
				model.setShare(((com.tickaroo.sharedmodel.IModel)share).<IShareData>deepCopy());
		}
		model.setShareDataUrl(shareDataUrl);
		model.setPlayerUrl(playerUrl);
		model.setLengthMs(lengthMs);
		model.setWidth(width);
		model.setHeight(height);
		model.setIsPlayable(isPlayable);
		if (null != video)
		{
			// Only the array is new: each slot points at the same IVideoAlternative object, so a
			// change inside an alternative shows in both rows, while replacing a slot does not.
			IVideoAlternative[] cloned = new IVideoAlternative[video.length];
			for (int i = 0; i < video.length;i++) {
				cloned[i] = video[i];
			}
			model.setVideo(cloned);
		}
		model.setUrl(url);
		if (null != ticker)
		{
			if (ticker instanceof com.tickaroo.sharedmodel.IModel)
				model.setTicker(((com.tickaroo.sharedmodel.IModel)ticker).<IRowTicker>deepCopy());
		}
		if (null != event)
		{
			if (event instanceof com.tickaroo.sharedmodel.IModel)
				model.setEvent(((com.tickaroo.sharedmodel.IModel)event).<IEventRow>deepCopy());
		}
		model.setTitle(title);
		model.setCredit(credit);
		model.setTs(ts);
		return (T)model;
	}
	
	/**
	 * Builds a fresh HashMap, so key order is not kept. Nested objects become their own nested
	 * maps, and ints and booleans are boxed, giving a tree of strings, numbers, booleans, maps and
	 * lists. Null references are left out, matching writeJsonAttributes.
	 */
	public java.util.Map<String, Object> primitiveAttributesMap()
	{
		java.util.Map<String, Object> attributes = new java.util.HashMap<String, Object>();
		if (null != _type)
			attributes.put("_type", _type);
		attributes.put("_delete", new Boolean(_delete));
		if (null != _sort)
			attributes.put("_sort", _sort);
		if (null != _group)
			attributes.put("_group", _group);
		attributes.put("_col", new Integer(_col));
		if (null != ref)
			attributes.put("ref", ref.primitiveAttributesMap());
		attributes.put("_hidden", new Boolean(_hidden));
		if (null != menu)
			attributes.put("menu", menu.primitiveAttributesMap());
		if (null != trackable)
			attributes.put("trackable", trackable.primitiveAttributesMap());
		if (null != _id)
			attributes.put("_id", _id);
		if (null != sync)
			attributes.put("sync", sync.primitiveAttributesMap());
		if (null != share)
			attributes.put("share", share.primitiveAttributesMap());
		if (null != shareDataUrl)
			attributes.put("share_data_url", shareDataUrl);
		if (null != playerUrl)
			attributes.put("player_url", playerUrl);
		attributes.put("length_ms", new Integer(lengthMs));
		attributes.put("width", new Integer(width));
		attributes.put("height", new Integer(height));
		attributes.put("is_playable", new Boolean(isPlayable));
		// Left out when null or empty. A null element stays as a null list entry, so the list
		// keeps the array's length: [a, null] becomes [a's map, null].
		if (null != video && video.length > 0)
		{
			java.util.List<java.util.Map<String, Object>> videoList = new java.util.ArrayList<java.util.Map<String, Object>>();
			for(int i = 0;i < video.length;i++) 
			{
				videoList.add(null == video[i] ? null : video[i].primitiveAttributesMap());
			}
			attributes.put("video", videoList);
		}
		if (null != url)
			attributes.put("url", url);
		if (null != ticker)
			attributes.put("ticker", ticker.primitiveAttributesMap());
		if (null != event)
			attributes.put("event", event.primitiveAttributesMap());
		if (null != title)
			attributes.put("title", title);
		if (null != credit)
			attributes.put("credit", credit);
		attributes.put("ts", new Integer(ts));
		return attributes;
	}
	
	/**
	 * Checks the same attributes in field order and returns false at the first difference; nested
	 * values are compared by their own equals.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// Rejects null and any object that is not an instance of this object's runtime class,
		// which keeps the cast below from failing.
		if (!getClass().isInstance(other))
			return false;
		SlideshowRow otherModel = (SlideshowRow)other;
		if ( (_type == null && otherModel._type != null) || (_type != null && !_type.equals(otherModel._type) ))
			return false;
		if ( _delete != otherModel._delete)
			return false;
		if ( (_sort == null && otherModel._sort != null) || (_sort != null && !_sort.equals(otherModel._sort) ))
			return false;
		if ( (_group == null && otherModel._group != null) || (_group != null && !_group.equals(otherModel._group) ))
			return false;
		if ( _col != otherModel._col)
			return false;
		if ( (ref == null && otherModel.ref != null) || (ref != null && !ref.equals(otherModel.ref) ))
			return false;
		if ( _hidden != otherModel._hidden)
			return false;
		if ( (menu == null && otherModel.menu != null) || (menu != null && !menu.equals(otherModel.menu) ))
			return false;
		if ( (trackable == null && otherModel.trackable != null) || (trackable != null && !trackable.equals(otherModel.trackable) ))
			return false;
		if ( (_id == null && otherModel._id != null) || (_id != null && !_id.equals(otherModel._id) ))
			return false;
		if ( (sync == null && otherModel.sync != null) || (sync != null && !sync.equals(otherModel.sync) ))
			return false;
		if ( (share == null && otherModel.share != null) || (share != null && !share.equals(otherModel.share) ))
			return false;
		if ( (shareDataUrl == null && otherModel.shareDataUrl != null) || (shareDataUrl != null && !shareDataUrl.equals(otherModel.shareDataUrl) ))
			return false;
		if ( (playerUrl == null && otherModel.playerUrl != null) || (playerUrl != null && !playerUrl.equals(otherModel.playerUrl) ))
			return false;
		if ( lengthMs != otherModel.lengthMs)
			return false;
		if ( width != otherModel.width)
			return false;
		if ( height != otherModel.height)
			return false;
		if ( isPlayable != otherModel.isPlayable)
			return false;
		// Two arrays match when both are null, or when they have the same length and equal
		// elements at each index; order matters, so [a, b] against [b, a] is unequal.
		if ( (video == null && otherModel.video != null) || (video != null && otherModel.video == null)   )
			return false;
		if ( video != null && otherModel.video != null)
		{
			if (video.length != otherModel.video.length)
				return false;
			for (int i = 0; i < video.length; i++) 
			{
				IVideoAlternative iTem = video[i];
				IVideoAlternative otherItem = otherModel.video[i];
				if (iTem instanceof com.tickaroo.sharedmodel.IModel) 				{
				if (!((com.tickaroo.sharedmodel.IModel)iTem).equals(otherItem))
					return false;				}
				else
				if (!iTem.equals(otherItem))
					return false;
			}
		}
		if ( (url == null && otherModel.url != null) || (url != null && !url.equals(otherModel.url) ))
			return false;
		if ( (ticker == null && otherModel.ticker != null) || (ticker != null && !ticker.equals(otherModel.ticker) ))
			return false;
		if ( (event == null && otherModel.event != null) || (event != null && !event.equals(otherModel.event) ))
			return false;
		if ( (title == null && otherModel.title != null) || (title != null && !title.equals(otherModel.title) ))
			return false;
		if ( (credit == null && otherModel.credit != null) || (credit != null && !credit.equals(otherModel.credit) ))
			return false;
		// ts is the last attribute checked; reaching the end means all 25 matched.
		if ( ts != otherModel.ts)
			return false;
		return true;
	}}
