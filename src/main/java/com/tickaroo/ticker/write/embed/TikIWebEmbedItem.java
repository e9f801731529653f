package com.tickaroo.ticker.write.embed;

/**
 * A marker interface that is used to differentiate between certain view data objects.
 */

public interface TikIWebEmbedItem {
}
