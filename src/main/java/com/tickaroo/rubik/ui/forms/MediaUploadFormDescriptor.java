/*
 * Holds a text, an asset id and an s3key for a media upload element, all set once in the
 * constructor and returned unchanged by their getters.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsType
public class MediaUploadFormDescriptor extends AbstractFormElementDescriptor {

	private String text;
	private String assetId;
	private String s3key;
	
	@JsExport
	public MediaUploadFormDescriptor(String id, String text, String assetId, String s3key) {
		super(id);
		this.text = text;
		this.assetId = assetId;
		this.s3key = s3key;
	}


	public String getAssetId() {
		return assetId;
	}
	
	public String getS3key() {
		return s3key;
	}
	
	public String getText() {
		return text;
	}
}
