/*
 * Wraps the inflated onboarding layout in an object holding typed references to its pager, dots
 * indicator, previous and next buttons, ad container and shimmer placeholder. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and hands them all to
 * the private constructor. No state is kept beyond these references. Callers use getRoot as the
 * content view and the public fields to wire up behaviour.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.calculatorvault.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding for activity_on_boarding_screens. The root must be a ConstraintLayout and all six child
 * views must exist, or bind throws.
 */
public final class ActivityOnBoardingScreensBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final AppCompatButton previousBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityOnBoardingScreensBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull DotsIndicator dotsIndicator,
      @NonNull AppCompatButton nextBtn, @NonNull AppCompatButton previousBtn,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.dotsIndicator = dotsIndicator;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.shimmerLayout = shimmerLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingScreensBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its XML layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // layout params, but the view is added explicitly below, so root stays the layout's own view
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_on_boarding_screens, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingScreensBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if next_btn is absent, lookups stop there and id is R.id.next_btn.
    int id;
    // Any failed lookup breaks out to the error path below. The block is left normally only
    // through the return.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.next_btn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      AppCompatButton previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ActivityOnBoardingScreensBinding((ConstraintLayout) rootView, adView,
          dotsIndicator, nextBtn, previousBtn, shimmerLayout, viewPager);
    }
    // The message carries the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure throws instead of returning null, so callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
