/*
 * Holds technical metadata for a video (the inherited width, height and duration plus audio and
 * video codec, bitrate, channels, size, format, frame rate and camera fields) and moves it between
 * parsed JSON fields, Jackson output, a flat map and a copy. updateJsonAttributes fills fields
 * from a list of ParsedField keyed by snake_case name, and writeJsonAttributes and
 * primitiveAttributesMap emit those same keys, so their output matches what the parser accepts.
 * deepCopy and equals walk the same field set in the same order, so a field added to the class has
 * to be added to all five methods to keep them in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IVideoMetadata;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 public class VideoMetadata extends MediaMetadata implements IParsableModel, IVideoMetadata {

  /**
   * Written into _type by the constructor and quoted in the error for an unknown field, so it is
   * both the default type tag and the name used in diagnostics.
   */
  public static final String TypeName = "Tik::ApiModel::VideoMetadata";

  public static final long serialVersionUID = 0L;

  protected String _id;

  protected int _ct;

  protected int audioBitrate;

  protected String audioCodec;

  protected int audioChannels;

  protected String contentType;

  protected int filesizeKb;

  protected String format;

  /**
   * The only floating-point field. It is read from the parsed field's doubleValue rather than
   * intValue and is boxed as a Double in the attribute map.
   */
  protected double framerate;

  protected int videoBitrate;

  protected String videoCodec;

  protected String cameraHardware;

  protected String cameraSoftware;

  public VideoMetadata() {
    super();
    // Assigned after super() so that a fresh instance reports this class's TypeName. A parsed
    // "_type" field later overwrites it.
    this._type = TypeName;
  }

  @Override
  public String get_id() {
    return _id;
  }

  @Override
  public void set_id(String _id) {
    this._id = _id;
  }

  @Override
  public int get_ct() {
    return _ct;
  }

  @Override
  public void set_ct(int _ct) {
    this._ct = _ct;
  }

  @Override
  public int getAudioBitrate() {
    return audioBitrate;
  }

  @Override
  public void setAudioBitrate(int audioBitrate) {
    this.audioBitrate = audioBitrate;
  }

  @Override
  public String getAudioCodec() {
    return audioCodec;
  }

  @Override
  public void setAudioCodec(String audioCodec) {
    this.audioCodec = audioCodec;
  }

  @Override
  public int getAudioChannels() {
    return audioChannels;
  }

  @Override
  public void setAudioChannels(int audioChannels) {
    this.audioChannels = audioChannels;
  }

  @Override
  public String getContentType() {
    return contentType;
  }

  @Override
  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  @Override
  public int getFilesizeKb() {
    return filesizeKb;
  }

  @Override
  public void setFilesizeKb(int filesizeKb) {
    this.filesizeKb = filesizeKb;
  }

  @Override
  public String getFormat() {
    return format;
  }

  @Override
  public void setFormat(String format) {
    this.format = format;
  }

  @Override
  public double getFramerate() {
    return framerate;
  }

  @Override
  public void setFramerate(double framerate) {
    this.framerate = framerate;
  }

  @Override
  public int getVideoBitrate() {
    return videoBitrate;
  }

  @Override
  public void setVideoBitrate(int videoBitrate) {
    this.videoBitrate = videoBitrate;
  }

  @Override
  public String getVideoCodec() {
    return videoCodec;
  }

  @Override
  public void setVideoCodec(String videoCodec) {
    this.videoCodec = videoCodec;
  }

  @Override
  public String getCameraHardware() {
    return cameraHardware;
  }

  @Override
  public void setCameraHardware(String cameraHardware) {
    this.cameraHardware = cameraHardware;
  }

  @Override
  public String getCameraSoftware() {
    return cameraSoftware;
  }

  @Override
  public void setCameraSoftware(String cameraSoftware) {
    this.cameraSoftware = cameraSoftware;
  }


  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    // Fields are applied in list order, so if a name appears twice the last value wins. Any name
    // missing from the list leaves the current value untouched, which for a new instance is null
    // or 0.
    for (ParsedField field: fields) {
      switch (field.name) {
        case "_type":_type = field.stringValue;
        break;
        // width, height and durationMs are not declared here and come from the parent class. They
        // are all read as int values.
        case "width":width = field.intValue;
        break;
        case "height":height = field.intValue;
        break;
        case "duration_ms":durationMs = field.intValue;
        break;
        case "_id":_id = field.stringValue;
        break;
        case "_ct":_ct = field.intValue;
        break;
        case "audio_bitrate":audioBitrate = field.intValue;
        break;
        case "audio_codec":audioCodec = field.stringValue;
        break;
        case "audio_channels":audioChannels = field.intValue;
        break;
        case "content_type":contentType = field.stringValue;
        break;
        case "filesize_kb":filesizeKb = field.intValue;
        break;
        case "format":format = field.stringValue;
        break;
        case "framerate":framerate = field.doubleValue;
        break;
        case "video_bitrate":videoBitrate = field.intValue;
        break;
        case "video_codec":videoCodec = field.stringValue;
        break;
        case "camera_hardware":cameraHardware = field.stringValue;
        break;
        case "camera_software":cameraSoftware = field.stringValue;
        break;
        default:
              // With strict false, unknown names are skipped silently. With strict true, the first
              // unknown name throws after the earlier fields have already been assigned, so the
              // object is left partly updated. For example, the list [width=640, foo] sets width
              // to 640 and then throws on foo.
              if (strict) {
                throw new IOException("Unknown field " + field.name + " on type " + TypeName);
              }
      }
    }
  }

