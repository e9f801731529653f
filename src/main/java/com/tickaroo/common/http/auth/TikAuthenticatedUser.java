/*
 * Holds one signed-in user's id, username, tokens, expiry and image URL as a mutable value object.
 * TikUserManager builds it after validating a server response, the serializer rebuilds it from
 * preferences, and setters let the cached instance follow later username and image changes.
 */
package com.tickaroo.common.http.auth;

import com.tickaroo.apimodel.IRegisteredUser;

public class TikAuthenticatedUser {

    private String id;
    private String username;
    private String accessToken;
    private String refreshToken;
    private long expiresIn;
    private String imageUrl;


    /**
     * Package-private so only this package creates users from values it has already checked or
     * loaded.
     */
    TikAuthenticatedUser(String id, String username, String accessToken, String refreshToken, long expiresIn, String imageUrl) {
        this.id = id;
        this.username = username;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.imageUrl = imageUrl;
    }

    /**
     * Reads getAuth() and getImage() without null checks, so both must be non-null on the given
     * user.
     */
    public TikAuthenticatedUser(IRegisteredUser user) {
        this.id = user.get_id();
        this.username = user.getUsername();
        this.accessToken = user.getAuth().getAccessToken();
        this.refreshToken = user.getAuth().getRefreshToken();
        this.expiresIn = user.getAuth().getExpiresIn();
        imageUrl = user.getImage().getImageUrl();
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Equality compares all six fields, treating two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TikAuthenticatedUser)) return false;

        TikAuthenticatedUser that = (TikAuthenticatedUser) o;

        if (expiresIn != that.expiresIn) return false;
        if (accessToken != null ? !accessToken.equals(that.accessToken) : that.accessToken != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        if (refreshToken != null ? !refreshToken.equals(that.refreshToken) : that.refreshToken != null)
            return false;
        if (username != null ? !username.equals(that.username) : that.username != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (accessToken != null ? accessToken.hashCode() : 0);
        result = 31 * result + (refreshToken != null ? refreshToken.hashCode() : 0);
        // Folds the 64-bit expiry into an int by XOR of its halves; for example 3600 has a zero
        // high half and contributes 3600 unchanged.
        result = 31 * result + (int) (expiresIn ^ (expiresIn >>> 32));
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }
}
