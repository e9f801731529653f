/*
 * Converts rich-text styling between API model spans and Android Spannable spans in both
 * directions. setSpanFromAttrs applies one model span by dispatching on its type string to the add
 * helpers, which order the range and attach Android spans carrying the SPAN_USER bits.
 * setAttrsFromTextfield walks the text back, keeps only spans with those bits, merges overlapping
 * or touching spans of one kind both in the text and in the result, and returns model attributes.
 * The marker bits are the shared contract: a span attached without them is never read back.
 */
package com.tickaroo.ui.utils.span;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.text.AbstractSpan;
import com.tickaroo.apimodel.android.text.BoldSpan;
import com.tickaroo.apimodel.android.text.HeadlineSpan;
import com.tickaroo.apimodel.android.text.ItalicSpan;
import com.tickaroo.apimodel.android.text.QuoteSpan;
import com.tickaroo.apimodel.android.text.RefSpan;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.apimodel.text.IAbstractSpan;
import com.tickaroo.ui.R;

import java.util.ArrayList;
import java.util.List;

public class TikSpanUtils {

    // user flag bits (0xFF000000) mark spans set by this class, combined with exclusive-inclusive
    private static final int DEFAULT_SPAN_FLAGS = Spanned.SPAN_USER | Spanned.SPAN_EXCLUSIVE_INCLUSIVE;

    /**
     * Resolves colors and dimension sizes up front, even for a rejected range; getDimension gives
     * pixels as a float and the cast truncates, so 3.75 becomes 3. Returns the type string once
     * the range is accepted, including for unknown types that add nothing.
     */
    public static String setSpanFromAttrs(Context context, Spannable text, final AbstractSpan span) {
        int refColor = ContextCompat.getColor(context, R.color.tickaroo_text_link_color);
        int quoteColor = ContextCompat.getColor(context, R.color.textColor_light);
        int bulletColor = ContextCompat.getColor(context, R.color.textColor_content);

        int quoteStripeWidth = (int) context.getResources().getDimension(R.dimen.quoteStripeWidth);
        int attributeGapWidth = (int) context.getResources().getDimension(R.dimen.attributeGapWidth);
        int verticalPadding = (int) context.getResources().getDimension(R.dimen.attributePadding);
        int bulletRadius = (int) context.getResources().getDimension(R.dimen.bulletRadius);

        // Accepted means start below end and end within the text: on a 10-char text 2 to 6 passes,
        // while 6 to 6 or 2 to 11 go to the else branch.
        if (span.getStart() < span.getEnd() && span.getEnd() <= text.length()) {
            // valid range
            String type = span.get_type();


            // A resolved color of 0 is fully transparent, so links fall back to Color.BLUE here;
            // addUrlSpan has its own fallback, to the link color resource.
            if (refColor == 0) {
                refColor = Color.BLUE;
            }

            // The type must be non-null, since switching on a null String throws
            // NullPointerException.
            switch (type) {
                case "Tik::ApiModel::Text::HeadlineSpan":
                    addHeadlineSpan(text, span.getStart(), span.getEnd());
                    break;

                case "Tik::ApiModel::Text::BoldSpan":
                    addBoldSpan(text, span.getStart(), span.getEnd());
                    break;

                case "Tik::ApiModel::Text::RefSpan":
                    // The type string is taken to match the class; a span typed as RefSpan that is
                    // not one throws ClassCastException at this cast.
                    addUrlSpan(context, text, span.getStart(), span.getEnd(), ((RefSpan) span).getRef(), refColor);
                    break;

                case "Tik::ApiModel::Text::ItalicSpan":
                    addItalicSpan(text, span.getStart(), span.getEnd());
                    break;

                case "Tik::ApiModel::Text::StrikethroughSpan":
                    addStrikethroughSpan(text, span.getStart(), span.getEnd());
                    break;

                case "Tik::ApiModel::Text::QuoteSpan":
                    addQuoteSpan(text, span.getStart(), span.getEnd(), quoteColor, quoteStripeWidth, attributeGapWidth, verticalPadding);
                    break;

                case "Tik::ApiModel::Text::ListItem":
                    // No loop in setAttrsFromTextfield reads bullets back, so list items do not
                    // survive a round trip through the text.
                    addBulletSpan(text, span.getStart(), span.getEnd(), bulletColor, attributeGapWidth, bulletRadius, verticalPadding);
                    break;

                case "Tik::ApiModel::Text::UnderlineSpan":
                    addUnderlineSpan(text, span.getStart(), span.getEnd());
                    break;

                default:
                    // ignore
                    break;
            }

            return type;
        } else {
            // invalid range
            text.removeSpan(span);
            // The empty string, which matches no type, marks the rejected range; the removeSpan
            // before it detaches the model span if it had been attached, as addUrlSpan does with
            // RefSpan objects, and does nothing otherwise.
            return "";
        }
    }

