/*
 * Lets an application check for a crash using a given Activity.
 */
package com.tickaroo.rubik

import android.app.Activity

interface ICrashReportingApplication {

    fun checkForCrash(activity: Activity)

}
