/*
 * Describes the media upload area of the write-message form, with the current media items as its
 * data and every visible label drawn from one localization object. The title and alternative text
 * are read once and handed to the base descriptor at construction, while each option title is
 * looked up again on every getter call.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.rubik.i18n.GeneralI18n;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IMediaUploadAreaFormField;

@JsType
public class MediaUploadAreaFormFieldDescriptor
    extends
    AbstractFormFieldDescriptor<IRowMediaItem[], IMediaUploadAreaFormField> {

	/**
	 * Kept so the camera, image, video, library and latest titles can be read on demand.
	 */
	private final GeneralI18n i18n;

	@JsExport
	public MediaUploadAreaFormFieldDescriptor(GeneralI18n i18n, IRowMediaItem[] data) {
		// i18n must not be null: it is dereferenced here, before the field is set.
		super(IMediaUploadAreaFormField.class,
		    i18n.formWriteMessageMediaUploadAreaTitle(),
		    i18n.formWriteMessageMediaUploadAreaAltText(),
		    data);

		this.i18n = i18n;
	}

	public String getUseCameraTitle() {
		return i18n.formWriteMessageMediaUploadUseCamera();
	}

	public String getUseImageTitle() {
		return i18n.formWriteMessageMediaUploadUseImage();
	}

	public String getUseVideoTitle() {
		return i18n.formWriteMessageMediaUploadUseVideo();
	}

	public String getUseLibraryTitle() {
		return i18n.formWriteMessageMediaUploadUseLibrary();
	}

	public String getUseLatestTitle() {
		return i18n.formWriteMessageMediaUploadUseLatest();
	}

}
