/*
 * Gathers the senders of one status notification and hands them to a handler in batches through a
 * Debounce. Construction registers the object as an observer. Each notification adds its sender to
 * a set and triggers the Debounce, whose run hands the set over and then clears it. stop
 * unregisters the observer and disposes the Debounce.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.NotificationListener;

import java.util.HashSet;
import java.util.Set;

public class StatusDebouncer implements Runnable, NotificationListener {

    private Debounce debounce;
    private final IRubikEnvironment environment;
    private final Set<Object> objectsToUpdate;
    private Handler<Set<Object>> handler;
    private String status;

    public StatusDebouncer(IRubikEnvironment environment, String status, Handler<Set<Object>> handler) {
        this.environment = environment;
        objectsToUpdate = new HashSet<>();
        this.status = status;
        this.handler = handler;
        start();
    }

    @Override
    public void run() {
        // The handler receives the live set, which is cleared as soon as the handler returns, so
        // it must copy anything it wants to keep.
        handler.handle(objectsToUpdate);
        objectsToUpdate.clear();
    }

    @Override
    public void onNotification(Object object, String id, String reason) {
        objectsToUpdate.add(object);
        // After stop, debounce is null, so a late notification still adds its sender to the set
        // but triggers nothing.
        if (debounce != null) {
            debounce.run();
        }
    }

    public void start() {
        environment.getGameManager().addObserver(this, status, null);
        debounce = new Debounce(environment, 0.25, false, this);
    }

    public void stop() {
        environment.getGameManager().removeObserver(this, status, null);
        debounce.dispose();
        debounce = null;
    }
}
