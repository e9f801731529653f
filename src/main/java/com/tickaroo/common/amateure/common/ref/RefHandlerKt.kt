/*
 * Turns a mail ref into a mailto URL ref so it opens like any link, optionally appending device
 * and app details to the body.
 */
package com.tickaroo.common.amateure.common.ref

import android.os.Build

import com.google.firebase.iid.FirebaseInstanceId
import com.tickaroo.apimodel.IMailRef
import com.tickaroo.apimodel.IUrlRef
import com.tickaroo.apimodel.android.UrlRef
import com.tickaroo.common.config.Tickaroo

fun IMailRef.toUrlRef(): IUrlRef {
    var ref: IUrlRef = UrlRef()

    // A null content gives an empty body; email and subject are inserted as they are, without
    // encoding.
    ref.url = "mailto:$email?subject=$subject&body=${content ?: ""}"

    // The appended text uses percent-encoded CR LF line breaks: three blank lines, a ---
    // separator, one detail per line, then two more breaks.
    if (attachDebugInfo) {
        ref.url += "%0D%0A%0D%0A%0D%0A"
        ref.url += "---%0D%0A"
        ref.url += "OS: Android ${Build.VERSION.RELEASE}%0D%0A"
        ref.url += "Device: ${Build.MANUFACTURER}, ${Build.MODEL}%0D%0A"
        ref.url += "App: ${Tickaroo.getHttpConfig().appName}%0D%0A"
        // A failing token lookup is swallowed, so the link is still built, only without the push
        // line.
        try {
            ref.url += "Push: ${FirebaseInstanceId.getInstance().token}%0D%0A"
        } catch (exception: Exception) {
            //  ignore
        }
        ref.url += "%0D%0A%0D%0A"
    }
    return ref
}
