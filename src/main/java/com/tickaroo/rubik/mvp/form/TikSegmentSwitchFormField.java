package com.tickaroo.rubik.mvp.form;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.android.IntValue;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.tiklib.string.TikStringUtils;

/**
 * The TikSegmentSwitchFormField displays a widget that looks like this: <br/> <br/> +-----------+     <br/>
 * |new New    |     <br/> +-----------+     <br/> |old Old    | <br/> +-----------+ <br/> <br/> There is only one
 * segment selected at a time. <br/> If not field is selected at the beginning than no field is selected. Only by click
 * the selection state swaps between the segments.
 */
public class TikSegmentSwitchFormField extends TikFormField<IIntValue> implements ISegmentSwitchFormField {

    /**
     * Null until setViews runs and again after onDestroyView; every method that touches views
     * checks it first.
     */
    private LinearLayout rootView;

    private Boolean isHorizontal;

    /**
     * Holds a title that arrived before the views were bound, so setViews can apply it later.
     */
    private String title;

    public TikSegmentSwitchFormField(IFormFieldGroup group, SegmentSwitchFormFieldDescriptor descriptor, IFormFieldDelegate
            delegate) {
        super(group, descriptor, delegate);
        this.isHorizontal = descriptor.isHorizontal();
        this.value = descriptor.getDefaultValue();
    }

