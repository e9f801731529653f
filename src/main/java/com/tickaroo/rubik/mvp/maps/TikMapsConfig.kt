/*
 * Holds the single shared map proxy that form code reads when it creates map fields.
 */
package com.tickaroo.rubik.mvp.maps

import com.tickaroo.rubik.mvp.maps.ITikMapFormFieldProxy.AbsTikMapFormField
import android.content.Context
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor
import com.tickaroo.rubik.ui.create.client.IMapFormField
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup

object TikMapsConfig {

    @JvmStatic
    var tikMapsProxy: ITikMapFormFieldProxy = object : ITikMapFormFieldProxy {

        override fun getMapsFormField(group: IFormFieldGroup, delegate: IFormFieldDelegate<IMapFormField>, descriptor: MapFormFieldDescriptor): AbsTikMapFormField {
            return TikDummyMapFormField(group, delegate, descriptor)
        }

        override fun getMapboxAccessToken(context: Context): String = ""
    }

}
