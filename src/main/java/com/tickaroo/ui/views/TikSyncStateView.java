/*
 * Compound LinearLayout that inflates a layout holding a text, an icon and a progress bar, and
 * fills them from an ISyncState in bindView. The child views are looked up in init, which each
 * constructor calls, so bindView can rely on them.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;

/**
 * Renders a sync status.
 */
public class TikSyncStateView extends LinearLayout {

	private TextView text;
	private ImageView icon;
	private ProgressBar progressBar;

	public TikSyncStateView(Context context) {
		super(context);
		init();
	}


	public TikSyncStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}


	public TikSyncStateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}


	public TikSyncStateView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init();
	}


	private void init() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.sync_state, this, true);

		text = (TextView) findViewById(R.id.sync_state_text);
		icon = (ImageView) findViewById(R.id.sync_state_icon);
		progressBar = (ProgressBar) findViewById(R.id.sync_state_progress);
	}

	/**
	 * @param syncState the state to be shown
	 * @param imageLoader imageLoader used to load the icon
	 */
	public void bindView(ISyncState syncState, ITikImageLoader imageLoader) {

		// A null state hides only the progress bar. This view, its text and its icon keep whatever
		// they showed before.
		if (syncState != null) {
			setVisibility(VISIBLE);
			// The previous image is not cleared before loading, so it stays until the loader
			// replaces it.
			imageLoader.loadImage(getContext(), syncState.getIcon(), icon);

			// A title that TikStringUtils reports as empty hides the text with GONE, so it takes
			// no space.
			if (TikStringUtils.isNotEmpty(syncState.getTitle())) {
				text.setVisibility(VISIBLE);
				text.setText(syncState.getTitle());
			} else {
				text.setVisibility(GONE);
			}

			// Only positive progress shows the bar, and its value goes into the secondary
			// progress. Zero or a negative value hides the bar.
			if (syncState.getProgress() > 0) {

				progressBar.setVisibility(VISIBLE);
				progressBar.setSecondaryProgress(syncState.getProgress());

			} else {
				progressBar.setVisibility(GONE);
			}
		} else {
			progressBar.setVisibility(GONE);
		}
	}

}
