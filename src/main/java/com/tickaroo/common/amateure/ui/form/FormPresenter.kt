/*
 * Loads the form, sending edit refs to a default form provider from AmateurFactory when one exists
 * and everything else to the base presenter. A wrapping presenter is attached and detached with
 * this one.
 */
package com.tickaroo.common.amateure.ui.form

import android.content.Context

import com.tickaroo.apimodel.IAbstractEditRef
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.ticker.create.form.TikCreateFormPresenter
import com.tickaroo.ticker.create.form.TikCreateFormView

class FormPresenter(private val amateurFactory: AmateurFactory, context: Context?) : TikCreateFormPresenter(context) {

    /**
     * Wraps this presenter; default form providers update the form through it.
     */
    private val formPresenter = com.tickaroo.rubik.mvp.presenter.TikCreateFormPresenter(this)

    override fun loadData(ref: IAbstractRef?, pullToRefresh: Boolean) {
        // Stored first, so the provider path, which skips super.loadData, still records the flag.
        this.pullToRefresh = pullToRefresh

        // Refs that are not edit refs are loaded by the base presenter.
        if (ref is IAbstractEditRef) {
            val defaultFormProvider = amateurFactory.defaultFormProvider(ref)
            if (defaultFormProvider != null) {
                // The provider drives the form through both presenters; super.loadData is not
                // called here.
                defaultFormProvider.startUpdatingForm(formPresenter, screenPresenter)
            } else {
                super.loadData(ref, pullToRefresh)
            }
        } else {
            super.loadData(ref, pullToRefresh)
        }
    }

    override fun attachView(view: TikCreateFormView?) {
        super.attachView(view)
        // Runs after super.attachView; a null view passes a null context.
        formPresenter.attachView(view?.activityContext, this)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        formPresenter.detachView()
    }
}
