/*
 * Extends media metadata with technical details of a video file and its recording, each mapped to
 * one snake_case JavaScript key that its getter and setter share, so Java and script code read and
 * write the same stored value.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IVideoMetadata extends IMediaMetadata, IModel
{
	/**
	 * Held as an int, so fractional sizes cannot be stored under filesize_kb.
	 */
	@JsProperty("filesize_kb")
	int getFilesizeKb();

	@JsProperty("filesize_kb")
	void setFilesizeKb(int filesizeKb);

	@JsProperty("content_type")
	String getContentType();

	@JsProperty("content_type")
	void setContentType(String contentType);

	/**
	 * The keys _id and _ct keep their leading underscore in both the Java accessor names and the
	 * JavaScript property names.
	 */
	@JsProperty("_id")
	String get_id();

	@JsProperty("_id")
	void set_id(String id);

	@JsProperty("_ct")
	int get_ct();

	@JsProperty("_ct")
	void set_ct(int ct);

	@JsProperty("video_codec")
	String getVideoCodec();

	@JsProperty("video_codec")
	void setVideoCodec(String videoCodec);

	@JsProperty("audio_codec")
	String getAudioCodec();

	@JsProperty("audio_codec")
	void setAudioCodec(String audioCodec);

	@JsProperty("video_bitrate")
	int getVideoBitrate();

	@JsProperty("video_bitrate")
	void setVideoBitrate(int videoBitrate);

	@JsProperty("audio_bitrate")
	int getAudioBitrate();

	@JsProperty("audio_bitrate")
	void setAudioBitrate(int audioBitrate);

	/**
	 * Frame rate is the only double field here, so non-integer rates can be held; the other
	 * numeric fields are int.
	 */
	@JsProperty("framerate")
	double getFramerate();

	@JsProperty("framerate")
	void setFramerate(double framerate);

	@JsProperty("audio_channels")
	int getAudioChannels();

	@JsProperty("audio_channels")
	void setAudioChannels(int audioChannels);

	@JsProperty("format")
	String getFormat();

	@JsProperty("format")
	void setFormat(String format);

	@JsProperty("camera_software")
	String getCameraSoftware();

	@JsProperty("camera_software")
	void setCameraSoftware(String cameraSoftware);

	@JsProperty("camera_hardware")
	String getCameraHardware();

	@JsProperty("camera_hardware")
	void setCameraHardware(String cameraHardware);
}
