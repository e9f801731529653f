/*
 * A row with a fixed id, so every footer instance carries the same identity. The constructor
 * writes the inherited _id and _sort fields directly.
 */
package com.tickaroo.ui.model.screen;

import com.tickaroo.apimodel.android.AbstractRow;

/**
 * The footer the list appends after the screen's rows; its empty sort key sorts it last.
 */
public class TikFooterRow extends AbstractRow {

  public TikFooterRow() {
    _id = "TikFooterRow";
    _sort = "";
  }
}
