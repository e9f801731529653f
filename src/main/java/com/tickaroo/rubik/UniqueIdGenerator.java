/*
 * Builds ID strings from the current time in milliseconds, part of the user ID and a shared
 * counter, each in base 36 and left-padded with zeros to 10, 8 and 4 characters, in that order.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

@JsType
public class UniqueIdGenerator {

	private final static int RADIX = 36;
	private final static int MAX_RANDOM = 1679615;
	private final static Random random = new Random();
	private final static AtomicInteger counter = new AtomicInteger(Math.abs(random.nextInt()));

	public static String generateGUID(IRubikEnvironment env) {
		// Needs a user ID of at least ten hex characters, otherwise substring or parseLong throws.
		String userIdPart = Long.toString(Long.parseLong(env.getUserId().substring(0, 10), 16), RADIX);
		String timestampPart = Long.toString(new Date().getTime(), RADIX);
		// The counter can wrap into negative values, so a negative remainder is shifted back up by
		// MAX_RANDOM.
		int nextInt = counter.getAndIncrement() % MAX_RANDOM;
		String randomPart = Long.toString(nextInt < 0 ? nextInt + MAX_RANDOM : nextInt, RADIX);

		StringBuilder sb = new StringBuilder();
		for (int j = 0; j < 10 - timestampPart.length(); j++) {
			sb.append("0");
		}
		sb.append(timestampPart);

		for (int j = 0; j < 8 - userIdPart.length(); j++) {
			sb.append("0");
		}
		sb.append(userIdPart);

		for (int j = 0; j < 4 - randomPart.length(); j++) {
			sb.append("0");
		}
		sb.append(randomPart);

		return sb.toString();
	}

}
