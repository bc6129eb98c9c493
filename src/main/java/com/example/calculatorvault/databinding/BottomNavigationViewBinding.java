package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.calculatorvault.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for bottom_navigation_view, whose root is the BottomNavigationView itself. It is used as
 * the nested binding of an include; the include's id replaces the root's, and the layout has no
 * other views with ids.
 */
public final class BottomNavigationViewBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  private BottomNavigationViewBinding(@NonNull BottomNavigationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent but not attached, so it gets the parent's layout
    // params. It is then attached by hand below.
    View root = inflater.inflate(R.layout.bottom_navigation_view, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationViewBinding bind(@NonNull View rootView) {
    // The layout has no views with ids, so only the root is checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a BottomNavigationView.
    return new BottomNavigationViewBinding((BottomNavigationView) rootView);
  }
}
