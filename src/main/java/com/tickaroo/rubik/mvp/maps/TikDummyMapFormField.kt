/*
 * Gives a map form field that does nothing, which TikMapsConfig hands out by default. Every view,
 * visibility, error, title and location call is ignored. Both coordinates read back as empty
 * strings whatever updateLocation received, so a form can hold a map field with no map
 * implementation installed.
 */
package com.tickaroo.rubik.mvp.maps

import android.widget.ImageView
import android.widget.LinearLayout
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor
import com.tickaroo.rubik.ui.create.client.IMapFormField
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup

class TikDummyMapFormField(group: IFormFieldGroup, delegate: IFormFieldDelegate<IMapFormField>, descriptor: MapFormFieldDescriptor) : ITikMapFormFieldProxy.AbsTikMapFormField(group, delegate, descriptor) {

    override fun onDestroyView() {
    }

    override fun setVisible(visible: Boolean) {

    }

    override fun setError(message: String?) {

    }

    override fun setTitle(text: String?) {

    }

    override fun getLatitude(): String {
        return ""
    }

    override fun getLongitude(): String {
        return ""
    }

    override fun updateLocation(latitude: String?, longitude: String?) {

    }

    override fun setViews(ll: LinearLayout, iv: ImageView) {

    }

    override fun updateView(latitude: String?, longitude: String?) {
    }

}
