package com.tickaroo.common.http.event;

import androidx.annotation.Nullable;

import com.tickaroo.common.http.auth.TikAuthenticatedUser;

/**
 * Event for the end of a login. The user may be null, and the callback lets the login screen be
 * closed.
 */
public class TikLoginFinished
{
    private TikAuthenticatedUser user;
    private ITikLoginFinishedCallback callback;

    public TikLoginFinished(@Nullable  TikAuthenticatedUser user, ITikLoginFinishedCallback callback)
    {
        this.user = user;
        this.callback = callback;
    }

    public TikAuthenticatedUser getUser() {
        return user;
    }

    public ITikLoginFinishedCallback getCallback() {
        return callback;
    }

    /**
     * Callback for external login screen logic
     */
    public interface ITikLoginFinishedCallback{

        /**
         * Use this method to implement the Logic of your login screen.
         * You should close your login screen when this method is called.
         */
        public void finishActivity();
    }

    /**
     * Lets a handler replace the callback after the event is created.
     */
    public void setCallback(ITikLoginFinishedCallback callback) {
        this.callback = callback;
    }
}
