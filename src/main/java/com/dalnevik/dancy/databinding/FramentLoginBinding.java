/*
 * Abstract binding for the frament_login layout. It exposes the buttons, the account and password
 * fields, the login-type radio group, the agreement checkbox and the text links as final fields,
 * plus two bindable variables: a shared click listener and a RegionVo. The inflate overloads
 * funnel into ViewDataBinding.inflateInternal with R.layout.frament_login, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. The bind overloads attach to a
 * view that is already inflated. Both variables change only through the abstract setters, whose
 * implementation marks views for refresh; the getters just return the stored value.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

public abstract class FramentLoginBinding extends ViewDataBinding {


  public final Button btnBluetooth;

  public final Button btnLogin;

  public final CheckBox checkAgreement;

  public final EditText editAccount;

  public final EditText editPassword;

  public final RadioGroup groupLoginType;

  public final ImageView imageLogo;

  public final ImageView loginOne;

  /**
   * The implementation puts this one listener on seven views, so a handler must tell them apart by
   * the View it receives.
   */
  @Nullable
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The implementation shows this region's area code in textArea, prefixed with "+", on the next
   * binding pass after setRegion.
   */
  @Nullable
  @Bindable
  protected RegionVo mRegion;

  public final TextView privacyAgreement;

  public final RadioButton radioEmail;

  public final RadioButton radioMobile;

  public final TextView textArea;

  public final TextView textRetrievePassword;

  public final TextView textSignUp;


  /**
   * Keeps the view references handed over by the implementation; _localFieldCount passes to
   * ViewDataBinding unchanged.
   */
  protected FramentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBluetooth, Button btnLogin, CheckBox checkAgreement, EditText editAccount,
      EditText editPassword, RadioGroup groupLoginType, ImageView imageLogo, ImageView loginOne,
      TextView privacyAgreement, RadioButton radioEmail, RadioButton radioMobile,
      TextView textArea, TextView textRetrievePassword, TextView textSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBluetooth = btnBluetooth;
    this.btnLogin = btnLogin;
    this.checkAgreement = checkAgreement;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.groupLoginType = groupLoginType;
    this.imageLogo = imageLogo;
    this.loginOne = loginOne;
    this.privacyAgreement = privacyAgreement;
    this.radioEmail = radioEmail;
    this.radioMobile = radioMobile;
    this.textArea = textArea;
    this.textRetrievePassword = textRetrievePassword;
    this.textSignUp = textSignUp;
  }

  /**
   * The implementation stores the listener and flags a rebind; the views are updated later, in
   * executeBindings.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Works like setClick: the value is stored now and reaches textArea on the next binding pass.
   */
  public abstract void setRegion(@Nullable RegionVo Region);

  @Nullable
  public RegionVo getRegion() {
    return mRegion;
  }

  @NonNull
  public static FramentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is typed as Object and passed straight through to inflateInternal.
    return ViewDataBinding.<FramentLoginBinding>inflateInternal(inflater, R.layout.frament_login, root, attachToRoot, component);
  }

  @NonNull
  public static FramentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds getRoot() to its container.
    return ViewDataBinding.<FramentLoginBinding>inflateInternal(inflater, R.layout.frament_login, null, false, component);
  }

  public static FramentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree; the cast relies on ViewDataBinding.bind building the
    // frament_login binding for that layout id.
    return (FramentLoginBinding)bind(component, view, R.layout.frament_login);
  }
}
