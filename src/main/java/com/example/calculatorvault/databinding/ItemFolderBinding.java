/*
 * Binds the folder list item layout: inflate builds it from R.layout.item_folder, and bind finds
 * the folder image, the mainCard CardView, the folder name and the item count text. It wraps them
 * with the ConstraintLayout root only when all four are present, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatorvault.R;

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvItemCount;

  /**
   * Private, so an instance exists only after bind has found every child; the constructor only
   * stores the references.
   */
  private ItemFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFolder,
      @NonNull CardView mainCard, @NonNull TextView tvFolderName, @NonNull TextView tvItemCount) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.mainCard = mainCard;
    this.tvFolderName = tvFolderName;
    this.tvItemCount = tvItemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so if img_folder and tv_item_count are both missing, the
    // message names img_folder, the first one checked.
    missingId: {
      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.mainCard;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemFolderBinding((ConstraintLayout) rootView, imgFolder, mainCard, tvFolderName,
          tvItemCount);
    }
    // Turns the numeric id into its full resource name so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
