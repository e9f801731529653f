/*
 * Provides a rich-text editor view that keeps an attributed text value (plain text plus a list of
 * attributes) in step with the spans shown in the editor. setValue pushes a value into the editor
 * as text and spans. onTextChanged, the formatting actions and the link dialog rebuild the value's
 * text or attributes from those spans, and onTextChanged and the formatting actions then notify
 * the delegate. Selecting text opens an action mode with six added items that toggle headline,
 * bold, italic, underline, strikethrough and link spans; the link item opens a dialog that also
 * reacts to clipboard changes while it is visible. The notifyTextChanged flag is lowered around
 * programmatic text changes so they do not overwrite the value, and a cursor position restored
 * from instance state takes effect only at the next setValue call.
 */
package com.tickaroo.ticker.write.form;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.apimodel.android.text.AbstractSpan;
import com.tickaroo.apimodel.android.text.RefSpan;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IRichTextAreaFormField;
import com.tickaroo.rubik.ui.write.client.IRichTextFormFieldDelegate;
import com.tickaroo.ticker.write.R;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.utils.span.TikAttrPair;
import com.tickaroo.ui.utils.span.TikAttrUtils;
import com.tickaroo.ui.utils.span.TikSpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own selection action-mode callback and clipboard listener, both wired in init. The
 * link dialog and clipboard paths call the delegate without a null check, so a delegate must be
 * set before they run.
 */
