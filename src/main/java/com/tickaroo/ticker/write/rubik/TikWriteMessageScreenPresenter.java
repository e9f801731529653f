/*
 * Serves as the presenter the form engine calls while it builds the write-message form. For the
 * rich text area, web embed area, media upload area and the submit and cancel buttons, it does not
 * build new widgets: it hands back the fields passed to the constructor, after applying the
 * descriptor, title or delegate it receives. Auto-complete fields and text paragraphs are built
 * fresh and appended to the given group. Link and media titles from the descriptors, and any
 * non-empty action list, go to the callback so the host can show them outside the form. The five
 * fields are held through weak references, and each create method returns null once its field has
 * been collected.
 */
package com.tickaroo.ticker.write.rubik;

import android.util.Log;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.mvp.form.TikAutoCompleteFormField;
import com.tickaroo.rubik.mvp.form.TikFormGroup;
import com.tickaroo.rubik.mvp.form.TikTextButtonFormField;
import com.tickaroo.rubik.mvp.form.TikTextParagraph;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormLocationPreviewDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ILocationPreviewElement;
import com.tickaroo.rubik.ui.forms.client.ITagListFormField;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ITextParagraphElement;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IMediaUploadAreaFormField;
import com.tickaroo.rubik.ui.write.client.IRichTextAreaFormField;
import com.tickaroo.rubik.ui.write.client.IRichTextFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormField;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.ticker.write.form.TikMediaUploadAreaFormField;
import com.tickaroo.ticker.write.form.TikRichTextAreaFormField;
import com.tickaroo.ticker.write.form.TikWebEmbedAreaFormField;

import java.lang.ref.WeakReference;

public class TikWriteMessageScreenPresenter implements IWriteMessageScreenPresenter {

	/**
	 * Each field is read back with get() on every create call, so callers must keep their own
	 * strong references for as long as the form may still build or rebuild.
	 */
	private WeakReference<TikRichTextAreaFormField> richTextAreaFormField;
	private WeakReference<TikWebEmbedAreaFormField> webEmbedAreaFormField;
	private WeakReference<TikMediaUploadAreaFormField> mediaUploadAreaFormField;
	private WeakReference<TikTextButtonFormField> cancelButton;
	private WeakReference<TikTextButtonFormField> sendButton;

	/**
	 * Receives descriptor titles and actions for the surrounding UI; the media and link create
	 * methods skip it when it is null.
	 */
	private IWriteMessageScreenPresenterCallback callback;

	/**
	 * Lets the host screen show descriptor data that lives outside the form: the titles for the
	 * link and media buttons, and the current action list.
	 */
	public interface IWriteMessageScreenPresenterCallback {

		void setLinkButtonTitle(String title);

		void setMediaButtonTitle(String title);

		void updateActions(IRubikAction[] actions);

	}

	@Override
	public void showFatalError(String msg) {

	}

	/**
	 * The group is cast to TikFormGroup, so any other IFormFieldGroup implementation makes this
	 * throw ClassCastException.
	 */
	@Override
	public IAutoCompleteFormField createAutoCompleteFormField(IFormFieldGroup formFieldGroup, AutoCompleteFieldDescriptor autoCompleteFieldDescriptor, IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> delegate) {
		TikAutoCompleteFormField field = new TikAutoCompleteFormField(formFieldGroup, autoCompleteFieldDescriptor, delegate);
		field.setAnimateToolbar(true);
		((TikFormGroup) formFieldGroup).addFormItem(field);

		return field;
	}

	/**
	 * Only weak references are stored, so this presenter never keeps the screen's widgets alive by
	 * itself.
	 */
	public TikWriteMessageScreenPresenter(TikRichTextAreaFormField richTextAreaFormField, TikWebEmbedAreaFormField webEmbedAreaFormField, TikMediaUploadAreaFormField mediaUploadAreaFormField,
										   TikTextButtonFormField cancelButton, TikTextButtonFormField sendButton, IWriteMessageScreenPresenterCallback callback) {

		this.richTextAreaFormField = new WeakReference<>(richTextAreaFormField);
		this.webEmbedAreaFormField = new WeakReference<>(webEmbedAreaFormField);
		this.mediaUploadAreaFormField = new WeakReference<>(mediaUploadAreaFormField);
		this.cancelButton = new WeakReference<>(cancelButton);
		this.sendButton = new WeakReference<>(sendButton);
		this.callback = callback;
	}

	@Override
	public void willCreateForm() {

	}

	@Override
	public void didCreateForm() {

	}

	@Override
	public void didFinishForm(IAbstractRef iAbstractRef) {

	}

	@Override
	public IFormFieldGroup insertFormGroup(String id, FormFieldGroupDescriptor formFieldGroupDescriptor) {
		Log.d("TIKFORM", "insertFormGroup");
		return null;
	}

	@Override
	public IFormFieldGroup removeFormGroup(String id) {
		Log.d("TIKFORM", "removeFormGroup");
		return null;
	}

