/*
 * Event that carries the authenticated user after a successful login, passed as given with no
 * checks.
 */
package com.tickaroo.common.http.event;

import com.tickaroo.common.http.auth.TikAuthenticatedUser;

public class TikLoginSuccessfulEvent {
    private TikAuthenticatedUser user;

    public TikLoginSuccessfulEvent(TikAuthenticatedUser user) {
        this.user = user;
    }

    public TikAuthenticatedUser getUser() {
        return user;
    }
}
