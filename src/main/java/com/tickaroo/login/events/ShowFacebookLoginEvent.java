package com.tickaroo.login.events;

/**
 * Use eventbus tool
 */
public class ShowFacebookLoginEvent {
}
