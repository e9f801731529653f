/*
 * Tells a web-embed list row apart as embed or link.
 */
package com.tickaroo.ticker.write.embed;

public interface TikIWebEmbedScreenItem {

    boolean isEmbed();

    boolean isLink();
}
