/*
 * Holds typed references to the views of the audio player screen layout, so callers look each view
 * up only once. Both inflate overloads build the view tree from R.layout.activity_audio_player and
 * pass its root to bind. bind finds eleven child views by ID and stores them, with the root
 * ConstraintLayout, in one immutable instance. Callers typically inflate, pass getRoot() to the
 * screen and then use the public fields directly. Calling bind alone covers a view tree that has
 * already been inflated.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatorvault.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;

import de.hdodenhof.circleimageview.CircleImageView;

import rm.com.audiowave.AudioWaveView;

public final class ActivityAudioPlayerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot(), which returns it typed as the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final CircleImageView audioImg;

  @NonNull
  public final PlayerControlView controls;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView timeStampEnd;

  @NonNull
  public final RelativeLayout timeStampLayout;

  @NonNull
  public final TextView timeStampStart;

  @NonNull
  public final TextView title;

  @NonNull
  public final AudioWaveView wave;

  private ActivityAudioPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull CircleImageView audioImg, @NonNull PlayerControlView controls,
      @NonNull ImageView imgBack, @NonNull RelativeLayout relativeLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView timeStampEnd,
      @NonNull RelativeLayout timeStampLayout, @NonNull TextView timeStampStart,
      @NonNull TextView title, @NonNull AudioWaveView wave) {
    this.rootView = rootView;
    this.adView = adView;
    this.audioImg = audioImg;
    this.controls = controls;
    this.imgBack = imgBack;
    this.relativeLayout = relativeLayout;
    this.shimmerLayout = shimmerLayout;
    this.timeStampEnd = timeStampEnd;
    this.timeStampLayout = timeStampLayout;
    this.timeStampStart = timeStampStart;
    this.title = title;
    this.wave = wave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if any of the eleven views is absent under rootView, and needs rootView itself to be a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labelled block skips the constructor call and falls through to the error
    // path, with id still holding the ID that failed.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.audio_img;
      CircleImageView audioImg = ViewBindings.findChildViewById(rootView, id);
      if (audioImg == null) {
        break missingId;
      }

      id = R.id.controls;
      PlayerControlView controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.timeStampEnd;
      TextView timeStampEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeStampEnd == null) {
        break missingId;
      }

      id = R.id.timeStampLayout;
      RelativeLayout timeStampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeStampLayout == null) {
        break missingId;
      }

      id = R.id.timeStampStart;
      TextView timeStampStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStampStart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wave;
      AudioWaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. If rootView is not a ConstraintLayout, it
      // throws ClassCastException instead of the missing-view error.
      return new ActivityAudioPlayerBinding((ConstraintLayout) rootView, adView, audioImg, controls,
          imgBack, relativeLayout, shimmerLayout, timeStampEnd, timeStampLayout, timeStampStart,
          title, wave);
    }
    // getResourceName turns the numeric ID into its full resource name, so if only the wave view
    // is absent the message ends in id/wave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
