/*
 * Binds the activity_main_vault layout by view binding: a frame for ads, a main content frame, a
 * shimmer placeholder, a plain view, and an included bottom navigation bar. bind looks up each id
 * under the root and stops at the first one that is missing, throwing a NullPointerException with
 * that resource's name. The root itself is exposed twice, as rootView and as drawer. The included
 * bar gets its own BottomNavigationViewBinding, which is built from the included view and stored
 * as mainBottomNav.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatorvault.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityMainVaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ConstraintLayout drawer;

  /**
   * A nested binding rather than a View; its getRoot gives the included layout's root.
   */
  @NonNull
  public final BottomNavigationViewBinding mainBottomNav;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View view2;

  private ActivityMainVaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull ConstraintLayout drawer,
      @NonNull BottomNavigationViewBinding mainBottomNav, @NonNull FrameLayout mainFrame,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View view2) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.drawer = drawer;
    this.mainBottomNav = mainBottomNav;
    this.mainFrame = mainFrame;
    this.shimmerLayout = shimmerLayout;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The root is added to parent only when attachToParent is true,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_vault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      // drawer needs no lookup because it is the root view itself. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout drawer = (ConstraintLayout) rootView;

      id = R.id.main_bottom_nav;
      // The include is found as a plain View first, so a missing include is reported through
      // missingId like any other view.
      View mainBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNav == null) {
        break missingId;
      }
      // Any failure inside the nested bind throws from BottomNavigationViewBinding, with that
      // binding's own message.
      BottomNavigationViewBinding binding_mainBottomNav = BottomNavigationViewBinding.bind(mainBottomNav);

      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // drawer and the first argument are the same object, so getRoot() and drawer return one
      // view.
      return new ActivityMainVaultBinding((ConstraintLayout) rootView, adFrame, drawer,
          binding_mainBottomNav, mainFrame, shimmerLayout, view2);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
