/*
 * Holds typed references to eight views of the activity_images_albums layout, together with static
 * entry points that create or attach the binding through the data binding library. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_images_albums. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and then call the
 * deprecated overloads that take one. A subclass such as ActivityImagesAlbumsBindingImpl finds the
 * views and passes them into the protected constructor.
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

public abstract class ActivityImagesAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LottieAnimationView animation2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout llMoveToVault;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvImagesFolders;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView text2;

  /**
   * The subclass supplies every view reference; the fields are final, so each reference is fixed
   * for the life of the binding. _localFieldCount goes straight to ViewDataBinding, and
   * ActivityImagesAlbumsBindingImpl passes 0 for it.
   */
  protected ActivityImagesAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, LottieAnimationView animation2, ImageView imgBack,
      ConstraintLayout llMoveToVault, RelativeLayout relativeLayout,
      RecyclerView rvImagesFolders, ShimmerFrameLayout shimmerLayout, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.animation2 = animation2;
    this.imgBack = imgBack;
    this.llMoveToVault = llMoveToVault;
    this.relativeLayout = relativeLayout;
    this.rvImagesFolders = rvImagesFolders;
    this.shimmerLayout = shimmerLayout;
    this.text2 = text2;
  }

  @NonNull
  public static ActivityImagesAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagesAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagesAlbumsBinding>inflateInternal(inflater, R.layout.activity_images_albums, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagesAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagesAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImagesAlbumsBinding>inflateInternal(inflater, R.layout.activity_images_albums, null, false, component);
  }

  public static ActivityImagesAlbumsBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that already exists instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagesAlbumsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the library's bind and casts the result to this abstract type.
    // The view must therefore be the root of an activity_images_albums tree.
    return (ActivityImagesAlbumsBinding)bind(component, view, R.layout.activity_images_albums);
  }
}
