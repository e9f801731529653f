/*
 * Edits a rich text value (text plus attribute ranges) in a form field and, once a web-embed
 * controller is attached, passes the text to it for link parsing. The constructor seeds the field
 * from an optional remote event and registers this controller as the field's delegate, so edits
 * come back through formFieldValueChanged. Calling setWebEmbedAreaFieldController creates the
 * debouncer; each later edit then schedules a parse of the current text, and the link-dialog and
 * URL calls are forwarded to that same web-embed controller.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.screen.internal.Debounce;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IRichTextAreaFormField;
import com.tickaroo.rubik.ui.write.client.IRichTextFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.sync.IEvent;

import java.io.IOException;

@JsType
public class RichTextAreaFieldController extends AbstractFieldController<IAttributedText, IRichTextAreaFormField> implements IRichTextFormFieldDelegate {


  private Debounce parseDebouncer;
  private WebEmbedAreaFieldController webEmbedAreaFieldController;


  @JsExport
  public RichTextAreaFieldController(IRubikEnvironment env, IWriteMessageScreenPresenter screenPresenter, IFormFieldGroup group, String id, IEvent remoteEvent) {
    super(env, id);

    // Starts with empty text and no attributes, so the field gets a non-null value even without a
    // remote event or title.
    IAttributedText attributes = makeEmpty();

    // Adding info from remote event to attributes
    if (remoteEvent != null && remoteEvent.getEventInfo() != null) {

      // if there are attributes for the text, use the title and the attribute ranges
      if (remoteEvent.getEventInfo().getAttributesJson() != null) {
        try {
          // If deserializing throws IOException, this assignment never happens, so the catch below
          // puts the title onto the empty value from makeEmpty and drops the attributes.
          attributes = env.getModelOperations().deserializeModel(remoteEvent.getEventInfo().getAttributesJson(), IAttributedText.class);
          attributes.setText(remoteEvent.getEventInfo().getTitle());
        } catch (IOException e) {
          // in case something went wrong, use only title
          attributes.setText(remoteEvent.getEventInfo().getTitle());
        }
      } else if (remoteEvent.getEventInfo().getTitle() != null) {
        attributes.setText(remoteEvent.getEventInfo().getTitle());
      }
    }

    // Passing this as the delegate lets the field report edits through formFieldValueChanged and
    // ask for link dialogs and URL normalization.
    formField = screenPresenter.createRichTextAreaFormField(group,
        new RichTextAreaFormFieldDescriptor(env.locale().general().formWriteMessageRichTextAreaTitle(),
            env.locale().general().formWriteMessageRichTextAreaAltText(),
            attributes),
        this);
  }

  /**
   * Reads the inherited environment, so it only works after super(env, id) has run, which is why
   * the constructor calls it after super.
   */
  private IAttributedText makeEmpty() {
    IAttributedText empty = environment.getApiFactory().createTextAttributedText();
    empty.setText("");
    empty.setAttrs(new IAbstractAttribute[]{});
    return empty;
  }

  @Override
  public void setValue(IAttributedText value) {
    // A null value becomes empty text with a zero-length attribute array, so the field is never
    // handed null.
    if (value == null) {
      formField.setValue(makeEmpty());
    } else {
      formField.setValue(value);
    }
  }

  @Override
  public IAttributedText getValue() {
    return formField.getValue();
  }

  @Override
  public boolean validate() {
    return false;
  }


  @Override
  public void dispose() {
    super.dispose();
    // The debouncer exists only after setWebEmbedAreaFieldController has been called, so it may
    // still be null here.
    if (parseDebouncer != null) {
      parseDebouncer.dispose();
    }
  }

  @Override
  public void formFieldValueChanged() {
    super.formFieldValueChanged();
    // if the controller is set, text may contain links -> debounced parsing
    if (webEmbedAreaFieldController != null) {
      // parseDebouncer is set in the same call that sets webEmbedAreaFieldController, so the null
      // check above also guarantees the debouncer exists.
      parseDebouncer.run();
    }

  }

  public WebEmbedAreaFieldController getWebEmbedAreaFieldController() {
    return webEmbedAreaFieldController;
  }

  public void setWebEmbedAreaFieldController(final WebEmbedAreaFieldController webEmbedAreaFieldController) {
    this.webEmbedAreaFieldController = webEmbedAreaFieldController;
    // Each call replaces the debouncer without disposing the old one; the runnable reads
    // formField's text when it fires, not when it is scheduled.
    parseDebouncer = new Debounce(environment, 0.25, true, new Runnable() {
      @Override
      public void run() {
        webEmbedAreaFieldController.parseText(formField.getValue().getText());
      }
    });
  }

  @Override
  public String normalizeWebEmbedURL(String url) {
    // This and the three dialog getters below forward without a null check, so they rely on
    // setWebEmbedAreaFieldController having been called first.
    return webEmbedAreaFieldController.normalizeWebEmbedURL(url);
  }

  @Override
  public IDialogDescriptor getAddLinkI18n() {
    return webEmbedAreaFieldController.getAddLinkI18n();
  }

  @Override
  public IDialogDescriptor getDeleteLinkI18n() {
    return webEmbedAreaFieldController.getDeleteLinkI18n();
  }

  @Override
  public IDialogDescriptor getClipboardLinkI18n(String url) {
    return webEmbedAreaFieldController.getClipboardLinkI18n(url);
  }
}
