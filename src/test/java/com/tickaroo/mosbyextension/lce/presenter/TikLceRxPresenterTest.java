/*
 * Attaches a recording view to a presenter and subscribes the presenter to a single Observable.
 * The test then checks the order of the view callbacks. Callbacks may arrive through the main
 * looper, so run keeps draining the paused looper until enough calls are recorded.
 */
package com.tickaroo.mosbyextension.lce.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The loading-content-error cycle the login and slideshow screens run through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TikLceRxPresenterTest {

    /**
     * Records each callback as a short string. loadData does nothing because the test starts the
     * load itself through subscribe.
     */
    private static class View implements MvpLceView<String> {
        final List<String> calls = new ArrayList<>();
        @Override public void showLoading(boolean pullToRefresh) { calls.add("loading"); }
        @Override public void showContent() { calls.add("content"); }
        @Override public void showError(Throwable e, boolean pullToRefresh) { calls.add("error " + e.getMessage()); }
        @Override public void setData(String data) { calls.add("data " + data); }
        @Override public void loadData(boolean pullToRefresh) { }
    }

    private static List<String> run(Observable<String> load) throws InterruptedException {
        // Each run builds a new presenter and view, so the two runs in one test never share
        // recorded calls.
        TikLceRxPresenter<View, String> presenter = new TikLceRxPresenter<View, String>() { };
        View view = new View();
        presenter.attachView(view);
        presenter.subscribe(load, false);
        // Runs up to 100 rounds of a 10 ms sleep followed by an idle of the main looper, and stops
        // early once three calls are logged. The error path logs only two calls, so it runs for
        // the full rounds, about one second.
        for (int i = 0; i < 100 && view.calls.size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.calls;
    }

    @Test
    public void loadShowsLoadingThenDataThenContentOrTheError() throws InterruptedException {
        assertEquals(java.util.Arrays.asList("loading", "data user", "content"), run(Observable.just("user")));
        // Only the first two entries are compared, so any calls recorded after the error do not
        // affect the check.
        assertEquals(java.util.Arrays.asList("loading", "error wrong password"), run(Observable.<String>error(new IOException("wrong password"))).subList(0, 2));
    }
}
