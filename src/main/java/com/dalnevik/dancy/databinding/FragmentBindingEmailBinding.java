/*
 * Typed access to the email-binding screen: title bar, account and code inputs, a text for the
 * region code, a text next to the code field, and a binding button. It has two variables, region
 * and click, which the concrete subclass stores and applies during rebinds. Instances come from
 * the inflate overloads for R.layout.fragment_binding_email or from bind on an existing tree.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.weight.view.TitleBar;

/**
 * Binding for fragment_binding_email, with the variables region and click, which the subclass applies.
 */
public abstract class FragmentBindingEmailBinding extends ViewDataBinding {
  /**
   * Final and non-null, assigned once by the constructor.
   */
  @NonNull
  public final Button btnBinding;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editVerificationCode;

  @Nullable
  @Bindable
  protected View.OnClickListener mClick;

  @Nullable
  @Bindable
  protected RegionVo mRegion;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final TextView textVerificationCode;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Subclasses pass the views they mapped, in this parameter order. _localFieldCount is how many
   * observable fields they track.
   */
  protected FragmentBindingEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBinding, EditText editAccount, EditText editVerificationCode, TextView textArea,
      TextView textVerificationCode, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBinding = btnBinding;
    this.editAccount = editAccount;
    this.editVerificationCode = editVerificationCode;
    this.textArea = textArea;
    this.textVerificationCode = textVerificationCode;
    this.titleBar = titleBar;
  }

  /**
   * Source of the textArea text: getArea() with a "+" in front.
   */
  public abstract void setRegion(@Nullable RegionVo region);

  @Nullable
  public RegionVo getRegion() {
    return mRegion;
  }

  /**
   * One listener shared by the layout's clickable views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBindingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its concrete binding in one call.
    return ViewDataBinding.<FragmentBindingEmailBinding>inflateInternal(inflater, R.layout.fragment_binding_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindingEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves placement to the caller.
    return ViewDataBinding.<FragmentBindingEmailBinding>inflateInternal(inflater, R.layout.fragment_binding_email, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of inflating a new one.
   */
  public static FragmentBindingEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindingEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base ViewDataBinding return type.
    return (FragmentBindingEmailBinding)bind(component, view, R.layout.fragment_binding_email);
  }
}
