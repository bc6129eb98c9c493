package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract binding for the activity_videos layout. Each public field holds one view of that layout
 * and is assigned once in the constructor.
 */
public abstract class ActivityVideosBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The view arguments must come in this order, because subclasses pass them positionally.
   */
  protected ActivityVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, ImageView imgBack, RelativeLayout relativeLayout, RecyclerView rvVideos,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.imgBack = imgBack;
    this.relativeLayout = relativeLayout;
    this.rvVideos = rvVideos;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload takes the default binding component so callers avoid the deprecated variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed. If attachToRoot is true, root must be non-null to receive the
    // view.
    return ViewDataBinding.<ActivityVideosBinding>inflateInternal(inflater, R.layout.activity_videos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the returned root detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityVideosBinding>inflateInternal(inflater, R.layout.activity_videos, null, false, component);
  }

  public static ActivityVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_videos inflation, because the result is
    // cast to this type.
    return (ActivityVideosBinding)bind(component, view, R.layout.activity_videos);
  }
}
