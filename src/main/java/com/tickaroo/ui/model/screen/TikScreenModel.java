/*
 * Bundles what a list screen needs into one object. The screen, its items and the two action lists
 * are fixed by the constructor and only readable; isUpdated is the single flag that can change
 * after creation. The lists are stored as passed, so callers share them with the model.
 */
package com.tickaroo.ui.model.screen;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.common.model.action.ITikToolbarAction;
import com.tickaroo.common.model.action.ITikTriggerAction;

import java.util.List;

/**
 * What a list screen shows: the (merged) screen, its list items, the actions to trigger once and
 * the toolbar actions.
 */
public class TikScreenModel {

  private IScreen screen;
  private List<TikScreenItem> screenItems;
  private List<ITikTriggerAction<? extends IAbstractAction>> newActions;
  private List<ITikToolbarAction<? extends IAbstractAction>> mergedActions;
  private boolean initialDataExisting;
  /**
   * Not a constructor argument: it starts false and changes only through setIsUpdated.
   */
  private boolean isUpdated;

  public TikScreenModel(IScreen screen, List<TikScreenItem> screenItems,
      List<ITikTriggerAction<? extends IAbstractAction>> newActions,
      List<ITikToolbarAction<? extends IAbstractAction>> mergedActions,
      boolean initialDataExisting) {
    this.screen = screen;
    this.screenItems = screenItems;
    this.newActions = newActions;
    this.mergedActions = mergedActions;
    // initialDataExisting is taken as given; the model does not derive it from the items.
    this.initialDataExisting = initialDataExisting;
  }

  public IScreen getScreen() {
    return screen;
  }

  public List<TikScreenItem> getScreenItems() {
    return screenItems;
  }

  public List<ITikTriggerAction<? extends IAbstractAction>> getNewActions() {
    return newActions;
  }

  public List<ITikToolbarAction<? extends IAbstractAction>> getMergedActions() {
    return mergedActions;
  }

  public boolean isInitialDataExisting() {
    return initialDataExisting;
  }

  /**
   * True once the view state has shown this model again after a restore.
   */
  public boolean isUpdated() {
    return isUpdated;
  }

  public void setIsUpdated(boolean isUpdated) {
    this.isUpdated = isUpdated;
  }
}