@Override
public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
    // A null string field is left out rather than written as JSON null. Every int field and
    // framerate is always written, so defaults of 0 appear in the output.
    if(_type != null) {
        g.writeStringField("_type", _type);
    }
    g.writeNumberField("width", width);
    g.writeNumberField("height", height);
    g.writeNumberField("duration_ms", durationMs);
    if(_id != null) {
        g.writeStringField("_id", _id);
    }
    g.writeNumberField("_ct", _ct);
    g.writeNumberField("audio_bitrate", audioBitrate);
    if(audioCodec != null) {
        g.writeStringField("audio_codec", audioCodec);
    }
    g.writeNumberField("audio_channels", audioChannels);
    if(contentType != null) {
        g.writeStringField("content_type", contentType);
    }
    g.writeNumberField("filesize_kb", filesizeKb);
    if(format != null) {
        g.writeStringField("format", format);
    }
    g.writeNumberField("framerate", framerate);
    g.writeNumberField("video_bitrate", videoBitrate);
    if(videoCodec != null) {
        g.writeStringField("video_codec", videoCodec);
    }
    if(cameraHardware != null) {
        g.writeStringField("camera_hardware", cameraHardware);
    }
    if(cameraSoftware != null) {
        g.writeStringField("camera_software", cameraSoftware);
    }
}

@Override
public <T extends IModel> T deepCopy() {
    // Every field is a primitive or a String, so copying the values is enough and no nested object
    // needs its own copy. The cast to T is unchecked, so a caller that expects another type fails
    // at its own assignment.
    VideoMetadata copy = new VideoMetadata();

    // Primitive types
    copy.set_type(this._type);
    copy.setWidth(this.width);
    copy.setHeight(this.height);
    copy.setDurationMs(this.durationMs);
    copy.set_id(this._id);
    copy.set_ct(this._ct);
    copy.setAudioBitrate(this.audioBitrate);
    copy.setAudioCodec(this.audioCodec);
    copy.setAudioChannels(this.audioChannels);
    copy.setContentType(this.contentType);
    copy.setFilesizeKb(this.filesizeKb);
    copy.setFormat(this.format);
    copy.setFramerate(this.framerate);
    copy.setVideoBitrate(this.videoBitrate);
    copy.setVideoCodec(this.videoCodec);
    copy.setCameraHardware(this.cameraHardware);
    copy.setCameraSoftware(this.cameraSoftware);

    // No complex types

    return (T) copy;
}

