package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Instances of {@link IPlayerRow} are responsible for showing a player.
 */
@JsType public interface IPlayerRow extends com.tickaroo.apimodel.IPlayerRow, IModel {

  /**
   * Does this player row show an captain icons?
   */
  @JsProperty("is_captain") boolean getIsCaptain();

  /**
   * Allows to show a marker which may indicate the transfer status of a player.
   */
  @JsProperty("transfer_status") PlayerTransferStatus getTransferStatus();

  /**
   * Does this player row show an captain icons?
   */
  @JsProperty("is_captain") void setIsCaptain(boolean isCaptain);

  /**
   * Allows to show a marker which may indicate the transfer status of a player.
   */
  @JsProperty("transfer_status") void setTransferStatus(PlayerTransferStatus transferStatus);
}
