/*
 * Adapts the time meta row delegate to its own date formatting, inheriting everything except view
 * holder creation. onCreateViewHolder inflates the inherited layout but returns a
 * TimingAmateureViewHolder. That holder overrides getTimingText so that the text comes from
 * TikAmateurDateUtils. The default layout comes from the base UI module's resources.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.tickaroo.apimodel.IMetaInfoDateRow
import com.tickaroo.apimodel.IMetaInfoTimeRow
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.ui.R
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.recyclerview.delegates.MetaTimeAdapterDelegate

class MetaTimeAmateureAdapterDelegate @JvmOverloads constructor(activity: Activity, screenActionDelegate: ITikScreenActionDelegate?, layoutResId: Int = R.layout.row_meta_timing) : MetaTimeAdapterDelegate(activity,screenActionDelegate,layoutResId) {

    override fun onCreateViewHolder(parent: ViewGroup): TimingAmateureViewHolder {
        val v = inflater.inflate(layoutResId, parent, false)
        return TimingAmateureViewHolder(v)
    }

    class TimingAmateureViewHolder(v: View) : MetaTimeAdapterDelegate.TimingViewHolder(v) {

        /**
         * A date row shows only the date. Any other time row shows both date and time, formatted
         * from its value converted to a long.
         */
        override fun getTimingText(row: IMetaInfoTimeRow): String {
            return if (row is IMetaInfoDateRow) {
                TikAmateurDateUtils.getDate(row.value.toLong())
            } else {
                TikAmateurDateUtils.getDateTime(row.value.toLong())
            }
        }
    }

}
