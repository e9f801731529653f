/*
 * Declares the single entry point that turns a ref into navigation.
 */
package com.tickaroo.common.amateure.common.ref

import com.tickaroo.apimodel.IAbstractRef

interface IRefHandler {
    fun handleRef(ref: IAbstractRef?, title: String?)
}