    /**
     * Builds model attributes from the styling spans and rewrites the text as it goes: when two
     * spans of one kind overlap or touch, both Android spans are replaced by one over their union,
     * and the model object already in the list is widened in place. The result is grouped by kind
     * in loop order: headlines, underlines, strikethroughs, bold and italic, links, quotes.
     */
    public static IAbstractAttribute[] setAttrsFromTextfield(Context context, Spannable spannable) {
        List<IAbstractAttribute> attributes = new ArrayList<>();
        int refColor = ContextCompat.getColor(context, R.color.tickaroo_text_link_color);
        // Each loop keeps the last unmerged model span and its live Android span, so a run A, B, C
        // collapses into one: B merges into A, then C merges into the widened A.
        RelativeSizeSpan previousHeadlineSpan = null;
        IAbstractSpan previousHeadline = null;

        for (RelativeSizeSpan span : spannable.getSpans(0, spannable.length(), RelativeSizeSpan.class)) {
            // With DEFAULT_SPAN_FLAGS the flags are 0xFF000000 or-ed with 0x22, and masking with
            // ~0xFFFFFF leaves 0xFF000000, so the span is taken; plain flags of 0x22 mask to 0 and
            // are skipped.
            final int flags = spannable.getSpanFlags(span);
            // this span type is used elsewhere, so only spans carrying the user flag bits
            // set by this class count as headlines
            if ((flags & ~0xFFFFFF) != 0) {
                final int start = spannable.getSpanStart(span);
                final int end = spannable.getSpanEnd(span);

                HeadlineSpan headline = new HeadlineSpan();
                headline.setStart(start);
                headline.setEnd(end);


                // if we have 2 adjacent headlines, merge them into 1
                if ((previousHeadline instanceof HeadlineSpan) && previousHeadline.getEnd() >= start) {
                    // Touching counts: a previous headline 0 to 5 and this one 5 to 9 become 0 to
                    // 9, as does an overlapping 4 to 9, and Math.max keeps 0 to 5 when this span
                    // lies inside it, such as 2 to 4. The model object is already in the list, so
                    // widening it is enough.
                    previousHeadline.setEnd(Math.max(previousHeadline.getEnd(), end));

                    // Both Android spans go before the union is added, so one headline span
                    // remains over the merged range.
                    spannable.removeSpan(previousHeadlineSpan);
                    spannable.removeSpan(span);
                    // re-add the merged span
                    addHeadlineSpan(spannable, previousHeadline.getStart(), previousHeadline.getEnd());
                    // addHeadlineSpan does not return its span, so the new one is found by exact
                    // range; it becomes the span removed by the next merge in the run.
                    previousHeadlineSpan = findAddedSpan(spannable, previousHeadline.getStart(), previousHeadline.getEnd(), RelativeSizeSpan.class);
                } else {
                    // A fresh model span enters the list only when it starts a new run.
                    attributes.add(headline);

                    previousHeadlineSpan = span;
                    previousHeadline = headline;
                }
            }
        }

        UnderlineSpan previousUnderlineSpan = null;
        IAbstractSpan previousUnderline = null;

        // Same merge scheme as the headline loop, applied to underline spans.
        for (UnderlineSpan span : spannable.getSpans(0, spannable.length(), UnderlineSpan.class)) {
            final int flags = spannable.getSpanFlags(span);
            // only spans carrying the user flag bits set by this class are taken
            if ((flags & ~0xFFFFFF) != 0) {
                final int start = spannable.getSpanStart(span);
                final int end = spannable.getSpanEnd(span);

                com.tickaroo.apimodel.android.text.UnderlineSpan underline = new com.tickaroo.apimodel.android.text.UnderlineSpan();
                underline.setStart(start);
                underline.setEnd(end);

                // if we have 2 adjacent underlines, merge them into 1
                if ((previousUnderline instanceof com.tickaroo.apimodel.android.text.UnderlineSpan) && previousUnderline.getEnd() >= start) {
                    previousUnderline.setEnd(Math.max(previousUnderline.getEnd(), end));

                    spannable.removeSpan(previousUnderlineSpan);
                    spannable.removeSpan(span);
                    // re-add the merged span
                    addUnderlineSpan(spannable, previousUnderline.getStart(), previousUnderline.getEnd());
                    previousUnderlineSpan = findAddedSpan(spannable, previousUnderline.getStart(), previousUnderline.getEnd(), UnderlineSpan.class);
                } else {
                    attributes.add(underline);

                    previousUnderlineSpan = span;
                    previousUnderline = underline;
                }
            }
        }

        StrikethroughSpan previousStrikethroughSpan = null;
        IAbstractSpan previousStrikethrough = null;

        // Same merge scheme as the headline loop, applied to strikethrough spans.
        for (StrikethroughSpan span : spannable.getSpans(0, spannable.length(), StrikethroughSpan.class)) {
            final int flags = spannable.getSpanFlags(span);
            // only spans carrying the user flag bits set by this class are taken
            if ((flags & ~0xFFFFFF) != 0) {
                final int start = spannable.getSpanStart(span);
                final int end = spannable.getSpanEnd(span);

                com.tickaroo.apimodel.android.text.StrikethroughSpan strikethrough = new com.tickaroo.apimodel.android.text.StrikethroughSpan();
                strikethrough.setStart(start);
                strikethrough.setEnd(end);

                // if we have 2 adjacent strikethroughs, merge them into 1
                if ((previousStrikethrough instanceof com.tickaroo.apimodel.android.text.StrikethroughSpan) && previousStrikethrough.getEnd() >= start) {
                    previousStrikethrough.setEnd(Math.max(previousStrikethrough.getEnd(), end));

                    spannable.removeSpan(previousStrikethroughSpan);
                    spannable.removeSpan(span);
                    // re-add the merged span
                    addStrikethroughSpan(spannable, previousStrikethrough.getStart(), previousStrikethrough.getEnd());
                    previousStrikethroughSpan = findAddedSpan(spannable, previousStrikethrough.getStart(), previousStrikethrough.getEnd(), StrikethroughSpan.class);
                } else {
                    attributes.add(strikethrough);

                    previousStrikethroughSpan = span;
                    previousStrikethrough = strikethrough;
                }
            }
        }

        StyleSpan previousBoldSpan = null;
        IAbstractSpan previousBold = null;

        StyleSpan previousItalicSpan = null;
        AbstractSpan previousItalic = null;

        // Bold and italic share the StyleSpan class and are told apart by style, each with its own
        // tracker, so a bold run and an italic run merge independently. The italic StyleSpan set
        // by addQuoteSpan lacks the user bits, so quoted text is not read back as italic.
        for (StyleSpan span : spannable.getSpans(0, spannable.length(), StyleSpan.class)) {
            final int flags = spannable.getSpanFlags(span);
            // only spans carrying the user flag bits set by this class are taken
            if ((flags & ~0xFFFFFF) != 0) {
                final int start = spannable.getSpanStart(span);
                final int end = spannable.getSpanEnd(span);

                // Styles other than BOLD and ITALIC, such as BOLD_ITALIC, fall to the default
                // branch; the add helpers never create them.
                int style = span.getStyle();

                switch (style) {
                    case Typeface.BOLD: {
                        BoldSpan bold = new BoldSpan();
                        bold.setStart(start);
                        bold.setEnd(end);

                        // if we have 2 adjacent bold spans, merge them into 1
                        if ((previousBold instanceof BoldSpan) && previousBold.getEnd() >= start) {
                            previousBold.setEnd(Math.max(previousBold.getEnd(), end));

                            spannable.removeSpan(previousBoldSpan);
                            spannable.removeSpan(span);
                            // re-add the merged span
                            addBoldSpan(spannable, previousBold.getStart(), previousBold.getEnd());
                            previousBoldSpan = findAddedSpan(spannable, previousBold.getStart(), previousBold.getEnd(), StyleSpan.class);
                        } else {
                            attributes.add(bold);

                            previousBoldSpan = span;
                            previousBold = bold;
                        }

                        break;
                    }

                    case Typeface.ITALIC: {
                        ItalicSpan italic = new ItalicSpan();
                        italic.setStart(start);
                        italic.setEnd(end);

                        // if we have 2 adjacent italic spans, merge them into 1
                        if ((previousItalic instanceof ItalicSpan) && previousItalic.getEnd() >= start) {
                            previousItalic.setEnd(Math.max(previousItalic.getEnd(), end));

                            spannable.removeSpan(previousItalicSpan);
                            spannable.removeSpan(span);
                            // re-add the merged span
                            addItalicSpan(spannable, previousItalic.getStart(), previousItalic.getEnd());
                            previousItalicSpan = findAddedSpan(spannable, previousItalic.getStart(), previousItalic.getEnd(), StyleSpan.class);
                        } else {
                            attributes.add(italic);

                            previousItalicSpan = span;
                            previousItalic = italic;
                        }
                    }

                    break;

                    default:
                        // other styles are ignored
                        break;
                }
            }
        }

        // Each link is a ForegroundColorSpan plus a RefSpan over one range, both from addUrlSpan,
        // and this loop walks the color spans; the quote color span has no user bits, so quoted
        // text is not taken for a link.
        ForegroundColorSpan previousRefSpan = null;
        IAbstractSpan previousRef = null;

        for (ForegroundColorSpan span : spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class)) {
            final int flags = spannable.getSpanFlags(span);
            // only spans carrying the user flag bits set by this class are taken
            if ((flags & ~0xFFFFFF) != 0) {
                final int start = spannable.getSpanStart(span);
                final int end = spannable.getSpanEnd(span);

                // The RefSpan that addUrlSpan laid over the same range is reused as the attribute.
                // Its offsets are refreshed because editing may have moved the span. For a link
                // inside the previous one the lookup finds the previous RefSpan, which keeps its own.
                RefSpan refSpan = spannable.getSpans(start, end, RefSpan.class)[0];
                if (refSpan != previousRef) {
                    refSpan.setStart(start);
                    refSpan.setEnd(end);
                }

                // if we have 2 adjacent links, merge them into 1
                if ((previousRef instanceof RefSpan) && previousRef.getEnd() >= start) {
                    // The merged link carries the ref of the RefSpan found over the current range,
                    // and addUrlSpan attaches a new RefSpan for the union, while the widened
                    // previous RefSpan stays in the list as the attribute.
                    previousRef.setEnd(Math.max(previousRef.getEnd(), end));

                    spannable.removeSpan(previousRefSpan);
                    spannable.removeSpan(span);
                    // re-add the merged span
                    addUrlSpan(context, spannable, previousRef.getStart(), previousRef.getEnd(), refSpan.getRef(), refColor);
                    previousRefSpan = findAddedSpan(spannable, previousRef.getStart(), previousRef.getEnd(), ForegroundColorSpan.class);
                } else {
                    // The attribute is the RefSpan object attached to the text, so later changes
                    // to its offsets show in both places.
                    attributes.add(refSpan);

                    previousRefSpan = span;
                    previousRef = refSpan;
                }
            }
        }

