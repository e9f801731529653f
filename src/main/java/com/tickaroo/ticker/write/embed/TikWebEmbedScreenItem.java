/*
 * Wraps either an IOEmbed or a link item for one list row. Each constructor sets one field, and
 * isEmbed and isLink report which one is non-null.
 */
package com.tickaroo.ticker.write.embed;

import com.tickaroo.apimodel.IOEmbed;

public class TikWebEmbedScreenItem implements TikIWebEmbedScreenItem {

    public IOEmbed ioEmbed;
    public TikIWebEmbedItem webEmbedItem;

    public TikWebEmbedScreenItem(IOEmbed webEmbed) {
        this.ioEmbed = webEmbed;
    }

    public TikWebEmbedScreenItem(TikIWebEmbedItem webEmbedLink) {
        this.webEmbedItem = webEmbedLink;
    }

    public IOEmbed getIoEmbed() {
        return ioEmbed;
    }

    public TikIWebEmbedItem getWebEmbedItem() {
        return webEmbedItem;
    }

    @Override public boolean isEmbed() {
        return ioEmbed != null;
    }

    /**
     * Any non-null TikIWebEmbedItem counts as a link here.
     */
    @Override public boolean isLink() {
        return webEmbedItem != null;
    }
}
