package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.calculatorvault.R;

/**
 * Abstract data-binding base for activity_create_password. Instances come from the inflate and
 * bind methods below, which create the generated subclass. It has the calculator keypad (ten
 * digits, dot and eight operator keys), the title and the single et_result display.
 */
public abstract class ActivityCreatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btn0;

  @NonNull
  public final RelativeLayout btn1;

  @NonNull
  public final RelativeLayout btn2;

  @NonNull
  public final RelativeLayout btn3;

  @NonNull
  public final RelativeLayout btn4;

  @NonNull
  public final RelativeLayout btn5;

  @NonNull
  public final RelativeLayout btn6;

  @NonNull
  public final RelativeLayout btn7;

  @NonNull
  public final RelativeLayout btn8;

  @NonNull
  public final RelativeLayout btn9;

  @NonNull
  public final RelativeLayout btnDot;

  @NonNull
  public final EditText etResult;

  @NonNull
  public final RelativeLayout rlBtnBack;

  @NonNull
  public final RelativeLayout rlBtnClear;

  @NonNull
  public final RelativeLayout rlBtnDivide;

  @NonNull
  public final RelativeLayout rlBtnEquals;

  @NonNull
  public final RelativeLayout rlBtnMinus;

  @NonNull
  public final RelativeLayout rlBtnMod;

  @NonNull
  public final RelativeLayout rlBtnMultiply;

  @NonNull
  public final RelativeLayout rlBtnPlus;

  @NonNull
  public final TextView tvCalculator;

  /**
   * Parameter order is fixed, and the subclass must pass its bound views in exactly this order.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityCreatePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btn0, RelativeLayout btn1, RelativeLayout btn2,
      RelativeLayout btn3, RelativeLayout btn4, RelativeLayout btn5, RelativeLayout btn6,
      RelativeLayout btn7, RelativeLayout btn8, RelativeLayout btn9, RelativeLayout btnDot,
      EditText etResult, RelativeLayout rlBtnBack, RelativeLayout rlBtnClear,
      RelativeLayout rlBtnDivide, RelativeLayout rlBtnEquals, RelativeLayout rlBtnMinus,
      RelativeLayout rlBtnMod, RelativeLayout rlBtnMultiply, RelativeLayout rlBtnPlus,
      TextView tvCalculator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnDot = btnDot;
    this.etResult = etResult;
    this.rlBtnBack = rlBtnBack;
    this.rlBtnClear = rlBtnClear;
    this.rlBtnDivide = rlBtnDivide;
    this.rlBtnEquals = rlBtnEquals;
    this.rlBtnMinus = rlBtnMinus;
    this.rlBtnMod = rlBtnMod;
    this.rlBtnMultiply = rlBtnMultiply;
    this.rlBtnPlus = rlBtnPlus;
    this.tvCalculator = tvCalculator;
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * to auto-wire your binding components.
   */
  @Deprecated
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout params and may be null.
    return ViewDataBinding.<ActivityCreatePasswordBinding>inflateInternal(inflater, R.layout.activity_create_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as the three-argument inflate, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater)}.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   * to auto-wire your binding components.
   */
  @Deprecated
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to give layout params.
    return ViewDataBinding.<ActivityCreatePasswordBinding>inflateInternal(inflater, R.layout.activity_create_password, null, false, component);
  }

  @NonNull
  public static ActivityCreatePasswordBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #bind(View)}.
   * @deprecated Use {@link #bind(View)}
   * to auto-wire your binding components.
   */
  @Deprecated
  @NonNull
  public static ActivityCreatePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_create_password for the result to be this binding type.
    return (ActivityCreatePasswordBinding)bind(component, view, R.layout.activity_create_password);
  }
}
