/*
 * Limits how often a Runnable runs by using a game manager timer of the given delay as a window.
 * With immediate set, the first run calls the method at once and opens a window; later runs inside
 * the window only set willRun. When the timer completes, the method runs once more and a new
 * window opens. Without immediate, the method runs only when the timer completes, so a burst of
 * runs leads to one call. dispose cancels the timer and drops the method, after which runs do
 * nothing.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.ITimer;

public class Debounce implements Runnable, CompletionListener {

    private final IRubikEnvironment environment;
    private final double delay;
    private final boolean immediate;

    private Runnable method;
    private ITimer timer = null;
    private boolean willRun = false;

    public Debounce(IRubikEnvironment environment, double delay, boolean immediate, Runnable method) {
        this.environment = environment;
        this.delay = delay;
        this.method = method;
        this.immediate = immediate;
    }



    private void schedule() {
        timer = environment.getGameManager().createTimer(delay,this);
    }

    private void callMethod() {
        if (method != null) {
            method.run();
        }
    }


    @Override
    public void run() {
        if (timer == null) {
            schedule();

            if (immediate) {
                callMethod();
            }
            else {
                willRun = true;
            }
        }
        else {
            willRun = true;
        }
    }

    public void dispose() {
        willRun = false;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        method = null;
    }

    @Override
    public void onComplete() {
        timer = null;

        if (willRun) {
            willRun = false;

            callMethod();

            // A new window is opened after a trailing call, so runs that come right after still
            // wait out a full delay instead of calling the method again at once.
            if (immediate) {
                // we need to create a new timer now
                schedule();
            }
        }
    }
}
