package com.example.calculatorvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;

/**
 * Abstract data-binding base for activity_create_contact. Instances come from the inflate and
 * bind methods below, which create the generated subclass. There are 7 view fields: save button,
 * name, number and search fields, back icon, phone-contacts list and its empty message.
 */
public abstract class ActivityCreateContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvPhoneContacts;

  @NonNull
  public final TextView tvNoPhoneContacts;

  /**
   * Parameter order is fixed, and the subclass must pass its bound views in exactly this order.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityCreateContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSave, EditText etName, EditText etNumber,
      EditText etSearch, ImageView imgBack, RecyclerView rvPhoneContacts,
      TextView tvNoPhoneContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.rvPhoneContacts = rvPhoneContacts;
    this.tvNoPhoneContacts = tvNoPhoneContacts;
  }

  @NonNull
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateContactBinding>inflateInternal(inflater, R.layout.activity_create_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateContactBinding>inflateInternal(inflater, R.layout.activity_create_contact, null, false, component);
  }

  @NonNull
  public static ActivityCreateContactBinding bind(@NonNull View view) {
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
  public static ActivityCreateContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_create_contact for the result to be this binding type.
    return (ActivityCreateContactBinding)bind(component, view, R.layout.activity_create_contact);
  }
}
