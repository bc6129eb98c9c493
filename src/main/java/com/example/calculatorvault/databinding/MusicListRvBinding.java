package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatorvault.R;

/**
 * Binding for music_list_rv, one row of the audio list. The root must be a ConstraintLayout and
 * all five child views must exist, or bind throws.
 */
public final class MusicListRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final ImageView musicThumbnail;

  @NonNull
  public final ImageView radioChecked;

  @NonNull
  public final ImageView radioUnchecked;

  @NonNull
  public final TextView title;

  /**
   * This constructor is private, so instances come only from bind, which has already checked that
   * every view is present.
   */
  private MusicListRvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView album,
      @NonNull ImageView musicThumbnail, @NonNull ImageView radioChecked,
      @NonNull ImageView radioUnchecked, @NonNull TextView title) {
    this.rootView = rootView;
    this.album = album;
    this.musicThumbnail = musicThumbnail;
    this.radioChecked = radioChecked;
    this.radioUnchecked = radioUnchecked;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicListRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicListRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent but not attached, so it gets the parent's layout
    // params. It is then attached by hand below.
    View root = inflater.inflate(R.layout.music_list_rv, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicListRvBinding bind(@NonNull View rootView) {
    // This holds the id looked up most recently, so on failure it names the first view that is
    // missing.
    int id;
    missingId: {
      id = R.id.album;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.music_thumbnail;
      ImageView musicThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (musicThumbnail == null) {
        break missingId;
      }

      id = R.id.radio_checked;
      ImageView radioChecked = ViewBindings.findChildViewById(rootView, id);
      if (radioChecked == null) {
        break missingId;
      }

      id = R.id.radio_unchecked;
      ImageView radioUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (radioUnchecked == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MusicListRvBinding((ConstraintLayout) rootView, album, musicThumbnail,
          radioChecked, radioUnchecked, title);
    }
    // The message carries the full resource name, for example
    // "com.example.calculatorvault:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
