/*
 * Text view used as a form element that switches between VISIBLE and GONE, so a hidden button
 * takes no layout space. It stores its current text in a SavedState parcel that wraps the
 * superclass state, so the text survives a view state save and restore.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tickaroo.rubik.ui.forms.client.IFormElement;

public class TikTextButtonFormField extends AppCompatTextView implements IFormElement {


    public TikTextButtonFormField(Context context) {
        super(context);
    }

    public TikTextButtonFormField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTextButtonFormField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisible(boolean visible) {
        if(visible){
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {

        final Parcelable parcelable = super.onSaveInstanceState();
        final SavedState myState = new SavedState(parcelable);

        myState.text = getText().toString();

        return myState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that this class did not create goes straight to the superclass, and no text is
        // restored.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState savedState = (SavedState) state;

        // The superclass state is restored first and the saved text is set afterwards, so the
        // saved string is what stays shown.
        super.onRestoreInstanceState(savedState.getSuperState());

        setText(savedState.text);
    }

    static class SavedState extends BaseSavedState {

        String text;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the same order that writeToParcel writes: first the superclass state, then the
         * text.
         */
        private SavedState(Parcel in) {
            super(in);
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }

        /**
         * The platform uses CREATOR to rebuild SavedState instances from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
