/*
 * Holds one named video variant and its url, turning protocol-relative urls into https ones. It is
 * Parcelable so that lists of qualities can travel in an Intent to the video activity.
 */
package com.tickaroo.slideshow.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video quality option
 */
public class TikVideoQuality implements Parcelable {


  private String key;
  private String url;

  private static final String NON_HTTP_PREFIX = "//";

  public TikVideoQuality(String key, String url) {
    this.key = key;

    if (url.startsWith(NON_HTTP_PREFIX)) {
      this.url = "https:" + url;
    } else {
      this.url = url;
    }
  }

  /**
   * @return The key / identifier
   */
  public String getKey() {
    return key;
  }

  /**
   * The quality url
   */
  public String getUrl() {
    return url;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.key);
    dest.writeString(this.url);
  }

  /**
   * Reads key then url, the order writeToParcel writes them; the url was normalised before it was
   * written, so no prefix check is repeated.
   */
  protected TikVideoQuality(Parcel in) {
    this.key = in.readString();
    this.url = in.readString();
  }

  public static final Parcelable.Creator<TikVideoQuality> CREATOR =
      new Parcelable.Creator<TikVideoQuality>() {
        @Override public TikVideoQuality createFromParcel(Parcel source) {
          return new TikVideoQuality(source);
        }

        @Override public TikVideoQuality[] newArray(int size) {
          return new TikVideoQuality[size];
        }
      };
}
