/*
 * Carries the layouts, context, score, input and index captured when a score input is set up, and
 * on each focus change passes them, together with the focused view and its new focus state, to a
 * handler method on TikScoreEditFormField; the listener holds no other state.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tickaroo.apimodel.IEditableScore;

/**
 * Forwards focus changes of a score input to {@link TikScoreEditFormField}.
 */
public final class ScoreEditFocusChangeListener implements View.OnFocusChangeListener {

  public final TikScoreEditFormField formField;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final Context context;

  public final IEditableScore score;

  public final EditText editText;

  public final int index;

  public ScoreEditFocusChangeListener(TikScoreEditFormField formField, LinearLayout firstLayout,
      LinearLayout secondLayout, Context context, IEditableScore score,
      EditText editText, int index) {
    this.formField = formField;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.context = context;
    this.score = score;
    this.editText = editText;
    this.index = index;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
     // Argument order must match the handler's parameter list: the captured values come first,
     // then the view and the focus flag.
     this.formField._lambda$updateUI$3$TikScoreEditFormField( this.firstLayout, this.secondLayout, this.context, this.score, this.editText, this.index, view, hasFocus);
  }
}
