/*
 * Turns raw media metadata numbers into display strings, and is exposed to JavaScript through
 * GWT's JsExport and JsType annotations. Each public entry point hands off to one private helper.
 * File sizes and codec bitrates share the same repeated divide-by-1024 scaling with different unit
 * tables. Durations become zero-padded minutes and seconds, and resolutions join width, height and
 * an optional rounded frame rate. Every method is static, and no state is kept beyond the two unit
 * tables.
 */
package com.tickaroo.rubik.presenter;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.util.Helpers;

@JsExport
@JsType
public class MetadataFormatter {
	/**
	 * Entry k is picked after k+1 divisions by 1024, so entry 0 labels a value that was divided
	 * once.
	 */
	private static String[] byteUnits = { " MB", " GB", " TB", " PB", " EB", " ZB", " YB" };
	private static String[] bitrateUnits = { " kb/s", " Mb/s", " Gb/s", " Tb/s", " Pb/s", " Eb/s", " Zb/s", " Yb/s" };

	/**
	 * Rounds half up by scaling with 10^places, e.g. round(2.345, 1) gives Math.round(23.45) = 23,
	 * then 23 / 10 = 2.3.
	 */
	private static double round(double value, int places) {
		double power = Math.pow(10d, places);
		return Math.round(value * power) / power;
	}

	// formats a millisecond value as mm:ss
	private static String formatDuration(int milliseconds) {
		// Rounds to the nearest whole second first, e.g. 89,600 ms becomes 90 s, then 90 % 60 = 30
		// and floor(90 / 60) = 1, giving "01:30"; minutes are not capped, so 3,600,000 ms gives
		// "60:00".
		double dSeconds = Math.round(milliseconds / 1000d);
		int intSeconds = (int)(dSeconds % 60);
		int minutes = (int)Math.floor(dSeconds / 60);

		StringBuilder result = new StringBuilder();
		if (minutes < 10) {
			result.append(0);
		}
		result.append(minutes).append(":");
		if (intSeconds < 10) {
			result.append(0);
		}
		result.append(intSeconds);

		return result.toString();
	}

	// divides at least once, so the first unit applies after one division by 1024
	private static String formatFileSize(double size, String[] units) {
		// Example: 1,500,000 / 1024 = 1464.8, which is still above 1024, so it is divided again to
		// 1.43 at index 1, giving "1.4 GB" with byteUnits.
		int unitIndex = -1;
		do {
			size /= 1024;
			unitIndex++;
		} while (size > 1024);

		// The 0.1 floor keeps small or zero inputs from showing 0, e.g. 50 / 1024 ≈ 0.05 is shown
		// as 0.1 with the first unit.
		return round(Math.max(size, 0.1d), 1) + units[unitIndex];
	}

	@JsExport public static String FileSize(int size) {
		return formatFileSize(size, byteUnits);
	}

	@JsExport public static String Duration(int milliseconds) {
		return formatDuration(milliseconds);
	}

	@JsExport public static String VideoResolution(int width, int height, double frameRate) {
		StringBuilder result = new StringBuilder();
		result.append(width).append("x").append(height);
		// A frame rate of zero or below leaves out the "@ ... fps" suffix, e.g. 29.97003 is shown
		// as 29.97.
		if (frameRate > 0) {
			result.append(" @ ").append(round(frameRate, 2)).append(" fps");
		}
		return result.toString();
	}

	@JsExport public static String Codec(String name, double bitrate) {
		StringBuilder result = new StringBuilder();
		// With no name and a positive bitrate, the result starts with " @ "; 128,000 is divided
		// once to 125 and takes " kb/s".
		if (Helpers.isStringNotEmpty(name)) {
			result.append(name.toUpperCase());
		}
		if (bitrate > 0) {
			result.append(" @ ").append(formatFileSize(bitrate, bitrateUnits));
		}
		return result.toString();
	}

}
