/*
 * Base text view that applies a font from the app's assets while it is being built, and can shrink
 * and raise the tail of its text. Each constructor calls init, which joins the fonts folder with
 * the name the subclass returns. If loading throws, the view keeps its default typeface.
 */
package com.tickaroo.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TikTextView extends AppCompatTextView {

    private static final String TYPEFACE_FOLDER = "fonts/";

    /**
     * Called during construction, so an override runs before the subclass's own fields are set.
     */
    protected abstract String getTypefaceName();

    public TikTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TikTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        try {
            String path = createFilePath();
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), path));
        } catch (Exception e) {
            // do nothing and use available style
        }
    }

    private String createFilePath() {
        return TYPEFACE_FOLDER + getTypefaceName();
    }

    public void setSeparatedText(CharSequence text) {
        setSeparatedText(text, "+");
    }

    public void setSeparatedText(CharSequence text, String separator) {
        int index = text.toString().indexOf(separator);
        // An index of 0 (separator first) or -1 (no separator) gives plain text. For example,
        // "2+1" with "+" gives index 1, so "+1" is drawn as superscript at 75% size.
        if (index > 0) {
            Spannable wordtoSpan = new SpannableString(text);
            wordtoSpan.setSpan(new SuperscriptSpan(), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new RelativeSizeSpan(0.75f), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(wordtoSpan, TextView.BufferType.SPANNABLE);
        } else {
            setText(text);
        }
    }
}
