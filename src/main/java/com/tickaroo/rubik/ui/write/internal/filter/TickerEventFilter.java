/*
 * Pairs a publication-status filter with a filter text for ticker events. The no-argument form
 * selects All with empty text, and afterwards only the status can change.
 */
package com.tickaroo.rubik.ui.write.internal.filter;

public class TickerEventFilter {
	
	private TickerEventStatus eventStatusFilter;
	private final String filterText;
	
	public TickerEventFilter(TickerEventStatus eventStatusFilter, String filterText) {
		this.eventStatusFilter = eventStatusFilter;
		this.filterText = filterText;
	}
	
	public TickerEventFilter() {
		eventStatusFilter = TickerEventStatus.All;
		filterText = "";
	}
	
	public TickerEventStatus getEventStatusFilter() {
		return eventStatusFilter;
	}
	
	public void setEventStatusFilter(TickerEventStatus eventStatusFilter) {
		this.eventStatusFilter = eventStatusFilter;
	}

}
