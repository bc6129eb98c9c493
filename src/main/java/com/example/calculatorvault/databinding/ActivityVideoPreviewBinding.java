package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.calculatorvault.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract binding for the activity_video_preview layout. Each public field holds one view of that
 * layout and is assigned once in the constructor.
 */
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnUnhide;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout showProgress;

  @NonNull
  public final TextView total;

  @NonNull
  public final VideoView videoview;

  /**
   * The view arguments are positional. Several share a type (three ImageViews besides imgBack,
   * two TextViews, two RelativeLayouts, two LinearLayouts, two buttons), so reordering them would
   * compile but swap the views.
   */
  protected ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, AppCompatButton btnDelete, AppCompatButton btnUnhide, TextView current,
      ImageView imgBack, LinearLayout llButtons, ImageView next, ImageView pause, ImageView prev,
      RelativeLayout relative, RelativeLayout relativeLayout, SeekBar seekbar,
      ShimmerFrameLayout shimmerLayout, LinearLayout showProgress, TextView total,
      VideoView videoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnDelete = btnDelete;
    this.btnUnhide = btnUnhide;
    this.current = current;
    this.imgBack = imgBack;
    this.llButtons = llButtons;
    this.next = next;
    this.pause = pause;
    this.prev = prev;
    this.relative = relative;
    this.relativeLayout = relativeLayout;
    this.seekbar = seekbar;
    this.shimmerLayout = shimmerLayout;
    this.showProgress = showProgress;
    this.total = total;
    this.videoview = videoview;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload takes the default binding component so callers avoid the deprecated variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed. If attachToRoot is true, root must be non-null to receive the
    // view.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the returned root detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, null, false, component);
  }

  public static ActivityVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_video_preview inflation, because the result is
    // cast to this type.
    return (ActivityVideoPreviewBinding)bind(component, view, R.layout.activity_video_preview);
  }
}
