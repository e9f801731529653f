package com.tickaroo.rubik.refs;

import com.tickaroo.apimodel.IAbstractRef;

/**
 * TickerRefBuilder that supplies null values.
 * <p>
 * Useful when ticker refs should be completely disabled.
 * </p>
 */
public class NullTickerRefBuilder implements ITickerRefBuilder {

    /**
     * Shared instance of the {@link NullTickerRefBuilder}.
     */
    public static NullTickerRefBuilder instance = new NullTickerRefBuilder();

    /**
     * Always null, so callers must treat a missing event ref as normal.
     */
    @Override
    public IAbstractRef refWithEventId(String eventId) {
        return null;
    }

    /**
     * Always null, regardless of the tag passed in.
     */
    @Override
    public IAbstractRef refWithTagFilter(String eventId) {
        return null;
    }

}
