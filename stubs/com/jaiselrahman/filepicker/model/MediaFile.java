// Stand-in for com.jaiselrahman.filepicker.model.MediaFile (com.jaiselrahman:filepicker), which the
// registry here does not serve. MainVaultActivity.kt reads a list of them from the picker's result
// extra "MEDIA_FILES" and uses only the path of the first one.
package com.jaiselrahman.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * A file chosen in the file picker, handed back in a result Intent as a Parcelable.
 */
public class MediaFile implements Parcelable {

  public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
    @Override
    public MediaFile createFromParcel(Parcel in) {
      return new MediaFile(in);
    }

    @Override
    public MediaFile[] newArray(int size) {
      return new MediaFile[size];
    }
  };

  /** Absolute file-system path of the chosen file, or null if the picker had none. */
  @Nullable
  private final String path;

  protected MediaFile(Parcel in) {
    path = in.readString();
  }

  @Nullable
  public String getPath() {
    return path;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(path);
  }
}
