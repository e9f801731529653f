/*
 * Maps a UI event wrapper constant to the matching event object, which carries the given API
 * object.
 */
package com.tickaroo.rubik.model

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.rubik.ui.events.AutoEvent
import com.tickaroo.rubik.ui.events.ClickEvent
import com.tickaroo.rubik.ui.events.FocusEvent
import com.tickaroo.rubik.ui.events.IUIEvent
import com.tickaroo.rubik.ui.events.SubmitEvent
import com.tickaroo.rubik.ui.events.ValueChangedEvent

/**
 * Helper to resolve [IUIEvent] objects from [IUIEventWrapper] and [IApiObject]
 */
object UIEventHelper {
    @JvmStatic
    fun resolve(eventWrapper: IUIEventWrapper?, apiObject: IApiObject?): IUIEvent? {
        // A null wrapper or any constant not listed falls to else and yields null, so callers must
        // handle a null event; the API object goes to the event constructor as is and may itself
        // be null.
        return when (eventWrapper) {
            IUIEventWrapper.CLICK_EVENT -> ClickEvent(apiObject)
            IUIEventWrapper.FOCUS_EVENT -> FocusEvent(apiObject)
            IUIEventWrapper.SUBMIT_EVENT -> SubmitEvent(apiObject)
            IUIEventWrapper.VALUE_CHANGED_EVENT -> ValueChangedEvent(apiObject)
            IUIEventWrapper.AUTO_EVENT -> AutoEvent(apiObject)
            else -> null
        }
    }
}
