package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.calculatorvault.R;

/**
 * Abstract data-binding base for activity_dial_pad. Instances come from the inflate and bind
 * methods below, which create the generated subclass. There are 15 view fields: ten digits, star,
 * hash, call, backspace and the number display.
 */
public abstract class ActivityDialPadBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  @NonNull
  public final TextView btnBackspace;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final TextView btnHash;

  @NonNull
  public final TextView btnStar;

  @NonNull
  public final TextView tvNumber;

  /**
   * Parameter order is fixed, and the subclass must pass its bound views in exactly this order.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityDialPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn0, TextView btn1, TextView btn2, TextView btn3, TextView btn4, TextView btn5,
      TextView btn6, TextView btn7, TextView btn8, TextView btn9, TextView btnBackspace,
      TextView btnCall, TextView btnHash, TextView btnStar, TextView tvNumber) {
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
    this.btnBackspace = btnBackspace;
    this.btnCall = btnCall;
    this.btnHash = btnHash;
    this.btnStar = btnStar;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ActivityDialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ActivityDialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialPadBinding>inflateInternal(inflater, R.layout.activity_dial_pad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialPadBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityDialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDialPadBinding>inflateInternal(inflater, R.layout.activity_dial_pad, null, false, component);
  }

  @NonNull
  public static ActivityDialPadBinding bind(@NonNull View view) {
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
  public static ActivityDialPadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDialPadBinding)bind(component, view, R.layout.activity_dial_pad);
  }
}
