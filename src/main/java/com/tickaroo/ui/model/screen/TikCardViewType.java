/*
 * Plain constants with no data or behaviour of their own.
 */
package com.tickaroo.ui.model.screen;

/**
 * Position of a row inside its card: the adapter picks the matching card background.
 */
public enum TikCardViewType {
  VIEWTYPE_TOP,
  VIEWTYPE_CENTER,
  VIEWTYPE_BOTTOM,
  VIEWTYPE_SINGLE
}
