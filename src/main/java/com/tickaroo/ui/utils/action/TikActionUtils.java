/*
 * Turns server actions into list rows: actions first pass the UI config's allow-list, then each
 * allowed IEmptyMessageAction with an item appends that item to the caller's list, tagged with its
 * target group and a delete flag.
 */
package com.tickaroo.ui.utils.action;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IEmptyMessageAction;
import com.tickaroo.common.config.Tickaroo;

import java.util.ArrayList;
import java.util.List;

public class TikActionUtils {

    /**
     * Mutates the given list and returns it as an array; a null list returns null untouched, and
     * null actions return the rows unchanged.
     */
    public static IAbstractRow[] transformActionsToRows(IAbstractAction[] actions, List<IAbstractRow> rows) {
        List<IAbstractAction> supportedActions = getSupportedActions(actions);

        if (supportedActions != null && rows != null) {
            for (IAbstractAction action : supportedActions) {
                if (action instanceof IEmptyMessageAction) {
                    IEmptyMessageAction emptyMessageAction = (IEmptyMessageAction) action;
                    String targetGroup = emptyMessageAction.getTargetGroup();
                    IAbstractRow item = emptyMessageAction.getItem();

                    if (item != null) {
                        item.set_group(targetGroup);

                        // A live row is one not marked deleted; items appended earlier in this
                        // loop count, so two actions for an empty group yield a first item with
                        // delete false and a second with delete true.
                        if (action.get_delete() || hasTargetGroup(rows, targetGroup)) {
                            item.set_delete(true);
                        } else {
                            item.set_delete(false);
                        }

                        rows.add(item);
                    }
                }
            }
        }

        return rows != null ? rows.toArray(new IAbstractRow[rows.size()]) : null;
    }

    private static List<IAbstractAction> getSupportedActions(IAbstractAction[] actions) {
        // Null actions give null, not an empty list, so the caller skips its loop.
        if (actions == null) return null;

        List<IAbstractAction> result = new ArrayList<>();
        for (IAbstractAction action : actions) {
            // The allow-list is keyed on each action's runtime class.
            if (Tickaroo.getUiConfig().isActionAllowed(action.getClass())) {
                result.add(action);
            }
        }
        return result;
    }

    private static boolean hasTargetGroup(List<IAbstractRow> rows, String targetGroup) {
        for (IAbstractRow row : rows) {
            if (row.get_group() != null && row.get_group().equals(targetGroup) && !row.get_delete()) return true;
        }
        return false;
    }

}
