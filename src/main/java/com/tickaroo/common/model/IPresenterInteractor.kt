/*
 * Callback through which an interaction, optionally typed by a UI event and tied to an API object,
 * is reported; both arguments may be null.
 */
package com.tickaroo.common.model

import com.tickaroo.apimodel.IApiObject

interface IPresenterInteractor {
    fun didInteract(wrapper: IUIEventWrapper?, apiObject: IApiObject?)
}
