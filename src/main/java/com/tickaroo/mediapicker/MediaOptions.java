/*
 * Serializable settings object filled in through its nested Builder, which writes into one
 * MediaOptions instance and returns it from build.
 */
package com.tickaroo.mediapicker;

import java.io.Serializable;

/**
 * What the media picker offers: photos, videos or both, each singly or several at once. Built with
 * {@link Builder}; by default one photo.
 */
public class MediaOptions implements Serializable {

  private boolean photos = true;
  private boolean videos = false;
  private boolean multiPhoto = false;
  private boolean multiVideo = false;

  public boolean canSelectPhoto() {
    return photos;
  }

  public boolean canSelectVideo() {
    return videos;
  }

  /** Several items may be picked when every offered kind allows it. */
  public boolean canSelectMultiple() {
    // For example, with photos and videos both offered and only multiPhoto set, this gives false;
    // with photos alone and multiPhoto set, it gives true.
    return (!photos || multiPhoto) && (!videos || multiVideo);
  }

  public static class Builder {

    private final MediaOptions options = new MediaOptions();

    /**
     * The kind selectors overwrite both flags, so the last one called wins; the multi flags are
     * set independently of them.
     */
    public Builder selectPhoto() {
      options.photos = true;
      options.videos = false;
      return this;
    }

    public Builder selectVideo() {
      options.photos = false;
      options.videos = true;
      return this;
    }

    public Builder canSelectBothPhotoVideo() {
      options.photos = true;
      options.videos = true;
      return this;
    }

    public Builder canSelectMultiPhoto(boolean multi) {
      options.multiPhoto = multi;
      return this;
    }

    public Builder canSelectMultiVideo(boolean multi) {
      options.multiVideo = multi;
      return this;
    }

    /**
     * build returns the same instance every time, so calls on the Builder after build change
     * options that were already handed out.
     */
    public MediaOptions build() {
      return options;
    }
  }
}
