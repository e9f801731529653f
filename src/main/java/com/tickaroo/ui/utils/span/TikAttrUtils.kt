/*
 * Both functions adjust text around QuoteSpan and ListItem spans. prepareQuotes inserts a newline
 * before and after each such span where the text lacks one, and fuckUpQuotes removes a newline
 * found directly before or after it. Each returns the input unchanged when attr is null or holds
 * no such span. Otherwise it edits the deepCopy results and shifts every span's start and end, so
 * the offsets still point at the same characters.
 */
@file:JvmName("TikAttrUtils")

package com.tickaroo.ui.utils.span

import com.tickaroo.apimodel.android.text.ListItem
import com.tickaroo.apimodel.android.text.QuoteSpan
import com.tickaroo.apimodel.text.IAbstractAttribute
import com.tickaroo.apimodel.text.IAbstractSpan

fun prepareQuotes(text: String, attr: Array<IAbstractAttribute>?): TikAttrPair {
    if (attr == null)
        return TikAttrPair(text, null)

    if (attr.none { it is QuoteSpan || it is ListItem })
        return TikAttrPair(text, attr)

    var newText = "" + text
    val newAttr= attr.map { it.deepCopy() as IAbstractAttribute }.toTypedArray()

    val spans = newAttr.filterIsInstance<IAbstractSpan>()
    val quotesSpans = spans.filter { it is QuoteSpan || it is ListItem }
    // Quote spans starting at 0 are left alone, so no newline is added or removed before them.
    val filteredQuotesSpans = quotesSpans.filter { it.start > 0 }

    // Spans are shifted in place, so each later quote reads offsets already moved by earlier
    // insertions.
    filteredQuotesSpans.forEach {
        val quoteSpanStart = it.start
        val quoteSpanEnd = it.end

        val lastIndex = newText.length - 1
        val checkStart = newText[Math.max(quoteSpanStart - 1, 0)] != '\n'
        val checkEnd = quoteSpanEnd <= lastIndex && newText[Math.min(quoteSpanEnd, lastIndex)] != '\n'

        // Example: text "ab" with a quote at 1..2 has a non-newline before the quote and the quote
        // ends at the end of the text, so only a leading newline is inserted; the result is "a\nb"
        // with the quote moved to 2..3.
        newText = (newText.substring(0, quoteSpanStart)
                + (if (checkStart) '\n' else "")
                + newText.substring(quoteSpanStart, quoteSpanEnd)
                + (if (checkEnd) '\n' else "")
                + newText.substring(quoteSpanEnd, newText.length))

        spans.forEach {
            if (it.start >= quoteSpanStart && checkStart)
                it.start = it.start + 1
            if (it.start >= quoteSpanEnd && checkEnd)
                it.start = it.start + 1
            if (it.end >= quoteSpanStart && checkStart)
                it.end = it.end + 1
            if (it.end >= quoteSpanEnd && checkEnd)
                it.end = it.end + 1
        }
    }
    return TikAttrPair(newText, newAttr)
}

fun fuckUpQuotes(text: String, attr: Array<IAbstractAttribute>?): TikAttrPair {
    if (attr == null)
        return TikAttrPair(text, null)

    if (attr.none { it is QuoteSpan || it is ListItem })
        return TikAttrPair(text, attr)

    var newText = "" + text
    val newAttr= attr.map { it.deepCopy() as IAbstractAttribute }.toTypedArray()

    val spans = newAttr.filterIsInstance<IAbstractSpan>()
    val quotesSpans = spans.filter { it is QuoteSpan || it is ListItem }
    val filteredQuotesSpans = quotesSpans.filter { it.start > 0 }

    filteredQuotesSpans.forEach {
        val quoteSpanStart = it.start
        val quoteSpanEnd = it.end

        val lastIndex = newText.length - 1
        val checkStart = quoteSpanStart > 0 && newText[Math.max(quoteSpanStart - 1, 0)] == '\n'
        val checkEnd = quoteSpanEnd <= lastIndex && newText[Math.min(quoteSpanEnd, lastIndex)] == '\n'

        if (checkStart)
            // Example: "a\nb\n" with a quote at 2..3 loses index 1 and then index 2, giving "ab"
            // with the quote at 1..2.
            newText = newText.removeRange(quoteSpanStart - 1, quoteSpanStart)
        if (checkEnd) {
            // the trailing newline moved one to the left if the leading one was removed
            val endIndex = if (checkStart) quoteSpanEnd - 1 else quoteSpanEnd
            newText = newText.removeRange(endIndex, endIndex + 1)
        }

        // Every span at or after a removed newline moves one place left; start and end are each
        // checked separately against both removed positions.
        spans.forEach {
            if (it.start >= quoteSpanStart && checkStart)
                it.start = it.start - 1
            if (it.start >= quoteSpanEnd && checkEnd)
                it.start = it.start - 1
            if (it.end >= quoteSpanStart && checkStart)
                it.end = it.end - 1
            if (it.end >= quoteSpanEnd && checkEnd)
                it.end = it.end - 1
        }
    }

    return TikAttrPair(newText, newAttr)
}
