/*
 * Backs the map interface with the real TikMapFormField, built from the same group, delegate and
 * descriptor, and reads the access token from a string resource through the given Context.
 */
package com.tickaroo.rubik.mvp.maps

import com.tickaroo.rubik.mvp.maps.ITikMapFormFieldProxy.AbsTikMapFormField
import android.content.Context
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor
import com.tickaroo.rubik.ui.create.client.IMapFormField
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup

class MapboxMapFormFieldImpl : ITikMapFormFieldProxy{

    override fun getMapsFormField(group: IFormFieldGroup, delegate: IFormFieldDelegate<IMapFormField>, descriptor: MapFormFieldDescriptor): AbsTikMapFormField {
        return TikMapFormField(group, delegate, descriptor)
    }

    override fun getMapboxAccessToken(context: Context): String {
        return context.getString(R.string.mapbox_web_access_token)
    }
}
