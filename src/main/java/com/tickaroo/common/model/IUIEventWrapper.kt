/*
 * Kinds of UI events that can be passed to IPresenterInteractor.didInteract.
 */
package com.tickaroo.common.model

enum class IUIEventWrapper {
    CLICK_EVENT,
    FOCUS_EVENT,
    SUBMIT_EVENT,
    VALUE_CHANGED_EVENT,
    AUTO_EVENT
}
