package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatorvault.R;

/**
 * Binding for exclusive_offer_card, the nested binding of the offerCard include in fragment_vault.
 * The root ConstraintLayout takes the include's id; its three child views must exist, or bind
 * throws.
 */
public final class ExclusiveOfferCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout claimBtn;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final TextView timerText;

  private ExclusiveOfferCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout claimBtn, @NonNull LinearLayout mainLay, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.claimBtn = claimBtn;
    this.mainLay = mainLay;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveOfferCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusiveOfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent but not attached, so it gets the parent's layout
    // params. It is then attached by hand below.
    View root = inflater.inflate(R.layout.exclusive_offer_card, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveOfferCardBinding bind(@NonNull View rootView) {
    // This holds the id looked up most recently, so on failure it names the first view that is
    // missing.
    int id;
    // Any missing view breaks out of this block to the throw below. The lookups stop at the first
    // absent id.
    missingId: {
      id = R.id.claim_btn;
      LinearLayout claimBtn = ViewBindings.findChildViewById(rootView, id);
      if (claimBtn == null) {
        break missingId;
      }

      id = R.id.mainLay;
      LinearLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ExclusiveOfferCardBinding((ConstraintLayout) rootView, claimBtn, mainLay,
          timerText);
    }
    // The message carries the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
