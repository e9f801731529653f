/*
 * Builds a TikScreenModel from a freshly received IScreen, either on its own or merged into the
 * screen currently shown. Actions and rows of the two screens are combined by id, with the new
 * copy winning. Action rows are folded into the item list, rows the UI config does not allow are
 * dropped, and an optional footer row is appended. The rows are then wrapped in screen items,
 * which are sorted, given card view types and interleaved with spacer rows. The instance holds the
 * last shown model and the footer flag from its setters, and call hands both to the static merge.
 */
package com.tickaroo.ui.rx;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.IAnchorLinkAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IBlockAction;
import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.apimodel.IFollowAction;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IStatisticAction;
import com.tickaroo.apimodel.ISubscribeToNotificationsAction;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.apimodel.ITickerWriteVideoClipCreateScreen;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.model.action.ITikMenuAction;
import com.tickaroo.common.model.action.ITikToolbarAction;
import com.tickaroo.common.model.action.ITikTriggerAction;
import com.tickaroo.common.model.action.TikAnchorAction;
import com.tickaroo.common.model.action.TikAnchorLinkAction;
import com.tickaroo.common.model.action.TikBlockAction;
import com.tickaroo.common.model.action.TikCommentsAction;
import com.tickaroo.common.model.action.TikFollowAction;
import com.tickaroo.common.model.action.TikLinkAction;
import com.tickaroo.common.model.action.TikMetaInfoAction;
import com.tickaroo.common.model.action.TikRefreshAction;
import com.tickaroo.common.model.action.TikRubikMenuAction;
import com.tickaroo.common.model.action.TikShareAction;
import com.tickaroo.common.model.action.TikStatisticAction;
import com.tickaroo.common.model.action.TikSubscribeToNotificationsAction;
import com.tickaroo.common.model.action.TikTrackAction;
import com.tickaroo.ui.model.screen.TikCardViewType;
import com.tickaroo.ui.model.screen.TikFooterRow;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.model.screen.TikSpacerRow;
import com.tickaroo.ui.rx.core.TikSortUtil;
import com.tickaroo.ui.utils.action.TikActionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.functions.Func1;

/**
 * Merges actions based on actions provided in screen object. The action objects must have the
 * field deleted and a unique id.
 */
public class TikScreenToScreenModelMergeFunc implements Func1<IScreen, TikScreenModel> {

  /**
   * Currently shown screen model/screen. This one is imported to merged newScreen.
   */
  private IScreen oldScreen;
  /**
   * Kept in step with oldScreen by setOldScreenModel, so when call sees a non-null oldScreen this
   * model is non-null too and its screen items can be read.
   */
  private TikScreenModel oldScreenModel;
  /**
   * When true and the UI config enables the footer, a footer row is appended to the rows, and the
   * card before the last slot is closed off as a bottom card.
   */
  private boolean hasFooter = false;

  /**
   * Sets both old fields together; passing null makes the next call build the model from the new
   * screen alone.
   */
  public synchronized void setOldScreenModel(TikScreenModel oldScreenModel) {
    this.oldScreenModel = oldScreenModel;
    if (this.oldScreenModel != null) {
      this.oldScreen = this.oldScreenModel.getScreen();
    }
    else {
      this.oldScreen = null;
    }
  }

  public void setHasFooter(boolean hasFooter) {
    this.hasFooter = hasFooter;
  }

  @Override
  public synchronized TikScreenModel call(IScreen newScreen) {
    return merge(newScreen, oldScreen, oldScreenModel, hasFooter);
  }

