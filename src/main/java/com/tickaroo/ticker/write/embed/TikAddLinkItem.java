/*
 * Holds the title shown by the add-link row.
 */
package com.tickaroo.ticker.write.embed;

public class TikAddLinkItem implements TikIWebEmbedItem{

    private String title;

    public TikAddLinkItem(String title) {
        this.title = title;
    }


    public String getTitle() {
        return title;
    }
}
