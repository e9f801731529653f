/*
 * Delegate a media upload form field calls to add a picked image or video, each with its ids and
 * caption, on top of the calls shared by all form field delegates.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IMediaUploadAreaFormField;

@JsType
public interface IMediaUploadAreaFormFieldDelegate extends IFormFieldDelegate<IMediaUploadAreaFormField>{
	
	public void addImage(String imageURL, String imageId, String imageCaption);
	
	public void addVideo(String videoId, String videoPreviewId, String videoCaption);

}
