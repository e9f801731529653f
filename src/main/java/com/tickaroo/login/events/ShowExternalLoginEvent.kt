package com.tickaroo.login.events

import com.tickaroo.apimodel.IUrlRef

/**
 * Shows an external-page login / register screen
 * @param urlRef: The reference containing the URL of the external page
 */
data class ShowExternalLoginEvent(val urlRef: IUrlRef)
