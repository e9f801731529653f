/*
 * Publication status choices used to filter ticker events.
 */
package com.tickaroo.rubik.ui.write.internal.filter;

public enum TickerEventStatus {
	All, Published, UnPublished;
}
