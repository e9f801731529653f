/*
 * Contract for a row view that lays out a media row's items using the given image loader and click
 * starter.
 */
package com.tickaroo.ui.views.media.row;

import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;

public interface TikMediaRow {

    void bind(IMediaRow mediaRow, ITikImageLoader imageLoader, ITikIntentStarter intentStarter);

}
