/*
 * Binds a form field group descriptor to a row view and owns the group's child form items. setView
 * fills in the title and subtitle and applies padding from the area id. For the collapsable area
 * it also wires an expand and collapse control that animates the items container's height and
 * rotates an arrow. Visibility is kept in isVisible, so a setVisible made before setView takes
 * effect once the view is bound. onDestroyView, disableInteraction and allowInteraction are passed
 * on to the children.
 */
package com.tickaroo.rubik.mvp.form;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.recyclerview.utils.animation.TikAnimationEndListener;
import com.tickaroo.ui.utils.views.TikViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TikFormGroup implements IFormFieldGroup, ITikFormItem, IDelayedInteractionFormItem {
    private static final String FORM_GROUP_SMALL = "small";
    private static final String FORM_GROUP_SMALL_ONE_THIRD = "small_one_third";

    private View view;
    @Nullable
    private View subItemsContainer;
    @Nullable
    private View arrow;
    @Nullable
    private View bottomLine;
    @Nullable
    private TextView subtitleTextView;
    @Nullable
    private TextView titleTextView;
    /**
     * isCollapsed is reset from the descriptor on each setView and flipped by clicks;
     * subItemsContainerHeight is the expanded height recorded at the first layout and used as the
     * animation target.
     */
    private boolean isCollapsed;
    private int subItemsContainerHeight;
    private FormFieldGroupDescriptor formFieldGroupDescriptor;

    private List<ITikFormItem> formItems;
    private boolean isVisible;


    public TikFormGroup(FormFieldGroupDescriptor formFieldGroupDescriptor) {
        this.formFieldGroupDescriptor = formFieldGroupDescriptor;
        // The starting visibility comes from the descriptor and is applied later by setView.
        this.isVisible = formFieldGroupDescriptor.isVisible();
    }


    @Override
    public void onDestroyView() {
        this.view = null;
        this.subItemsContainer = null;

        if (this.arrow != null) {
            // Turns off clicks on a ripple view found inside the arrow view.
            View ripple = this.arrow.findViewById(R.id.ripple);
            if (ripple != null) {
                ripple.setClickable(false);
            }
        }
        this.arrow = null;
        this.subtitleTextView = null;
        this.titleTextView = null;
        this.bottomLine = null;
        // Children release their views along with the group.
        if (formItems != null) {
            for (ITikFormItem formItem : formItems) {
                formItem.onDestroyView();
            }
        }

    }


    @Override
    public void disableInteraction() {
        if (formItems != null) {
            for (ITikFormItem formItem : formItems) {
                // Only children that implement IDelayedInteractionFormItem are told, and nested
                // TikFormGroups are among them.
                if (formItem instanceof IDelayedInteractionFormItem) {
                    ((IDelayedInteractionFormItem) formItem).disableInteraction();
                }
            }
        }
    }

    @Override
    public void allowInteraction() {
        if (formItems != null) {
            for (ITikFormItem formItem : formItems) {
                if (formItem instanceof IDelayedInteractionFormItem) {
                    ((IDelayedInteractionFormItem) formItem).allowInteraction();
                }
            }
        }
    }

    public void setView(View view, Boolean removePadding) {
        this.view = view;

        // The title view is used without a null check, so the layout must contain it; the subtitle
        // view is optional.
        titleTextView = view.findViewById(R.id.row_form_group_title);

        // Set style depending on area
        FormGroupArea formGroupArea = formFieldGroupDescriptor.getFormGroupArea();
        if (formGroupArea != null) {
            String formGroupAreaId = formGroupArea.getId();
            if (TikStringUtils.isNotEmpty(formGroupAreaId)) {
                setViewStyleFromAreaId(view, formGroupAreaId);
            }
        }

        // Title
        if (TikStringUtils.isNotEmpty(formFieldGroupDescriptor.getTitle())) {
            titleTextView.setText(formFieldGroupDescriptor.getTitle());
        } else {
            // An empty title hides the view; setView never shows it again, but updateTitle does.
            titleTextView.setVisibility(View.GONE);
        }

        // Subtitle
        subtitleTextView = view.findViewById(R.id.row_form_group_subtitle);
        if (subtitleTextView != null) {
            if (TikStringUtils.isNotEmpty(formFieldGroupDescriptor.getSubtitle())) {
                subtitleTextView.setText(formFieldGroupDescriptor.getSubtitle());
            } else {
                subtitleTextView.setVisibility(View.GONE);
            }
        }

        // Collapsable Stuff
        if (isCollapsable()) {
            isCollapsed = formFieldGroupDescriptor.isCollapsed();
            subItemsContainer = this.view.findViewById(R.id.row_form_group_items_container);
            // The real height is known only after layout, so a one-shot listener records it,
            // removes itself, and applies the starting state with a zero duration.
            subItemsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    subItemsContainerHeight = subItemsContainer.getHeight();
                    // We do not need to know when the height changes
                    subItemsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Apply the initial collapsed state without animation
                    animateInOut(isCollapsed, false);
                }
            });

            arrow = view.findViewById(R.id.row_form_group_arrow);

            View clickRipple = view.findViewById(R.id.ripple);

            // measure the container manually
            subItemsContainer.measure(0, 0);

            // Each click flips the state and animates to it.
            clickRipple.setOnClickListener(v -> {
                isCollapsed = !isCollapsed;
                animateInOut(isCollapsed, true);
            });

            bottomLine = view.findViewById(R.id.row_form_group_items_bottom_line);
        }

        // Applies any visibility that was set before the view was bound.
        setVisible(isVisible);

        // Runs after the area style, so zero padding overrides the area padding.
        if (removePadding) {
            view.setPadding(0, 0, 0, 0);
        }
    }

    private void setViewStyleFromAreaId(View view, String formGroupAreaId) {
        // Use the headline horizontal padding for the FormGroups with id "small" and "small_one_third"
        if (formGroupAreaId.equalsIgnoreCase(FORM_GROUP_SMALL) || formGroupAreaId.equalsIgnoreCase(FORM_GROUP_SMALL_ONE_THIRD)) {
            // The area id match ignores case; the view gets zero vertical padding and the headline
            // horizontal padding on both sides.
            Context context = view.getContext();
            int paddingHorizontal = (int) context.getResources().getDimension(R.dimen.row_section_headline_paddingHorizontal);
            view.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        }
    }

    private void animateInOut(boolean collapse, boolean withAnimation) {
        int animationDuration;
        int toHeight = 0;
        int toAngle = 0;
        int fromAngle = 0;

        // A duration of 0 jumps straight to the end state, while 300 is used when animated.
        if (!withAnimation) {
            animationDuration = 0;
        } else {
            animationDuration = 300;
        }

        if (collapse) {
            // Collapsing shrinks the container from the recorded height to 0 and turns the arrow
            // from 180 to 0 degrees, hiding the bottom line when the animation ends.
            TikViewUtils.animateHeightOfView(subItemsContainer, subItemsContainerHeight, toHeight, animationDuration, new TikAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (bottomLine != null) {
                        bottomLine.setVisibility(View.GONE);
                    }
                }
            });
            fromAngle = 180;
            TikViewUtils.rotateView(arrow, fromAngle, toAngle, animationDuration);
        } else {
            // Expanding grows the container from 0 to the recorded height and turns the arrow from
            // 0 to 180 degrees, showing the bottom line at the end.
            TikViewUtils.animateHeightOfView(subItemsContainer, toHeight, subItemsContainerHeight, animationDuration, new TikAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (bottomLine != null) {
                        bottomLine.setVisibility(View.VISIBLE);
                    }
                    if (subItemsContainer != null) {
                        ViewGroup.LayoutParams lp = subItemsContainer.getLayoutParams();
                        // After expanding, the height goes back to WRAP_CONTENT, so the container
                        // is no longer fixed at the recorded height.
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
            });
            fromAngle = 0;
            toAngle = 180;
            TikViewUtils.rotateView(arrow, fromAngle, toAngle, animationDuration);
        }
    }

    public void setFormItems(List<ITikFormItem> formItems) {
        this.formItems = formItems;
    }

    public List<ITikFormItem> getFormItems() {
        return formItems;
    }


    public void addFormItem(ITikFormItem fieldItem) {
        // The list is created on the first add; setFormItems replaces it.
        if (formItems == null) {
            formItems = new ArrayList<>();
        }
        formItems.add(fieldItem);
    }

    public boolean isCollapsable() {
        // Only the CollapsableArea instance itself counts, compared by reference.
        return formFieldGroupDescriptor != null && formFieldGroupDescriptor.getFormGroupArea() == FormGroupArea.CollapsableArea;
    }

    @Override
    public void setVisible(boolean visible) {
        this.isVisible = visible;
        if (view != null) {
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void updateTitle(String title, String message) {
        // Unlike setView, a non-empty title or message makes its view visible again, while an
        // empty one hides it.
        if (titleTextView != null) {
            if (TikStringUtils.isNotEmpty(title)) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            } else {
                titleTextView.setVisibility(View.GONE);
            }
        }

        if (subtitleTextView != null) {
            if (TikStringUtils.isNotEmpty(message)) {
                subtitleTextView.setVisibility(View.VISIBLE);
                subtitleTextView.setText(message);
            } else {
                subtitleTextView.setVisibility(View.GONE);
            }
        }
    }
}
