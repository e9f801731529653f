/*
 * Holds the compiled, case-insensitive patterns for finding web addresses and Opta embeds in text.
 * It also builds the localized timeframe suggestions for ticker search. timeframeSuggestions pairs
 * each timeframe value with its localized title by array position and gives every item the same
 * subtitle.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.i18n.GeneralI18n;

import java.util.regex.Pattern;

/**
 * Patterns for web embeds in texts, and the timeframes a ticker search can be limited to.
 */
public class Constants {

    /**
     * A web address in running text: it starts with http(s):// or www. and ends at white space or
     * markup.
     */
    public static final Pattern UrlRegex = Pattern.compile("(?:https?://|www\\.)[^\\s<>\"]+", Pattern.CASE_INSENSITIVE);

    /**
     * A whole string that is one web address, the protocol optional.
     */
    public static final Pattern SingleUrlRegex = Pattern.compile("(?:https?://)?(?:[\\w-]+\\.)+[a-z]{2,}(?::\\d+)?(?:[/?#]\\S*)?", Pattern.CASE_INSENSITIVE);

    /**
     * The embed code of an Opta widget: an opta element with its attributes.
     */
    public static final Pattern OptaWidgetRegex = Pattern.compile("<opta\\s[^>]*>\\s*</opta>", Pattern.CASE_INSENSITIVE);

    /**
     * API values; the order must match the titles array in timeframeSuggestions, because both are
     * indexed by the same i.
     */
    private static final String[] Timeframes = {"today", "tomorrow", "monday", "tuesday", "wednesday", "thursday", "friday",
            "saturday", "sunday", "this_week", "next_week", "this_month", "next_month", "upcoming", "current", "future", "all"};

    /**
     * One suggestion per timeframe, its id the prefix followed by the timeframe's API value.
     */
    public static ISuggestionItem[] timeframeSuggestions(IRubikEnvironment environment, String idPrefix) {
        GeneralI18n i18n = environment.locale().general();
        // Each title belongs to the timeframe at the same index. If a title is missing, titles[i]
        // throws ArrayIndexOutOfBoundsException; if one is added without a timeframe, it is never
        // used.
        String[] titles = {i18n.timeframeToday(), i18n.timeframeTomorrow(), i18n.timeframeMonday(), i18n.timeframeTuesday(),
                i18n.timeframeWednesday(), i18n.timeframeThursday(), i18n.timeframeFriday(), i18n.timeframeSaturday(),
                i18n.timeframeSunday(), i18n.timeframeThisWeek(), i18n.timeframeNextWeek(), i18n.timeframeThisMonth(),
                i18n.timeframeNextMonth(), i18n.timeframeUpcoming(), i18n.timeframeCurrent(), i18n.timeframeFuture(),
                i18n.timeframeAll()};
        ISuggestionItem[] suggestions = new ISuggestionItem[Timeframes.length];
        for (int i = 0; i < Timeframes.length; i++) {
            ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
            // For example, prefix "tf_" at index 9 gives the id "tf_this_week" with the this-week
            // title.
            item.set_id(idPrefix + Timeframes[i]);
            item.setTitle(titles[i]);
            // Every item shares the same generic timeframe subtitle.
            item.setSubtitle(i18n.timeframe());
            suggestions[i] = item;
        }
        return suggestions;
    }
}
