/*
 * Small URL helpers, one reading query parameters through android.net.Uri and one trimming the
 * query by plain string search.
 */
package com.tickaroo.common.http.api

import android.net.Uri
import kotlin.jvm.JvmStatic

object ApiHelper {

    @JvmStatic
    fun getQueryMap(url: String): Map<String, String> {
        val uri = Uri.parse(url)
        val queryMap = HashMap<String, String>()

        // When a name repeats, getQueryParameter returns its first value, so the map keeps one
        // entry per name.
        uri.queryParameterNames?.forEach {
            val value = uri.getQueryParameter(it)
            if (value != null) {
                queryMap[it] = value
            }
        }
        return queryMap
    }

    @JvmStatic
    fun getRelativeUrl(url: String?): String? {
        var baseUrl: String = url ?: return null
        val queryParamsStart = baseUrl.indexOf("?")
        // Only a '?' after the first character is cut: "a/b?x=1" becomes "a/b", while "?x=1" is
        // returned unchanged.
        if (queryParamsStart > 0) {
            baseUrl = baseUrl.substring(0, queryParamsStart)
        }
        return baseUrl
    }

}
