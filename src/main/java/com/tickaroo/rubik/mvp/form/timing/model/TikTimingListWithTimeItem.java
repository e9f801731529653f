/*
 * Holds a time label and its second count for a timing row that shows the label as given; the
 * label's ending also decides the text size.
 */
package com.tickaroo.rubik.mvp.form.timing.model;

public class TikTimingListWithTimeItem implements ITikTimingListItem {

    private String time;
    private int seconds;

    public TikTimingListWithTimeItem(String time, int seconds) {
        this.time = time;
        this.seconds = seconds;
    }

    public String getTime() {
        return time;
    }

    public int getSeconds() {
        return seconds;
    }
}
