/*
 * Drives the team table through its loading, content and error states against a backend started
 * for this test alone. The test launches the main screen and taps the table entry, then builds the
 * started activity itself, so a fragment lifecycle callback can be registered before setup creates
 * any fragment. The callback and the later explicit checks each append the state that shown reads
 * from the window. Stopping the backend and then pausing and resuming the table makes the next
 * load fail, which must end in the error view.
 */
package com.tickaroo.common.amateure.ui.defaults;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.StandinAmateureApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.backend.Backend;

/**
 * A team's table, one of the app's LCE screens, shows loading, then the backend's table, then
 * the error when a reload finds the backend gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class DefaultScreenLceTest {

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void showsLoadingThenContentThenTheErrorOfAFailedReload() throws Exception {
        Backend backend = Backend.start(0);
        // The static URL is set before AppDriver.launch, and the lazy application load keeps the
        // application from being built before that.
        StandinAmateureApplication.nextServerUrl = backend.url();
        try {
            Activity main = AppDriver.launch();
            AppDriver.tap(main.findViewById(R.id.contentView), "Tabelle");
            // A one-element array lets the lambda store the intent, since captured locals must be
            // effectively final.
            Intent[] next = new Intent[1];
            AppDriver.waitUntil("the table", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);

            // Building the activity here, instead of following it, is what allows the callback to
            // be registered before setup; registering after setup would miss the first fragment
            // view and its loading state.
            ActivityController<DefaultActivity> table = Robolectric.buildActivity(DefaultActivity.class, next[0]);
            List<String> shown = new ArrayList<>();
            table.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                    // Records the state at the moment the fragment's view is created, which the
                    // assertion expects to be loading.
                    shown.add(shown(v));
                }
            }, false);
            // The root view is used so that shown can find the error and loading views anywhere in
            // the window.
            View screen = table.setup().get().findViewById(R.id.pullToRefresh).getRootView();
            AppDriver.waitForText(screen, "FC Musterdorf");
            shown.add(shown(screen));

            backend.stop();
            // The pause and resume makes the screen load again, and with the backend stopped that
            // load fails.
            table.pause().resume();
            AppDriver.waitUntil("the error", () -> "error".equals(shown(screen)));
            shown.add(shown(screen));
            // The exact list also checks that only one fragment view was created, since every
            // further creation would add an entry.
            assertEquals(List.of("loading", "content", "error"), shown);
        } finally {
            backend.stop();
        }
    }

    private static String shown(View root) {
        // The error view is checked first, so it wins over a visible loading view; with neither
        // visible the state counts as content.
        return root.findViewById(R.id.errorView).getVisibility() == View.VISIBLE ? "error"
                : root.findViewById(R.id.loadingView).getVisibility() == View.VISIBLE ? "loading" : "content";
    }
}
