package com.tickaroo.common.utils.image

import android.content.Context
import android.util.Log
import com.tickaroo.tiklib.display.TikDisplayUtils
import java.util.regex.Pattern

object TikImageProxyUrlBuilder {
    private const val RELATIVE_PREFIX = "//"
    private const val HTTPS_PREFIX = "https://"
    private const val HTTP_PREFIX = "http://"
    private const val DOUBLE_SLASH = "//"
    private const val SLASH = '/'
    private const val BASE_URL_DEFAULT = ".tickaroo.com/v3/image/"
    private const val BASE_URL_SECONDARY = ".tickaroo.com/api/mediaproxy/v1/external-image"
    private const val BASE_IDENTIFIER = "auto"
    /**
     * Matches "/auto" followed by "/" or "?"; group 1 keeps that following character so it
     * survives the replacement.
     */
    private val BASE_IDENTIFIER_PATTERN = Pattern.compile("/auto([/?])")
    private const val ARGUMENT_SEPERATOR = "-"
    private const val WIDTH_PARAMETER = "w"
    private const val HEIGHT_PARAMETER = "h"
    private const val DP_ARGUMENT = "dp"
    private const val ICON_BASE_URL = "https://mediaproxy.tickaroo.com/v3/image/tickaroo-icons/png/auto/"

    @JvmStatic
    fun buildImageProxyUrl(url: String?, context: Context): String? {
        var imageUrl = url
        if (imageUrl != null) {
            if (imageUrl.startsWith(RELATIVE_PREFIX)) {
                imageUrl = imageUrl.replaceFirst(RELATIVE_PREFIX, HTTPS_PREFIX)
            }
            if (isMediaproxyUrl(imageUrl)) {
                val matcher = BASE_IDENTIFIER_PATTERN.matcher(imageUrl)
                val identifierString = buildIdentifierString(context)
                // Only the first "/auto/" or "/auto?" is replaced; without such a segment the URL
                // comes back unchanged.
                imageUrl = matcher.replaceFirst("/$identifierString$1")
            }
        }
        Log.d("IMAGE", "url = $imageUrl")
        return imageUrl
    }

    private fun isMediaproxyUrl(url: String): Boolean {
        return url.contains(BASE_URL_DEFAULT) || url.contains(
            BASE_URL_SECONDARY
        )
    }

    private fun buildIdentifierString(context: Context): String {
        val resolutionIdentifier = TikDisplayUtils.getScreenResolutionIdentifier(context).identifier
        val sizeIdentifier = TikDisplayUtils.getScreenSizeIdentifier(context).identifier
        val orientationIdentifier = TikDisplayUtils.getOrientationIdentifier(context).identifier
        // Joins the three display identifiers with "-", resolution first, then size, then
        // orientation.
        return resolutionIdentifier + ARGUMENT_SEPERATOR + sizeIdentifier + ARGUMENT_SEPERATOR + orientationIdentifier
    }

    /**
     * Transform the icon url to a valid mediaproxy url and insert the size field w$dp-h$dp at its auto field.
     *
     * If the icon url starts with tik-iconpack (reference to predefined icon) the url is returned as it is.
     *
     * @param url     icon url
     * @param context  app context
     * @param dp size in dp
     * @return icon url transformed to mediaproxy url with size field
     */
    @JvmStatic
    fun buildIconUrl(url: String, context: Context, dp: Int): String {
        var iconUrl = url
        if (iconUrl.startsWith("tik-iconpack://")) {
            // fetch local icon
            return iconUrl
        }
        if (!isMediaproxyUrl(iconUrl)) {
            // transform to mediaproxy base url to manipulate image on the fly
            if (iconUrl.startsWith(DOUBLE_SLASH)) {
                iconUrl = iconUrl.substring(2)
            }
            if (iconUrl.startsWith(HTTP_PREFIX)) {
                iconUrl = iconUrl.substring(7)
            }
            if (iconUrl.startsWith(HTTPS_PREFIX)) {
                iconUrl = iconUrl.substring(8)
            }

            val index = iconUrl.indexOf(SLASH)
            // Everything after the first slash becomes the icon path. With no slash, index is -1
            // and the whole string is used; a URL ending in its only slash stays as it is.
            if (iconUrl.length > index + 1) {
                val path = iconUrl.substring(index + 1)
                iconUrl = ICON_BASE_URL + path
            }
        }

        // This is a plain substring test, so "auto" anywhere matches, but the replacement needs
        // "/auto/" or "/auto?" to change anything.
        if (iconUrl.contains(BASE_IDENTIFIER)) {
            // insert size field w$dp-h$dp at auto
            val resolutionIdentifier = TikDisplayUtils.getScreenResolutionIdentifier(context).identifier
            // For dp = 24 this gives "w24dp-h24dp".
            val size = WIDTH_PARAMETER + dp + DP_ARGUMENT + ARGUMENT_SEPERATOR + HEIGHT_PARAMETER + dp + DP_ARGUMENT
            // An empty resolution identifier drops the leading "-", so the result is just
            // "w24dp-h24dp".
            val argumentString = resolutionIdentifier + if (resolutionIdentifier.isNotEmpty()) ARGUMENT_SEPERATOR + size else size
            iconUrl = iconUrl.replaceFirst(BASE_IDENTIFIER_PATTERN.toRegex(), "/$argumentString$1")
        }
        return iconUrl
    }
}
