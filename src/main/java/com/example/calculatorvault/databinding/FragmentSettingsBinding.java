/*
 * Gives typed references to the views of the settings screen layout, so a fragment can reach them
 * without calling findViewById itself. Both inflate overloads build the view tree from
 * R.layout.fragment_settings and hand its root to bind. bind looks up all thirteen child views by
 * id and creates the binding through the private constructor only if every one is found and the
 * root is a ConstraintLayout. getRoot then returns that root, for example to be used as the
 * fragment's view. A missing child ends binding with a NullPointerException that names the id.
 */
package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatorvault.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private: callers reach the root only through getRoot, while each child view is a public final
   * field that the constructor sets once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout changeSecurityQ;

  @NonNull
  public final LinearLayout customerSupport;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout llChangePassword;

  @NonNull
  public final LinearLayout llPrivacyPolicyLink;

  @NonNull
  public final RelativeLayout llSelectModes;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageView ppPro;

  @NonNull
  public final ImageView pro;

  @NonNull
  public final RelativeLayout topTabs;

  @NonNull
  public final TextView tvCalculator;

  /**
   * Private, so a binding only comes into being after bind has found every view; the constructor
   * only stores the references and checks nothing.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout changeSecurityQ, @NonNull LinearLayout customerSupport,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull RelativeLayout llChangePassword, @NonNull LinearLayout llPrivacyPolicyLink,
      @NonNull RelativeLayout llSelectModes, @NonNull LinearLayout llShare,
      @NonNull ImageView ppPro, @NonNull ImageView pro, @NonNull RelativeLayout topTabs,
      @NonNull TextView tvCalculator) {
    this.rootView = rootView;
    this.changeSecurityQ = changeSecurityQ;
    this.customerSupport = customerSupport;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.llChangePassword = llChangePassword;
    this.llPrivacyPolicyLink = llPrivacyPolicyLink;
    this.llSelectModes = llSelectModes;
    this.llShare = llShare;
    this.ppPro = ppPro;
    this.pro = pro;
    this.topTabs = topTabs;
    this.tvCalculator = tvCalculator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout parameters for the
    // root, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches the view itself; a given parent only
    // supplies the layout parameters, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labelled block past the return, and id still holds the view
    // that failed; lookups run in this fixed order and stop at the first miss, so if
    // customer_support and ll_share are both missing, only customer_support is reported.
    missingId: {
      id = R.id.changeSecurityQ;
      RelativeLayout changeSecurityQ = ViewBindings.findChildViewById(rootView, id);
      if (changeSecurityQ == null) {
        break missingId;
      }

      id = R.id.customer_support;
      LinearLayout customerSupport = ViewBindings.findChildViewById(rootView, id);
      if (customerSupport == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      RelativeLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy_link;
      LinearLayout llPrivacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.ll_select_modes;
      RelativeLayout llSelectModes = ViewBindings.findChildViewById(rootView, id);
      if (llSelectModes == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.pp_pro;
      ImageView ppPro = ViewBindings.findChildViewById(rootView, id);
      if (ppPro == null) {
        break missingId;
      }

      id = R.id.pro;
      ImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.topTabs;
      RelativeLayout topTabs = ViewBindings.findChildViewById(rootView, id);
      if (topTabs == null) {
        break missingId;
      }

      id = R.id.tv_calculator;
      TextView tvCalculator = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculator == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, changeSecurityQ,
          customerSupport, imageView1, imageView2, imageView3, llChangePassword,
          llPrivacyPolicyLink, llSelectModes, llShare, ppPro, pro, topTabs, tvCalculator);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name ending in id/tv_calculator, for instance, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