  /**
   * Mutates oldScreen in place: title, scoreboard with version, video clip event, inputs, actions
   * and items are overwritten only by what the update carries, so fields the update leaves null
   * keep their old values.
   */
  public synchronized static TikScreenModel merge(IScreen newScreen, IScreen oldScreen,
      TikScreenModel oldScreenModel, boolean hasFooter) {
    // A reset update discards the previous state. Only the local reference is cleared, so the
    // caller's fields are untouched and the fresh-build branch below runs.
    if (newScreen.getReset()) {
      oldScreen = null;
    }
    if (oldScreen != null) {
      if (newScreen.getTitle() != null) {
        oldScreen.setTitle(newScreen.getTitle());
      }
      // Scoreboard and version are copied together, and only when both screens are ticker show
      // screens and the update carries a scoreboard.
      if (newScreen instanceof ITickerShowScreen &&
          oldScreen instanceof ITickerShowScreen &&
          ((ITickerShowScreen) newScreen).getScoreboard() != null) {
        ((ITickerShowScreen) oldScreen).setScoreboard(((ITickerShowScreen) newScreen).getScoreboard());
        ((ITickerShowScreen) oldScreen).setVersion(((ITickerShowScreen) newScreen).getVersion());
      }
      if (newScreen instanceof ITickerWriteVideoClipCreateScreen &&
          oldScreen instanceof ITickerWriteVideoClipCreateScreen &&
          ((ITickerWriteVideoClipCreateScreen) newScreen).getEvent() != null) {
        ((ITickerWriteVideoClipCreateScreen) oldScreen).setEvent(((ITickerWriteVideoClipCreateScreen) newScreen).getEvent());
      }

      if (newScreen.getInputs() != null) {
        oldScreen.setInputs(newScreen.getInputs());
      }
      // Both setActions and setItems must run before mergeActionRowsToItems, which reads them back
      // from oldScreen.
      oldScreen.setActions(mergeActions(oldScreen, newScreen));

      oldScreen.setItems(mergeItems(oldScreen, newScreen));
      List<IAbstractRow> rows = mergeActionRowsToItems(oldScreen);

      rows = getSupportedRows(rows, hasFooter);
      List<TikScreenItem> screenItems = buildScreenItems(rows);
      // The previous screen items form the base, so items absent from this update keep their
      // entry, and rows flagged deleted in the update are removed.
      screenItems = mergeScreenItems(oldScreenModel.getScreenItems(), screenItems, hasFooter);
      // True only if this update itself brought items; an update carrying just actions or a title
      // yields false.
      boolean initialDataExisting = false;
      if (newScreen.getItems() != null && newScreen.getItems().length > 0) {
        initialDataExisting = true;
      }
      // Trigger actions come from the update alone, while toolbar actions come from the merged
      // action list.
      return new TikScreenModel(oldScreen, addSpacerRows(screenItems),
          getNewActions(newScreen),
          getMergedActions(oldScreen),
          initialDataExisting);
    }
    else {
      List<IAbstractRow> rows = mergeActionRowsToItems(newScreen);
      rows = getSupportedRows(rows, hasFooter);
      List<TikScreenItem> screenItems = buildScreenItems(rows);
      // The built items are passed as the old list with no new list, which drops rows flagged
      // deleted while still sorting the items and assigning card types.
      screenItems = mergeScreenItems(screenItems, null, hasFooter);
      return new TikScreenModel(newScreen, addSpacerRows(screenItems),
          getNewActions(newScreen),
          getMergedActions(newScreen), true);
    }
  }

  /**
   * Existing spacer rows are dropped and rebuilt. After every item, including a dropped spacer, a
   * new spacer item without menu actions is inserted when the UI config requires one for that row.
   * A null or empty input yields an empty list, never null.
   */
  private static List<TikScreenItem> addSpacerRows(List<TikScreenItem> screenItems) {
    List<TikScreenItem> newItems = new ArrayList<>();
    if (screenItems != null && screenItems.size() > 0) {
      for (TikScreenItem screenItem : screenItems) {
        if (!(screenItem.getRow() instanceof TikSpacerRow)) {
          newItems.add(screenItem);
        }
        if (Tickaroo.getUiConfig().isSpacerRowRequired(screenItem.getRow())) {
          newItems.add(new TikScreenItem(new TikSpacerRow(), null));
        }
      }
    }
    return newItems;
  }

