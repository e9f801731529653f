/*
 * Drives the app under Robolectric the way a user would. The main looper is advanced in small
 * steps paced by the real clock, so that work on background threads and HTTP answers can arrive
 * while the UI thread keeps running. Every wait goes through waitUntil, which also draws the
 * window of current, the activity last started or tapped, so that its animations advance. Lookups
 * walk the view tree depth first and skip views that are not on screen. Methods such as follow,
 * tap and tapMenuEntry build on these waits and end by idling the looper so that the tasks they
 * post run.
 */
package com.tickaroo.common.amateure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app under Robolectric the way a user does: start it from the launcher, let the main
 * thread run while the background work answers, read the screen, tap texts, follow started
 * activities.
 */
public final class AppDriver {

    /** The activity started last: its window is drawn while waiting, which runs its animations. */
    private static Activity current;

    /**
     * The upper bound for every wait, in real milliseconds.
     */
    private static final long TIMEOUT_MS = 20_000;

    private AppDriver() {
    }

    /** Starts the launcher activity named in the manifest, as the launcher does. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The intent the package manager gives for the app's own package, as the launcher would
        // use it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity of an intent. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly; the activity class is loaded from that
        // name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup creates, starts, resumes and shows the activity; keeping it in current makes
        // waitUntil draw its window.
        current = Robolectric.buildActivity(type, intent).setup().get();
        return current;
    }

    /** Waits until the given activity starts another one and starts that. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        // A one-element array lets the lambda hand the found intent back.
        Intent[] next = new Intent[1];
        waitUntil("an activity started from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Runs the main thread, its clock going with the real one, until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Advances the looper's clock by 20 ms and runs the tasks due; together with the 20 ms
            // sleep below, the app's clock keeps roughly pace with the real one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View window = current == null ? null : current.getWindow().getDecorView();
            // A window is drawn only once it has been laid out with a width, since createBitmap
            // would fail on a zero size.
            if (window != null && window.getWidth() > 0) {
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that becomes true on the
            // last step still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app run for a while. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // millis must stay below TIMEOUT_MS, because waitUntil throws before a longer time has
        // passed.
        waitUntil("the time to pass", () -> System.currentTimeMillis() >= end);
    }

    /** Waits until the activity's window shows the text and returns the view showing it. */
    public static TextView waitForText(Activity activity, String text) {
        return waitForText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until a view below root shows the text and returns that view. */
    public static TextView waitForText(View root, String text) {
        TextView[] found = new TextView[1];
        // The first matching TextView in depth-first order wins, and a match needs only to contain
        // the text; for example "Tor" also finds "Tore".
        waitUntil("\"" + text + "\" on the screen", () -> (found[0] = findText(root, text)) != null);
        return found[0];
    }

    /** Taps the view showing the text (or its nearest clickable parent); the activity is the one drawn from then on. */
    public static void tap(Activity activity, String text) {
        // Later waits now draw this activity's window.
        current = activity;
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view below root showing the text (or its nearest clickable parent). */
    public static void tap(View root, String text) {
        View view = waitForText(root, text);
        // Climbs to the nearest clickable ancestor; if none is clickable it stops at the topmost
        // view and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the tasks the click posted without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity's floating action menu, as its button does, and taps the menu's entry with the label. */
    public static void tapMenuEntry(Activity activity, String label) {
        current = activity;
        View[] entry = new View[1];
        // AppHost.find does not check visibility, so the entry is found while the menu is still
        // closed.
        waitUntil("the menu entry " + label, () -> (entry[0] = AppHost.find(activity.getWindow().getDecorView(),
                view -> view instanceof FloatingActionButton && label.equals(((FloatingActionButton) view).getLabelText()))) != null);
        FloatingActionMenu menu = (FloatingActionMenu) entry[0].getParent();
        // The first shown button inside the menu is taken as the menu's own toggle button, since
        // the entries are hidden while the menu is closed.
        AppHost.find(menu, view -> view instanceof FloatingActionButton && view.isShown()).performClick();
        // The entry appears only once the opening has run, which the drawing in waitUntil drives.
        waitUntil("the open menu", entry[0]::isShown);
        entry[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean onScreen(View view) {
        // A view counts only if it and its ancestors are visible and some part of it lies within
        // the window.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** The texts of the views below root that show on the screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view not on screen is skipped together with its whole subtree.
        if (!onScreen(view)) {
            return;
        }
        // Empty texts are left out, so layout placeholders do not show in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static TextView findText(View view, String text) {
        if (!onScreen(view)) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
