/*
 * Gives typed access to the views of the fragment_shift layout: the shift button, account field,
 * account-type radio group with its two options, area text and title bar. It also holds two
 * bindable variables, a RegionVo and a click listener. The getters return whatever the last setter
 * stored, while the setters are abstract, so the subclass decides how a new value reaches the
 * views. Static inflate and bind methods produce a binding for this layout, and the forms without
 * a component read DataBindingUtil's default component first.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.weight.view.TitleBar;

public abstract class FragmentShiftBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShift;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final RadioGroup groupAccountType;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioButton radioMobile;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected RegionVo mRegion;

  @Bindable
  protected View.OnClickListener mClick;

  protected FragmentShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShift, EditText editAccount, RadioGroup groupAccountType, RadioButton radioEmail,
      RadioButton radioMobile, TextView textArea, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShift = btnShift;
    this.editAccount = editAccount;
    this.groupAccountType = groupAccountType;
    this.radioEmail = radioEmail;
    this.radioMobile = radioMobile;
    this.textArea = textArea;
    this.titleBar = titleBar;
  }

  /**
   * In FragmentShiftBindingImpl this stores the region, sets its dirty bit and requests a rebind
   * so that the area text is refreshed.
   */
  public abstract void setRegion(@Nullable RegionVo region);

  @Nullable
  public RegionVo getRegion() {
    return mRegion;
  }

  /**
   * In FragmentShiftBindingImpl the same listener ends up on the button, the root layout and the
   * area text.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument and four-argument forms both resolve to inflateInternal with
    // fragment_shift and differ only in where the component comes from.
    return ViewDataBinding.<FragmentShiftBinding>inflateInternal(inflater, R.layout.fragment_shift, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShiftBinding>inflateInternal(inflater, R.layout.fragment_shift, null, false, component);
  }

  public static FragmentShiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShiftBinding)bind(component, view, R.layout.fragment_shift);
  }
}
