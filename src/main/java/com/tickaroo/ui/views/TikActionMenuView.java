package com.tickaroo.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.common.model.action.ITikMenuAction;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;

/**
 * Used in the menu of list row: Represents a row inside a menu shown for a list item (e.g. an event)
 *
 */
public class TikActionMenuView extends FrameLayout {

	private TextView title;
	private ImageView icon;
	private View divider;

	public TikActionMenuView(Context context) {
		super(context);
		init();
	}

	public TikActionMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TikActionMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Inflates into this view as parent; the three children must exist in the layout or the fields
	 * stay null and binding fails.
	 */
	private void init() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.row_event_menu_action, this, true);

		title = (TextView) findViewById(R.id.row_event_menu_action_title);
		icon = (ImageView) findViewById(R.id.row_event_menu_action_icon);
		divider = findViewById(R.id.row_event_menu_action_divider);
	}

	/**
	 * Bind object to this view
	 *
	 * @param menuItem The item to be shown and rendered
	 * @param imageLoader used to load images
	 */
	public void bindView(ITikMenuAction menuItem, ITikImageLoader imageLoader) {
		bindView(menuItem, imageLoader, true);
	}

	/**
	 * Bind object to this view
	 *
	 * @param menuItem The item to be shown and rendered
	 * @param imageLoader used to load images
	 */
	public void bindView(final ITikMenuAction menuItem, ITikImageLoader imageLoader, boolean showDivider) {

		String imageUrl = null;
		String titleTxt = null;

		// Only share and menu actions carry a title and icon; any other action type leaves both
		// null, clearing the text and loading a null URL.
		if (menuItem.getAction() instanceof IShareAction) {
			IShareAction actionShare = (IShareAction) menuItem.getAction();
			imageUrl = actionShare.getIcon();
			titleTxt = actionShare.getTitle();
		} else if (menuItem.getAction() instanceof IRubikMenuAction) {
			IRubikMenuAction rubikMenuAction = (IRubikMenuAction) menuItem.getAction();
			imageUrl = rubikMenuAction.getIcon();
			titleTxt = rubikMenuAction.getTitle();
		}

		title.setText(titleTxt);
		// Clears the previous image first so a recycled row does not briefly show a stale icon
		// while loading.
		icon.setImageBitmap(null);
		imageLoader.loadImage(getContext(), imageUrl, icon);
		icon.setVisibility(VISIBLE);

		if (showDivider) {
			divider.setVisibility(VISIBLE);
		} else {
			divider.setVisibility(GONE);
		}
	}
}
