/*
 * Holds typed references to ten views of the activity_images layout, including the square icon and
 * the title text that ActivityImagesAlbumsBinding lacks. It also offers static inflate and bind
 * methods that go through the data binding library. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_images. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() and then call the deprecated overloads that take a
 * component. A subclass passes the located views to the protected constructor, which stores them
 * in final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.calculatorvault.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityImagesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LottieAnimationView animation2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSquare;

  @NonNull
  public final ConstraintLayout llMoveToVault;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the same alphabetical order as the fields, and a subclass must pass the
   * views in that order. _localFieldCount is handed to ViewDataBinding without change.
   */
  protected ActivityImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, LottieAnimationView animation2, ImageView imgBack, ImageView imgSquare,
      ConstraintLayout llMoveToVault, RelativeLayout relativeLayout, RecyclerView rvImages,
      ShimmerFrameLayout shimmerLayout, TextView text2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.animation2 = animation2;
    this.imgBack = imgBack;
    this.imgSquare = imgSquare;
    this.llMoveToVault = llMoveToVault;
    this.relativeLayout = relativeLayout;
    this.rvImages = rvImages;
    this.shimmerLayout = shimmerLayout;
    this.text2 = text2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. With false, root is used only for layout
    // params, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the one below are the only ones that name the layout id. The remaining
    // inflate overloads delegate to them.
    return ViewDataBinding.<ActivityImagesBinding>inflateInternal(inflater, R.layout.activity_images, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere and the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImagesBinding>inflateInternal(inflater, R.layout.activity_images, null, false, component);
  }

  public static ActivityImagesBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is given R.layout.activity_images and its result is cast to this type.
    // The view passed in must be the root of that layout.
    return (ActivityImagesBinding)bind(component, view, R.layout.activity_images);
  }
}
