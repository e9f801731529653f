package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IScoreEditFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField;
import com.tickaroo.rubik.ui.write.internal.ScoreEditFormFieldDescriptor;
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.utils.views.TikViewUtils;
import com.tickaroo.ui.views.TikCenterZoomHorizontalScrollView;

/**
 * Score edit view. It shows two textviews with a scrollview on both.
 */
public class TikScoreEditFormField extends TikFormField<IEditableScore[]> implements IScoreEditFormField {

    /**
     * True until a top score field has received focus for the first time.
     */
    private boolean firstStart = true;

    /**
     * True if any edittext from this form is changed by the user but the updated value is not send to the presenter.
     */
    private boolean pendingChanges = false;

    /**
     * State definition which tells which view is focused.
     */
    private boolean topFocused;

    /**
     * Rootview which is used for hiding the keyboard and init edittexts for focus listener.
     */
    private View rootView;

    /**
     * View instance for the plus button to add a new score to the list.
     */
    private View plusView;

    /**
     * View instance for the minus button to remove a score from the list.
     */
    private View minusView;

    /**
     * Used for setting the color of the focused scores and max size.
     */
    private int scoresSize = 0;

    /**
     * Index of the currently focused score field.
     */
    private int currentIndex = 0;

    /**
     * Generated view ids per score, indexed like the score array; rebuilt by each updateUI.
     */
    private int[] topListEditTextIds;

    private int[] topListTitleIds;

    private int[] bottomListEditTextIds;

    private int[] bottomListTitleIds;

    /**
     * Public constructor which accepts the descriptor and the delegate.
     *
     * @param descriptor The descriptor for this form field.
     * @param delegate   The delegate which handles the events from this form field.
     */
    public TikScoreEditFormField(IFormFieldGroup group,
                                 ScoreEditFormFieldDescriptor descriptor,
                                 IScoreEditFormFieldDelegate delegate) {
        super(group, descriptor, delegate);
    }

    /**
     * The views are initialized and can be filled with values.
     *
     * @param rootView Rootview of the initialized scoreeditformfield view.
     */
    public void setViews(View rootView) {
        this.rootView = rootView;
        final Context context = rootView.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Uses the descriptor's default scores until setValue has supplied a value.
        final IEditableScore[] scores = value == null ? getDescriptor().getDefaultValue() : value;

        LinearLayout topLL = (LinearLayout) rootView.findViewById(R.id.scoreedit_scrollview_container_top);
        LinearLayout bottomLL = (LinearLayout) rootView.findViewById(R.id.scoreedit_scrollview_container_bottom);

        TextView topTitle = (TextView) rootView.findViewById(R.id.scoreedit_title_top);
        topTitle.setText(getDescriptor().getTopTitle());

        TextView bottomTitle = (TextView) rootView.findViewById(R.id.scoreedit_title_bottom);
        bottomTitle.setText(getDescriptor().getBottomTitle());

        // The plus and minus buttons are inflated once per setViews and re-attached after every
        // rebuild, because updateUI first clears both rows.
        plusView = inflater.inflate(R.layout.score_edit_plus, topLL, false);
        minusView = inflater.inflate(R.layout.score_edit_minus, bottomLL, false);

        updateUI(scores, inflater, topLL, bottomLL, context, getDescriptor().getCurrentIndex());
    }

