package com.tickaroo.common.utils.text;

import android.annotation.SuppressLint;
import android.text.style.URLSpan;

/**
 * Link span that reports clicks to the listener instead of opening the URL itself.
 */
@SuppressLint("ParcelCreator")
class SensibleUrlSpan extends URLSpan {

	private TikLinkMovementMethod.OnClickListener listener;

	SensibleUrlSpan(String url, TikLinkMovementMethod.OnClickListener listener) {
		super(url);
		this.listener = listener;
	}

	boolean onClickSpan() {
		// listener may be null here; autoLink passes it through even when null.
		if (listener != null) {
			listener.onLinkClicked(getURL());
		}
		return true;
	}

}
