/*
 * Wraps one embed request together with its server result. It posts the request as soon as it is
 * built or its URL changes, stores the returned oEmbed, and moves its WebEmbedState on a 200 or
 * 404 response. Every completed response and every setState call notifies the listener, which the
 * owning controller uses to refresh its field value.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sync.IWebEmbedRequest;

/**
 * Erstellt einen Web Request Embed<br>
 * Stellt die Methoden bereit ein OEmbed zu erstellen<br>
 */
/* package */class WebEmbed implements HttpResponseCallback<IModel> {

	private static final String embedRequestQueryUrl = "https://media.backend.example/v2/sandbox/web_embed_request.json?";
	private final IRubikEnvironment environment;
	private IWebEmbedRequest webEmbedRequest;
	private WebEmbedState state;
	private WebEmbedUpdateListener listener;
	/**
	 * Handle of the request in flight; null once a response has arrived.
	 */
	private Cancellable request = null;
	private IOEmbed oembed;

	public WebEmbed(IRubikEnvironment environment, IWebEmbedRequest webEmbedRequest, WebEmbedState state, WebEmbedUpdateListener listener) {
		this.environment = environment;
		this.webEmbedRequest = webEmbedRequest;
		this.state = state;
		this.listener = listener;

		makeRequest();

	}

	/**
	 * Points the request at a new URL and starts over as AutomaticPending. The older request is
	 * cancelled and the stored oEmbed is cleared, so getOembedOrDefault falls back to the new URL
	 * until the new response arrives. Unlike setState, this method does not notify the listener
	 * itself.
	 */
	public void supersedUrl(String url) {
		this.webEmbedRequest.setEmbed(url);
		this.state = WebEmbedState.AutomaticPending;
		if (request != null) {
			request.cancel();
		}
		this.oembed = null;
		makeRequest();

	}

	private void makeRequest() {
		ParamsBuilder builder = new ParamsBuilder();
		this.request = environment.makeApiRequest(HttpRequestMethod.POST, embedRequestQueryUrl + builder.toString(), this.webEmbedRequest, this);

	}

	/**
	 * The fallback uses the URL as both id and title, so lookups by id still match the URL; a new
	 * object is built on every call.
	 */
	private IOEmbed makeDefault() {
		IOEmbed result = environment.getApiFactory().createOEmbed();
		result.set_id(getUrl());
		result.setTitle(getUrl());
		return result;
	}

	public IOEmbed getOembedOrDefault() {
		if (oembed != null) {
			return oembed;
		} else {
			return makeDefault();
		}
	}

	public String getUrl() {
		return webEmbedRequest.getEmbed();
	}

	@Override
	public void onRequestComplete(HttpResponse<IModel> response) {

		// Only pending automatic embeds change state here: a 200 makes them Automatic and a 404
		// makes them Rejected. Preexisting, Manual and Rejected embeds keep their state, although
		// a 200 still stores the oEmbed for them.
		if (response.getStatus() == 200) {
			oembed = (IOEmbed) response.getEntity();
			if (getState() == WebEmbedState.AutomaticPending) {
				setState(WebEmbedState.Automatic);
			}
		} else if (response.getStatus() == 404) {

			// Only Reject Automatically found Urls
			if (getState() == WebEmbedState.AutomaticPending) {
				setState(WebEmbedState.Rejected);
			}
		}

		request = null;
		fireUpdateListener();
	}

	public WebEmbedState getState() {
		return state;
	}

	public void setState(WebEmbedState state) {
		this.state = state;
		fireUpdateListener();
	}

	private void fireUpdateListener() {
		if (this.listener != null) {
			this.listener.webEmbedUpdated(this);
		}
	}

	interface WebEmbedUpdateListener {

		void webEmbedUpdated(WebEmbed webEmbed);
	}

	/**
	 * Cancels any request still in flight and drops the listener, so later state changes notify no
	 * one.
	 */
	public void dispose() {
		if (request != null) {
			request.cancel();
		}
		this.listener = null;
	}

}
