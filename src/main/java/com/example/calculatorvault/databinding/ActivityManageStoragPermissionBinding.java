/*
 * Binds the activity_manage_storag_permission layout by view binding: an AppCompatButton named
 * allowAccess, an inner ConstraintLayout, four TextViews and the root ConstraintLayout. inflate
 * creates the tree without attaching it, adds it to the parent only when asked, and then hands it
 * to bind. bind checks each of the six ids in turn and builds the instance only when all six are
 * found. Otherwise it reports the first missing id as a NullPointerException.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatorvault.R;

public final class ActivityManageStoragPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton allowAccess;

  /**
   * A ConstraintLayout nested inside the root, found by its own id. It is not the same view as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  private ActivityManageStoragPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton allowAccess, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView textView1, @NonNull TextView textView11, @NonNull TextView textView17,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.allowAccess = allowAccess;
    this.constraintLayout = constraintLayout;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageStoragPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageStoragPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_manage_storag_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageStoragPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A break sends control past this block with id set to the view that was not found. Only a
    // fully successful run returns from inside the block.
    missingId: {
      id = R.id.allowAccess;
      // findChildViewById looks through descendants of rootView and returns null when the id is
      // absent.
      AppCompatButton allowAccess = ViewBindings.findChildViewById(rootView, id);
      if (allowAccess == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityManageStoragPermissionBinding((ConstraintLayout) rootView, allowAccess,
          constraintLayout, textView1, textView11, textView17, textView18);
    }
    // getResourceName supplies the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
