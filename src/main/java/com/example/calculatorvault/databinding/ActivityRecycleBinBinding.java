/*
 * Declares activity_recycle_bin's views as public final fields, along with the static factories
 * that produce a binding for it. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call
 * ViewDataBinding.inflateInternal with the fixed layout id. The bind pair works the same way
 * through ViewDataBinding.bind on a view that is already inflated. The concrete
 * ActivityRecycleBinBindingImpl fills the fields through the protected constructor.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract binding for the activity_recycle_bin layout. Each public field holds one view of that
 * layout and is assigned once in the constructor.
 */
public abstract class ActivityRecycleBinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llNoFiles;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Subclasses pass the views in this parameter order. ActivityRecycleBinBindingImpl reorders its
   * slots to match and passes 0 as _localFieldCount.
   */
  protected ActivityRecycleBinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, ImageView imgBack, LinearLayout llNoFiles, RelativeLayout relativeLayout,
      RecyclerView rvFiles, ShimmerFrameLayout shimmerLayout) {
    // The base class is set up with the component, root and local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.imgBack = imgBack;
    this.llNoFiles = llNoFiles;
    this.relativeLayout = relativeLayout;
    this.rvFiles = rvFiles;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed. If attachToRoot is true, root must be non-null to receive the
    // view.
    return ViewDataBinding.<ActivityRecycleBinBinding>inflateInternal(inflater, R.layout.activity_recycle_bin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is never attached and no parent layout params apply
    // to its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves the same as the four-argument overload called with a null root and attachToRoot set
    // to false.
    return ViewDataBinding.<ActivityRecycleBinBinding>inflateInternal(inflater, R.layout.activity_recycle_bin, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating one, and supplies the default component
   * here.
   */
  public static ActivityRecycleBinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleBinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_recycle_bin inflation, because the result is
    // cast to this type.
    return (ActivityRecycleBinBinding)bind(component, view, R.layout.activity_recycle_bin);
  }
}
