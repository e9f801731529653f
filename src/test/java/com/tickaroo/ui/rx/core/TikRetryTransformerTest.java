/*
 * Checks TikRetryTransformer against a source that fails a set number of times. One run ends with
 * a value and one ends with the error, and the test counts the subscriptions each run makes.
 */
package com.tickaroo.ui.rx.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * Screen loads are retried after a delay a bounded number of times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TikRetryTransformerTest {

    /**
     * `defer` re-runs the lambda on every subscription, so each retry bumps the counter, and the
     * first `failures` subscriptions fail.
     */
    private static Observable<String> failingTimes(final int failures, final AtomicInteger calls) {
        return Observable.defer(() -> calls.incrementAndGet() <= failures
                ? Observable.<String>error(new IOException("offline")) : Observable.just("screen"));
    }

    @Test
    public void retriesUntilTheLoadSucceedsAndGivesUpAfterTheLimit() {
        AtomicInteger calls = new AtomicInteger();
        TestSubscriber<String> ok = new TestSubscriber<>();
        // Two failures with a limit of 2 retries: the attempts fail, fail and then succeed, so
        // there are 3 calls and the value "screen" arrives.
        failingTimes(2, calls).compose(new TikRetryTransformer<String>(2, 1)).subscribe(ok);
        // Blocks because the retry is scheduled after a delay and may end on another thread.
        ok.awaitTerminalEvent();
        ok.assertValue("screen");
        assertEquals(3, calls.get());

        calls.set(0);
        TestSubscriber<String> failed = new TestSubscriber<>();
        // Three failures exceed the 2 retries: after the third failed call the IOException is
        // passed on and no fourth call is made.
        failingTimes(3, calls).compose(new TikRetryTransformer<String>(2, 1)).subscribe(failed);
        failed.awaitTerminalEvent();
        failed.assertError(IOException.class);
        assertEquals(3, calls.get());
    }
}