	@Override
	public void willUpdateForm() {
		Log.d("TIKFORM", "willUpdateForm");
	}

	@Override
	public void didUpdateForm() {
		Log.d("TIKFORM", "didUpdateForm");
	}

	@Override
	public IFormFieldGroup createFormGroup(FormFieldGroupDescriptor formFieldGroupDescriptor) {
		return null;
	}

	/**
	 * Like the auto-complete field, the paragraph is created new and added to the group, which
	 * must be a TikFormGroup.
	 */
	@Override
	public ITextParagraphElement createTextParagraph(IFormFieldGroup formFieldGroup, FormTextParagraphDescriptor formTextParagraphDescriptor) {
		Log.d("TIKFORM", "createTextParagraph: ");
		TikTextParagraph paragraph = new TikTextParagraph(formFieldGroup, formTextParagraphDescriptor);
		((TikFormGroup) formFieldGroup).addFormItem(paragraph);

		return paragraph;
	}

	@Override
	public IMediaUploadAreaFormField createMediaUploadAreaFormField(IFormFieldGroup formFieldGroup, MediaUploadAreaFormFieldDescriptor mediaUploadAreaFormFieldDescriptor, IMediaUploadAreaFormFieldDelegate iMediaUploadAreaFormFieldDelegate) {
		// The title is forwarded before the field lookup, so the host's media button is labelled
		// even when the field is gone and null is returned.
		if (callback != null) {
			callback.setMediaButtonTitle(mediaUploadAreaFormFieldDescriptor.getTitle());
		}

		// The same widget instance is reconfigured on every call, so a second form build replaces
		// its delegate and descriptor instead of adding another field.
		TikMediaUploadAreaFormField field = mediaUploadAreaFormField.get();
		if (field != null) {
			field.setDelegate(iMediaUploadAreaFormFieldDelegate);
			field.setDescriptor(mediaUploadAreaFormFieldDescriptor);
			return field;
		}
		return null;
	}

	@Override
	public IWebEmbedAreaFormField createWebEmbedAreaFormField(IFormFieldGroup formFieldGroup, WebEmbedAreaFormFieldDescriptor webEmbedAreaFormFieldDescriptor, IWebEmbedAreaFormFieldDelegate iWebEmbedAreaFormFieldDelegate) {
		// Same order as the media area: the link button title reaches the callback whether or not
		// the embed field still exists.
		if (callback != null) {
			callback.setLinkButtonTitle(webEmbedAreaFormFieldDescriptor.getTitle());
		}

		TikWebEmbedAreaFormField field = webEmbedAreaFormField.get();
		if (field != null) {
			field.setDelegate(iWebEmbedAreaFormFieldDelegate);
			field.setDescriptor(webEmbedAreaFormFieldDescriptor);
			return field;
		}
		return null;
	}

	@Override
	public ITagListFormField createTagListFormField(IFormFieldGroup iFormFieldGroup, TagListFormFieldDescriptor tagListFormFieldDescriptor, ITagListFormFieldDelegate iTagListFormFieldDelegate) {
		return null;
	}

	@Override
	public IRichTextAreaFormField createRichTextAreaFormField(IFormFieldGroup formFieldGroup, RichTextAreaFormFieldDescriptor richTextAreaFormFieldDescriptor, IRichTextFormFieldDelegate iRichTextFormFieldDelegate) {
		// The hint comes from the descriptor's alt text and the initial content from its default
		// value; the delegate is attached after the value is set.
		TikRichTextAreaFormField field = richTextAreaFormField.get();

		if (field != null) {
			field.setHint(richTextAreaFormFieldDescriptor.getAltText());
			field.setValue(richTextAreaFormFieldDescriptor.getDefaultValue());
			field.setDelegate(iRichTextFormFieldDelegate);
			return field;
		}
		return null;
	}

	@Override
	public ILocationPreviewElement createLocationPreview(IFormFieldGroup iFormFieldGroup, FormLocationPreviewDescriptor formLocationPreviewDescriptor) {
		return null;
	}

	@Override
	public IFormElement createFormButton(IFormFieldGroup iFormFieldGroup, FormButtonDescriptor formButtonDescriptor, IFormButtonDelegate iFormButtonDelegate) {
		return null;
	}

	/**
	 * The submit button is the existing send button; only its text changes, and null is returned
	 * if it has been collected.
	 */
	@Override
	public IFormElement createSubmitButton(String title) {
		TikTextButtonFormField field = sendButton.get();
		if (field != null) {
			field.setText(title);
			return field;
		}

		return null;
	}

	/**
	 * Reuses the existing cancel button in the same way, setting only its text.
	 */
	@Override
	public IFormElement createCancelButton(String title) {
		TikTextButtonFormField field = cancelButton.get();
		if (field != null) {
			field.setText(title);
			return field;
		}

		return null;
	}

	@Override
	public void updateActions(IRubikAction[] actions) {
		// A null or empty array never reaches the callback; for example, an array of length 0
		// causes no call.
		if (actions != null && actions.length > 0) {
			callback.updateActions(actions);
		}
	}
}
