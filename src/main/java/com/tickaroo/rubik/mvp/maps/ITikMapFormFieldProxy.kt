/*
 * Declares the interface through which form code gets map fields and a map access token, so a
 * concrete implementation can be plugged in. Every implementation returns an AbsTikMapFormField,
 * and the form binds its views through setViews.
 */
package com.tickaroo.rubik.mvp.maps

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.tickaroo.rubik.mvp.form.ITikFormItem
import com.tickaroo.rubik.mvp.form.TikFormField
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor
import com.tickaroo.rubik.ui.create.client.IMapFormField
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup

interface ITikMapFormFieldProxy {

    fun getMapsFormField(group: IFormFieldGroup,
                         delegate: IFormFieldDelegate<IMapFormField>,
                         descriptor: MapFormFieldDescriptor) : AbsTikMapFormField

    fun getMapboxAccessToken(context:Context):String

    /**
     * A form field whose value is an array of strings and which is also a map field and a form
     * item.
     */
    abstract class AbsTikMapFormField(group: IFormFieldGroup,
                                      delegate: IFormFieldDelegate<*>, descriptor: MapFormFieldDescriptor)
        :TikFormField<Array<String>>(group, descriptor, delegate), IMapFormField, ITikFormItem {

        /**
         * Binds Views to Proxy
         */
        abstract fun setViews(ll: LinearLayout, iv: ImageView)

    }
}
