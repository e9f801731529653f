/*
 * Parcelable string key-value pair for user tracking; @Parcelize generates its Parcel writing and
 * reading code.
 */
package com.tickaroo.common.config.track

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TikUserTrackingInfo(val key: String, val value: String) : Parcelable