    private void updateUI(final IEditableScore[] scores, final LayoutInflater inflater, final LinearLayout topLL, final LinearLayout bottomLL,
                          final Context context, int selectedIndex) {
        topLL.removeAllViews();
        bottomLL.removeAllViews();

        // All four id arrays are sized to the score count, and the colour loops stop at this size
        // so they never read past them.
        scoresSize = scores.length;
        topListTitleIds = new int[scoresSize];
        topListEditTextIds = new int[scoresSize];
        bottomListTitleIds = new int[scoresSize];
        bottomListEditTextIds = new int[scoresSize];

        // Iterates through all scores and add an edittext to the corresponding view
        int index = 0;
        for (final IEditableScore score : scores) {
            View topView = inflater.inflate(R.layout.score_edit_field, topLL, false);
            final EditText top = (EditText) topView.findViewById(R.id.score_edit_text);
            // The bottom view is inflated with topLL as parent only for layout params; it is added
            // to bottomLL below.
            View bottonView = inflater.inflate(R.layout.score_edit_field, topLL, false);
            final EditText bottom = (EditText) bottonView.findViewById(R.id.score_edit_text);

            final int topEditIndex = index;

            // Ids are generated at runtime so that every one of the repeated field layouts gets a
            // distinct id, which RelativeLayout rules and the later lookups need.
            int riidFor2000x = TikViewUtils.generateViewId();
            topListEditTextIds[index] = riidFor2000x;
            top.setId(riidFor2000x);
            top.setText(score.getScore1());
            top.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes straight into the score object, so the array held as value changes as
                    // the user types.
                    score.setScore1(s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // NOOP
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Marks that the delegate has not yet been told about the edit; setValue
                    // clears it.
                    pendingChanges = true;
                }
            });

