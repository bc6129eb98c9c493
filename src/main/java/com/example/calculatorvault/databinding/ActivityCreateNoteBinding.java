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

import com.example.calculatorvault.R;

/**
 * Abstract data-binding base for activity_create_note. Instances come from the inflate and bind
 * methods below, which create the generated subclass. There are 5 view fields: save button, note
 * text, note title, back icon and screen title.
 */
public abstract class ActivityCreateNoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is fixed, and the subclass must pass its bound views in exactly this order.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityCreateNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, EditText etNote, EditText etTitle, ImageView imgBack,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etNote = etNote;
    this.etTitle = etTitle;
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateNoteBinding>inflateInternal(inflater, R.layout.activity_create_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateNoteBinding>inflateInternal(inflater, R.layout.activity_create_note, null, false, component);
  }

  @NonNull
  public static ActivityCreateNoteBinding bind(@NonNull View view) {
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
  public static ActivityCreateNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_create_note for the result to be this binding type.
    return (ActivityCreateNoteBinding)bind(component, view, R.layout.activity_create_note);
  }
}
