/*
 * Contract for storing, loading, partly updating and erasing the single signed-in user.
 */
package com.tickaroo.common.http.auth;

public interface TikAuthenticatedUserSerializer {

    boolean write(TikAuthenticatedUser user);

    TikAuthenticatedUser read();

    boolean updateUsername(String username);

    boolean updateUserImageUrl(String userImageUrl);

    void clear();
}
