/*
 * A row with a title, credit, url and ts value, plus links to an event row and a ticker row. It
 * also takes the menu, trackable, syncable, shareable and playable contracts.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISlideshowRow extends IAbstractRow, IMenuable, ITrackable, ISyncable, IShareable, IPlayable, IModel{
    @JsProperty("credit")
    String getCredit();
    
    @JsProperty("event")
    IEventRow getEvent();
    
    /**
     * Typed as IRowTicker, so this ticker has a title and scoreboard besides the simple row
     * fields.
     */
    @JsProperty("ticker")
    IRowTicker getTicker();
    
    @JsProperty("title")
    String getTitle();
    
    @JsProperty("ts")
    int getTs();
    
    @JsProperty("url")
    String getUrl();
    
    @JsProperty("credit")
    void setCredit(String credit);
    
    @JsProperty("event")
    void setEvent(IEventRow event);
    
    @JsProperty("ticker")
    void setTicker(IRowTicker ticker);
    
    @JsProperty("title")
    void setTitle(String title);
    
    @JsProperty("ts")
    void setTs(int ts);
    
    @JsProperty("url")
    void setUrl(String url);
}
