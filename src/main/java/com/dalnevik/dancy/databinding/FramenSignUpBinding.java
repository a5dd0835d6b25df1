/*
 * Gives typed access to the fifteen views of the framen_sign_up layout. They cover the account,
 * password, confirm-password and verification-code inputs, a login-type radio group with mobile
 * and email options, the agreement row and checkbox, four text views, the submit button and the
 * title bar. It also keeps two bindable variables, a RegionVo and a click listener; their getters
 * return what was last stored, and their setters are abstract for a subclass to apply. Static
 * inflate and bind methods create or attach a binding for this layout, fetching DataBindingUtil's
 * default component when none is given.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public abstract class FramenSignUpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreementView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final RadioGroup groupLoginType;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioButton radioMobile;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final TextView textSignUpLogin;

  @NonNull
  public final TextView textVerificationCode;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Protected so a subclass setter can store it directly. It stays null until setRegion is called.
   */
  @Bindable
  protected RegionVo mRegion;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The view arguments arrive in alphabetical order of field name, so a subclass must match each
   * view to its parameter position carefully.
   */
  protected FramenSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agreementView, Button btnSubmit, CheckBox checkAgreement, EditText editAccount,
      EditText editConfirmPassword, EditText editPassword, EditText editVerificationCode,
      RadioGroup groupLoginType, TextView privacyAgreement, RadioButton radioEmail,
      RadioButton radioMobile, TextView textArea, TextView textSignUpLogin,
      TextView textVerificationCode, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementView = agreementView;
    this.btnSubmit = btnSubmit;
    this.checkAgreement = checkAgreement;
    this.editAccount = editAccount;
    this.editConfirmPassword = editConfirmPassword;
    this.editPassword = editPassword;
    this.editVerificationCode = editVerificationCode;
    this.groupLoginType = groupLoginType;
    this.privacyAgreement = privacyAgreement;
    this.radioEmail = radioEmail;
    this.radioMobile = radioMobile;
    this.textArea = textArea;
    this.textSignUpLogin = textSignUpLogin;
    this.textVerificationCode = textVerificationCode;
    this.titleBar = titleBar;
  }

  /**
   * Accepts null. How the area text reflects the region is left to the implementing subclass.
   */
  public abstract void setRegion(@Nullable RegionVo region);

  @Nullable
  public RegionVo getRegion() {
    return mRegion;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FramenSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramenSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate forms that take a root end up here, so the layout id framen_sign_up is named
    // only in this overload and its rootless twin.
    return ViewDataBinding.<FramenSignUpBinding>inflateInternal(inflater, R.layout.framen_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FramenSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramenSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FramenSignUpBinding>inflateInternal(inflater, R.layout.framen_sign_up, null, false, component);
  }

  public static FramenSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramenSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type lets callers reach the view fields without casting themselves.
    return (FramenSignUpBinding)bind(component, view, R.layout.framen_sign_up);
  }
}
