package com.tickaroo.login.events

import com.tickaroo.apimodel.IRegisteredUser

/**
 * Show Screen which explains the user that his account is still unverified
 * @param registeredUser: The user object retrieved from the API
 */
data class ShowUnverifiedAccountEvent(val registeredUser: IRegisteredUser)
