/*
 * Gives typed access to the root ConstraintLayout of activity_lock_modes and to eleven views
 * inside it, using view binding with no data binding component. inflate always inflates without
 * attaching, adds the root to the parent afterwards when asked, and then calls bind. bind looks up
 * each id under the root in a fixed order and builds the instance only when every lookup succeeds.
 * The first missing id stops the lookups and is reported as a NullPointerException naming that
 * resource. If the layout drops or renames one of these ids, the failure therefore comes at bind
 * time instead of at first use.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatorvault.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityLockModesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView calculator;

  @NonNull
  public final RelativeLayout currentLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView more;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPro;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null.
   */
  private ActivityLockModesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull TextView calculator,
      @NonNull RelativeLayout currentLayout, @NonNull ImageView iconImageView,
      @NonNull ImageView imgBack, @NonNull TextView more, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewPro,
      @NonNull RelativeLayout relativeLayout, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.calculator = calculator;
    this.currentLayout = currentLayout;
    this.iconImageView = iconImageView;
    this.imgBack = imgBack;
    this.more = more;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewPro = recyclerViewPro;
    this.relativeLayout = relativeLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind cast to ConstraintLayout, so callers can pass it to
    // setContentView or add it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityLockModesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // the view bind expects. If attachToParent is true while parent is null, the call to addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_lock_modes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockModesBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the code after the block can still read
    // which lookup failed.
    int id;
    // Each break leaves the block with id still holding the resource that was not found. Only a
    // run in which all eleven lookups succeed returns from inside the block.
    missingId: {
      id = R.id.ad_view;
      // findChildViewById searches the descendants of rootView for the id and returns null when no
      // view has it.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.calculator;
      TextView calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.currentLayout;
      RelativeLayout currentLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLayout == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // recyclerView and recyclerViewPro are two separate lists with separate ids, and both must
      // be present.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPro;
      RecyclerView recyclerViewPro = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPro == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout. Binding a view of any other
      // type throws ClassCastException here.
      return new ActivityLockModesBinding((ConstraintLayout) rootView, adView, calculator,
          currentLayout, iconImageView, imgBack, more, progressBar, recyclerView, recyclerViewPro,
          relativeLayout, shimmerLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
