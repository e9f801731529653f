/*
 * A mutable holder that pairs a row with its menu actions and card state. The row is fixed at
 * construction, while the actions and card flags can be replaced later.
 */
package com.tickaroo.ui.model.screen;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.common.model.action.ITikMenuAction;

import java.util.List;

/**
 * One list entry of a screen: the row, its menu actions and how it sits in its card.
 */
public class TikScreenItem {

  private IAbstractRow row;
  private List<ITikMenuAction> menuActions;
  /**
   * Stays null until setCardViewType is called.
   */
  private TikCardViewType cardViewType;
  private boolean useStrictCardType;
  /**
   * Starts as true, so a new item's menu stays hidden until setMenuHidden(false) is called.
   */
  private boolean menuHidden = true;

  /**
   * The list is stored as passed rather than copied, so later changes to it show through.
   */
  public TikScreenItem(IAbstractRow row, List<ITikMenuAction> menuActions) {
    this.row = row;
    this.menuActions = menuActions;
  }

  public IAbstractRow getRow() {
    return row;
  }

  public List<ITikMenuAction> getMenuActions() {
    return menuActions;
  }

  public void setMenuActions(List<ITikMenuAction> menuActions) {
    this.menuActions = menuActions;
  }

  public TikCardViewType getCardViewType() {
    return cardViewType;
  }

  public void setCardViewType(TikCardViewType cardViewType) {
    this.cardViewType = cardViewType;
  }

  public boolean isUseStrictCardType() {
    return useStrictCardType;
  }

  public void setUseStrictCardType(boolean useStrictCardType) {
    this.useStrictCardType = useStrictCardType;
  }

  public boolean isMenuHidden() {
    return menuHidden;
  }

  public void setMenuHidden(boolean menuHidden) {
    this.menuHidden = menuHidden;
  }
}