  /**
   * Keys items by row id. Old items not flagged deleted go in first; each new item then either
   * removes its id when flagged deleted, or replaces the entry and inherits its menu-hidden flag.
   * The map does not keep order, so the result is sorted before card types are set.
   */
  private static List<TikScreenItem> mergeScreenItems(List<TikScreenItem> oldItems,
      List<TikScreenItem> newItems, boolean hasFooter) {
    HashMap<String, TikScreenItem> screenItemHashMap = new HashMap<>();
    if (oldItems != null) {
      for (TikScreenItem oldItem : oldItems) {
        if (!(oldItem.getRow()).get_delete()) {
          screenItemHashMap.put(oldItem.getRow().get_id(), oldItem);
        }
      }
    }
    if (newItems != null) {
      for (TikScreenItem tikItem : newItems) {
        if (tikItem.getRow().get_delete()) {
          screenItemHashMap.remove(tikItem.getRow().get_id());
        }
        else {
          TikScreenItem oldScreenItem = screenItemHashMap.get(tikItem.getRow().get_id());
          if (oldScreenItem != null) {
            tikItem.setMenuHidden(oldScreenItem.isMenuHidden());
          }
          screenItemHashMap.put(tikItem.getRow().get_id(), tikItem);
        }
      }
    }
    List<TikScreenItem> result = new ArrayList<>(screenItemHashMap.values());
    sortScreenItems(result);

    // Calculate card view types after sorting has been completed.
    int position = 1;
    int count = result.size();
    for (TikScreenItem item : result) {
      if (!item.isUseStrictCardType()) {
        if (position == 1) {
          if (count == 1) {
            item.setCardViewType(TikCardViewType.VIEWTYPE_SINGLE);
          }
          else {
            item.setCardViewType(TikCardViewType.VIEWTYPE_TOP);
          }
        }
        else if (position == count) {
          item.setCardViewType(TikCardViewType.VIEWTYPE_BOTTOM);
        }
        else if (position + 1 == count) {
          if (hasFooter && Tickaroo.getUiConfig().isTickarooFooterEnabled()) {
            // Tickaroo Footer will be at the bottom
            item.setCardViewType(TikCardViewType.VIEWTYPE_BOTTOM);
          }
          else {
            item.setCardViewType(TikCardViewType.VIEWTYPE_CENTER);
          }
        }
        else {
          item.setCardViewType(TikCardViewType.VIEWTYPE_CENTER);
        }

        position++;
      }
    }

    return result;
  }

  /**
   * Wraps the anchor, refresh, meta info and track actions of the given screen in their trigger
   * types. It ignores the delete flag and every other action type, and returns null when the
   * screen has no action array.
   */
  private static List<ITikTriggerAction<? extends IAbstractAction>> getNewActions(IScreen screen) {
    List<ITikTriggerAction<? extends IAbstractAction>> newActions = null;

    if (screen != null && screen.getActions() != null) {
      newActions = new ArrayList<>();
      for (IAbstractAction action : screen.getActions()) {
        if (action instanceof IAnchorAction) {
          newActions.add(new TikAnchorAction((IAnchorAction) action));
        }
        else if (action instanceof IRefreshAction) {
          newActions.add(new TikRefreshAction((IRefreshAction) action));
        }
        else if (action instanceof IMetaInfoAction) {
          newActions.add(new TikMetaInfoAction((IMetaInfoAction) action));
        }
        else if (action instanceof ITrackAction) {
          newActions.add(new TikTrackAction((ITrackAction) action));
        }
      }
    }

    return newActions;
  }

  /**
   * Keeps only bar actions not flagged deleted and wraps each listed kind in its toolbar type;
   * other kinds are skipped. Returns null when there is no action array, and an empty list when no
   * action qualifies.
   */
  private static List<ITikToolbarAction<? extends IAbstractAction>> getMergedActions(
      IScreen screen) {
    List<ITikToolbarAction<? extends IAbstractAction>> newActions = null;

    if (screen != null && screen.getActions() != null) {
      newActions = new ArrayList<>();
      for (IAbstractAction action : screen.getActions()) {
        if (action instanceof IBarAction && !action.get_delete()) {
          if (action instanceof IAnchorLinkAction) {
            newActions.add(new TikAnchorLinkAction((IAnchorLinkAction) action));
          }
          else if (action instanceof IRefreshAction) {
            newActions.add(new TikRefreshAction((IRefreshAction) action));
          }
          else if (action instanceof ICommentsAction) {
            newActions.add(new TikCommentsAction((ICommentsAction) action));
          }
          else if (action instanceof IFollowAction) {
            newActions.add(new TikFollowAction((IFollowAction) action));
          }
          else if (action instanceof IBlockAction) {
            newActions.add(new TikBlockAction((IBlockAction) action));
          }
          else if (action instanceof IShareAction) {
            newActions.add(new TikShareAction((IShareAction) action));
          }
          else if (action instanceof IStatisticAction) {
            newActions.add(new TikStatisticAction((IStatisticAction) action));
          }
          else if (action instanceof IRubikMenuAction) {
            newActions.add(new TikRubikMenuAction((IRubikMenuAction) action));
          }
          else if (action instanceof ILinkAction) {
            newActions.add(new TikLinkAction((ILinkAction) action));
          }
          else if (action instanceof ISubscribeToNotificationsAction) {
            newActions.add(new TikSubscribeToNotificationsAction((ISubscribeToNotificationsAction) action));
          }
        }
      }
    }
    return newActions;
  }

