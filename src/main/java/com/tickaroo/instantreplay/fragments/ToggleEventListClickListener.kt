/*
 * Click listener that toggles the fragment's recycler view between visible and gone with an
 * animated transition. It keeps the media upload field enabled only while the list is hidden. When
 * the list is shown, it arms a Killable on the fragment that hides the list again later. That
 * Killable sits in fragment.contentViewHideRunnable, which this click and the delayed task share.
 */
package com.tickaroo.instantreplay.fragments

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.tickaroo.instantreplay.util.Killable

internal class ToggleEventListClickListener(private val fragment: LiveVideoRubikFragment, private val container: View) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Cancels a pending auto-hide first, so an earlier timer cannot hide content that this
        // click shows again.
        fragment.contentViewHideRunnable?.kill()

        // Called before the visibility changes, so the transition framework records the old state
        // and animates the change inside the container.
        TransitionManager.beginDelayedTransition(container as ViewGroup)
        fragment.getRecyclerView()!!.visibility = if (fragment.getRecyclerView()!!.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The upload field is usable only while the content is hidden, so the two never take input
        // at once.
        fragment.mediaUploadFormField.enabled = fragment.getRecyclerView()!!.visibility != View.VISIBLE

        if (fragment.getRecyclerView()!!.visibility == View.VISIBLE) {
            // hides the content again after a delay unless killed by the next click
            fragment.contentViewHideRunnable = Killable {
                // If getRecyclerView() returns null when the task runs, the task does nothing; a
                // list that is already hidden is also left as it is.
                fragment.getRecyclerView()?.apply {
                    if (visibility == View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(parent as ViewGroup)
                        visibility = View.GONE
                        fragment.mediaUploadFormField.enabled = true
                    }
                }
            }

            // Content shown by a click hides itself after 5000 ms unless another click kills the
            // runnable first.
            fragment.getRecyclerView()!!.postDelayed(fragment.contentViewHideRunnable, 5000)
        }
    }

}
