package com.tickaroo.login.events

/**
 * Show new create account screen
 * @param email: Optional email address, null if none is given
 */
data class ShowCreateAccountEvent(val email: String? = null)