    /**
     * Binds the inflated row. A title stored earlier wins over the descriptor title; an empty one
     * falls back to the descriptor.
     */
    public void setViews(LinearLayout rootView){
        this.rootView = rootView;
        if (TikStringUtils.isEmpty(title)) {
            setTitle(descriptor.getTitle());
        } else {
            setTitle(title);
        }

        // Unboxed here, so a descriptor that returned null for isHorizontal would throw at this
        // point.
        if (isHorizontal) {
            LinearLayout segment_container = rootView.findViewById(R.id.segment_container);
            segment_container.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    public SegmentSwitchFormFieldDescriptor getDescriptor() {
        return (SegmentSwitchFormFieldDescriptor) descriptor;
    }

    public IFormFieldDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void setTitle(String title) {
        if (rootView != null) {
            TextView segmentTitle = rootView.findViewById(R.id.segment_title);
            segmentTitle.setText(title);

            if (TikStringUtils.isNotEmpty(title)) {
                segmentTitle.setVisibility(View.VISIBLE);
            } else {
                segmentTitle.setVisibility(View.GONE);
            }
        } else {
            this.title = title;
        }
    }

    /**
     * Creates an IntValue on first use so a click works even when the descriptor gave no default
     * value.
     */
    public void setIntValue(int value) {
        if (this.value == null) {
            this.value = new IntValue();
        }
        this.value.setValue(value);
    }

    @Override
    public void setValue(IIntValue value) {
        super.setValue(value);

        if (rootView != null) {

            LinearLayout segment_container = rootView.findViewById(R.id.segment_container);
            // A value equal to the child count passes the guard but then matches no segment, so
            // nothing is selected. Segments are matched by their tag, so divider views are skipped.
            if (segment_container != null && segment_container.getChildCount() >= value.getValue()) {
                for (int i = 0; i < segment_container.getChildCount(); i++) {
                    View child = segment_container.getChildAt(i);
                    if (child.getTag() != null) {
                        child.setSelected((int) child.getTag() == value.getValue());
                    }
                }
            }
        }
    }

    @Override
    public void setError(String error) {
        if (TikStringUtils.isNotEmpty(error) && rootView != null) {
            Toast.makeText(rootView.getContext(), error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (rootView != null) {
            if (visible) {
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        this.rootView = null;
    }

    /**
     * Updates the choices of the segment control
     *
     * @param choices new choices
     */
    @Override
    public void updateChoices(String[] choices) {

        if (rootView == null) {
            return;
        }

        // Used as given; a null array throws at the length read below.
        final String[] nullSafeChoices = choices;
        final LinearLayout segment_container = rootView.findViewById(R.id.segment_container);

        // remove all segments
        segment_container.removeAllViews();

        final int choiceCount = nullSafeChoices.length;
        int i = 0;
        for (final String choice : nullSafeChoices) {

            // Copied into a final local because the click listener captures it, while i keeps
            // changing.
            final int index = i;
            // inflate segment button
            TextView segment = (TextView) LayoutInflater.from(rootView.getContext()).inflate(
                    isHorizontal ? R.layout.segment_button_horizontal : R.layout.segment_button, rootView, false);

            // set text of button
            segment.setText(choice);
            // The tag marks a view as a segment; deselectOtherSegmentFields skips untagged views
            // such as the dividers.
            segment.setTag(index);
            segment.setOnClickListener(v -> {
                // Clicking an already selected segment keeps it selected; there is no toggling
                // off.
                if (!segment.isSelected()) {
                    segment.setSelected(true);
                }
                // set value to the wrapping model
                setIntValue(index);
                // deselect others
                deselectOtherSegmentFields(segment_container, index);
                // Notified only after the model value and the other segments are updated, so the
                // delegate sees a consistent state.
                delegate.formFieldValueChanged();
            });

            // Restore old state if form field has already a value
            if (value != null && value.getValue() == index) {
                segment.setSelected(true);
            }

            // set custom background of segment button depending on position
            if (isHorizontal) {
                // First and last segments get rounded end backgrounds. With a single choice, i ==
                // 0 wins, so it gets only the left or top shape.
                if (i == 0) {
                    setBackground(segment, R.drawable.grey_segment_button_left_background);
                } else if (i == choiceCount - 1) {
                    setBackground(segment, R.drawable.grey_segment_button_right_background);
                } else {
                    setBackground(segment, R.drawable.grey_segment_button_center_background);
                }
            } else {
                if (i == 0) {
                    setBackground(segment, R.drawable.grey_segment_button_top_background);
                } else if (i == choiceCount - 1) {
                    setBackground(segment, R.drawable.grey_segment_button_bottom_background);
                } else {
                    setBackground(segment, R.drawable.grey_segment_button_center_background);
                }
            }
            segment_container.addView(segment);

            if (descriptor != null) {
                segment.setEnabled(descriptor.isEnabled());
            }

            // A one pixel black divider goes between segments but not after the last one. For 3
            // choices the container holds 5 children.
            if (i < choiceCount - 1) {
                View view = new View(rootView.getContext());
                if (isHorizontal) {
                    view.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                view.setBackgroundColor(Color.BLACK);

                segment_container.addView(view);
            }
            i++;
        }
    }

    /**
     * Deselects all segment fields in the given {@link LinearLayout} but not the selected one.
     *
     * @param parent        The parent {@link LinearLayout}
     * @param selectedIndex the segment field to be selected.
     */
    private static void deselectOtherSegmentFields(LinearLayout parent, int selectedIndex) {
        int fieldCount = parent.getChildCount();
        for (int i = 0; i < fieldCount; i++) {
            View v = parent.getChildAt(i);
            // The tag is unboxed as an int, so every tagged child must carry an Integer.
            if (v.getTag() != null && (int) v.getTag() != selectedIndex) {
                v.setSelected(false);
            }
        }
    }

    /**
     * Sets the drawable with the given id as a background of the given {@link View}. It uses the right method depending
     * on the android version.
     *
     * @param v            the view that gets the drawable as background
     * @param drawableResId The {@link DrawableRes} id
     */
    private static void setBackground(View v, @DrawableRes int drawableResId) {
        // setBackground exists only from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackground(ContextCompat.getDrawable(v.getContext(), drawableResId));
        } else {
            v.setBackgroundDrawable(ContextCompat.getDrawable(v.getContext(), drawableResId));
        }
    }

}
