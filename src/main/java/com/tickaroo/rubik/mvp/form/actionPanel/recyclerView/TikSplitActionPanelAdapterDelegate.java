/*
 * Renders a split action panel row: two titled grids of actions side by side, plus an optional
 * overlay of buttons that dims and disables both grids when present. The delegate accepts only
 * rows wrapping a split panel. It binds a view holder that registers as the panel's callback, so
 * descriptor and visibility changes redraw the row. On each update the right-hand actions are
 * reordered by swapping neighbouring pairs. Before the first draw, the right grid is padded with
 * empty cells to fill its last row, which is why right-grid clicks are resolved through the cell's
 * tag rather than by position.
 */
package com.tickaroo.rubik.mvp.form.actionPanel.recyclerView;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.actionPanel.model.TikActionPanelItem;
import com.tickaroo.rubik.mvp.form.actionPanel.model.TikSplitActionPanel;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TikSplitActionPanelAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TikSplitActionPanelAdapterDelegate.SplitActionPanelViewHolder> {

	public TikSplitActionPanelAdapterDelegate(Activity activity) {
		super(activity);
	}

	@Override
	protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
		// Chooses this delegate only when the item carries a split panel; simple panels in the
		// same item class go to the other delegate.
		return item.getRow() instanceof TikActionPanelItem && ((TikActionPanelItem) item.getRow()).getSplitActionPanel() != null;
	}

	@Override
	public SplitActionPanelViewHolder onCreateViewHolder(ViewGroup parent) {
		return new SplitActionPanelViewHolder(inflater.inflate(R.layout.row_split_action_panel, parent, false), inflater);
	}

	@Override
	public void onBindViewHolder(TikScreenItem item, SplitActionPanelViewHolder viewHolder) {
		viewHolder.bindView(((TikActionPanelItem) item.getRow()).getSplitActionPanel());
	}

	public static class SplitActionPanelViewHolder extends TikCardViewHolder implements TikSplitActionPanel.ITikSplitActionPanelCallback {

		private TikSplitActionPanel splitActionPanel;
		private GridView actionPanelGridLeft;
		private GridView actionPanelGridRight;
		private LinearLayout overlayContainer;

		/**
		 * Written by updateOverlayView and read right afterwards in updateUI to decide whether
		 * grid click listeners are attached.
		 */
		private boolean hasOverlayActions = false;
		private TextView titleLeft;
		private TextView titleRight;

		private ActionPanelAdapter adapterLeft;
		private ActionPanelAdapter adapterRight;

		private LayoutInflater inflater;

		private int overlayButtonHeight;
		private int overlayButtonPaddingHorizontal;
		private int overlayButtonMarginVertical;

		public SplitActionPanelViewHolder(View v, LayoutInflater inflater) {
			super(v);

			this.inflater = inflater;

			actionPanelGridLeft = (GridView) v.findViewById(R.id.action_panel_grid_left);
			actionPanelGridRight = (GridView) v.findViewById(R.id.action_panel_grid_right);
			overlayContainer = (LinearLayout) v.findViewById(R.id.action_panel_overlay_container);
			titleLeft = (TextView) v.findViewById(R.id.action_panel_title_left);
			titleRight = (TextView) v.findViewById(R.id.action_panel_title_right);

			overlayButtonHeight = TikDimensionConverter.dpToPx(itemView.getContext(), 40);
			overlayButtonPaddingHorizontal = TikDimensionConverter.dpToPx(itemView.getContext(), 24);
			overlayButtonMarginVertical = TikDimensionConverter.dpToPx(v.getContext(), 8);

			adapterLeft = new ActionPanelAdapter();
			adapterRight = new ActionPanelAdapter();

		}

		public void bindView(TikSplitActionPanel splitActionPanelItem) {
			// Releases the previous panel's callback when the recycled holder is bound to a
			// different panel, so that panel can no longer redraw this row.
			if (this.splitActionPanel != null && this.splitActionPanel != splitActionPanelItem) {
				this.splitActionPanel.setCallback(null);
			}
			this.splitActionPanel = splitActionPanelItem;
			this.splitActionPanel.setCallback(this);

			actionPanelGridLeft.setAdapter(adapterLeft);
			actionPanelGridRight.setAdapter(adapterRight);

			updateUI();
		}

		private void updateUI() {
			IActionPanelDelegate actionPanelDelegate = splitActionPanel.getDelegate();
			// Both sides are copied into new ArrayLists because Arrays.asList is fixed-size, and
			// the right list is later grown by the padding step.
			List<IRubikMenuAction> actionsLeft = new ArrayList<>(Arrays.asList(splitActionPanel.getDescriptor().getLeftActions()));
			List<IRubikMenuAction> actionsRight = getMirroredActions(new ArrayList<>(Arrays.asList(splitActionPanel.getDescriptor().getRightActions())));

			// The overlay is built first so that hasOverlayActions reflects this descriptor when
			// the listeners are considered below.
			updateOverlayView(splitActionPanel.getDescriptor().getOverlayActions());
			updateGridView(actionsLeft, actionsRight);

			titleLeft.setText(splitActionPanel.getDescriptor().getLeftHeadline());
			titleRight.setText(splitActionPanel.getDescriptor().getRightHeadline());

			if (actionPanelDelegate != null && !hasOverlayActions) {
				actionPanelGridLeft.setOnItemClickListener((adapterView, view, position, rowId) -> {
					// Skips positions past the end of the left list and cells whose action has
					// neither a title nor an icon.
					if (position < actionsLeft.size() && (TikStringUtils.isNotEmpty(actionsLeft.get(position).getTitle()) || TikStringUtils.isNotEmpty(actionsLeft.get(position).getIcon()))) {
						actionPanelDelegate.triggerRubikAction(actionsLeft.get(position));
					}
				});
				actionPanelGridRight.setOnItemClickListener((adapterView, view, position, rowId) -> {
					TextView textView = (TextView) view.findViewById(R.id.action_panel_textview);
					// Positions in the right grid follow the mirrored and padded list, so the
					// action is read from the tag of the cell's text view; cells without such a
					// tag are ignored.
					if (textView != null && textView.getTag() instanceof IRubikMenuAction) {
						actionPanelDelegate.triggerRubikAction((IRubikMenuAction) textView.getTag());
					}
				});
			}
		}

		/**
		 * A null or empty list leaves that grid's adapter with its previous actions instead of
		 * clearing it.
		 */
		private void updateGridView(List<IRubikMenuAction> actionsLeft, final List<IRubikMenuAction> actionsRight) {
			if (actionsLeft != null && actionsLeft.size() > 0) {
				adapterLeft.setActions(actionsLeft);
				adapterLeft.notifyDataSetChanged();
			}

			if (actionsRight != null && actionsRight.size() > 0) {
				adapterRight.setActions(actionsRight);
				adapterRight.notifyDataSetChanged();
			}

			// pads the right grid with empty cells so that its last row is filled
			actionPanelGridRight.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					// Runs at pre-draw, when the grid has a column count; for example, 5 actions
					// in 3 columns leave a remainder of 2, so 3 - 2 = 1 empty cell is added.
					int itemsRemainder = adapterRight.getCount() % actionPanelGridRight.getNumColumns();
					boolean returnVal = true;
					if (itemsRemainder > 0 && actionsRight != null) {
						int size = actionsRight.size();
						for (int i = 0; i < actionPanelGridRight.getNumColumns() - itemsRemainder; i++) {
							// Each null is inserted at the fixed index size - 1, just before the
							// last real action, so that action ends up at the end of the row:
							// [a,b,c,d] in 3 columns becomes [a,b,c,null,null,d].
							actionsRight.add(size - 1, null);
							adapterRight.setActions(actionsRight);
							adapterRight.notifyDataSetChanged();
						}
						// Returning false cancels the current draw so the grid is drawn again with
						// the padded data.
						returnVal = false;
					}
					// The listener removes itself after its first pass, so padding runs once per
					// updateGridView call and the padded list is not padded again.
					actionPanelGridRight.getViewTreeObserver().removeOnPreDrawListener(this);
					return returnVal;
				}
			});
		}

		/**
		 * Swaps each neighbouring pair (0 with 1, 2 with 3, and so on) and leaves an odd last
		 * action in place; for example, [a,b,c,d,e] becomes [b,a,d,c,e]. Only sizes 1 to 8 are
		 * handled. Size 1 returns the given list itself, while 0 or more than 8 actions yield an
		 * empty list, which updateGridView ignores, leaving the right grid with its previous
		 * actions.
		 */
		private List<IRubikMenuAction> getMirroredActions(List<IRubikMenuAction> actions) {
			int n = actions.size();
			List<IRubikMenuAction> newActionsList = new ArrayList<>(n);

			switch (n) {
				case 1: {
					return actions;
				}
				case 2: {
					newActionsList.add(actions.get(1));
					newActionsList.add(actions.get(0));
					return newActionsList;
				}
				case 3: {
					newActionsList.add(actions.get(1));
					newActionsList.add(actions.get(0));
					newActionsList.add(actions.get(2));
					return newActionsList;
				}
				case 4: {
					newActionsList.add(actions.get(1));
					newActionsList.add(actions.get(0));
					newActionsList.add(actions.get(3));
					newActionsList.add(actions.get(2));
					return newActionsList;
				}
				case 5: {
					newActionsList.add(actions.get(1));
					newActionsList.add(actions.get(0));
					newActionsList.add(actions.get(3));
					newActionsList.add(actions.get(2));
					newActionsList.add(actions.get(4));
					return newActionsList;
				}
				case 6: {
					newActionsList.add(actions.get(1));
					newActionsList.add(actions.get(0));
					newActionsList.add(actions.get(3));
					newActionsList.add(actions.get(2));
					newActionsList.add(actions.get(5));
					newActionsList.add(actions.get(4));
					return newActionsList;
				}
				case 7: {
					newActionsList.add(actions.get(1));
					newActionsList.add(actions.get(0));
					newActionsList.add(actions.get(3));
					newActionsList.add(actions.get(2));
					newActionsList.add(actions.get(5));
					newActionsList.add(actions.get(4));
					newActionsList.add(actions.get(6));
					return newActionsList;
				}
				case 8: {
					newActionsList.add(actions.get(1));
					newActionsList.add(actions.get(0));
					newActionsList.add(actions.get(3));
					newActionsList.add(actions.get(2));
					newActionsList.add(actions.get(5));
					newActionsList.add(actions.get(4));
					newActionsList.add(actions.get(7));
					newActionsList.add(actions.get(6));
					return newActionsList;
				}
			}
			return newActionsList;
		}

		/**
		 * Removes the old buttons first so updates never stack them. When actions are present,
		 * both grids are disabled and dimmed to 40% opacity; when there are none, the container is
		 * hidden and both grids are restored.
		 */
		private void updateOverlayView(IRubikMenuAction[] overlayActions) {
			overlayContainer.removeAllViews();
			if (overlayActions != null && overlayActions.length > 0) {
				hasOverlayActions = true;
				overlayContainer.setVisibility(View.VISIBLE);
				actionPanelGridLeft.setEnabled(false);
				actionPanelGridLeft.setAlpha(0.4f);
				actionPanelGridRight.setEnabled(false);
				actionPanelGridRight.setAlpha(0.4f);

				for (IRubikMenuAction overlayAction : overlayActions) {
					AppCompatButton overlayButton = (AppCompatButton) inflater.inflate(R.layout.row_form_button, overlayContainer, false);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) overlayButton.getLayoutParams();
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
					layoutParams.height = overlayButtonHeight;
					layoutParams.setMargins(0, overlayButtonMarginVertical, 0, overlayButtonMarginVertical);

					overlayButton.setLayoutParams(layoutParams);

					overlayButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					overlayButton.setText(overlayAction.getTitle());
					overlayButton.setPadding(overlayButtonPaddingHorizontal, 0, overlayButtonPaddingHorizontal, 0);
					overlayButton.setOnClickListener(v -> {
						// The delegate is looked up on the current panel at click time.
						splitActionPanel.getDelegate().triggerRubikAction(overlayAction);
					});

					overlayContainer.addView(overlayButton);
				}
			} else {
				hasOverlayActions = false;
				overlayContainer.setVisibility(View.GONE);
				actionPanelGridLeft.setEnabled(true);
				actionPanelGridLeft.setAlpha(1.0f);
				actionPanelGridRight.setEnabled(true);
				actionPanelGridRight.setAlpha(1.0f);
			}
		}

		@Override
		public void setVisible(boolean visible) {
			// GONE removes the row from the layout instead of leaving an empty gap.
			if (visible) {
				itemView.setVisibility(View.VISIBLE);
			} else {
				itemView.setVisibility(View.GONE);
			}
		}

		@Override
		public void updateDescriptor(SplitActionPanelDescriptor descriptor) {
			// A null descriptor is ignored; otherwise setDescriptor stores it before the row is
			// redrawn, since updateDescriptor on the panel would call back into this method.
			if (descriptor != null) {
				splitActionPanel.setDescriptor(descriptor);
				updateUI();
			}
		}
	}

}
