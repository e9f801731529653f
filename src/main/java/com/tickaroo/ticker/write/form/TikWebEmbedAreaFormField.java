/*
 * Shows a list of web embeds followed by an add-link row in a RecyclerView, and acts as the client
 * side of a web-embed form field. A new value arrives through setValue, which stores the array,
 * passes it to the optional callback, updates the count badge and rebuilds the adapter items. The
 * delegate set with setDelegate normalizes URLs, supplies the dialog texts and performs adds and
 * deletes. While the add-link dialog is open, a clipboard listener offers to add a copied link.
 * setDescriptor must come before any other setValue call, and setDelegate before any click or
 * clipboard change, because both objects are dereferenced without checks.
 */
package com.tickaroo.ticker.write.form;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormField;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate;
import com.tickaroo.ticker.write.R;
import com.tickaroo.ticker.write.adapter.delegates.TikAddLinkAdapterDelegate;
import com.tickaroo.ticker.write.adapter.delegates.TikWebEmbedAdapterDelegate;
import com.tickaroo.ticker.write.embed.TikAddLinkItem;
import com.tickaroo.ticker.write.embed.TikIWebEmbedScreenItem;
import com.tickaroo.ticker.write.embed.TikWebEmbedScreenItem;
import com.tickaroo.tiklib.string.TikStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Items live in the inherited items list, and the two adapter delegates registered in the
 * constructor choose the view for each entry.
 */
