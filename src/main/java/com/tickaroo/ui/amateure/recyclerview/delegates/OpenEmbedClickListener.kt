/*
 * Keeps one intent starter and one web embed item for its whole life, so each bound embed needs
 * its own instance. The tap ignores which view was clicked.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.view.View
import com.tickaroo.apimodel.IRowWebEmbedItem
import com.tickaroo.common.config.callback.ITikIntentStarter

/**
 * Starts an intent for the embed's ref and domain name when clicked
 */
internal class OpenEmbedClickListener(private val starter: ITikIntentStarter,
                                  private val embed: IRowWebEmbedItem) : View.OnClickListener {

    /**
     * Reads the embed's ref and oembed at click time, so a click uses whatever the item holds when
     * tapped.
     */
    override fun onClick(view: View) {
        val ref = embed.ref
        val oembed = embed.oembed
        starter.startIntent(ref, oembed.domainName)
    }
}
