package com.tickaroo.login.events

/**
 * Show the new Tickaroo login screen
 * @param email: Optional email address, null if none is given
 */
data class ShowTickarooLoginEvent(val email: String? = null)
