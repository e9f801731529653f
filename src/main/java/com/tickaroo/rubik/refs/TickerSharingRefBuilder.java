package com.tickaroo.rubik.refs;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.ParamsBuilder;

/**
 * A {@link ITickerRefBuilder} implementation that is used for supplying sharing refs.
 * <p>
 * Sharing refs can point to events and tag filters as url refs built from the source url.
 * </p>
 * <p>
 * This always needs a source url. Otherwise refs are {@code null}.
 * </p>
 * <p>
 * An existing #-hash in the source url is replaced by the reference fragment.
 * </p>
 */
public class TickerSharingRefBuilder implements ITickerRefBuilder {

    private final IRubikEnvironment environment;
    private final String sourceUrl;

    /**
     * Creates a {@link TickerSharingRefBuilder} with the given environment and source url.
     *
     * @param environment The {@link IRubikEnvironment}
     * @param sourceUrl   The url that should be used as base for sharing
     */
    public TickerSharingRefBuilder(IRubikEnvironment environment, String sourceUrl) {
        this.environment = environment;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public IAbstractRef refWithEventId(String eventId) {
        // Without a source url no ref can be built, so both ref kinds fall back to null.
        if (sourceUrl != null) {
            ParamsBuilder fragmentParams = new ParamsBuilder();
            // The event id travels in the url fragment, not the query, so the source url's query
            // stays untouched.
            fragmentParams.addParam("tickaroo_event_id", eventId);
            return sourceRefWithFragment(fragmentParams.toString());
        }
        return null;
    }

    @Override
    public IAbstractRef refWithTagFilter(String tagFilter) {
        if (sourceUrl != null) {
            ParamsBuilder fragmentParams = new ParamsBuilder();
            fragmentParams.addParam("tickaroo_tag_filter", tagFilter);
            return sourceRefWithFragment(fragmentParams.toString());
        }
        return null;
    }

    /**
     * Precondition: sourceUrl is non-null; both callers check this first.
     */
    private IUrlRef sourceRefWithFragment(String fragment) {
        String sourceUrlWithoutHash = this.sourceUrl;
        // Everything from the first # on is dropped, so "a#x#y" with fragment "f" becomes "a#f"
        // and the old hash never stacks up.
        if (sourceUrlWithoutHash.contains("#")) {
            sourceUrlWithoutHash = this.sourceUrl.split("#")[0];
        }
        IUrlRef ref = environment.getApiFactory().createUrlRef();
        ref.setUrl(sourceUrlWithoutHash + "#" + fragment);
        return ref;
    }

}
