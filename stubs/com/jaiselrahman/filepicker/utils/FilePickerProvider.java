// Stand-in for com.jaiselrahman.filepicker.utils.FilePickerProvider (com.jaiselrahman:filepicker),
// which the registry here does not serve. VaultFragment.kt and MyFolderDetailActivity.kt call
// getUriForFile(Context, File) to hand the video-capture file to the camera app.
package com.jaiselrahman.filepicker.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The picker's FileProvider. This build merges no library manifest, so the content URIs are
 * served by the provider the app's manifest declares, under the authority
 * "&lt;package&gt;.provider" (the one AudioPlayerActivity.kt uses too); its paths file must cover
 * the files handed out here (the public Movies directory for captured videos).
 */
public class FilePickerProvider extends FileProvider {

  private static final String AUTHORITY_SUFFIX = ".provider";

  /**
   * Returns a content:// URI for file that another app can be granted access to.
   *
   * @throws IllegalArgumentException if the provider's paths do not cover file
   */
  public static Uri getUriForFile(@NonNull Context context, @NonNull File file) {
    return FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
  }
}
