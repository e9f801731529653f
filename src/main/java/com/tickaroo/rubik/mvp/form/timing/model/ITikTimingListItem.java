/*
 * Marker type shared by all timing list rows; the delegates tell rows apart by their concrete
 * class.
 */
package com.tickaroo.rubik.mvp.form.timing.model;

public interface ITikTimingListItem {
}
