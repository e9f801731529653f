/*
 * Carries text with its optional attribute array; it is the result type of the quote functions in
 * TikAttrUtils.
 */
package com.tickaroo.ui.utils.span

import com.tickaroo.apimodel.text.IAbstractAttribute

data class TikAttrPair(val text: String, val attrs: Array<IAbstractAttribute>?) {

    /**
     * Arrays are compared by content rather than identity; two null arrays match, but a null and a
     * non-null one do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TikAttrPair

        if (text != other.text) return false
        if (attrs != null) {
            if (other.attrs == null) return false
            if (!attrs.contentEquals(other.attrs)) return false
        } else if (other.attrs != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (attrs?.contentHashCode() ?: 0)
        return result
    }
}
