/*
 * Keeps the list of web embeds attached to a message form field and feeds the field the ones that
 * count. Embeds come from three places: the event info given to the constructor, URLs found when
 * parseText rescans the message, and add or delete calls the field makes through its delegate
 * interface. Each WebEmbed runs its own request and reports back through webEmbedUpdated, which
 * pushes getValue to the field. Rejected and AutomaticPending entries stay in the list so they can
 * still be found by URL, but they are left out of the value.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormField;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.util.Constants;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IWebEmbedRequest;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

@JsType
public class WebEmbedAreaFieldController extends AbstractFieldController<IOEmbed[], IWebEmbedAreaFormField> implements WebEmbed.WebEmbedUpdateListener, IWebEmbedAreaFormFieldDelegate {

	private WebEmbedEditorHelper editorHelper;
	/**
	 * Holds every known embed, including rejected ones; list order decides which entry
	 * findAutomaticAttachment returns first.
	 */
	private final List<WebEmbed> attachedUrls;

	@JsExport
	public WebEmbedAreaFieldController(IRubikEnvironment environment, IWriteMessageScreenPresenter helper, IFormFieldGroup group, String name, IBasicEventInfo eventInfo) {
		super(environment, name);
		editorHelper = new WebEmbedEditorHelper(environment);
		attachedUrls = new ArrayList<>();

		// Stored embed URLs start as Preexisting, while URLs found in the title start as Rejected.
		if (eventInfo != null) {
			String[] webEmbedUrls = eventInfo.getWebEmbedUrls();
			String title = eventInfo.getTitle();

			// Parse Urls and add requests
			if (webEmbedUrls != null) {
				for (String url : webEmbedUrls) {
					IWebEmbedRequest request = environment.getWriteFactory().createWebEmbedRequest();
					request.setEmbedType(TikEnums.TikModelEmbedType.WebEmbed.getInternalValue());
					request.setEmbed(url);
					attachedUrls.add(new WebEmbed(environment, request, WebEmbedState.Preexisting, this));
				}
			}

			// Parse Title (If contains urls add requests if not reject)
			if (title != null) {
				// Title matches are registered as Rejected, so a later parseText finds them as
				// existing attachments and does not add them again as automatic ones.
				Matcher optaWidgetMatcher = Constants.OptaWidgetRegex.matcher(title);
				processMatches(optaWidgetMatcher, TikEnums.TikModelEmbedType.WebEmbedCode.getInternalValue());

				Matcher urlMatcher = Constants.UrlRegex.matcher(title);
				processMatches(urlMatcher, TikEnums.TikModelEmbedType.WebEmbed.getInternalValue());

			}
		}

		// formField is only set here, after the embeds above were created, so updateFieldValue
		// does nothing before this point; the initial value comes from getValue through the
		// descriptor.
		setFormField(helper.createWebEmbedAreaFormField(group, new WebEmbedAreaFormFieldDescriptor(environment.locale().general(), getValue()), this));

	}

	/**
	 * Skips URLs that already match an attachment, so a title URL equal to a stored embed URL
	 * keeps its Preexisting entry.
	 */
	private void processMatches(Matcher matcher, String embedType) {
		while (matcher.find()) {
			String url = matcher.group();
			WebEmbed attachment = findAttachement(url);
			if (attachment == null) {
				IWebEmbedRequest request = environment.getWriteFactory().createWebEmbedRequest();
				request.setEmbedType(embedType);
				request.setEmbed(url);
				attachedUrls.add(new WebEmbed(environment, request, WebEmbedState.Rejected, this));
			}
		}
	}

	/**
	 * (Re)parse the given text for web embed (add or remove found entries etc.)
	 * 
	 * @param text
	 */
	public void parseText(String text) {

		boolean isTextChanged = false;
		// parseForRegex stands before the ||, so it runs for both patterns even when the first one
		// has already reported a change.
		Matcher optaWidgetMatcher = Constants.OptaWidgetRegex.matcher(text);
		isTextChanged = parseForRegex(optaWidgetMatcher, TikEnums.TikModelEmbedType.WebEmbedCode.getInternalValue()) || isTextChanged;

		Matcher urlMatcher = Constants.UrlRegex.matcher(text);
		isTextChanged = parseForRegex(urlMatcher, TikEnums.TikModelEmbedType.WebEmbed.getInternalValue()) || isTextChanged;

		if (isTextChanged) {
			updateFieldValue();
		}
	}

	/**
	 * @param matcher
	 * @param embedType
	 * @return true if text is changed (Automatic found, superseded)
	 */
	private boolean parseForRegex(Matcher matcher, String embedType) {

		// Each match falls into one of four cases. With no exact attachment and no related
		// automatic one, a new AutomaticPending embed is added. With no exact attachment but an
		// automatic embed whose URL is a proper part of the match, that embed moves to the longer
		// URL. With an exact attachment plus a different automatic embed contained in the match,
		// the older embed is rejected. A match that is only part of an automatic URL changes
		// nothing.
		boolean isTextChanged = false;
		while (matcher.find()) {
			String url = matcher.group();
			WebEmbed attachment = findAttachement(url);
			Pair<Boolean, WebEmbed> automaticAttachment = findAutomaticAttachment(url);
			if (attachment == null) {
				// No Attachment or Automatic Attachment -> Create a new attachment
				if (automaticAttachment == null) {
					IWebEmbedRequest request = environment.getWriteFactory().createWebEmbedRequest();
					request.setEmbedType(embedType);
					request.setEmbed(url);
					attachedUrls.add(new WebEmbed(environment, request, WebEmbedState.AutomaticPending, this));
					isTextChanged = true;
				}
				// Automatic Attachment exists
				else {
					// Superseded -> the new url superseds the old link
					if (automaticAttachment.getValue0()) {
						isTextChanged = true;
						automaticAttachment.getValue1().supersedUrl(url);
					}
				}
			}
			// Attachment already exists
			else {
				// attachment in text is superseded
				if (automaticAttachment != null && automaticAttachment.getValue0()) {
					// attachment is a old attachment -> mark as rejected because format got replaced. the new one automatically
					// all others are either initially manually set or previously automatically found and would be superseded automatically
					if (attachment != automaticAttachment.getValue1()) {
						isTextChanged = true;
						automaticAttachment.getValue1().setState(WebEmbedState.Rejected);
					}
				}
			}
		}
		return isTextChanged;
	}

	/**
	 * 
	 * @param text
	 * @return A tuple with the first param isSuperseded and a attached weblink <b>NULL</b> if not found
	 */
	private Pair<Boolean, WebEmbed> findAutomaticAttachment(String text) {
		// Only Automatic, AutomaticPending and Preexisting entries are considered, so Manual and
		// Rejected ones are never superseded; the first entry in list order that matches either
		// way wins.
		for (WebEmbed webEmbed : attachedUrls) {
			if (webEmbed.getState() == WebEmbedState.Automatic || webEmbed.getState() == WebEmbedState.AutomaticPending || webEmbed.getState() == WebEmbedState.Preexisting) {
				// Old Embed is superseded
				if (text.contains(webEmbed.getUrl()) && !text.equals(webEmbed.getUrl())) {
					return new Pair<Boolean, WebEmbed>(true, webEmbed);
				}
				// Existing Embed already contains the new one
				else if (webEmbed.getUrl().contains(text)) {
					// new url is .. shortened..
					return new Pair<Boolean, WebEmbed>(false, webEmbed);
				} else {
					continue;
				}
			}
		}
		return null;

	}

	private WebEmbed findAttachement(String url) {
		for (WebEmbed webEmbed : attachedUrls) {
			// Matches on the requested URL or on the oEmbed id; for an embed without a response,
			// the id is the URL itself.
			if (webEmbed.getUrl().equals(url) || webEmbed.getOembedOrDefault().get_id().equals(url)) {
				return webEmbed;
			}
		}
		return null;
	}

	private WebEmbed findAttachement(IOEmbed oembed) {
		for (WebEmbed webEmbed : attachedUrls) {
			// Compares by identity, so it only finds an embed that holds a received oEmbed,
			// because the fallback is a new object on every call; deleteWebEmbed then retries by
			// id.
			if (webEmbed.getOembedOrDefault() == oembed) {
				return webEmbed;
			}
		}
		return null;
	}

	private void updateFieldValue() {
		if (formField != null) {
			formField.setValue(getValue());
		}
	}

	private void clearAttachedUrls() {
		for (WebEmbed webEmbed : attachedUrls) {
			// Disposing cancels each pending request and detaches this controller before the list
			// is emptied.
			webEmbed.dispose();
		}
		attachedUrls.clear();
	}

	@Override
	public void dispose() {
		super.dispose();
		clearAttachedUrls();
	}

	@Override
	public boolean validate() {
		// No error possible
		return true;
	}

	@Override
	public void setValue(IOEmbed[] value) {
		// A null value clears and disposes all embeds and shows the field an empty array.
		clearAttachedUrls();
		updateFieldValue();
		// Restore Attachments not possible for now
		if (value != null) {
			throw new RuntimeException("Not Implemented!");
		}
	}

	@Override
	public IOEmbed[] getValue() {

		ArrayList<IOEmbed> result = new ArrayList<>();

		for (WebEmbed webEmbed : attachedUrls) {
			// Automatically found URLs appear only after a 200 response makes them Automatic;
			// Preexisting and Manual ones appear at once, with a URL-based fallback until their
			// oEmbed arrives.
			if (webEmbed.getState() != WebEmbedState.Rejected && webEmbed.getState() != WebEmbedState.AutomaticPending) {
				result.add(webEmbed.getOembedOrDefault());
			}
		}
		return result.toArray(new IOEmbed[result.size()]);
	}

	@Override
	public void webEmbedUpdated(WebEmbed webEmbed) {
		updateFieldValue();
	}

	// =====================
	// Delegate Methods from {@link WebEmbedEditorHelper}
	// =====================

	@Override
	public String normalizeWebEmbedURL(String url) {
		return editorHelper.normalizeWebEmbedURL(url);
	}

	@Override
	public void addWebEmbed(String url) {

		// Input that is not a single URL normalises to null and is ignored.
		url = normalizeWebEmbedURL(url);
		if (url != null) {
			WebEmbed attachment = this.findAttachement(url);
			if (attachment != null) {
				// Adding a known URL again, even a rejected one, revives it as Manual; setState
				// notifies the listener, which refreshes the field.
				attachment.setState(WebEmbedState.Manual);
			} else {
				IWebEmbedRequest request = environment.getWriteFactory().createWebEmbedRequest();
				request.setEmbedType(TikEnums.TikModelEmbedType.WebEmbed.getInternalValue());
				request.setEmbed(url);
				attachedUrls.add(new WebEmbed(environment, request, WebEmbedState.Manual, this));
				updateFieldValue();
			}
		}
	}

	@Override
	public void deleteWebEmbed(IOEmbed oembed) {
		WebEmbed attachement = findAttachement(oembed);
		if (attachement == null) {
			attachement = findAttachement(oembed.get_id());
		}
		// Embeds that came from existing data or from the text are only marked Rejected, so they
		// stay findable and a rescan of the same text does not add them back; Manual and Rejected
		// entries are removed from the list.
		if (attachement != null && (attachement.getState() == WebEmbedState.Preexisting || attachement.getState() == WebEmbedState.Automatic || attachement.getState() == WebEmbedState.AutomaticPending)) {
			attachement.setState(WebEmbedState.Rejected);
		} else {
			attachedUrls.remove(attachement);
			updateFieldValue();
		}
	}

	@Override
	public IDialogDescriptor getAddLinkI18n() {
		return editorHelper.getAddLinkI18n();
	}

	@Override
	public IDialogDescriptor getClipboardLinkI18n(String url) {
		return editorHelper.getClipboardLinkI18n(url);
	}

	@Override
	public IDialogDescriptor getDeleteLinkI18n() {
		return editorHelper.getDeleteLinkI18n();
	}

}