            top.setImeOptions(EditorInfo.IME_ACTION_DONE);
            top.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Delays the notify by 100 ms; on NEXT focus moves to the bottom field of the
                    // same score, on DONE the keyboard is hidden.
                    v.postDelayed(() -> {
                        delegate.formFieldValueChanged();
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            bottom.requestFocus();
                        } else {
                            TikKeyboardUtils.hideKeyboard(rootView);
                        }
                    }, 100);
                    return true;
                }

                return false;
            });
            top.setOnFocusChangeListener((v, hasFocus) -> {
                // On the first focus event the highlight uses the descriptor's index rather than
                // this field's index, and the keyboard is shown explicitly.
                if (firstStart) {
                    setTextColorForFocusedScores(topLL, bottomLL, getDescriptor().getCurrentIndex(), context, true, hasFocus,
                            score.getReadonly());
                    firstStart = false;
                    InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(top, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    // Losing focus with unsent edits notifies the delegate after 100 ms.
                    if (!hasFocus && pendingChanges) {
                        topLL.postDelayed(() -> {
                            delegate.formFieldValueChanged();
                        }, 100);
                    }
                    if (hasFocus) {
                        topFocused = true;
                        currentIndex = topEditIndex;
                    }
                    setTextColorForFocusedScores(topLL, bottomLL, topEditIndex, context, true, hasFocus, score.getReadonly());
                }
            });

            TextView topTitle = (TextView) topView.findViewById(R.id.score_edit_title);

            int riidFor2001x = TikViewUtils.generateViewId();
            topListTitleIds[index] = riidFor2001x;
            topTitle.setId(riidFor2001x);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top.getLayoutParams();
            // Places the edit text above its title through the generated title id, so the title id
            // must be set first.
            layoutParams.addRule(RelativeLayout.ABOVE, riidFor2001x);

            if (TikStringUtils.isNotEmpty(score.getTitle())) {
                topTitle.setVisibility(View.VISIBLE);
                topTitle.setText(score.getTitle());
            } else {
                topTitle.setVisibility(View.GONE);
            }

            topLL.addView(topView);

            int riidFor2002x = TikViewUtils.generateViewId();
            bottomListEditTextIds[index] = riidFor2002x;
            bottom.setId(riidFor2002x);
            bottom.setText(score.getScore2());
            bottom.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    score.setScore2(s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // NOOP
                }

                @Override
                public void afterTextChanged(Editable s) {
                    pendingChanges = true;
                }
            });

            bottom.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    v.postDelayed(() -> {
                        delegate.formFieldValueChanged();
                        TikKeyboardUtils.hideKeyboard(rootView);
                    }, 100);
                    return true;
                }

                return false;
            });

            TextView bottomTitle = (TextView) bottonView.findViewById(R.id.score_edit_title);

            int riidFor2003x = TikViewUtils.generateViewId();
            bottomListTitleIds[index] = riidFor2003x;
            bottomTitle.setId(riidFor2003x);
            layoutParams = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, riidFor2003x);

            final int bottomEditIndex = index;
            bottom.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus && pendingChanges) {
                    bottomLL.postDelayed(() -> delegate.formFieldValueChanged(), 100);
                }
                if (hasFocus) {
                    topFocused = false;
                    currentIndex = bottomEditIndex;
                }
                setTextColorForFocusedScores(topLL, bottomLL, bottomEditIndex, context, false, hasFocus, score.getReadonly());
            });

            if (TikStringUtils.isNotEmpty(score.getTitle())) {
                bottomTitle.setVisibility(View.VISIBLE);
                bottomTitle.setText(score.getTitle());
            } else {
                bottomTitle.setVisibility(View.GONE);
            }

            bottomLL.addView(bottonView);
            index++;

            // A field is editable only when the score is not read-only and the whole field is
            // enabled.
            top.setEnabled(!score.getReadonly() && descriptor.isEnabled());
            bottom.setEnabled(!score.getReadonly() && descriptor.isEnabled());
        }

        plusView.findViewById(R.id.score_edit_button).setOnClickListener(v -> {
            // currentIndex never goes below zero here, so the descriptor's index is always taken
            // before the delegate is asked to add.
            if (currentIndex >= 0) {
                // A new score is added and therefore set an index for selected it
                currentIndex = getDescriptor().getCurrentIndex();
            }
            getDelegate().addScore();
        });
        // Adds the button only when it is not already a child, so repeated setup never attaches it
        // twice.
        if (topLL.indexOfChild(plusView) < 0) {
            topLL.addView(plusView);
        }
        if (getDescriptor().canAddScore()) {
            plusView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout stable when the button is not
            // allowed.
            plusView.setVisibility(View.INVISIBLE);
        }

        minusView.findViewById(R.id.score_edit_button).setOnClickListener(v -> {
            if (currentIndex >= 0) {
                // A score is removed and set an index for selected it
                currentIndex = getDescriptor().getCurrentIndex();
            }
            getDelegate().removeScore();
        });
        if (bottomLL.indexOfChild(minusView) < 0) {
            bottomLL.addView(minusView);
        }
        if (getDescriptor().canRemoveScore()) {
            minusView.setVisibility(View.VISIBLE);
        } else {
            minusView.setVisibility(View.INVISIBLE);
        }

        // No highlight is restored before the first focus, so the first focus listener decides the
        // initial highlight.
        if (!firstStart) {
            setTextColorForFocusedScores(topLL, bottomLL, selectedIndex, context, topFocused, true, false);
        }
    }

    /**
     * Set the color of the score text for the focused view.
     *
     * @param topLL      Layout for the scrollview with the top scores.
     * @param bottomLL   Layout for the scrollview with the bottom scores.
     * @param index      Index for the score which one has focus.
     * @param context    Context used to get the color from the resources.
     * @param isTopFocus True if the focused score is a top score, otherwise the score is on the bottom edittext.
     * @param hasFocus   True if the edittext has focus, otherwise false.
     * @param isReadOnly True if the focused score is read-only and must not be highlighted.
     */
    private void setTextColorForFocusedScores(LinearLayout topLL, LinearLayout bottomLL, int index, Context context,
                                              boolean isTopFocus, boolean hasFocus, boolean isReadOnly) {

        int childCount = topLL.getChildCount();

        // Centres both scroll views on the index; the boolean tells each whether its row owns the
        // focus.
        if (hasFocus) {
            ((TikCenterZoomHorizontalScrollView) topLL.getParent()).setCurrentItemAndCenter(index, isTopFocus);
            ((TikCenterZoomHorizontalScrollView) bottomLL.getParent()).setCurrentItemAndCenter(index, !isTopFocus);
        }

        // Bounds by both child count and score count, since the row also holds the plus or minus
        // button.
        for (int i = 0; i < childCount && i < scoresSize; i++) {
            View child = topLL.getChildAt(i);
            EditText editText = (EditText) child.findViewById(topListEditTextIds[i]);
            TextView titleField = (TextView) child.findViewById(topListTitleIds[i]);

            // Skips children whose ids do not match, such as the plus or minus button.
            if (editText == null || titleField == null)
                continue;

            // highlight the selected score unless it is read-only
            if (i == index && !isReadOnly) {
                editText.setTextColor(ContextCompat.getColor(context, R.color.tickaroo_corporate_orange));
            } else {
                editText.setTextColor(ContextCompat.getColor(context, R.color.textColor_content));
            }

            // The title is only selected in the row that has focus.
            titleField.setSelected(i == index && isTopFocus);
        }
        childCount = bottomLL.getChildCount();
        for (int i = 0; i < childCount && i < scoresSize; i++) {
            View child = bottomLL.getChildAt(i);
            EditText editText = (EditText) child.findViewById(bottomListEditTextIds[i]);
            TextView titleField = (TextView) child.findViewById(bottomListTitleIds[i]);

            if (editText == null || titleField == null)
                continue;

            // highlight the selected score unless it is read-only
            if (i == index && !isReadOnly) {
                editText.setTextColor(ContextCompat.getColor(context, R.color.tickaroo_corporate_orange));
            } else {
                editText.setTextColor(ContextCompat.getColor(context, R.color.textColor_content));
            }

            titleField.setSelected(i == index && !isTopFocus);
        }
    }

    /**
     * Get descriptor from the form field.
     */
    public ScoreEditFormFieldDescriptor getDescriptor() {
        return (ScoreEditFormFieldDescriptor) descriptor;
    }

    /**
     * Get delegate from the form field.
     */
    public IScoreEditFormFieldDelegate getDelegate() {
        return (IScoreEditFormFieldDelegate) delegate;
    }

    @Override
    public void setError(String error) {
        // this view has no error label, therefore the error is shown as a toast
        if (TikStringUtils.isNotEmpty(error) && rootView != null) {
            Toast.makeText(rootView.getContext(), error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        View rootView = this.rootView;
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
        // Only the root view is released; the add and remove setters check it before touching the
        // buttons.
        rootView = null;
    }

    @Override
    public void setCanAddScore(boolean canAddScore) {
        if (rootView == null) {
            return;
        }
        if (canAddScore) {
            plusView.setVisibility(View.VISIBLE);
        } else {
            plusView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setCanRemoveScore(boolean canRemoveScore) {
        if (rootView == null) {
            return;
        }
        if (canRemoveScore) {
            minusView.setVisibility(View.VISIBLE);
        } else {
            minusView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Writes the given value to the form element.
     *
     * @param value value to be written.
     */
    @Override
    public void setValue(IEditableScore[] value) {
        this.value = value;
        // Without a view the value is only stored and is drawn by the next setViews.
        if (rootView == null) {
            return;
        }
        // The new value replaces user edits, so nothing is left to report.
        pendingChanges = false;

        Context context = rootView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout topLL = (LinearLayout) rootView.findViewById(R.id.scoreedit_scrollview_container_top);
        LinearLayout bottomLL = (LinearLayout) rootView.findViewById(R.id.scoreedit_scrollview_container_bottom);

        TextView topTitle = (TextView) rootView.findViewById(R.id.scoreedit_title_top);
        topTitle.setText(getDescriptor().getTopTitle());

        TextView bottomTitle = (TextView) rootView.findViewById(R.id.scoreedit_title_bottom);
        bottomTitle.setText(getDescriptor().getBottomTitle());

        // Kept in a local and written back so the index chosen before the rebuild stays selected
        // after it.
        int currentIndex = this.currentIndex;
        updateUI(value, inflater, topLL, bottomLL, context, currentIndex);

        this.currentIndex = currentIndex;

        ((TikCenterZoomHorizontalScrollView) topLL.getParent()).setCurrentItemAndCenter(this.currentIndex, topFocused);
        ((TikCenterZoomHorizontalScrollView) bottomLL.getParent()).setCurrentItemAndCenter(this.currentIndex, !topFocused);
    }
}
