/*
 * Declares one call that fetches an ActivatePush from a URL as a Single.
 */
package com.tickaroo.pusharoo3.sync.apiversion

import io.reactivex.Single

internal interface ActivtaPushV3Service {
    fun url(url: String): Single<ActivatePush>
}
