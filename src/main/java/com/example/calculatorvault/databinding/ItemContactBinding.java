/*
 * Binds the contact row layout: inflate builds it from R.layout.item_contact, and bind finds the
 * circular contact image, the menu and lock icons, and the name and number texts. Only when all
 * five are present does bind wrap them with the ConstraintLayout root. Otherwise it throws a
 * NullPointerException naming the first missing id, and getRoot returns the root so a list adapter
 * can use it as an item view.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatorvault.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView rather than a plain ImageView, so code that uses this field can rely on that
   * subclass's type.
   */
  @NonNull
  public final CircleImageView imgContact;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  /**
   * Private, so a binding is only built by bind after every lookup has succeeded.
   */
  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgContact, @NonNull ImageView imgMenu, @NonNull ImageView lockImg,
      @NonNull TextView tvContactName, @NonNull TextView tvContactNumber) {
    this.rootView = rootView;
    this.imgContact = imgContact;
    this.imgMenu = imgMenu;
    this.lockImg = lockImg;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a supplied parent only provides layout parameters,
    // and it must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null; if lockImg and tv_contact_number are
    // both missing, only lockImg is reported.
    missingId: {
      id = R.id.img_contact;
      CircleImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemContactBinding((ConstraintLayout) rootView, imgContact, imgMenu, lockImg,
          tvContactName, tvContactNumber);
    }
    // The id becomes a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
