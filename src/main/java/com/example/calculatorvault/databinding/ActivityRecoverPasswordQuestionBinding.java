package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.calculatorvault.R;

/**
 * Abstract data-binding base for activity_recover_password_question. Instances come from the
 * inflate and bind methods below, which create the generated subclass. The fields are the
 * question and answer inputs, the two buttons and the hidden password box with its text.
 */
public abstract class ActivityRecoverPasswordQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGetPassword;

  @NonNull
  public final AppCompatButton btnGoToInputPassword;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvPassword;

  /**
   * Parameter order is fixed, and the subclass must pass its bound views in exactly this order.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityRecoverPasswordQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGetPassword, AppCompatButton btnGoToInputPassword,
      EditText etAnswer, EditText etQuestion, LinearLayout llPassword, TextView tvPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetPassword = btnGetPassword;
    this.btnGoToInputPassword = btnGoToInputPassword;
    this.etAnswer = etAnswer;
    this.etQuestion = etQuestion;
    this.llPassword = llPassword;
    this.tvPassword = tvPassword;
  }

  @NonNull
  public static ActivityRecoverPasswordQuestionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityRecoverPasswordQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout params and may be null.
    return ViewDataBinding.<ActivityRecoverPasswordQuestionBinding>inflateInternal(inflater, R.layout.activity_recover_password_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecoverPasswordQuestionBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityRecoverPasswordQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to give layout params.
    return ViewDataBinding.<ActivityRecoverPasswordQuestionBinding>inflateInternal(inflater, R.layout.activity_recover_password_question, null, false, component);
  }

  @NonNull
  public static ActivityRecoverPasswordQuestionBinding bind(@NonNull View view) {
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
  public static ActivityRecoverPasswordQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_recover_password_question for the result to be this binding type.
    return (ActivityRecoverPasswordQuestionBinding)bind(component, view, R.layout.activity_recover_password_question);
  }
}