@Override
public Map<String, Object> primitiveAttributesMap() {
    // Mirrors writeJsonAttributes: the same keys are used, null strings have no key at all instead
    // of a null value, and numbers are boxed.
    Map<String, Object> map = new HashMap<String, Object>();

    if(_type != null) {
        map.put("_type", _type);
    }
    map.put("width", new Integer(width));
    map.put("height", new Integer(height));
    map.put("duration_ms", new Integer(durationMs));
    if(_id != null) {
        map.put("_id", _id);
    }
    map.put("_ct", new Integer(_ct));
    map.put("audio_bitrate", new Integer(audioBitrate));
    if(audioCodec != null) {
        map.put("audio_codec", audioCodec);
    }
    map.put("audio_channels", new Integer(audioChannels));
    if(contentType != null) {
        map.put("content_type", contentType);
    }
    map.put("filesize_kb", new Integer(filesizeKb));
    if(format != null) {
        map.put("format", format);
    }
    map.put("framerate", new Double(framerate));
    map.put("video_bitrate", new Integer(videoBitrate));
    if(videoCodec != null) {
        map.put("video_codec", videoCodec);
    }
    if(cameraHardware != null) {
        map.put("camera_hardware", cameraHardware);
    }
    if(cameraSoftware != null) {
        map.put("camera_software", cameraSoftware);
    }
    return map;
}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;
    // isInstance is false for null and for any object that is not this class or a subclass, so
    // equals(null) returns false before the cast below can fail.
    if(! this.getClass().isInstance(obj)) return false;

    VideoMetadata compareTo = (VideoMetadata) obj;

    // Each string field is checked with this null-safe pair: two nulls match, a single null fails,
    // and otherwise String.equals decides.
    if (this._type == null && compareTo._type != null) return false;
    if (this._type != null && ! this._type.equals(compareTo._type)) return false;
    if (this.width != compareTo.width) return false;
    if (this.height != compareTo.height) return false;
    if (this.durationMs != compareTo.durationMs) return false;
    if (this._id == null && compareTo._id != null) return false;
    if (this._id != null && ! this._id.equals(compareTo._id)) return false;
    if (this._ct != compareTo._ct) return false;
    if (this.audioBitrate != compareTo.audioBitrate) return false;
    if (this.audioCodec == null && compareTo.audioCodec != null) return false;
    if (this.audioCodec != null && ! this.audioCodec.equals(compareTo.audioCodec)) return false;
    if (this.audioChannels != compareTo.audioChannels) return false;
    if (this.contentType == null && compareTo.contentType != null) return false;
    if (this.contentType != null && ! this.contentType.equals(compareTo.contentType)) return false;
    if (this.filesizeKb != compareTo.filesizeKb) return false;
    if (this.format == null && compareTo.format != null) return false;
    if (this.format != null && ! this.format.equals(compareTo.format)) return false;
    // Compared with !=, so two objects that each hold NaN are unequal, while 0.0 and -0.0 count as
    // equal.
    if (this.framerate != compareTo.framerate) return false;
    if (this.videoBitrate != compareTo.videoBitrate) return false;
    if (this.videoCodec == null && compareTo.videoCodec != null) return false;
    if (this.videoCodec != null && ! this.videoCodec.equals(compareTo.videoCodec)) return false;
    if (this.cameraHardware == null && compareTo.cameraHardware != null) return false;
    if (this.cameraHardware != null && ! this.cameraHardware.equals(compareTo.cameraHardware)) return false;
    if (this.cameraSoftware == null && compareTo.cameraSoftware != null) return false;
    if (this.cameraSoftware != null && ! this.cameraSoftware.equals(compareTo.cameraSoftware)) return false;
    return true;
  }
}
