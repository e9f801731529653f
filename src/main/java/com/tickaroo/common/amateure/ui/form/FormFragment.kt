/*
 * Fragment for the form screen: onCreate injects dependencies, the view gets a white background,
 * and the presenter is built from the injected factory. A returned back ref with a positive step
 * count closes the hosting activity unless that activity is MainActivity.
 */
package com.tickaroo.common.amateure.ui.form

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IBackRef
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.activityComponent
import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.ticker.create.form.TikCreateFormFragment

import javax.inject.Inject

import org.jetbrains.anko.backgroundResource

class FormFragment : TikCreateFormFragment<IAbstractRef, FormPresenter>() {

    /**
     * Set by injectTo in onCreate; createPresenter reads it, so an access before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var amateurFactory: AmateurFactory
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectTo(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.backgroundResource = R.color.white
    }

    override fun createPresenter() : FormPresenter {
        return FormPresenter(amateurFactory, context);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The activity finishes only when the abstract_ref extra is an IBackRef with getSteps() >
        // 0; a null intent, a missing extra, another type or zero steps leaves it open. The base
        // onActivityResult is not invoked here.
        if (data?.extras?.getSerializable("abstract_ref") is IBackRef && (data?.extras?.getSerializable("abstract_ref") as IBackRef).getSteps() > 0 && activity !is MainActivity) {
            activity?.finish()
        }
    }

}
