/*
 * A stateless singleton, so the same instance can be passed wherever an RxJava error action is
 * expected.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import rx.functions.Action1

/**
 * Error handler that swallows every Throwable, including null, so a failed embed load never
 * reaches the caller.
 */
internal object IgnoreEmbedLoadError : Action1<Throwable?> {
    override fun call(e: Throwable?) {
        // errors are ignored
    }
}
