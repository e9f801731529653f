/*
 * Tracks across sends whether a sync loading indicator row is shown and which rows were sent last.
 * It edits the outgoing row and action sets so the list drops rows that have disappeared.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.RowBuilder;

import java.util.TreeSet;

/**
 * Helper for keeping track of state of an item list screen. Adjusts rows by deleting them from the screen to keep list view valid.
 */
class ListStateManager {

    private boolean hadLoadingIndicatorRow = false;
    private boolean sentScreen = false;
    private TreeSet<IAbstractRow> lastSentItems = null;

    public void isInitialSync(IRubikEnvironment environment, TreeSet<IAbstractRow> rows) {
        rows.add(RowBuilder.buildSyncLoadingIndicatorRow(environment));
        hadLoadingIndicatorRow = true;
    }

    public void didLoadGames(final IRubikEnvironment environment, boolean hasGames, TreeSet<IAbstractRow> rows, TreeSet<IAbstractAction> actions) {
        // The indicator is added only when games exist, nothing has been sent yet and no indicator
        // is shown. When no games exist, a shown indicator is replaced by a delete row.
        if (hasGames && !hadLoadingIndicatorRow && !sentScreen) {
            rows.add(RowBuilder.buildSyncLoadingIndicatorRow(environment));
            hadLoadingIndicatorRow = true;
        } else if (!hasGames && hadLoadingIndicatorRow) {
            rows.add(RowBuilder.deleteSyncLoadingIndicatorRow(environment));
            hadLoadingIndicatorRow = false;
        }

        // An empty message action is added on every call without games, not only on the first one.
        if (!hasGames) {
            actions.add(ActionBuilder.makeEmptyMessageActionWithTextRow(environment, "ticker", environment.locale().general().reporterHomeEmptyMessage()));
        }
        // After the first call, later calls never add the indicator again.
        sentScreen = true;
    }

    public void willSendItems(TreeSet<IAbstractRow> rows) {
        // Delete previously sent items that are no longer part of the list...
        TreeSet<IAbstractRow> copy = new TreeSet<IAbstractRow>(rows);

        if (lastSentItems != null) {
            // Rows are matched using the TreeSet's comparator. For example, if A and B were sent
            // last and A is now missing, A is marked deleted and added to the outgoing rows.
            lastSentItems.removeAll(rows);
            for (IAbstractRow row : lastSentItems) {
                row.set_delete(true);
                rows.add(row);
            }
        }

        lastSentItems = copy;
    }

}
