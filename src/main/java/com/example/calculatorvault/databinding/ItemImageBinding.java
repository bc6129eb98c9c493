/*
 * Binds the image grid item layout: inflate builds it from R.layout.item_image, and bind requires
 * the cb_image CheckBox and the img_photo SelectableRoundedImageView before wrapping them with the
 * ConstraintLayout root. A missing child ends binding with a NullPointerException naming its id.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatorvault.R;
import com.joooonho.SelectableRoundedImageView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbImage;

  @NonNull
  public final SelectableRoundedImageView imgPhoto;

  private ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbImage,
      @NonNull SelectableRoundedImageView imgPhoto) {
    this.rootView = rootView;
    this.cbImage = cbImage;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // cb_image is checked first, so if both views are missing, the exception names cb_image.
    missingId: {
      id = R.id.cb_image;
      CheckBox cbImage = ViewBindings.findChildViewById(rootView, id);
      if (cbImage == null) {
        break missingId;
      }

      id = R.id.img_photo;
      SelectableRoundedImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemImageBinding((ConstraintLayout) rootView, cbImage, imgPhoto);
    }
    // Converts the id into its package:type/entry name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
