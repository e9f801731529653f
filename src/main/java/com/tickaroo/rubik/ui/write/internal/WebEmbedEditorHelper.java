/*
 * Supplies the URL check and the localized dialog texts that the web embed field controller
 * forwards to its field. A URL is accepted only when the whole string matches the single-URL
 * pattern, and the dialog descriptors read their strings from the environment's locale each time a
 * getter is called.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.internal.DeleteDialogDescriptor;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IWebEmbedEditorDelegate;
import com.tickaroo.rubik.util.Constants;

import java.util.regex.Matcher;

/**
 * 
 * Helper used by {@link WebEmbedAreaFieldController} to perform ui and domain relevant things with
 * web-embeds
 * 
 *
 */
public class WebEmbedEditorHelper implements IWebEmbedEditorDelegate {

	IRubikEnvironment environment;

	public WebEmbedEditorHelper(IRubikEnvironment environment) {
		this.environment = environment;
	}

	@Override
	public String normalizeWebEmbedURL(String url) {

		String result;
		// Only Single URL possible
		Matcher m = Constants.SingleUrlRegex.matcher(url);
		if (m.matches()) {
			result = url;
		} else {
			result = null;
		}

		// Add Default Protocoll if missing
		if (result != null) {
			if (!result.startsWith("http://") && !result.startsWith("https://")) {
				result = "http://" + result;
			}
		}
		return result;
	}

	@Override
	public IDialogDescriptor getAddLinkI18n() {
		return new IDialogDescriptor() {

			@Override
			public String getTitle() {
				return environment.locale().general().formWriteMessageWebEmbedAreaAddLinkDialogTitle();
			}

			@Override
			public String getMessage() {
				return environment.locale().general().formWriteMessageWebEmbedAreaAddLinkDialogMessage();
			}

			@Override
			public String getOkButtonTitle() {
				return environment.locale().general().formWriteMessageWebEmbedAreaAddLink();
			}

			@Override
			public String getCancelButtonTitle() {
				return environment.locale().general().cancel();
			}
		};
	}

	@Override
	public IDialogDescriptor getClipboardLinkI18n(String url) {
		// The url is captured by the anonymous descriptor and inserted into its message.
		return new IDialogDescriptor() {

			@Override
			public String getTitle() {
				return environment.locale().general().formWriteMessageWebEmbedAreaClipboardLinkDialogTitle();
			}

			@Override
			public String getMessage() {
				return environment.locale().general().formWriteMessageWebEmbedAreaClipboardLinkDialogMessage(url);
			}

			@Override
			public String getOkButtonTitle() {
				return environment.locale().general().ok();
			}

			@Override
			public String getCancelButtonTitle() {
				return environment.locale().general().cancel();
			}
		};
	}

	@Override
	public IDialogDescriptor getDeleteLinkI18n() {
		// Title and message come from the locale; the rest of the dialog is left to
		// DeleteDialogDescriptor.
		return new DeleteDialogDescriptor(environment, environment.locale().general().formWriteMessageWebEmbedAreaDeleteDialogTitle(),
				environment.locale().general().formWriteMessageWebEmbedAreaDeleteDialogMessage());
	}

}
