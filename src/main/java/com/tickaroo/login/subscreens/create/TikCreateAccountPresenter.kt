/*
 * Registers a new account through the API and handles the response in onNext. A user whose status
 * is anything but "unverified" is logged in, while an unverified one triggers an event for the
 * unverified-account screen. A TikLoginException thrown during login is routed to onError.
 */
package com.tickaroo.login.subscreens.create

import com.tickaroo.apimodel.IRegisteredUser
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.http.auth.TikLoginException
import com.tickaroo.common.http.auth.TikUserManager
import com.tickaroo.login.core.TikAppPresenter
import com.tickaroo.login.events.ShowUnverifiedAccountEvent
import org.greenrobot.eventbus.EventBus

class TikCreateAccountPresenter(
    tickarooApi: ITickarooApi,
    private val userManager: TikUserManager
) :
    TikAppPresenter<TikCreateAccountView, IRegisteredUser>(tickarooApi) {

    fun register(email: String, username: String, password: String) {
        val call = tickarooApi.register(email, username, password)
        subscribe(call, true)
    }

    override fun onNext(data: IRegisteredUser) {
        try {
            if (data.status != "unverified") {
                userManager.login(data)
            } else {
                EventBus.getDefault().post(ShowUnverifiedAccountEvent(data))
            }
            // The parent's onNext runs only after login or the event post succeeds, because a
            // TikLoginException thrown by login jumps straight to the catch block.
            super.onNext(data)
        } catch (e: TikLoginException) {
            onError(e, true)
        }
    }
}
