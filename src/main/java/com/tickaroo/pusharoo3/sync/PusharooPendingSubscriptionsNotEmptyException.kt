/*
 * Exception signalling that pending subscriptions were not empty.
 */
package com.tickaroo.pusharoo3.sync

class PusharooPendingSubscriptionsNotEmptyException(message: String) : Exception(message)
