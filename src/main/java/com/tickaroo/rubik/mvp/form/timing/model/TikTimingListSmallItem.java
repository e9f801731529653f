/*
 * Holds a time label and its second count for a small tick row.
 */
package com.tickaroo.rubik.mvp.form.timing.model;

public class TikTimingListSmallItem implements ITikTimingListItem {

    private String time;
    private int seconds;

    public TikTimingListSmallItem(String time, int seconds) {
        this.time = time;
        this.seconds = seconds;
    }

    public String getTime() {
        return time;
    }

    public int getSeconds() {
        return seconds;
    }

    /**
     * True for multiples of ten: 0, 10 and 20 are highlighted and 15 is not, and -10 also counts.
     */
    public boolean isHighlighted() {
        return this.seconds % 10 == 0;
    }
}
