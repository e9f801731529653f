package com.tickaroo.common.http.event;

/**
 * Event carrying the new image URL of the user, as given.
 */
public class TikUserImageChangedEvent {
    private String imageUrl;

    public TikUserImageChangedEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
