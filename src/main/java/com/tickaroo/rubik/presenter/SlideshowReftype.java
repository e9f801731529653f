/*
 * Holds three mutable static strings, each equal to its field name.
 */
package com.tickaroo.rubik.presenter;

public class SlideshowReftype {
	public static String Comment = "Comment";
	public static String TickerWrite = "TickerWrite";
	public static String TickerWriteSingle = "TickerWriteSingle";
}
