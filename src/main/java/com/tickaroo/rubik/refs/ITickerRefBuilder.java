package com.tickaroo.rubik.refs;

import com.tickaroo.apimodel.IAbstractRef;

/**
 * Interfaces for building refs used in Tickers.
 */
public interface ITickerRefBuilder {

    /**
     * Returns a ref pointing at the given event, or null when the implementation supplies no event
     * refs.
     */
    public IAbstractRef refWithEventId(String eventId);

    /**
     * The parameter carries a tag filter despite its name; implementations may return null when
     * tag refs are unsupported.
     */
    public IAbstractRef refWithTagFilter(String eventId);

}