  /**
   * Union of both item arrays keyed by id, where a new item replaces an old one with the same id.
   * Items flagged deleted stay in the array, and order is not kept.
   */
  private static IAbstractRow[] mergeItems(IScreen oldScreen, IScreen newScreen) {
    HashMap<String, IAbstractRow> itemHashMap = new HashMap<>();
    if (oldScreen.getItems() != null) {
      for (IAbstractRow oldItem : oldScreen.getItems()) {
          itemHashMap.put(oldItem.get_id(), oldItem);
      }
    }
    if (newScreen.getItems() != null) {
      for (IAbstractRow newItem : newScreen.getItems()) {
          itemHashMap.put(newItem.get_id(), newItem);
      }
    }
    return itemHashMap.values().toArray(new IAbstractRow[] {});
  }

  /**
   * Hands the items and actions to TikActionUtils to produce the rows. If the screen has actions
   * but that call returns null, the result is empty even when items exist. Without actions, the
   * items are copied as they are. Never returns null.
   */
  private static List<IAbstractRow> mergeActionRowsToItems(IScreen screen) {
    List<IAbstractRow> mergedList = new ArrayList<>();
    if (screen != null) {
      ArrayList<IAbstractRow> allRows = new ArrayList<>();
      IAbstractRow[] originalItems = screen.getItems();
      if (originalItems != null) {
        Collections.addAll(allRows, originalItems);
      }
      IAbstractAction[] actions = screen.getActions();
      if (actions != null) {
        IAbstractRow[] result = TikActionUtils.transformActionsToRows(actions, allRows);
        if (result != null) {
          Collections.addAll(mergedList, result);
        }
      }
      else {
        if (originalItems != null) {
          mergedList.addAll(allRows);
        }
      }
    }
    return mergedList;
  }

  /**
   * Same id-keyed union as mergeItems, applied to actions.
   */
  private static IAbstractAction[] mergeActions(IScreen oldScreen, IScreen newScreen) {
    HashMap<String, IAbstractAction> actionHashMap = new HashMap<>();
    if (oldScreen.getActions() != null) {
      for (IAbstractAction oldAction : oldScreen.getActions()) {
          actionHashMap.put(oldAction.get_id(), oldAction);
      }
    }
    if (newScreen.getActions() != null) {
      for (IAbstractAction newAction : newScreen.getActions()) {
          actionHashMap.put(newAction.get_id(), newAction);
      }
    }

    return actionHashMap.values().toArray(new IAbstractAction[] {});
  }

  /**
   * Creates one screen item per row, with a menu list that holds only its rubik menu and share
   * actions; other menu action kinds are skipped. Returns null rather than an empty list for null
   * or empty input, which mergeScreenItems accepts.
   */
  private static List<TikScreenItem> buildScreenItems(List<IAbstractRow> rows) {
    if (rows != null && rows.size() != 0) {
      List<TikScreenItem> result = new ArrayList<>(rows.size());
      for (IAbstractRow row : rows) {
        List<ITikMenuAction> menuActions = new ArrayList<>();

        if(row instanceof IMenuable) {
          IMenuable menuAbleRow = (IMenuable) row;
          if (menuAbleRow.getMenu() != null && menuAbleRow.getMenu().getItems() != null) {
            for (IMenuAction menuAction : menuAbleRow.getMenu().getItems()) {
              if (menuAction instanceof IRubikMenuAction) {
                menuActions.add(new TikRubikMenuAction((IRubikMenuAction) menuAction));
              }
              else if (menuAction instanceof IShareAction) {
                menuActions.add(new TikShareAction((IShareAction) menuAction));
              }
            }
          }
        }
         // lets give a list even if its empty.
        TikScreenItem screenItem = new TikScreenItem(row, menuActions);
        result.add(screenItem);
      }
      return result;
    }
    else {
      return null;
    }
  }

  private static void sortScreenItems(List<TikScreenItem> screenItems) {
    TikSortUtil.sortScreenItems(screenItems);
  }

  /**
   * Keeps the rows whose class the UI config allows and, when the flag and the config permit,
   * appends a footer row. rows must not be null; mergeActionRowsToItems always supplies a list.
   */
  private static List<IAbstractRow> getSupportedRows(List<IAbstractRow> rows,
      boolean hasFooter) {
    List<IAbstractRow> supportedRows = new ArrayList<>();
    for (IAbstractRow row : rows) {
      if (Tickaroo.getUiConfig().isRowAllowed(row.getClass())) {
        supportedRows.add(row);
      }
    }
    if (hasFooter && Tickaroo.getUiConfig().isTickarooFooterEnabled()) {
      supportedRows.add(new TikFooterRow());
    }
    return supportedRows;
  }
}
