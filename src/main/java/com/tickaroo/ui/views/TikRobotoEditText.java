/*
 * EditText that, from each constructor, loads a Roboto Mono font from the app's assets and applies
 * it.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class TikRobotoEditText extends AppCompatEditText {
    private static final String TYPEFACE_FOLDER = "fonts/";

    public TikRobotoEditText(Context context) {
        super(context);
        init();
    }


    public TikRobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public TikRobotoEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        Typeface typeface = null;

        // If the asset cannot be loaded, the exception is ignored and the view keeps its default
        // typeface. Each instance creates its own Typeface object.
        try {
            String pathToTypeface = createFilePath();
            typeface = Typeface.createFromAsset(getContext().getAssets(), pathToTypeface);
            setTypeface(typeface);
        } catch (Exception ignored) {

        }
    }


    private String createFilePath() {
        return TYPEFACE_FOLDER + "RobotoMono-Regular.ttf";
    }
}
