/*
 * Makes links in a TextView clickable and reports taps through a listener. autoLink wraps URL
 * matches and URL references in SensibleUrlSpans and installs a new TikLinkMovementMethod. On a
 * finger lift, onTouchEvent finds the span under the touch and lets it report its URL. The view's
 * click listener reads the same instance's flag, so a tap on a link is not also reported as a
 * plain click.
 */
package com.tickaroo.common.utils.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.apimodel.android.text.RefSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TikLinkMovementMethod extends LinkMovementMethod {

	/**
	 * Group 1 covers the whole match: an http, https or ftp scheme, then "://" and a run of the
	 * listed characters, so matching stops at a space.
	 */
	private static final Pattern URL_PATTERN =
			Pattern.compile("((https?|ftp)(:\\/\\/[-_.!~*\\'()a-zA-Z0-9;\\/?:\\@&=+\\$,%#]+))");

	/**
	 * Set on each finger lift, true only when the lift landed on a SensibleUrlSpan; read by the
	 * click listener that autoLink installs.
	 */
	private boolean mLinkClicked;

	@Override
	public boolean onTouchEvent(
			TextView widget,
			Spannable buffer,
			MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP) {
			mLinkClicked = false;
			// Touch coordinates are shifted into layout coordinates: with left padding 10 and
			// horizontal scroll 30, a touch at x 50 becomes 70.
			int x = (int) event.getX();
			int y = (int) event.getY();

			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			// A lift at or past the last character is consumed without clicking anything.
			if (off >= widget.getText().length()) {
				return true;
			}

			ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

			if (link.length != 0) {
				// Spans with user flag bits, and clickable spans of other types, fall through to
				// the default handling.
				int spanFlags = buffer.getSpanFlags(link[0]);
				// only handle spans without user bits in their flags
				if ((spanFlags & Spanned.SPAN_USER) == 0 && link[0] instanceof SensibleUrlSpan) {
					SensibleUrlSpan urlSpan = (SensibleUrlSpan) link[0];
					mLinkClicked = urlSpan.onClickSpan();
					return mLinkClicked;

				}
			}
		}
		// Returns false here whatever the superclass reports.
		super.onTouchEvent(widget, buffer, event);
		return false;
	}

	private boolean isLinkClicked() {
		return mLinkClicked;
	}

	public interface OnClickListener {
		void onLinkClicked(final String url);
		void onClicked();
	}

	public static void autoLink(
			final TextView mTextView,
			final OnClickListener listener) {
		autoLink(mTextView, listener, null);
	}

	public static void autoLink(
			final TextView mTextView,
			final OnClickListener listener,
			final String patternString) {

		// Empty text returns before any span or movement method is set.
		String text = mTextView.getText().toString();
		if (TextUtils.isEmpty(text) == true) {
			return;
		}

		Spannable spannable;
		if (mTextView.getText() instanceof Spannable) {
			// Existing spannable text is edited in place rather than copied.
			spannable = (Spannable) mTextView.getText();
            /*
            Remove all ForegroundColorSpans that carry priority bits in their flags
            */

			ForegroundColorSpan[] spans =
					spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);

			for (ForegroundColorSpan span : spans) {
				int flags = spannable.getSpanFlags(span);
				if ((flags & Spanned.SPAN_USER) != 0) {
					spannable.removeSpan(span);
				}
			}
		} else {
			spannable = new SpannableString(text);
		}

		Pattern pattern;
		if (TextUtils.isEmpty(patternString) == true) {
			pattern = URL_PATTERN;
		} else {
			// A custom pattern needs at least one capturing group, since group 1 supplies both the
			// URL and the span range.
			pattern = Pattern.compile(patternString);
		}
		Matcher matcher = pattern.matcher(text);

		while (matcher.find()) {
			spannable.setSpan(new SensibleUrlSpan(matcher.group(1), listener),
					matcher.start(1), matcher.end(1),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		//
		// fix api model links
		//
		RefSpan[] spans = spannable.getSpans(0, spannable.length(), RefSpan.class);

		// Every RefSpan is removed; only those pointing at a UrlRef are replaced by a
		// SensibleUrlSpan over the same range.
		for (RefSpan span : spans) {

			// remove model inc refspan
			spannable.removeSpan(span);

			if (span.getRef() instanceof UrlRef) {

				// add url span
				spannable.setSpan(
						new SensibleUrlSpan(((UrlRef) span.getRef()).getUrl(), listener),
						span.getStart(),
						span.getEnd(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		mTextView.setText(spannable, TextView.BufferType.SPANNABLE);

		final TikLinkMovementMethod linkMethod = new TikLinkMovementMethod();
		mTextView.setMovementMethod(linkMethod);

		if (listener != null) {
			// The view's own click listener is replaced; it reports a plain click, as a tap on a
			// link was already reported by its span during the touch.
			mTextView.setOnClickListener((view) ->
			{
				if (!linkMethod.isLinkClicked()) {
					listener.onClicked();
				}
			});
		}
	}
}
