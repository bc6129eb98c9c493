/*
 * Gives typed references to the views of the vault screen layout: the animations, permission and
 * empty-folder sections, the folder RecyclerView, the action icons and an included offer card.
 * Both inflate overloads build the tree from R.layout.fragment_vault and pass its root to bind.
 * bind finds nineteen children by id in a fixed order and wraps the offer card view in its own
 * ExclusiveOfferCardBinding. It then builds the binding through the private constructor, casting
 * the root to ConstraintLayout. A missing child ends binding with a NullPointerException naming
 * the first id that was not found, and getRoot returns the root for use as the fragment's view.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.calculatorvault.R;

public final class FragmentVaultBinding implements ViewBinding {
  /**
   * Private: the root is reached only through getRoot, while every child reference is a public
   * final field set once by the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final LinearLayout llNoFolder;

  @NonNull
  public final LinearLayout llPermissions;

  @NonNull
  public final CardView mainCard;

  /**
   * Unlike the other fields, this holds a binding, not a view: the child with id offerCard is
   * wrapped by ExclusiveOfferCardBinding.bind, so the children of the included layout are reached
   * through this object.
   */
  @NonNull
  public final ExclusiveOfferCardBinding offerCard;

  @NonNull
  public final LottieAnimationView premiumAnim;

  @NonNull
  public final ImageView recent;

  @NonNull
  public final ConstraintLayout recentCard;

  @NonNull
  public final ImageView recycleBin;

  @NonNull
  public final ConstraintLayout recycleBinCard;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageView removeAds;

  @NonNull
  public final RelativeLayout rlAddData;

  @NonNull
  public final RecyclerView rvFolders;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvCalculator;

  /**
   * Private, so instances exist only after bind has found every view; the constructor only stores
   * the references and checks nothing.
   */
  private FragmentVaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull Button btnAllow,
      @NonNull ImageView changeIcon, @NonNull LinearLayout llNoFolder,
      @NonNull LinearLayout llPermissions, @NonNull CardView mainCard,
      @NonNull ExclusiveOfferCardBinding offerCard,
      @NonNull LottieAnimationView premiumAnim, @NonNull ImageView recent,
      @NonNull ConstraintLayout recentCard, @NonNull ImageView recycleBin,
      @NonNull ConstraintLayout recycleBinCard, @NonNull RelativeLayout relativeLayout2,
      @NonNull ImageView removeAds, @NonNull RelativeLayout rlAddData,
      @NonNull RecyclerView rvFolders, @NonNull ImageView settings, @NonNull TextView textView13,
      @NonNull TextView tvCalculator) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnAllow = btnAllow;
    this.changeIcon = changeIcon;
    this.llNoFolder = llNoFolder;
    this.llPermissions = llPermissions;
    this.mainCard = mainCard;
    this.offerCard = offerCard;
    this.premiumAnim = premiumAnim;
    this.recent = recent;
    this.recentCard = recentCard;
    this.recycleBin = recycleBin;
    this.recycleBinCard = recycleBinCard;
    this.relativeLayout2 = relativeLayout2;
    this.removeAds = removeAds;
    this.rlAddData = rlAddData;
    this.rvFolders = rvFolders;
    this.settings = settings;
    this.textView13 = textView13;
    this.tvCalculator = tvCalculator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build the root's layout parameters from,
    // and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches the view; a given parent only shapes
    // the root's layout parameters, and attaching is done by the step below.
    View root = inflater.inflate(R.layout.fragment_vault, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this labelled block and skips the return, with id left on the
    // failing view; because lookups stop at the first miss, if btn_allow and settings are both
    // absent, the exception names btn_allow only.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btn_allow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.changeIcon;
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.ll_no_folder;
      LinearLayout llNoFolder = ViewBindings.findChildViewById(rootView, id);
      if (llNoFolder == null) {
        break missingId;
      }

      id = R.id.ll_permissions;
      LinearLayout llPermissions = ViewBindings.findChildViewById(rootView, id);
      if (llPermissions == null) {
        break missingId;
      }

      id = R.id.mainCard;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.offerCard;
      // Fetched as a plain View, because here it is only checked for presence before it is handed
      // to the nested binding.
      View offerCard = ViewBindings.findChildViewById(rootView, id);
      if (offerCard == null) {
        break missingId;
      }
      // Binds the included layout at once, before premium_anim and the later lookups run; the id
      // variable does not follow anything checked inside that nested bind.
      ExclusiveOfferCardBinding binding_offerCard = ExclusiveOfferCardBinding.bind(offerCard);

      id = R.id.premium_anim;
      LottieAnimationView premiumAnim = ViewBindings.findChildViewById(rootView, id);
      if (premiumAnim == null) {
        break missingId;
      }

      id = R.id.recent;
      ImageView recent = ViewBindings.findChildViewById(rootView, id);
      if (recent == null) {
        break missingId;
      }

      id = R.id.recent_card;
      ConstraintLayout recentCard = ViewBindings.findChildViewById(rootView, id);
      if (recentCard == null) {
        break missingId;
      }

      id = R.id.recycle_bin;
      ImageView recycleBin = ViewBindings.findChildViewById(rootView, id);
      if (recycleBin == null) {
        break missingId;
      }

      id = R.id.recycle_bin_card;
      ConstraintLayout recycleBinCard = ViewBindings.findChildViewById(rootView, id);
      if (recycleBinCard == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      ImageView removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.rl_add_data;
      RelativeLayout rlAddData = ViewBindings.findChildViewById(rootView, id);
      if (rlAddData == null) {
        break missingId;
      }

      id = R.id.rv_folders;
      RecyclerView rvFolders = ViewBindings.findChildViewById(rootView, id);
      if (rvFolders == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_calculator;
      TextView tvCalculator = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculator == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout, and the nested offer card binding is passed where a
      // view would otherwise go.
      return new FragmentVaultBinding((ConstraintLayout) rootView, animation, btnAllow, changeIcon,
          llNoFolder, llPermissions, mainCard, binding_offerCard, premiumAnim, recent, recentCard,
          recycleBin, recycleBinCard, relativeLayout2, removeAds, rlAddData, rvFolders, settings,
          textView13, tvCalculator);
    }
    // Converts the numeric id into its package:type/entry resource name, so the error names the
    // view, for example one ending in id/rv_folders, instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
