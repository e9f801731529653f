/*
 * Immutable event value carrying one flag, fromRubik; being a data class gives it value equality.
 */
package com.tickaroo.common.http.event

data class TikUserSet(val fromRubik: Boolean)
