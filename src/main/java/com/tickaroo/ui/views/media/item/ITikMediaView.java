/*
 * Contract for one media cell: bind fills it from a single item, and setMoreCount, called after
 * bind, adds an overflow badge.
 */
package com.tickaroo.ui.views.media.item;

import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;

public interface ITikMediaView {

    void bind(IRowMediaItem item, ITikImageLoader imageLoader, ITikIntentStarter intentStarter);

    void setMoreCount(int moreCount);

}