        // Quotes become one attribute per TikQuoteSpan with no merging, so two touching quotes
        // stay two attributes.
        for (TikQuoteSpan span : spannable.getSpans(0, spannable.length(), TikQuoteSpan.class)) {
            final int flags = spannable.getSpanFlags(span);
            // only spans carrying the user flag bits set by this class are taken
            if ((flags & ~0xFFFFFF) != 0) {
                final int start = spannable.getSpanStart(span);
                final int end = spannable.getSpanEnd(span);

                QuoteSpan quote = new QuoteSpan();
                quote.setStart(start);
                quote.setEnd(end);

                attributes.add(quote);
            }
        }

        return attributes.toArray(new IAbstractAttribute[0]);
    }

    // Returns the most recently added span of the given kind covering exactly start to end.
    private static <T> T findAddedSpan(Spannable spannable, int start, int end, Class<T> kind) {
        // getSpans returns every span of the kind that overlaps the range, so only exact bounds
        // count; with no match the result is null.
        T[] spans = spannable.getSpans(start, end, kind);
        for (int i = spans.length - 1; i >= 0; i--) {
            if (spannable.getSpanStart(spans[i]) == start && spannable.getSpanEnd(spans[i]) == end) {
                return spans[i];
            }
        }
        return null;
    }

    /**
     * Ignores empty ranges and ends past the text, then orders the bounds, so addBoldSpan(s, 7, 3)
     * styles 3 to 7; the end check runs before the swap. Exclusive-inclusive flags extend the span
     * to text typed at its end but not at its start.
     */
    public static void addBoldSpan(Spannable spannable, int start, int end) {
        if (start != end && end <= spannable.length()) {
            int tmp = end;

            if (end < start) {
                end = start;
                start = tmp;
            }

            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, DEFAULT_SPAN_FLAGS);
        }
    }

    /**
     * Same range rules and flags as addBoldSpan, with an italic style.
     */
    public static void addItalicSpan(Spannable spannable, int start, int end) {
        if (start != end && end <= spannable.length()) {
            int tmp = end;

            if (end < start) {
                end = start;
                start = tmp;
            }

            spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, DEFAULT_SPAN_FLAGS);
        }
    }

    /**
     * Same range rules and flags as addBoldSpan, with an underline.
     */
    public static void addUnderlineSpan(Spannable spannable, int start, int end) {
        if (start != end && end <= spannable.length()) {
            int tmp = end;

            if (end < start) {
                end = start;
                start = tmp;
            }

            spannable.setSpan(new android.text.style.UnderlineSpan(), start, end, DEFAULT_SPAN_FLAGS);
        }
    }

    /**
     * Attaches two spans over one range, both exclusive at each edge so typing next to a link does
     * not extend it: the color span is what setAttrsFromTextfield walks, and the RefSpan beneath
     * it holds the ref and the ordered bounds. A refColor of 0 is replaced by the link color
     * resource.
     */
    public static void addUrlSpan(Context context, Spannable spannable, int start, int end, IAbstractRef ref, int refColor) {
        if (start != end && end <= spannable.length()) {
            int tmp = end;

            if (end < start) {
                end = start;
                start = tmp;
            }

            if (refColor == 0) {
                refColor = ContextCompat.getColor(context, R.color.tickaroo_text_link_color);
            }

            // user flag bits combined with exclusive-exclusive
            spannable.setSpan(new ForegroundColorSpan(refColor), start, end, Spanned.SPAN_USER | Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            RefSpan refSpan = new RefSpan();
            refSpan.setRef(ref);
            refSpan.setStart(start);
            refSpan.setEnd(end);

            spannable.setSpan(refSpan, start, end, Spanned.SPAN_USER | Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Same range rules and flags as addBoldSpan, with a strikethrough.
     */
    public static void addStrikethroughSpan(Spannable spannable, int start, int end) {
        if (start != end && end <= spannable.length()) {
            int tmp = end;

            if (end < start) {
                end = start;
                start = tmp;
            }

            spannable.setSpan(new StrikethroughSpan(), start, end, DEFAULT_SPAN_FLAGS);
        }
    }

    /**
     * Same range rules and flags as addBoldSpan; the 1.5 relative size draws headline text at 150
     * percent, and this span class is what the headline loop reads back.
     */
    public static void addHeadlineSpan(Spannable spannable, int start, int end) {
        if (start != end && end <= spannable.length()) {
            int tmp = end;

            if (end < start) {
                end = start;
                start = tmp;
            }

            spannable.setSpan(new RelativeSizeSpan(1.5f), start, end, DEFAULT_SPAN_FLAGS);
        }
    }

    /**
     * Adds equal vertical padding above and below and a bullet drawn with the given color, radius
     * and gap. The dummy RelativeSizeSpan is removed before return, so it never reaches the
     * headline loop in setAttrsFromTextfield.
     */
    public static void addBulletSpan(Spannable spannable, int start, int end,
                                     int bulletColor,
                                     int gapWidth, int radius,
                                     int verticalPadding) {
        if (start != end && end <= spannable.length()) {
            int tmp = end;

            if (end < start) {
                end = start;
                start = tmp;
            }

            spannable.setSpan(new VerticalPaddingSpan(verticalPadding, verticalPadding), start, end, DEFAULT_SPAN_FLAGS);
            spannable.setSpan(new TikBulletSpan(bulletColor, radius, gapWidth), start, end, DEFAULT_SPAN_FLAGS);

            // set and immediately remove a dummy span
            RelativeSizeSpan dummySpan = new RelativeSizeSpan(1.5f);
            spannable.setSpan(dummySpan, start, end, DEFAULT_SPAN_FLAGS);
            spannable.removeSpan(dummySpan);
        }
    }

    /**
     * Layers italic and quote-colored text, a TikQuoteSpan stripe and vertical padding. Only the
     * TikQuoteSpan and the padding carry the user bits; the italic and color spans use plain
     * inclusive flags, which keeps them out of the italic and link loops and extends them to text
     * typed at either edge.
     */
    public static void addQuoteSpan(Spannable spannable, int start, int end,
                                    int quoteColor, int quoteStripeWidth,
                                    int attributeGapWidth,
                                    int verticalPadding) {
        if (start != end && end <= spannable.length()) {
            int tmp = end;

            if (end < start) {
                end = start;
                start = tmp;
            }

            spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new TikQuoteSpan(quoteColor, quoteStripeWidth, attributeGapWidth), start, end, DEFAULT_SPAN_FLAGS);
            spannable.setSpan(new ForegroundColorSpan(quoteColor), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new VerticalPaddingSpan(verticalPadding, verticalPadding), start, end, DEFAULT_SPAN_FLAGS);

            // set and immediately remove a dummy span
            RelativeSizeSpan dummySpan = new RelativeSizeSpan(1.5f);
            spannable.setSpan(dummySpan, start, end, DEFAULT_SPAN_FLAGS);
            spannable.removeSpan(dummySpan);
        }
    }
}
