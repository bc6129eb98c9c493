/*
 * Holds typed references to the seven views of the audio list screen layout, so callers look each
 * view up only once. Both inflate overloads build R.layout.activity_audios and hand the root to
 * bind. bind finds each child by ID and wraps them with the root ConstraintLayout in one immutable
 * instance. The usual order is to inflate, show getRoot(), then use the public fields such as the
 * RecyclerView and the button.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatorvault.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityAudiosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RecyclerView audiosRv;

  @NonNull
  public final AppCompatButton hideBtn;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   */
  private ActivityAudiosBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull RecyclerView audiosRv, @NonNull AppCompatButton hideBtn, @NonNull ImageView imgBack,
      @NonNull ProgressBar progress, @NonNull RelativeLayout relativeLayout,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.audiosRv = audiosRv;
    this.hideBtn = hideBtn;
    this.imgBack = imgBack;
    this.progress = progress;
    this.relativeLayout = relativeLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent: the root gets no parent layout params until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root. The parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_audios, parent, false);
    // Attachment happens manually after inflation. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first absent view, and needs rootView to be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityAudiosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block leaves id set to the failing ID and jumps past the
    // return to the error path.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.audios_rv;
      RecyclerView audiosRv = ViewBindings.findChildViewById(rootView, id);
      if (audiosRv == null) {
        break missingId;
      }

      id = R.id.hideBtn;
      AppCompatButton hideBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideBtn == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is some other view type.
      return new ActivityAudiosBinding((ConstraintLayout) rootView, adView, audiosRv, hideBtn,
          imgBack, progress, relativeLayout, shimmerLayout);
    }
    // Converts the numeric ID into its resource name so the exception message names the view, for
    // example id/hideBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