public class TikRichTextAreaFormField extends AppCompatEditText implements IRichTextAreaFormField,
        ClipboardManager.OnPrimaryClipChangedListener, ActionMode.Callback {


    /**
     * Serves as both group id and item id for all six formatting items; removeGroup uses it to
     * drop them before they are re-added, and because the ids are equal the click handler tells
     * the items apart by condensed title.
     */
    private static final int WYSIWYG = 1000;
    /**
     * While false, onTextChanged neither rewrites value nor notifies the delegate; this class
     * lowers it only around its own setText and state-restore calls.
     */
    private boolean notifyTextChanged = true;
    /**
     * Carries the cursor position from restored instance state to the next setValue, which applies
     * it only if it does not exceed the new text length; reset puts it back to 0.
     */
    private int savedCurserPos = 0;
    private static final String TYPEFACE_FOLDER = "fonts/";
    private InputMethodManager inputMethodManager;
    private ClipboardManager clipboardManager;
    private IRichTextFormFieldDelegate delegate;
    private RichTextAreaFormFieldDescriptor descriptor;
    /**
     * Dialog and link field from the most recent addUrlSpanWrapper call; the clipboard confirm
     * dialog writes its URL into this same field.
     */
    private MaterialDialog linkDialog;
    private EditText addLinkEditText;
    /**
     * True while the link dialog is open; onPrimaryClipChanged ignores clipboard changes at all
     * other times.
     */
    private boolean isAddLinkDialogVisible;
    /**
     * Model value mirrored from the editor: setValue, reset and restore replace it, onTextChanged
     * rewrites its text and attributes, and the formatting actions and link dialog rewrite only
     * its attributes.
     */
    private IAttributedText value;
    /**
     * Editor content captured at the end of setValue so attribute spans can be applied to it;
     * onActionItemClicked works on its own local instead.
     */
    private Spannable spannable;
    /**
     * Parallel lists: entry i of removedLinkRanges holds start, end and flags for the span at
     * entry i of removedLinkSpans, so the link dialog's dismiss listener can put each span back
     * exactly where it was.
     */
    private final List<Object> removedLinkSpans = new ArrayList<>();
    private final List<int[]> removedLinkRanges = new ArrayList<>();

    /**
     * Each constructor finishes with init, so the font, the action-mode callback and the clipboard
     * listener are set up however the view is created or inflated.
     */
    public TikRichTextAreaFormField(Context context) {
        super(context);
        init();
    }

    public TikRichTextAreaFormField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikRichTextAreaFormField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The delegate receives change notifications and supplies dialog texts and URL checks; change
     * notifications are skipped while it is null.
     */
    public void setDelegate(IRichTextFormFieldDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * A null descriptor is stored but leaves the current value and text untouched; otherwise its
     * default value goes through setValue, so a null default yields a new empty value.
     */
    public void setDescriptor(RichTextAreaFormFieldDescriptor descriptor) {
        this.descriptor = descriptor;
        if (descriptor != null) {
            setValue(descriptor.getDefaultValue());
        }
    }

    /**
     * Replaces the shown text without running onTextChanged's model update or delegate call, so
     * value stays exactly as it was.
     */
    public void setStringValue(String value) {
        notifyTextChanged = false;
        setText(value);
        notifyTextChanged = true;
    }

    /**
     * Keeps the passed object as value, or a new empty one for null, while the editor shows the
     * text returned by TikAttrUtils.prepareQuotes with spans built from its attributes. Only
     * attributes that are AbstractSpan instances become spans. Adding spans afterwards changes no
     * characters, so onTextChanged does not run for them and value is not rebuilt here.
     */
    @Override
    public void setValue(IAttributedText attributedText) {

        if (attributedText == null) {
            this.value = TikRubik.getSingleton().getRubikEnvironment().getApiFactory().createTextAttributedText();
            value.setText("");
            value.setAttrs(new IAbstractAttribute[0]);
        } else {
            this.value = attributedText;
        }
        final TikAttrPair tikAttrPair = TikAttrUtils.prepareQuotes(value.getText(), value.getAttrs());
        setStringValue(tikAttrPair.getText());
        // Guards setSelection against an index past the end, which would throw. Example: a saved
        // cursor of 5 is applied to a 12-character text, while a saved cursor of 20 is skipped.
        if (savedCurserPos <= tikAttrPair.getText().length()) {
            setSelection(savedCurserPos);
        }
        spannable = getText();

        if (tikAttrPair.getAttrs() != null) {
            for (IAbstractAttribute attrs : tikAttrPair.getAttrs()) {
                if (attrs instanceof AbstractSpan) {
                    AbstractSpan abstractSpan = (AbstractSpan) attrs;
                    TikSpanUtils.setSpanFromAttrs(getContext(), spannable, abstractSpan);
                }
            }
        }
    }

    /**
     * Returns the object itself; user edits and formatting update it in place, while setValue,
     * reset and restore replace it with another object.
     */
    @Override
    public IAttributedText getValue() {
        return value;
    }

    /**
     * Errors appear as a long toast instead of on the field itself; a message that
     * TikStringUtils.isNotEmpty rejects shows nothing.
     */
    @Override
    public void setError(String errorMsg) {
        if (TikStringUtils.isNotEmpty(errorMsg)) {
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the field keeps its space in the layout.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }

    }

    /**
     * For user edits, copies the full text into value, rebuilds its attributes from the current
     * spans and notifies the delegate. While notifyTextChanged is false the whole body is skipped,
     * including the superclass call.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (notifyTextChanged) {
            // Value can be null here, for example before any setValue or after restoring a state
            // saved without one, so an empty object is created before writing to it.
            if (value == null) {
                value = TikRubik.getSingleton().getRubikEnvironment().getApiFactory().createTextAttributedText();
            }

            value.setText(text.toString());
            value.setAttrs(TikSpanUtils.setAttrsFromTextfield(getContext(), getText()));

            if (delegate != null) {
                delegate.formFieldValueChanged();
            }
            super.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    /**
     * Loads the font at createFilePath from the app assets; if that throws, the default typeface
     * stays. Both system services come from the application context, and the clipboard listener
     * registered here stays in place until removePrimaryClipChangeListener is called.
     */
    private void init() {
        try {
            final String fileName = createFilePath();
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), fileName);
            setTypeface(font);
        } catch (Exception e) {
            // font does not exist.. do nothing
        }

        setCustomSelectionActionModeCallback(this);

        inputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        clipboardManager = (ClipboardManager) getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(this);
        setLinkTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_text_link_color));
    }

    /**
     * Clears the text without notifying the delegate, replaces value with a new object from the
     * API factory and forgets any saved cursor, so the next setValue places the cursor at 0.
     */
    public void reset() {
        notifyTextChanged = false;
        setText("");
        value = TikRubik.getSingleton().getRubikEnvironment().getApiFactory().createTextAttributedText();
        savedCurserPos = 0;
        notifyTextChanged = true;
    }

    /**
     * Stores hint, selection start and value on top of the superclass state; the cursor is not
     * applied on restore but passed through savedCurserPos to the next setValue.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);

        if (getHint() != null) {
            state.hint = getHint().toString();
        }

        state.cursorPos = getSelectionStart();
        if (this.value != null) {
            state.value = this.value;
        }
        return state;
    }

    /**
     * A state of another type goes straight to the superclass. Otherwise the superclass restore,
     * which can set the text, runs with notifyTextChanged lowered so that text does not overwrite
     * value before value is taken from the saved state.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        notifyTextChanged = false;
        super.onRestoreInstanceState(savedState.getSuperState());
        notifyTextChanged = true;

        setHint(savedState.hint);
        // Only remembered here; it takes effect when setValue is next called.
        savedCurserPos = savedState.cursorPos;
        value = savedState.value;

    }

    /**
     * Parcelable holder for the extra state; the Parcel constructor must read the fields in
     * exactly the order writeToParcel writes them: hint, cursorPos, value.
     */
    static class SavedState extends View.BaseSavedState {

        String hint;
        int cursorPos;
        IAttributedText value;
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            hint = in.readString();
            cursorPos = in.readInt();
            // readValue needs a class loader for the concrete attributed-text class; the loader of
            // IAttributedText is used.
            value = (IAttributedText) in.readValue(IAttributedText.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(hint);
            out.writeInt(cursorPos);
            // writeValue accepts only types Parcel supports, such as Parcelable or Serializable,
            // so the stored value has to be one of them when state is saved.
            out.writeValue(value);
        }
    }

    /**
     * Returning true lets the selection action mode start; its menu content is set up in
     * onPrepareActionMode.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    /**
     * Runs each time the mode is prepared: clears the title, then sets the items already in the
     * menu to show if there is room below API 23 (M) and always from M on, then rebuilds the
     * formatting items.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

        mode.setTitle("");
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            }
        } else {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            }
        }

        // Removing the group first keeps repeated prepares from adding the six items a second
        // time.
        menu.removeGroup(WYSIWYG);

        // Each item's condensed title (H, B, I, U, S, URL) is the key onActionItemClicked switches
        // on, so these titles and the switch cases must stay in step.
        MenuItem headline = menu.add(WYSIWYG, WYSIWYG, 0, R.string.span_headline);
        headline.setTitleCondensed("H");
        headline.setIcon(R.drawable.wysiwyg_headline);
        headline.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem bold = menu.add(WYSIWYG, WYSIWYG, 0, R.string.span_bold);
        bold.setTitleCondensed("B");
        bold.setIcon(R.drawable.wysiwyg_bold);
        bold.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem italic = menu.add(WYSIWYG, WYSIWYG, 0, R.string.span_italic);
        italic.setTitleCondensed("I");
        italic.setIcon(R.drawable.wysiwyg_italic);
        italic.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem underline = menu.add(WYSIWYG, WYSIWYG, 0, R.string.span_underlined);
        underline.setTitleCondensed("U");
        underline.setIcon(R.drawable.wysiwyg_underline);
        underline.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem strikethrough = menu.add(WYSIWYG, WYSIWYG, 0, R.string.span_strikethrough);
        strikethrough.setTitleCondensed("S");
        strikethrough.setIcon(R.drawable.wysiwyg_strikethrough);
        strikethrough.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem url = menu.add(WYSIWYG, WYSIWYG, 0, R.string.span_link);
        url.setTitleCondensed("URL");
        url.setIcon(R.drawable.wysiwyg_ref);
        url.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    /**
     * Toggles the chosen formatting over the selection, then rebuilds value's attributes from the
     * spans and notifies the delegate. The six formatting titles return true unless value is null.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        boolean isHandled = false;
        Spannable spannable = getText();
        if (spannable != null) {
            int start = getSelectionStart();
            int end = getSelectionEnd();
            // Captured before any span changes and used as the upper bound when merged spans are
            // re-added.
            int last = spannable.length();

            switch ((String) item.getTitleCondensed()) {
                case "B":
                    // 1. check if there's already a bold span
                    StyleSpan[] boldspans = spannable.getSpans(start, end, android.text.style.StyleSpan.class);

                    // Only bold StyleSpans that carry SPAN_USER count, so italic StyleSpans and
                    // spans without that flag are left alone.
                    List<StyleSpan> boldspanList = new ArrayList<>();
                    for (StyleSpan boldspan : boldspans) {
                        if ((spannable.getSpanFlags(boldspan) & Spanned.SPAN_USER) != 0) {
                            if (boldspan.getStyle() == android.graphics.Typeface.BOLD) {
                                boldspanList.add(boldspan);
                            }
                        }
                    }
                    // With no bold span in range, the whole selection becomes bold.
                    if (boldspanList.size() == 0) { // no span available
                        TikSpanUtils.addBoldSpan(spannable, start, end);
                    } else {
                        // 1. collect start and end for all spans
                        int mstart = start; // min start
                        int mend = end;     // max end
                        boolean expanding = false;
                        // Every matching span is removed first. In the single-span case, bold
                        // 2..10 with selection 4..6 leaves bold 2..4 and 6..10, which unbolds the
                        // selection, while bold 5..10 with selection 2..7 becomes one bold span
                        // 2..10.
                        for (StyleSpan boldspan : boldspanList) {
                            int sstart = spannable.getSpanStart(boldspan); // span start
                            int send = spannable.getSpanEnd(boldspan);     // span end
                            spannable.removeSpan(boldspan);                // remove span
                            if (boldspanList.size() == 1) {   // only 1 span available
                                if (sstart <= start && send >= end) { // span covers the whole selection
                                    //2. rebuild the parts outside the selection
                                    if (sstart < start) {
                                        TikSpanUtils.addBoldSpan(spannable, sstart, start);
                                    }
                                    if (send > end) {
                                        TikSpanUtils.addBoldSpan(spannable, end, send);
                                    }
                                } else { // only 1 span, but selection reaches beyond it
                                    TikSpanUtils.addBoldSpan(spannable, Math.min(sstart, start), Math.max(send, end));
                                }
                            } else { // remember largest
                                // With several spans only the outer bounds are kept. Example: bold
                                // 1..3 and 6..9 with selection 2..7 give mstart 1 and mend 9, so
                                // one bold span 1..9 is added after the loop.
                                mstart = Math.min(mstart, sstart);
                                mend = Math.max(mend, send);
                                expanding = true;
                            }
                        }
                        if (expanding) { // expand it wide

                            // Bounds are clamped to 0..last so the merged span stays inside the
                            // text.
                            TikSpanUtils.addBoldSpan(spannable, Math.max(0, mstart), Math.min(mend, last));

                        }
                    }
                    isHandled = true;
                    break;
                case "I":
                    // Same toggle and merge rules as bold, applied to StyleSpans with SPAN_USER
                    // whose style is ITALIC.
                    StyleSpan[] spans = spannable.getSpans(start, end, android.text.style.StyleSpan.class);
                    List<StyleSpan> styleSpanList = new ArrayList<>();
                    for (StyleSpan span : spans) {
                        if ((spannable.getSpanFlags(span) & Spanned.SPAN_USER) != 0) {
                            if (span.getStyle() == Typeface.ITALIC) {
                                styleSpanList.add(span);
                            }
                        }
                    }
                    if (styleSpanList.size() == 0) {
                        TikSpanUtils.addItalicSpan(spannable, start, end);
                    } else {
                        // 1. collect start and end for all spans
                        int mstart = start; // min start
                        int mend = end;     // max end
                        boolean expanding = false;
                        for (StyleSpan span : styleSpanList) {
                            int sstart = spannable.getSpanStart(span); // span start
                            int send = spannable.getSpanEnd(span);     // span end
                            spannable.removeSpan(span);                // remove span
                            if (styleSpanList.size() == 1) {   // only 1 span available
                                if (sstart <= start && send >= end) { // span covers the whole selection
                                    //2. rebuild the parts outside the selection
                                    if (sstart < start) {
                                        TikSpanUtils.addItalicSpan(spannable, sstart, start);
                                    }
                                    if (send > end) {
                                        TikSpanUtils.addItalicSpan(spannable, end, send);
                                    }
                                } else { // only 1 span, but selection reaches beyond it
                                    TikSpanUtils.addItalicSpan(spannable, Math.min(sstart, start), Math.max(send, end));
                                }
                            } else { // remember largest
                                mstart = Math.min(mstart, sstart);
                                mend = Math.max(mend, send);
                                expanding = true;
                            }
                        }
                        if (expanding) { // expand it wide
                            TikSpanUtils.addItalicSpan(spannable, Math.max(0, mstart), Math.min(mend, last));
                        }
                    }
                    isHandled = true;
                    break;
                case "U":
                    // Unlike bold and italic, the single-span branch below is chosen by the length
                    // of the whole array, which also counts underline spans without SPAN_USER,
                    // while only SPAN_USER spans are removed or rebuilt.
                    UnderlineSpan[] spansU = spannable.getSpans(start, end, android.text.style.UnderlineSpan.class);
                    if (spansU.length == 0) {
                        TikSpanUtils.addUnderlineSpan(spannable, start, end);
                    } else {
                        // 1. collect start and end for all spans
                        int mstart = start; // min start
                        int mend = end;     // max end
                        boolean expanding = false;
                        for (UnderlineSpan span : spansU) {
                            if ((spannable.getSpanFlags(span) & Spanned.SPAN_USER) != 0) {
                                int sstart = spannable.getSpanStart(span); // span start
                                int send = spannable.getSpanEnd(span);     // span end
                                spannable.removeSpan(span);                // remove span
                                if (spansU.length == 1) {   // only 1 span available
                                    if (sstart <= start && send >= end) { // span covers the whole selection
                                        //2. rebuild the parts outside the selection
                                        if (sstart < start) {
                                            TikSpanUtils.addUnderlineSpan(spannable, sstart, start);
                                        }
                                        if (send > end) {  //rest
                                            TikSpanUtils.addUnderlineSpan(spannable, end, send);
                                        }
                                    } else {
                                        // only 1 span, but selection reaches beyond it
                                        TikSpanUtils.addUnderlineSpan(spannable, Math.min(sstart, start), Math.max(send, end));
                                    }
                                } else { // remember largest
                                    mstart = Math.min(mstart, sstart);
                                    mend = Math.max(mend, send);
                                    expanding = true;
                                }
                            }
                        }
                        if (expanding) { // expand it wide
                            TikSpanUtils.addUnderlineSpan(spannable, Math.max(0, mstart), Math.min(mend, last));
                        }
                    }
                    isHandled = true;
                    break;
                case "S":
                    // Same rules as underline, applied to StrikethroughSpan.
                    StrikethroughSpan[] spansT = spannable.getSpans(start, end, android.text.style.StrikethroughSpan.class);
                    if (spansT.length == 0) {
                        TikSpanUtils.addStrikethroughSpan(spannable, start, end);
                    } else {
                        // 1. collect start and end for all spans
                        int mstart = start; // min start
                        int mend = end;     // max end
                        boolean expanding = false;
                        for (StrikethroughSpan span : spansT) {
                            if ((spannable.getSpanFlags(span) & Spanned.SPAN_USER) != 0) {
                                int sstart = spannable.getSpanStart(span); // span start
                                int send = spannable.getSpanEnd(span);     // span end
                                spannable.removeSpan(span);                // remove span
                                if (spansT.length == 1) {   // only 1 span available
                                    if (sstart <= start && send >= end) { // span covers the whole selection
                                        //2. rebuild the parts outside the selection
                                        if (sstart < start) {
                                            TikSpanUtils.addStrikethroughSpan(spannable, sstart, start);
                                        }
                                        if (send > end) {  //rest
                                            TikSpanUtils.addStrikethroughSpan(spannable, end, send);
                                        }
                                    } else {
                                        // only 1 span, but selection reaches beyond it
                                        TikSpanUtils.addStrikethroughSpan(spannable, Math.min(sstart, start), Math.max(send, end));
                                    }
                                } else { // remember largest
                                    mstart = Math.min(mstart, sstart);
                                    mend = Math.max(mend, send);
                                    expanding = true;
                                }
                            }
                        }
                        if (expanding) { // expand it wide
                            TikSpanUtils.addStrikethroughSpan(spannable, Math.max(0, mstart), Math.min(mend, last));
                        }
                    }
                    isHandled = true;
                    break;
                case "H":
                    // Headline formatting is found through RelativeSizeSpan and follows the same
                    // rules as underline; new headline spans come from
                    // TikSpanUtils.addHeadlineSpan.
                    RelativeSizeSpan[] spansH = spannable.getSpans(start, end, android.text.style.RelativeSizeSpan.class);
                    if (spansH.length == 0) {
                        TikSpanUtils.addHeadlineSpan(spannable, start, end);
                    } else {
                        // 1. collect start and end for all spans
                        int mstart = start; // min start
                        int mend = end;     // max end
                        boolean expanding = false;
                        for (RelativeSizeSpan span : spansH) {
                            if ((spannable.getSpanFlags(span) & Spanned.SPAN_USER) != 0) {
                                int sstart = spannable.getSpanStart(span); // span start
                                int send = spannable.getSpanEnd(span);     // span end
                                spannable.removeSpan(span);                // remove span
                                if (spansH.length == 1) {   // only 1 span available
                                    if (sstart <= start && send >= end) { // span covers the whole selection
                                        //2. rebuild the parts outside the selection
                                        if (sstart < start) {
                                            TikSpanUtils.addHeadlineSpan(spannable, sstart, start);
                                        }
                                        if (send > end) {  //rest
                                            TikSpanUtils.addHeadlineSpan(spannable, end, send);
                                        }
                                    } else {
                                        // only 1 span, but selection reaches beyond it
                                        TikSpanUtils.addHeadlineSpan(spannable, Math.min(sstart, start), Math.max(send, end));
                                    }
                                } else { // remember largest
                                    mstart = Math.min(mstart, sstart);
                                    mend = Math.max(mend, send);
                                    expanding = true;
                                }
                            }
                        }
                        if (expanding) { // expand it wide
                            TikSpanUtils.addHeadlineSpan(spannable, Math.max(0, mstart), Math.min(mend, last));
                        }
                    }
                    isHandled = true;
                    break;
                case "URL": {
                    // Link toggling treats a ForegroundColorSpan with SPAN_USER as the marker of a
                    // link, paired with a RefSpan inside its range that carries the target. Both
                    // lists are cleared so they hold only spans removed by this click.
                    ForegroundColorSpan[] spansURL = spannable.getSpans(start, end, ForegroundColorSpan.class);
                    removedLinkSpans.clear();
                    removedLinkRanges.clear();
                    if (spansURL.length == 0) {
                        // With no link in range, the dialog opens for the selection with an empty
                        // field.
                        addUrlSpanWrapper(spannable, start, end, "");
                    } else {
                        // 1. collect start and end for all spans
                        boolean expanding = false;
                        for (ForegroundColorSpan span : spansURL) {
                            if ((spannable.getSpanFlags(span) & Spanned.SPAN_USER) != 0) {
                                int sstart = spannable.getSpanStart(span); // span start
                                int send = spannable.getSpanEnd(span);     // span end
                                // Takes the first RefSpan within the colored range as the one
                                // holding this link's target; this path expects at least one such
                                // RefSpan in every SPAN_USER color span.
                                RefSpan refSpans[] = spannable.getSpans(sstart, send, RefSpan.class);
                                RefSpan refSpan = refSpans[0];
                                // Each removed span is saved with its start, end and flags so that
                                // closing the dialog without adding can restore it.
                                removedLinkSpans.add(span);
                                removedLinkRanges.add(new int[]{sstart, send, spannable.getSpanFlags(span)});
                                removedLinkSpans.add(refSpan);
                                removedLinkRanges.add(new int[]{spannable.getSpanStart(refSpan), spannable.getSpanEnd(refSpan), spannable.getSpanFlags(refSpan)});
                                spannable.removeSpan(span);  // remove span
                                spannable.removeSpan(refSpan);  // remove span
                                // The range grows to cover every removed link, so the new link
                                // replaces all of them. Example: link 3..8 and selection 5..12
                                // give range 3..12.
                                start = Math.min(start, sstart);
                                end = Math.max(end, send);
                                // With one colored span, the dialog opens over the widened range,
                                // prefilled with that link's URL; the RefSpan's ref is cast to
                                // UrlRef.
                                if (spansURL.length == 1) {   // only 1 span available
                                    addUrlSpanWrapper(spannable, start, end, ((UrlRef) refSpan.getRef()).getUrl());
                                } else { // remember largest
                                    expanding = true;
                                }
                            }
                        }
                        // With several links, one dialog with an empty field covers their union,
                        // clamped to the text.
                        if (expanding) { // expand it wide
                            addUrlSpanWrapper(spannable, Math.max(0, start), Math.min(end, last), "");
                        }
                    }
                }
                isHandled = true;
                break;
            }
        }

        // Value is updated at once even for the link item, whose dialog is still open; the
        // dialog's add button and dismiss listener rebuild the attributes again later.
        if (isHandled) {
            // With no value to update, a toast is shown and false is returned, but the span
            // changes already made stay in the editor.
            if (value == null) {
                Toast.makeText(getContext(), R.string.error_text_default, Toast.LENGTH_LONG).show();
                return false;
            }
            value.setAttrs(TikSpanUtils.setAttrsFromTextfield(getContext(), spannable));

            if (delegate != null) {
                delegate.formFieldValueChanged();
            }
        }

        return isHandled;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }

    @Override
    public void onPrimaryClipChanged() {
        // Clipboard changes are offered as a link only while the link dialog is open.
        if (isAddLinkDialogVisible) {
            // A cleared clipboard or a clip whose first item has no text is ignored. The delegate
            // returns null for anything it does not accept as a link, and then no dialog appears.
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0) {
                return;
            }
            CharSequence clipText = clip.getItemAt(0).getText();
            if (clipText == null) {
                return;
            }
            String normalized = delegate.normalizeWebEmbedURL(clipText.toString());
            if (normalized != null) {
                showAddClipDataConfirmDialog(normalized);
            }
        }
    }

    /**
     * Asks whether to use the normalized clipboard URL; confirming writes it into the link field,
     * whose TextWatcher then updates the add button.
     */
    private void showAddClipDataConfirmDialog(final String url) {
        IDialogDescriptor dialogDescriptor = delegate.getClipboardLinkI18n(url);
        new MaterialDialog.Builder(getContext())
                .negativeText(dialogDescriptor.getCancelButtonTitle())
                .positiveText(dialogDescriptor.getOkButtonTitle())
                .title(dialogDescriptor.getTitle())
                .content(dialogDescriptor.getMessage())
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        addLinkEditText.setText(url);
                    }
                })
                .show();
    }

    /**
     * Must be called by the owner once the view is no longer used, because init registers this
     * view with the clipboard manager and nothing else in this class unregisters it.
     */
    public void removePrimaryClipChangeListener() {
        clipboardManager.removePrimaryClipChangedListener(this);
    }

    /**
     * Opens the link dialog for s between start and end, prefilled with url when it is not empty.
     * The add button applies the entered URL, or with an empty field removes the link for good.
     * isAddLinkDialogVisible stays true while the dialog is open so onPrimaryClipChanged can offer
     * clipboard URLs.
     */
    private void addUrlSpanWrapper(final Spannable s, final int start, final int end, String url) {
        linkDialog = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_input_link, false)
                .show();
        // Also runs after the add button dismisses the dialog; by then both lists are empty, so
        // only the attribute rebuild takes effect.
        linkDialog.setOnDismissListener(dialog -> {
            isAddLinkDialogVisible = false;
            // Closing the dialog other than by its add button (cancel, back, a tap outside) puts
            // back the link spans that were removed when it opened.
            for (int i = 0; i < removedLinkSpans.size(); i++) {
                int[] range = removedLinkRanges.get(i);
                s.setSpan(removedLinkSpans.get(i), range[0], range[1], range[2]);
            }
            removedLinkSpans.clear();
            removedLinkRanges.clear();
            value.setAttrs(TikSpanUtils.setAttrsFromTextfield(getContext(), s));
        });
        isAddLinkDialogVisible = true;
        // Without a custom view the dialog still shows, but no field, buttons or listeners are set
        // up.
        View customView = linkDialog.getCustomView();
        if (customView != null) {
            addLinkEditText = customView.findViewById(R.id.link);
            addLinkEditText.setHint(delegate.getAddLinkI18n().getMessage());
            if (TikStringUtils.isNotEmpty(url)) {
                addLinkEditText.setText(url);
            }


            inputMethodManager.showSoftInput(addLinkEditText, InputMethodManager.SHOW_IMPLICIT);

            TextView cancelButton = customView.findViewById(R.id.cancel_button);
            cancelButton.setText(delegate.getAddLinkI18n().getCancelButtonTitle());
            cancelButton.setOnClickListener(v -> {
                inputMethodManager.hideSoftInputFromWindow(addLinkEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                linkDialog.dismiss();
                isAddLinkDialogVisible = false;
            });

            final TextView addButton = customView.findViewById(R.id.add_button);
            // Label and state follow the field: when it is empty the button reads as delete and is
            // always enabled; otherwise it reads as add and is enabled only when
            // delegate.normalizeWebEmbedURL returns non-null. The TextWatcher below applies the
            // same rule on every edit.
            if (addLinkEditText.getText().length() == 0) {
                addButton.setText(delegate.getDeleteLinkI18n().getOkButtonTitle());
                addButton.setEnabled(true);
            } else {
                addButton.setText(delegate.getAddLinkI18n().getOkButtonTitle());
                addButton.setEnabled(delegate.normalizeWebEmbedURL(addLinkEditText.getText().toString()) != null);
            }

            // The raw entered text, not its normalized form, becomes the UrlRef URL. An empty
            // field adds no span, and clearing the lists before dismiss keeps the removed link
            // from being restored, which deletes it.
            addButton.setOnClickListener(v -> {
                String enteredUrl = addLinkEditText.getText().toString();
                inputMethodManager.hideSoftInputFromWindow(addLinkEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (TikStringUtils.isNotEmpty(enteredUrl)) {
                    UrlRef urlRef = new UrlRef();
                    urlRef.setUrl(enteredUrl);
                    TikSpanUtils.addUrlSpan(getContext(), s, start, end, urlRef, 0);
                }
                removedLinkSpans.clear();
                removedLinkRanges.clear();

                value.setAttrs(TikSpanUtils.setAttrsFromTextfield(getContext(), s));

                linkDialog.dismiss();
                isAddLinkDialogVisible = false;
            });

            addLinkEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (addLinkEditText.getText().length() == 0) {
                        addButton.setText(delegate.getDeleteLinkI18n().getOkButtonTitle());
                        addButton.setEnabled(true);
                    } else {
                        addButton.setText(delegate.getAddLinkI18n().getOkButtonTitle());
                        addButton.setEnabled(delegate.normalizeWebEmbedURL(s.toString()) != null);
                    }

                }
            });

        }
    }

    /**
     * Builds the asset path of the font file that init loads, under TYPEFACE_FOLDER.
     */
    private String createFilePath() {
        String fileName = "RobotoMono-Regular";
        String file = TYPEFACE_FOLDER + fileName + ".ttf";
        return file;
    }

}
