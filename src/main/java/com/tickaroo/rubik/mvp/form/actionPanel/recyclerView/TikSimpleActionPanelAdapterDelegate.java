/*
 * Renders a simple action panel row in a recycler list as a grid of actions plus an optional
 * overlay of buttons. When the overlay is present it dims and disables the grid. The delegate
 * accepts only rows whose item wraps a simple panel, inflates the row layout and binds the view
 * holder. The holder registers itself as the panel's callback, so later descriptor or visibility
 * changes on the model redraw the same row. Every clicked action, from the grid or the overlay, is
 * handed to the panel's delegate through triggerRubikAction.
 */
package com.tickaroo.rubik.mvp.form.actionPanel.recyclerView;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.actionPanel.model.TikActionPanelItem;
import com.tickaroo.rubik.mvp.form.actionPanel.model.TikSimpleActionPanel;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.Arrays;
import java.util.List;

public class TikSimpleActionPanelAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TikSimpleActionPanelAdapterDelegate.SimpleActionPanelViewHolder> {

	public TikSimpleActionPanelAdapterDelegate(Activity activity) {
		super(activity);
	}

	@Override
	protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
		// Both checks are needed: the same item class also carries split panels, which the other
		// delegate handles when getSimpleActionPanel returns null.
		return item.getRow() instanceof TikActionPanelItem && ((TikActionPanelItem) item.getRow()).getSimpleActionPanel() != null;
	}

	@Override
	public SimpleActionPanelViewHolder onCreateViewHolder(ViewGroup parent) {
		return new SimpleActionPanelViewHolder(inflater.inflate(R.layout.row_simple_action_panel, parent, false), inflater);
	}

	@Override
	public void onBindViewHolder(TikScreenItem item, SimpleActionPanelViewHolder viewHolder) {
		viewHolder.bindView(((TikActionPanelItem) item.getRow()).getSimpleActionPanel());
	}

	/**
	 * One holder may be rebound to different panels as the list recycles; it keeps a single grid
	 * adapter for its lifetime and rebuilds the overlay buttons on each update.
	 */
	public static class SimpleActionPanelViewHolder extends TikCardViewHolder implements TikSimpleActionPanel.ITikSimpleActionPanelCallback {

		private TikSimpleActionPanel actionPanelItem;
		private GridView actionPanelGrid;
		private LinearLayout overlayContainer;

		/**
		 * Set by updateOverlayView before updateUI decides whether to attach the grid click
		 * listener, so the overlay must be rebuilt first.
		 */
		private boolean hasOverlayActions = false;

		private ActionPanelAdapter adapter;

		private int textSize;
		private int padding;
		private int textSizeSmall;

		private LayoutInflater inflater;

		private int overlayButtonHeight;
		private int overlayButtonPaddingHorizontal;
		private int overlayButtonPaddingVertical;
		private int overlayButtonMarginVertical;

		private int textViewHeight; // accounts for the padding and the text size

		public SimpleActionPanelViewHolder(View v, LayoutInflater inflater) {
			super(v);

			this.inflater = inflater;
			actionPanelGrid = (GridView) v.findViewById(R.id.action_panel_grid);
			overlayContainer = (LinearLayout) v.findViewById(R.id.action_panel_overlay_container);

			// Overlay button sizes are converted from dp once per holder, for example a height of
			// 40 dp, and are reused for every button built later.
			overlayButtonHeight = TikDimensionConverter.dpToPx(itemView.getContext(), 40);
			overlayButtonPaddingHorizontal = TikDimensionConverter.dpToPx(itemView.getContext(), 24);
			overlayButtonPaddingVertical = TikDimensionConverter.dpToPx(itemView.getContext(), 8);
			overlayButtonMarginVertical = TikDimensionConverter.dpToPx(v.getContext(), 16);

			adapter = new ActionPanelAdapter();

			textSize = (int) v.getResources().getDimension(R.dimen.textSize_content);
			padding = TikDimensionConverter.dpToPx(v.getContext(), 6);
			textSizeSmall = (int) v.getResources().getDimension(R.dimen.textSize_content_small);

			textViewHeight = textSize + padding;
		}

		public void bindView(TikSimpleActionPanel actionPanelItem) {
			// Detaches the previously bound panel so its later updates no longer reach this
			// recycled holder; rebinding the same panel keeps the callback in place.
			if (this.actionPanelItem != null && this.actionPanelItem != actionPanelItem) {
				this.actionPanelItem.setCallback(null);
			}
			this.actionPanelItem = actionPanelItem;
			this.actionPanelItem.setCallback(this);

			actionPanelGrid.setAdapter(adapter);
			updateUI();
		}

		private void updateUI() {
			IActionPanelDelegate actionPanelDelegate = actionPanelItem.getDelegate();
			IRubikMenuAction[] actions = actionPanelItem.getDescriptor().getActions();

			updateOverlayView(actionPanelItem.getDescriptor().getOverlayActions());
			updateGridView(actions);

			// The grid listener is attached only when no overlay is shown. It indexes the actions
			// array captured here, so a later descriptor with a different array gets its own
			// listener on the next update.
			if (actionPanelDelegate != null && !hasOverlayActions) {
				actionPanelGrid.setOnItemClickListener((adapterView, view, position, rowId) -> actionPanelDelegate.triggerRubikAction(actions[position]));
			}
		}

		/**
		 * A null action array leaves the adapter's previous actions in place.
		 */
		private void updateGridView(IRubikMenuAction[] actions) {
			if (actions != null) {
				adapter.setActions(Arrays.asList(actions));
				adapter.notifyDataSetChanged();
			}
		}

		/**
		 * Rebuilds the overlay from scratch on each call: the old buttons are removed first so
		 * repeated updates do not stack them, and a null or empty array hides the container and
		 * restores the grid.
		 */
		private void updateOverlayView(IRubikMenuAction[] overlayActions) {
			overlayContainer.removeAllViews();
			if (overlayActions != null && overlayActions.length > 0) {
				hasOverlayActions = true;
				overlayContainer.setVisibility(View.VISIBLE);
				actionPanelGrid.setEnabled(false);
				actionPanelGrid.setAlpha(0.4f);

				for (IRubikMenuAction overlayAction : overlayActions) {
					AppCompatButton overlayButton = (AppCompatButton) inflater.inflate(R.layout.row_form_button, overlayContainer, false);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) overlayButton.getLayoutParams();
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
					layoutParams.height = overlayButtonHeight;
					layoutParams.setMargins(0, overlayButtonMarginVertical, 0, overlayButtonMarginVertical);

					overlayButton.setLayoutParams(layoutParams);
					overlayButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					overlayButton.setText(overlayAction.getTitle());
					overlayButton.setPadding(overlayButtonPaddingHorizontal, overlayButtonPaddingVertical, overlayButtonPaddingHorizontal, overlayButtonPaddingVertical);
					// The delegate is read from the panel at click time, not captured when the
					// button is built.
					overlayButton.setOnClickListener(v -> {
						actionPanelItem.getDelegate().triggerRubikAction(overlayAction);
					});

					overlayContainer.addView(overlayButton);
				}
			} else {
				hasOverlayActions = false;
				overlayContainer.setVisibility(View.GONE);
				actionPanelGrid.setEnabled(true);
				actionPanelGrid.setAlpha(1.0f);
			}
		}

		/**
		 * A null descriptor is ignored and leaves the current view unchanged; otherwise the
		 * descriptor is stored on the panel and the whole row is redrawn.
		 */
		@Override
		public void updateDescriptor(SimpleActionPanelDescriptor descriptor) {
			if (descriptor != null) {
				actionPanelItem.setDescriptor(descriptor);
				updateUI();
			}
		}

		@Override
		public void setVisible(boolean visible) {
			// Hides with GONE rather than INVISIBLE, so the row takes no space while hidden.
			if (visible) {
				itemView.setVisibility(View.VISIBLE);
			} else {
				itemView.setVisibility(View.GONE);
			}
		}


	}
}
