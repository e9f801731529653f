/*
 * Adds push-notification toggles to amateur screens. Before every screen reset or update,
 * interceptPushTriggerRows scans the builder's rows. It records each toggle row whose action ref
 * holds a subscribe action under that action's first channel id, and switches each toggle on only
 * if that channel is subscribed. A click handler registered in the constructor flips the
 * subscription for the clicked action's channel. When the push manager answers,
 * updatePushToggleRow re-reads the state and sends a one-row screen update through the presenter.
 * pushRows links the scan to the clicks, so a click refreshes only a row that an earlier scan
 * recorded.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISubscribeToNotificationsAction;
import com.tickaroo.apimodel.IToggleRow;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IPushManager;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultScreenUpdateCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.sharedmodel.IModelOperations;

import java.util.HashMap;

@JsType
public class AbstractAmateurPushScreenProvider extends AbstractAmateurScreenProvider {

    // toggle rows by push channel id
    private final HashMap<String, IToggleRow> pushRows = new HashMap<String, IToggleRow>();
    private final IRubikAmateurEnvironment environment;

    @JsExport
    public AbstractAmateurPushScreenProvider(IRubikSportstypeManager sportTypeUIManager, IRubikAmateurEnvironment rubikEnvironment,
            ApiEndpoint screenType, IAbstractRef abstractRef) {
        super(sportTypeUIManager, rubikEnvironment, screenType, abstractRef);
        this.environment = rubikEnvironment;

        // Registered once per provider instance, for clicks whose model object is a
        // subscribe-to-notifications action.
        getEventHandlerManager()
                .registerHandler(new IUIEventHandler<ClickEvent, ISubscribeToNotificationsAction, IScreenActionPresenter<IScreen>>() {
                    @Override
                    public void call(ClickEvent clickEvent, final ISubscribeToNotificationsAction modelObject,
                            IScreenActionPresenter<IScreen> presenter) {
                        IPushManager pushManager = environment.getPushManager();
                        // With no push manager, or push disabled, a click does nothing, not even a
                        // toggle refresh.
                        if (pushManager == null || !pushManager.isPushEnabled()) {
                            return;
                        }
                        final String channelID = getPushChannel(modelObject);
                        if (channelID == null) {
                            return;
                        }
                        // This is null if the row was never seen by interceptPushTriggerRows; then
                        // there is no toggle row to update.
                        final IToggleRow row = pushRows.get(channelID);
                        // A subscribed channel is unsubscribed and any other channel is
                        // subscribed. Both callbacks ignore the ok flag because
                        // updatePushToggleRow asks isSubscribed again, so the toggle follows
                        // whatever state the push manager reports afterwards.
                        if (!pushManager.isSubscribed(channelID)) {
                            pushManager.subscribe(channelID, new Handler<Boolean>() {
                                @Override
                                public void handle(Boolean ok) {
                                    updatePushToggleRow(row, channelID);
                                }
                            });
                        } else {
                            pushManager.unSubscribe(channelID, new Handler<Boolean>() {
                                @Override
                                public void handle(Boolean ok) {
                                    updatePushToggleRow(row, channelID);
                                }
                            });
                        }
                    }
                }, ClickEvent.class, ISubscribeToNotificationsAction.class, null);
    }

    @Override
    protected void willResetScreen(ScreenBuilder builder) {
        // Toggle states are set on the builder's rows before the superclass hook runs;
        // willUpdateScreen below keeps the same order.
        interceptPushTriggerRows(builder);
        super.willResetScreen(builder);
    }

    @Override
    protected void willUpdateScreen(ScreenBuilder builder) {
        interceptPushTriggerRows(builder);
        super.willUpdateScreen(builder);
    }

    /**
     * When push is absent or disabled, the whole scan is skipped, so toggle rows keep their
     * incoming state and pushRows is not refreshed.
     */
    protected void interceptPushTriggerRows(ScreenBuilder builder) {
        final IPushManager pushManager = environment.getPushManager();
        if (pushManager == null || !pushManager.isPushEnabled()) {
            return;
        }

        final IModelOperations factory = environment.getModelOperations();

        builder.eachItem(new Handler<IAbstractRow>() {
            @Override
            public void handle(IAbstractRow row) {
                // Any toggle row that is not a subscribe trigger with a channel, or whose channel
                // is not subscribed, reaches setOn(false). So every toggle row on the screen ends
                // up off unless it is a subscribed push toggle.
                if (factory.isInstanceOf(row, IToggleRow.class)) {
                    IToggleRow toggleRow = (IToggleRow) row;
                    if (toggleRow.getRef() != null && factory.isInstanceOf(toggleRow.getRef(), IActionRef.class)) {
                        IActionRef actionRef = (IActionRef) toggleRow.getRef();
                        if (actionRef.getAction() != null
                                && factory.isInstanceOf(actionRef.getAction(), ISubscribeToNotificationsAction.class)) {

                            ISubscribeToNotificationsAction pushAction = (ISubscribeToNotificationsAction) actionRef.getAction();
                            String pushID = getPushChannel(pushAction);
                            if (pushID != null) {
                                // A later scan replaces the row stored for the same channel, and
                                // entries are never removed, so clicks update the most recently
                                // seen row object.
                                pushRows.put(pushID, toggleRow);
                                if (pushManager.isSubscribed(pushID)) {
                                    toggleRow.setOn(true);
                                    // This return only ends handling of the current row, skipping
                                    // the setOn(false) fallback; the scan continues with the next
                                    // row.
                                    return;
                                }
                            }
                        }
                    }
                    toggleRow.setOn(false);
                }
            }
        });
    }

    /**
     * A missing push manager shows the toggle as off. The update screen carries only this one row,
     * so just that row is refreshed through the presenter.
     */
    protected void updatePushToggleRow(IToggleRow row, String channelId) {
        if (row == null) {
            return;
        }
        IPushManager pushManager = environment.getPushManager();
        row.setOn(pushManager != null && pushManager.isSubscribed(channelId));
        IScreen screen = environment.getApiFactory().createScreen();
        screen.setItems(new IAbstractRow[] { row });
        this.withPresenter(new DefaultScreenUpdateCallableWithPresenter<>(screen));
    }

    /**
     * Only the first channel is used: for channels [a, b] this returns a's id, and an empty array
     * gives null, which both callers treat as "no channel".
     */
    private String getPushChannel(ISubscribeToNotificationsAction action) {
        if (action.getChannels().length > 0) {
            return action.getChannels()[0].get_id();
        }
        return null;
    }
}
