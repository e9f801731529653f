/*
 * Shows a timing form field as a list row whose horizontal RecyclerView of one-second ticks acts
 * as a scrubber. The delegate claims rows holding a TikTimingItem and hands each one to a
 * TimingViewHolder. The holder registers itself as the form field's callback, builds the tick list
 * from the descriptor's min, soft max and hard max, and scrolls to the current value after a short
 * delay. It then turns horizontal scroll distance back into a value for the tooltip, the progress
 * bar and the form field. The form field is written to only when a touch on the list came first.
 */
package com.tickaroo.rubik.mvp.form.timing.recyclerview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.TikTimingFormField;
import com.tickaroo.rubik.mvp.form.timing.TikTimingAdapter;
import com.tickaroo.rubik.mvp.form.timing.model.ITikTimingListItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingListSmallItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingListWithTimeItem;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * A recycler view row/cell which shows a timing.
 *
 */
public class TikTimingAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TikTimingAdapterDelegate.TimingViewHolder> {


	/**
	 * Constructor
	 *
	 * @param activity
	 */
	public TikTimingAdapterDelegate(Activity activity) {
		super(activity);
	}

	@Override
	protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
		// Only rows whose payload is a TikTimingItem are handled here, which makes the cast in
		// onBindViewHolder hold for every item this delegate accepts.
		return item.getRow() instanceof TikTimingItem;
	}

	@Override
	public TimingViewHolder onCreateViewHolder(ViewGroup parent) {
		return new TimingViewHolder(inflater.inflate(R.layout.row_timing_form_field, parent, false));
	}

	@Override
	public void onBindViewHolder(TikScreenItem item, TimingViewHolder viewHolder) {
		viewHolder.bindView((TikTimingItem) item.getRow());
	}

	/**
	 * Holds the scroll state for one bound form field: completeScrolledX, value, userInteraction
	 * and initialValueReached are shared between bindView, the delayed initial scroll and
	 * TimingScrollListener.
	 */
	public static class TimingViewHolder extends TikCardViewHolder implements TikTimingFormField.ITikTimingFormFieldCallback, View.OnTouchListener {
		private ImageView buttonStart;
		private ImageView buttonEnd;
		private TextView info;
		private TikTimingFormField timingFormField;
		private TextView tooltip;
		private View tooltipInfoContainer;
		private ProgressBar progress;
		private View progressSoftMax;
		private View timingRowContainer;
		private View timingContainer;
		/**
		 * Running horizontal scroll offset in pixels, counted from the first tick; it is the only
		 * source the scroll listener uses to derive the selected value.
		 */
		private int completeScrolledX = 0;
		/**
		 * Pixel size of 3dp on this display, so one tick step is twice this; on a display where
		 * 3dp is 9px a step is 18px.
		 */
		private int halfWidthOfProgressCell;
		private TimingScrollListener scrollListener;
		private RecyclerView recyclerView;
		private TikTimingAdapter adapter;
		private IIntValue value;
		// Should set the value only when an user interaction has been detected
		private boolean userInteraction = false;

		/**
		 * Set whenever the tick list must be rebuilt, either because a different form field was
		 * bound or its descriptor changed; updateUI clears it after rebuilding.
		 */
		private boolean updateTimingDataNeeded = true;

		/**
		 * When opening the form during edit this is made true as soon as we reach the initial form field value
		 */
		private boolean initialValueReached = false;
		private boolean isPopoverMode = false; // we need distinct calculation if we are in a popover, because then we have smaller dimensions

		public TimingViewHolder(View v) {
			super(v);
			buttonStart = (ImageView) v.findViewById(R.id.timing_view_button_start);
			buttonEnd = (ImageView) v.findViewById(R.id.timing_view_button_end);
			info = (TextView) v.findViewById(R.id.timing_view_info);
			tooltip = (TextView) v.findViewById(R.id.timing_view_current_progress_info);
			tooltipInfoContainer = v.findViewById(R.id.timing_view_current_progress_container);
			progress = (ProgressBar) v.findViewById(R.id.timing_view_progress);
			progressSoftMax = v.findViewById(R.id.timing_view_progress_soft_max);

			timingRowContainer = v.findViewById(R.id.timing_row_timing_container);

			timingContainer = v.findViewById(R.id.timing_container);

			halfWidthOfProgressCell = TikDimensionConverter.dpToPx(v.getContext(), 3);

			scrollListener = new TimingScrollListener();
			recyclerView = (RecyclerView) v.findViewById(R.id.timing_view_recyclerview);
			recyclerView.setHasFixedSize(true);

			recyclerView.addItemDecoration(new TikTimingItemDecoration(v.getContext()));

			recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext(), RecyclerView.HORIZONTAL, false));
			recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {

					// Runs once the list has a real width: padding each side by half the width
					// minus half a tick lets the first and last tick sit at the center, e.g. width
					// 1080 and half-tick 9 gives padding 531.
					int viewWidth = recyclerView.getWidth();
					if (viewWidth > 0) {
						int halfSize = viewWidth / 2;
						int padding = halfSize - halfWidthOfProgressCell;
						recyclerView.setPadding(padding, 0, padding, 0);
						recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				}
			});
			// The cast requires the view's context to be an Activity, otherwise construction
			// throws.
			adapter = new TikTimingAdapter((Activity) v.getContext());
			recyclerView.setAdapter(adapter);
		}

		public void bindView(TikTimingItem timingItem) {

			// A recycled holder may receive another form field instance, so comparing by reference
			// decides whether the tick list has to be rebuilt.
			if (timingFormField != timingItem.getTimingFormField()) {
				updateTimingDataNeeded = true;
			}
			timingFormField = timingItem.getTimingFormField();
			// Reset on every bind so the scroll state handler accepts user scrolls again for this
			// field.
			timingFormField.isDestroyed = false;
			value = timingFormField.getValue(); // can be null
			// Registering this holder lets the form field push descriptor changes, animated values
			// and visibility back into the row.
			timingItem.getTimingFormField().setCallback(this);
			updateUI(timingItem.getTimingFormField());
		}

		public LinearLayout getContainer() {
			// The cast assumes the card background's parent is a LinearLayout.
			return (LinearLayout) backgroundContainer.getParent();
		}

		public void setPopoverMode() {
			isPopoverMode = true;
			timingContainer.setPadding(0, 0, 0, 0);
		}

		void updateUI(TikTimingFormField target) {

			TimingFormFieldDescriptor descriptor = target.getDescriptor();
			final ITimingFormFieldDelegate delegate = target.getDelegate();

			// Without a descriptor nothing can be drawn, so the row keeps whatever it showed
			// before.
			if (descriptor == null) {
				return;
			}

			// By initialization there can be a problem with null at value
			if (value == null) {
				value = descriptor.getDefaultValue();
			}

			// Both listeners are removed first so repeated binds never stack duplicates; they are
			// re-added below only for an enabled field in timing mode.
			recyclerView.clearOnScrollListeners();
			recyclerView.setOnTouchListener(null);

			if (descriptor.isInTimingMode()) {
				timingRowContainer.setVisibility(View.VISIBLE);
				info.setVisibility(View.GONE);

				if (descriptor.isEnabled()) {
					recyclerView.setOnTouchListener(this);
					recyclerView.addOnScrollListener(scrollListener);
				}

				// Rebuilding is skipped on plain rebinds of the same field, which keeps the
				// current scroll position instead of jumping back to the stored value.
				if (updateTimingDataNeeded) {
					updateTimingDataNeeded = false;
					updateTimingData(target);
				}

				// The bar spans min to hard max, matching the secondary progress set from the
				// scroll listener as scrolledValue minus min.
				progress.setMax(descriptor.getHardMax() - descriptor.getMin());

			}
			else {
				timingRowContainer.setVisibility(View.GONE);
				info.setVisibility(View.VISIBLE);
				info.setText(descriptor.getTitle());
			}

			final IRubikMenuAction rightButtonAction = descriptor.getRightButtonAction();

			if (rightButtonAction != null) {
				buttonEnd.setVisibility(View.VISIBLE);
				TikIconPackLoader.getInstance().loadDrawable(rightButtonAction.getIcon(), buttonEnd);

				// A disabled field still shows the icon but clicks do nothing.
				if (descriptor.isEnabled()) {
					buttonEnd.setOnClickListener(v -> delegate.triggerRubikAction(rightButtonAction));
				}
				else {
					buttonEnd.setOnClickListener(null);
				}
			}
			else {
				// Without an action the button keeps its space in a normal row, so the list stays
				// centered, but is removed in a popover to save width.
				buttonEnd.setVisibility(isPopoverMode ? View.GONE : View.INVISIBLE);
			}

			final IRubikMenuAction leftButtonAction = descriptor.getLeftButtonAction();

			if (leftButtonAction != null) {
				buttonStart.setVisibility(View.VISIBLE);
				TikIconPackLoader.getInstance().loadDrawable(leftButtonAction.getIcon(), buttonStart);

				if (descriptor.isEnabled()) {
					buttonStart.setOnClickListener(v -> delegate.triggerRubikAction(leftButtonAction));
				}
				else {
					buttonStart.setOnClickListener(null);
				}
			}
			else {
				buttonStart.setVisibility(isPopoverMode ? View.GONE : View.INVISIBLE);
			}
		}

		@Override
		public void onDescriptorUpdated(TikTimingFormField target) {
			updateTimingDataNeeded = true;
			updateUI(target);
		}

		@Override
		public void setValueAnimated(IIntValue value) {
			this.value = value; // set new value, so that we can use it at scroll listener
			// Cleared so the scroll caused by this programmatic jump updates the display without
			// writing back to the form field or firing formFieldValueChanged.
			userInteraction = false;
			recyclerView.smoothScrollToPosition(value.getValue() - timingFormField.getDescriptor().getMin());
		}

		@Override
		public void setVisible(boolean visible) {
			if (visible) {
				itemView.setVisibility(View.VISIBLE);
			}
			else {
				itemView.setVisibility(View.GONE);
			}
		}

		@Override
		public void pulseIndexButton() {
		}

		private void updateTimingData(final TikTimingFormField timingFormField) {

			List<ITikTimingListItem> timings = new ArrayList<>();
			int start = timingFormField.getDescriptor().getMin();
			int end = timingFormField.getDescriptor().getHardMax();

			// A countdown lists ticks from soft max down to min; the descending branch below is
			// taken only when soft max is greater than min.
			if (timingFormField.getDescriptor().isCountDown()) {
				start = timingFormField.getDescriptor().getSoftMax();
				end = timingFormField.getDescriptor().getMin();
			}

			if (start > end) {
				// countdown

				for (int i = start; i >= end; i--) {
					// Every 30th second gets a labelled tick, e.g. 0, 30, 60; all others get a
					// small tick.
					if (i % 30 == 0) {
						timings.add(new TikTimingListWithTimeItem(getTimeString(i), i));
					}
					else {
						timings.add(new TikTimingListSmallItem(getTimeString(i), i));
					}
				}
				// The soft max marker is only shown for counting up, since a countdown list
				// already ends at soft max.
				progressSoftMax.setVisibility(View.GONE);
			}
			else {
				// count up normal case

				for (int i = start; i <= end; i++) {
					if (i % 30 == 0) {
						timings.add(new TikTimingListWithTimeItem(getTimeString(i), i));
					}
					else {
						timings.add(new TikTimingListSmallItem(getTimeString(i), i));
					}
				}
				// The marker needs the bar's measured width, so it is placed on the first layout
				// with a nonzero width and the listener then removes itself.
				progress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {

						int width = progress.getWidth();

						if (width > 0) {

							TimingFormFieldDescriptor descriptor = timingFormField.getDescriptor();

							if (descriptor != null) {
								int max = descriptor.getHardMax() - descriptor.getMin();
								int soft = descriptor.getSoftMax() - descriptor.getMin();
								// The marker sits at the soft max fraction of the bar minus half
								// its own width, e.g. min 0, soft 60, hard 90, bar 300px and
								// marker 10px gives a left margin of 195.
								float relativeValue = soft / (float) max;
								int offset = (int) (((float) width) * relativeValue);
								final int softMarginLeft = offset - (progressSoftMax.getWidth() / 2);
								((FrameLayout.LayoutParams) progressSoftMax.getLayoutParams())
										.setMargins(softMarginLeft, 0, 0, 0);
								progressSoftMax.setVisibility(View.VISIBLE);
							}
							progress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
					}
				});
			}

			// The whole list is replaced, so a full data set change is reported.
			adapter.setItems(timings);
			adapter.notifyDataSetChanged();

			// initial positioning of list in case if we have a value
			if (value != null) {
				final int initialPosition = value.getValue() - timingFormField.getDescriptor().getMin();

				// Important to multiply by two, since there is a item decoration of halfWidthOfProgressCell at every side
				completeScrolledX = initialPosition * halfWidthOfProgressCell * 2;

				// Short delay because we have to wait a bit until layout
				new Handler(Looper.getMainLooper()).postDelayed(() -> {
					// Only after this jump are scroll callbacks processed, so the programmatic
					// scroll to the start value is not mistaken for a new value.
					recyclerView.scrollToPosition(initialPosition);
					initialValueReached = true;
				}, 200);
			}
		}

		private String getTimeString(final int time) {
			// Formats seconds as mm:ss, e.g. 5 gives "00:05", 45 gives "00:45", 125 gives "02:05";
			// minutes of 10 or more are printed as-is, so 3600 gives "60:00".
			if (time >= 0 && time < 10) {
				return "00:0" + time;
			}
			else if (time < 60) {
				return "00:" + time;
			}
			else {
				int minutes = time / 60;
				int seconds = time % 60;
				String minutesString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
				String secondsString = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
				return minutesString + ":" + secondsString;
			}
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			userInteraction = true;
			// Returning false leaves the touch to the RecyclerView so it still scrolls; this only
			// records that a user started the scroll.
			return false;
		}

		class TimingScrollListener extends RecyclerView.OnScrollListener {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// We don't want to do anything before initial position has been reached
				if (!initialValueReached) {
					return;
				}

				// Ignore scrolling further left once nothing has been scrolled
				if (completeScrolledX <= 0 && dx <= 0) {
					return;
				}

				// Each callback adds its delta, so the total follows the list's position; with an
				// 18px step, a total of 180 maps to min plus 10.
				completeScrolledX += dx;

				TimingFormFieldDescriptor descriptor = timingFormField.getDescriptor();

				int scrolledValue = descriptor.getMin();

				// While the total is zero or negative, scrolledValue stays at min.
				if (completeScrolledX > 0) {
					// Important to divide by two, since there is a item decoration of halfWidthOfProgressCell at every side
					scrolledValue = completeScrolledX / (2 * halfWidthOfProgressCell);

					scrolledValue = scrolledValue + descriptor.getMin();

					// clamp to the hard maximum
					if (scrolledValue > descriptor.getHardMax()) {
						scrolledValue = descriptor.getHardMax();
					}
				}

				// The held IIntValue is changed in place so the idle handler can snap to and store
				// the same number.
				value.setValue(scrolledValue);

				// Only set the value if the user interacted with the views.
				if (userInteraction) {
					timingFormField.setValue(value);
				}

				// The bar fill is relative to min, matching its max of hard max minus min.
				progress.setSecondaryProgress(scrolledValue - timingFormField.getDescriptor().getMin());

				if (descriptor.isCountDown()) {
					// In a countdown the tooltip shows the time left to soft max, e.g. soft max 60
					// and value 45 shows "00:15".
					tooltip.setText(getTimeString(descriptor.getSoftMax() - scrolledValue));
				}
				else {
					tooltip.setText(getTimeString(scrolledValue));
				}

			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				// Scroll state changes from programmatic scrolls, or after the field was marked
				// destroyed, are ignored so the delegate is not notified of them.
				if (!userInteraction || timingFormField.isDestroyed) {
					return;
				}

				if (newState != RecyclerView.SCROLL_STATE_IDLE) {
					tooltipInfoContainer.setVisibility(View.VISIBLE);
					timingFormField.getDelegate().timingInteractionStarted();
				}
				else {
					tooltipInfoContainer.setVisibility(View.GONE);

					// Snapping to the tick of the final value aligns the list to a whole tick when
					// the scroll stops between two.
					recyclerView.scrollToPosition(value.getValue() - timingFormField.getDescriptor().getMin());

					timingFormField.setValue(value);

					// triggering event to trigger rubik action etc.

					// we should not trigger field api if the user didnt interact yet
					if (userInteraction) {
						timingFormField.getDelegate().formFieldValueChanged();
					}
					// Called after the value change is reported, closing the
					// timingInteractionStarted call made when scrolling began.
					timingFormField.getDelegate().timingInteractionStopped();
				}
			}
		}
	}
}
