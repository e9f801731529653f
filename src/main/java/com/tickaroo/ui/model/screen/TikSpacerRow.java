/*
 * A row with a fixed id written straight into the inherited _id field. Unlike the footer, it
 * leaves _sort untouched.
 */
package com.tickaroo.ui.model.screen;

import com.tickaroo.apimodel.android.AbstractRow;

/**
 * Empty gap the list inserts after rows whose kind asks for one (see TikUiConfig).
 */
public class TikSpacerRow extends AbstractRow {

  public TikSpacerRow() {
    _id = "TikSpacerRow";
  }
}
