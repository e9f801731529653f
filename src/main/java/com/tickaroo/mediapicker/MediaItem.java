/*
 * Immutable value holding a picked item's type and source Uri, which can travel in a Bundle or
 * Intent as a Parcelable.
 */
package com.tickaroo.mediapicker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked item: its kind and the content: Uri it was picked under.
 */
public class MediaItem implements Parcelable {

  public static final int TYPE_PHOTO = 1;
  public static final int TYPE_VIDEO = 2;

  private final int type;
  private final Uri uriOrigin;

  public MediaItem(int type, Uri uriOrigin) {
    this.type = type;
    this.uriOrigin = uriOrigin;
  }

  public int getType() {
    return type;
  }

  public Uri getUriOrigin() {
    return uriOrigin;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The read order in createFromParcel must match this write order: the int first, then the Uri.
    dest.writeInt(type);
    dest.writeParcelable(uriOrigin, flags);
  }

  public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
    @Override
    public MediaItem createFromParcel(Parcel source) {
      // Uri's own class loader is passed so the Uri can be rebuilt from the parcel.
      return new MediaItem(source.readInt(), source.<Uri>readParcelable(Uri.class.getClassLoader()));
    }

    @Override
    public MediaItem[] newArray(int size) {
      return new MediaItem[size];
    }
  };
}
