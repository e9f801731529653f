package com.tickaroo.common

/**
 * Interface for data holders which handle autoupdating of data such as polling or subscribing to
 * data change notifications.
 */
interface ITikScreenHandleUpdating {

    /**
     * Start updating e.g by subscribing or starting a polling call
     */
    fun startUpdating()

    /**
     * Stop updating e.g by unsubscribing or stopping a polling call
     */
    fun stopUpdating()

}
