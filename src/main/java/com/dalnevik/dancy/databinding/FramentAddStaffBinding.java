/*
 * Holds typed view references for frament_add_staff plus two bindable variables, a click listener
 * and a RegionVo, and offers static factories that create or attach the binding. Factories without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 * Those overloads inflate or bind the frament_add_staff layout id and cast the result. Both
 * setters are abstract, and the subclass decides how each variable reaches the views. The getters
 * simply return the stored fields.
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

/**
 * Binding for frament_add_staff with two bindable variables, click and region.
 */
public abstract class FramentAddStaffBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final RadioGroup groupLoginType;

  /**
   * Written by the subclass's setClick and null until it is called.
   */
  @Nullable
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * May be null; written by the subclass's setRegion and read back by getRegion.
   */
  @Nullable
  @Bindable
  protected RegionVo mRegion;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioButton radioMobile;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The argument order, including radioEmail before radioMobile, must match the slots the subclass
   * casts. Because the two RadioButtons share a type, swapping them would compile but bind each
   * field to the other button.
   */
  protected FramentAddStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * One listener shared by the layout's clickable views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Source of the textArea text: getArea() with a "+" in front.
   */
  public abstract void setRegion(@Nullable RegionVo region);

  @Nullable
  public RegionVo getRegion() {
    return mRegion;
  }

  @NonNull
  public static FramentAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the concrete binding, which is why the cast to this type holds.
    return ViewDataBinding.<FramentAddStaffBinding>inflateInternal(inflater, R.layout.frament_add_staff, root, attachToRoot, component);
  }

  @NonNull
  public static FramentAddStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach.
    return ViewDataBinding.<FramentAddStaffBinding>inflateInternal(inflater, R.layout.frament_add_staff, null, false, component);
  }

  public static FramentAddStaffBinding bind(@NonNull View view) {
    // Binds an existing view tree inflated from frament_add_staff instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentAddStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the frament_add_staff layout id to resolve to this binding type.
    return (FramentAddStaffBinding)bind(component, view, R.layout.frament_add_staff);
  }
}
