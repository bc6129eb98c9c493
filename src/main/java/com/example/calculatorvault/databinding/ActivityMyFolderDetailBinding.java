/*
 * Holds typed references to eleven parts of the activity_my_folder_detail layout for data binding.
 * These include a nested BottomNavigationViewBinding for an included bottom bar, an empty-state
 * LinearLayout and a file list. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_my_folder_detail. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and then call the deprecated overloads that take one. bind
 * casts the library's result to this type. A subclass passes the located views and the nested
 * binding to the protected constructor.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.calculatorvault.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityMyFolderDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSquare;

  @NonNull
  public final LinearLayout llNoFiles;

  /**
   * Unlike the other fields this is a binding, not a view, so a subclass must build it from the
   * included layout before calling the constructor.
   */
  @NonNull
  public final BottomNavigationViewBinding mainBottomNav;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlAddData;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored in a final field, so the references never change after construction.
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityMyFolderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, LottieAnimationView animation, ImageView imgBack, ImageView imgSquare,
      LinearLayout llNoFiles, BottomNavigationViewBinding mainBottomNav,
      RelativeLayout relativeLayout, RelativeLayout rlAddData, RecyclerView rvFiles,
      ShimmerFrameLayout shimmerLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.animation = animation;
    this.imgBack = imgBack;
    this.imgSquare = imgSquare;
    this.llNoFiles = llNoFiles;
    this.mainBottomNav = mainBottomNav;
    this.relativeLayout = relativeLayout;
    this.rlAddData = rlAddData;
    this.rvFiles = rvFiles;
    this.shimmerLayout = shimmerLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMyFolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFolderDetailBinding>inflateInternal(inflater, R.layout.activity_my_folder_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFolderDetailBinding>inflateInternal(inflater, R.layout.activity_my_folder_detail, null, false, component);
  }

  public static ActivityMyFolderDetailBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFolderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is given this layout's id and its result is cast here. The view must be
    // the root of an activity_my_folder_detail tree.
    return (ActivityMyFolderDetailBinding)bind(component, view, R.layout.activity_my_folder_detail);
  }
}
