/*
 * Marker event with no data, posted to signal a child restart.
 */
package com.tickaroo.common.http.event;

public class TikChildRestart {
}