public class TikWebEmbedAreaFormField extends ListDelegationAdapter<List<TikIWebEmbedScreenItem>>
    implements IWebEmbedAreaFormField, TikAddLinkAdapterDelegate.AddLinkAdapterDelegateListener,
    TikWebEmbedAdapterDelegate.WebEmbedAdapterDelegateListener,
    android.content.ClipboardManager.OnPrimaryClipChangedListener {

  private IWebEmbedAreaFormFieldDelegate delegate;
  private MaterialDialog linkDialog;
  /**
   * Holds the last array passed to setValue, which may be null, and getValue returns it as is.
   */
  private IOEmbed[] ioEmbeds;
  private EditText addLinkEditText;
  private RecyclerView recyclerView;
  private TextView linkItemCount;
  private InputMethodManager inputMethodManager;
  private ClipboardManager clipboardManager;
  private Context context;
  /**
   * True from the moment the add-link dialog opens until it is cancelled, confirmed or dismissed;
   * onPrimaryClipChanged offers clipboard links only while it is set.
   */
  private boolean isAddLinkDialogVisible;
  private WebEmbedAreaFormFieldCallback callback;
  private WebEmbedAreaFormFieldDescriptor descriptor;

  public TikWebEmbedAreaFormField(Activity activity, RecyclerView recyclerView,
      TextView linkItemCount, WebEmbedAreaFormFieldCallback callback) {

    // Only the application context is kept; every dialog is built from the RecyclerView's context
    // instead.
    this.context = activity.getApplicationContext();
    this.recyclerView = recyclerView;
    this.linkItemCount = linkItemCount;
    this.callback = callback;

    inputMethodManager =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    // This listener stays registered until removePrimaryClipChangeListener is called.
    clipboardManager.addPrimaryClipChangedListener(this);

    delegatesManager.addDelegate(new TikAddLinkAdapterDelegate(activity, this));
    delegatesManager.addDelegate(new TikWebEmbedAdapterDelegate(activity,
        Tickaroo.getHttpConfig().getImageLoader(), this));
  }

  @Override public void onPrimaryClipChanged() {
    if (isAddLinkDialogVisible) {
      ClipData clip = clipboardManager.getPrimaryClip();
      // Only the first clip item's text is used, so clips with no items or without text are
      // ignored.
      if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
        String url = delegate.normalizeWebEmbedURL(
            clip.getItemAt(0).getText().toString());
        // normalizeWebEmbedURL returns null for text it rejects, and then no prompt is shown; the
        // add button's enabled state uses the same test.
        if (url != null) {
          showAddClipDataConfirmDialog(url);
        }
      }
    }
  }

  public void setDelegate(IWebEmbedAreaFormFieldDelegate delegate) {
    this.delegate = delegate;
    delegate.setFormField(this);
  }

  public void setDescriptor(WebEmbedAreaFormFieldDescriptor descriptor) {
    this.descriptor = descriptor;
    setValue(descriptor.getDefaultValue());
  }

  public void removePrimaryClipChangeListener() {
    clipboardManager.removePrimaryClipChangedListener(this);
    context = null;
  }

  private void showAddClipDataConfirmDialog(final String url) {

    IDialogDescriptor clipboardDialog = delegate.getClipboardLinkI18n(url);

    new MaterialDialog.Builder(recyclerView.getContext())
        .negativeText(clipboardDialog.getCancelButtonTitle())
        .positiveText(clipboardDialog.getOkButtonTitle())
        .title(clipboardDialog.getTitle())
        .content(clipboardDialog.getMessage())
        .onPositive((dialog, which) -> {
          // The URL is written into the open dialog's field and then read back, so the added value
          // matches what the user sees. This relies on onLinkClicked having set addLinkEditText
          // and linkDialog. Unlike the add button, this path does not trim.
          addLinkEditText.setText(url);
          delegate.addWebEmbed(addLinkEditText.getText().toString());
          linkDialog.dismiss();
          isAddLinkDialogVisible = false;
        })
        .show();
  }

  @Override public void setValue(IOEmbed[] ioEmbeds) {
    this.ioEmbeds = ioEmbeds;
    if (callback != null) {
      callback.setIoEmbedData(ioEmbeds, delegate, descriptor);
    }

    // The badge is hidden for null or empty input; otherwise, for three embeds it shows "3".
    if (ioEmbeds == null || ioEmbeds.length == 0) {
      linkItemCount.setVisibility(View.GONE);
    } else {
      linkItemCount.setVisibility(View.VISIBLE);
      linkItemCount.setText(String.valueOf(ioEmbeds.length));
    }

    // The items are rebuilt first so that notifyDataSetChanged redraws from the new list.
    buildWebEmbedScreenItems();
    notifyDataSetChanged();
  }

  @Override public IOEmbed[] getValue() {
    return ioEmbeds;
  }

  @Override public void setError(String errorMessage) {
    // Only a non-empty message produces a long toast.
    if (TikStringUtils.isNotEmpty(errorMessage)) {
      Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }
  }

  @Override public void setVisible(boolean visible) {
    if (visible) {
      recyclerView.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the list's layout space, unlike GONE, which is used for the badge.
      recyclerView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Builds the screen items: one per embed, followed by the add-link item.
   */
  private void buildWebEmbedScreenItems() {

    // The inherited list is reused when it already exists, so the adapter keeps the same list
    // instance.
    if (items == null) {
      items = new ArrayList<>();
    } else {
      items.clear();
    }

    if (ioEmbeds != null) {
      for (IOEmbed ioEmbed : ioEmbeds) {
        items.add(new TikWebEmbedScreenItem(ioEmbed));
      }
    }

    // The add-link row is always last, so two embeds give three items; descriptor must be set by
    // this point.
    items.add(new TikWebEmbedScreenItem(new TikAddLinkItem(descriptor.getAddLinkTitle())));
  }

  @Override public void onLinkClicked() {
    linkDialog =
        new MaterialDialog.Builder(recyclerView.getContext()).customView(R.layout.dialog_input_link,
            false).show();
    // Resets the flag when the dialog closes without either button, for example through the back
    // key.
    linkDialog.setOnDismissListener(dialog -> isAddLinkDialogVisible = false);
    isAddLinkDialogVisible = true;
    View view = linkDialog.getCustomView();
    // Without a custom view the dialog still opens, but no field or button is wired.
    if (view != null) {

      final IDialogDescriptor addLinkDialog = delegate.getAddLinkI18n();

      addLinkEditText = view.findViewById(R.id.link);
      addLinkEditText.setHint(addLinkDialog.getMessage());
      inputMethodManager.showSoftInput(addLinkEditText, InputMethodManager.SHOW_IMPLICIT);

      TextView cancelButton = view.findViewById(R.id.cancel_button);
      cancelButton.setText(addLinkDialog.getCancelButtonTitle());
      cancelButton.setOnClickListener(v -> {
        inputMethodManager.hideSoftInputFromWindow(addLinkEditText.getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
        linkDialog.dismiss();
        isAddLinkDialogVisible = false;
      });

      TextView addButton = view.findViewById(R.id.add_button);
      addButton.setText(addLinkDialog.getOkButtonTitle());
      addButton.setOnClickListener(v -> {
        // The trimmed text goes to the delegate, which decides what happens to it.
        delegate.addWebEmbed(addLinkEditText.getText().toString().trim());
        inputMethodManager.hideSoftInputFromWindow(addLinkEditText.getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
        linkDialog.dismiss();
        isAddLinkDialogVisible = false;
      });

      // The add button's enabled state follows every edit; before the first edit it keeps its
      // layout default.
      addLinkEditText.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override public void afterTextChanged(Editable s) {
          addButton.setEnabled(delegate.normalizeWebEmbedURL(s.toString().trim()) != null);
        }
      });
    }
  }

  @Override public void onDeleteClicked(final IOEmbed ioEmbed) {

    // The embed is deleted only when the user confirms; cancelling does nothing.
    final IDialogDescriptor deleteDialog = delegate.getDeleteLinkI18n();

    new MaterialDialog.Builder(recyclerView.getContext()).title(deleteDialog.getTitle())
        .positiveText(deleteDialog.getOkButtonTitle())
        .negativeText(deleteDialog.getCancelButtonTitle())
        .content(deleteDialog.getMessage())
        .onPositive((dialog, which) -> delegate.deleteWebEmbed(ioEmbed))
        .show();
  }

  /**
   * Callback that receives the embed data of this form field.
   */
  public interface WebEmbedAreaFormFieldCallback {
    /**
     * Passes the current embeds together with this field's delegate and descriptor.
     *
     * @param objects Model Array of ioEmbeds
     * @param delegate Delegate for this form field
     * @param descriptor Descriptor for this form field
     */
    void setIoEmbedData(IOEmbed[] objects, IWebEmbedAreaFormFieldDelegate delegate,
        WebEmbedAreaFormFieldDescriptor descriptor);
  }
}
