package com.tickaroo.login.events

/**
 * Fired if the login launcher screen is being shown
 */
class ShowLoginPreflightEvent
