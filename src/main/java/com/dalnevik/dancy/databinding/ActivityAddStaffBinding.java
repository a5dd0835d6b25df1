/*
 * Declares the typed view holder for the activity_add_staff layout: final fields expose its submit
 * button, account input, login-type radio group with its two buttons, area label and title bar,
 * while two bindable variables, a click listener and a region, are stored here but written only
 * through abstract setters that the concrete subclass implements. The static inflate and bind
 * factories route to ViewDataBinding helpers with this layout id, and the shorter forms supply
 * DataBindingUtil's default component. Callers set the variables after creating a binding, and the
 * subclass pushes them to the views on its next rebind.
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

public abstract class ActivityAddStaffBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final RadioGroup groupLoginType;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioButton radioMobile;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until setClick runs; getClick only reads it back.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * May stay null; the subclass then renders the area label as "+null", since Java string
   * concatenation turns a null area into that text.
   */
  @Bindable
  protected RegionVo mRegion;

  /**
   * Only stores views already looked up by the subclass; _localFieldCount goes to the base class
   * and is 0 from the shown subclass, as nothing observable is watched.
   */
  protected ActivityAddStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText editAccount, RadioGroup groupLoginType, RadioButton radioEmail,
      RadioButton radioMobile, TextView textArea, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editAccount = editAccount;
    this.groupLoginType = groupLoginType;
    this.radioEmail = radioEmail;
    this.radioMobile = radioMobile;
    this.textArea = textArea;
    this.titleBar = titleBar;
  }

  public abstract void setClick(View.OnClickListener click);

  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setRegion(RegionVo region);

  public RegionVo getRegion() {
    return mRegion;
  }

  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so a component installed
    // through DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_staff into root, attaching it only when
    // attachToRoot is true, and returns the binding built for the new view tree.
    return ViewDataBinding.<ActivityAddStaffBinding>inflateInternal(inflater, R.layout.activity_add_staff, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the view is inflated standalone, so layout
    // parameters from a parent are not applied.
    return ViewDataBinding.<ActivityAddStaffBinding>inflateInternal(inflater, R.layout.activity_add_staff, null, false, component);
  }

  public static ActivityAddStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated instead of inflating one; the view must come from
    // activity_add_staff, because that layout id is what the base bind uses to build the binding.
    return (ActivityAddStaffBinding)bind(component, view, R.layout.activity_add_staff);
  }
}
