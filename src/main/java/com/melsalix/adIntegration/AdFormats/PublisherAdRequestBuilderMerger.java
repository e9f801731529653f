/*
 * Fills gaps in one ad request builder from a second, priority builder, then returns the first
 * builder. merge builds a request from each builder to read their current values and passes both
 * to six helpers, which write only into adRequestBuilder. Custom targeting keys and keywords it
 * lacks are added; content URL, location and publisher-provided id are copied only where its own
 * value is null; manual impressions end up enabled if either side enables them. Apart from that
 * flag, values already in adRequestBuilder are kept, so the priority side supplies only what is
 * missing.
 */
package com.melsalix.adIntegration.AdFormats;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import java.util.Set;

class PublisherAdRequestBuilderMerger {

    /**
     * The second argument is changed and returned; the priority builder is only read through
     * build(). Example: priority targeting {a:1, b:2} and own {b:3} leave own with a:1 added and
     * b:3 kept.
     */
    public static PublisherAdRequest.Builder merge(
            PublisherAdRequest.Builder priorityAdRequestBuilder,
            PublisherAdRequest.Builder adRequestBuilder
    ) {
        // Both snapshots are taken before any merging, so one helper's additions are not seen by
        // the next.
        PublisherAdRequest priorityRequest = priorityAdRequestBuilder.build();
        PublisherAdRequest request = adRequestBuilder.build();

        mergeCustomTargeting(adRequestBuilder, priorityRequest, request);

        mergeContentUrl(adRequestBuilder, priorityRequest, request);

        mergeKeywords(adRequestBuilder, priorityRequest, request);

        mergeLocation(adRequestBuilder, priorityRequest, request);

        mergeManualImpressionEnabled(adRequestBuilder, priorityRequest, request);

        mergePublisherProvidedId(adRequestBuilder, priorityRequest, request);

        return adRequestBuilder;
    }

    private static void mergePublisherProvidedId(PublisherAdRequest.Builder adRequestBuilder, PublisherAdRequest priorityRequest, PublisherAdRequest request) {
        String publisherProvidedId = request.getPublisherProvidedId();
        String priorityPublisherProvidedId = priorityRequest.getPublisherProvidedId();

        if (priorityPublisherProvidedId != null && publisherProvidedId == null) {
            adRequestBuilder.setPublisherProvidedId(priorityPublisherProvidedId);
        }
    }

    private static void mergeManualImpressionEnabled(PublisherAdRequest.Builder adRequestBuilder, PublisherAdRequest priorityRequest, PublisherAdRequest request) {
        boolean priorityManualImpressionsEnabled = priorityRequest.getManualImpressionsEnabled();
        boolean manualImpressionsEnabled = request.getManualImpressionsEnabled();

        // Set unconditionally, so the flag is rewritten even when neither side enables it.
        adRequestBuilder.setManualImpressionsEnabled(priorityManualImpressionsEnabled || manualImpressionsEnabled);
    }

    private static void mergeLocation(PublisherAdRequest.Builder adRequestBuilder, PublisherAdRequest priorityRequest, PublisherAdRequest request) {
        Location location = request.getLocation();
        Location priorityLocation = priorityRequest.getLocation();

        if (priorityLocation != null && location == null) {
            adRequestBuilder.setLocation(priorityLocation);
        }
    }

    private static void mergeKeywords(PublisherAdRequest.Builder adRequestBuilder, PublisherAdRequest priorityRequest, PublisherAdRequest request) {
        Set<String> keywords = request.getKeywords();
        Set<String> priorityKeywords = priorityRequest.getKeywords();

        // Keywords already present are skipped, so none is added twice.
        for(String keyword : priorityKeywords) {
            if(!keywords.contains(keyword)) {
                adRequestBuilder.addKeyword(keyword);
            }
        }
    }

    private static void mergeContentUrl(PublisherAdRequest.Builder adRequestBuilder, PublisherAdRequest priorityRequest, PublisherAdRequest request) {
        String contentUrl = request.getContentUrl();
        String priorityContentUrl = priorityRequest.getContentUrl();

        // Only a null own value is replaced; any non-null own URL is kept.
        if(priorityContentUrl != null && contentUrl == null) {
            adRequestBuilder.setContentUrl(priorityContentUrl);
        }
    }

    private static void mergeCustomTargeting(PublisherAdRequest.Builder adRequestBuilder, PublisherAdRequest priorityRequest, PublisherAdRequest request) {
        Bundle priorityCustomTargeting = priorityRequest.getCustomTargeting();
        Bundle customTargeting = request.getCustomTargeting();

        for(String key : priorityCustomTargeting.keySet()) {
            if(!customTargeting.containsKey(key)) {
                // Read with getString, so a non-string value under this key comes through as null.
                String value = priorityCustomTargeting.getString(key);
                adRequestBuilder.addCustomTargeting(key, value);
            }
        }
    }

}
