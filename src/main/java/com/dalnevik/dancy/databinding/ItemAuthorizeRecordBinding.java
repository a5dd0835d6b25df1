/*
 * Exposes the views of one authorization record row: a device avatar and name, account and time
 * texts, and a cancel button inside a ConstraintLayout root. Four bindable values are held here:
 * the record object, a time string, a name string and a click listener. Each has a getter here and
 * an abstract setter, which the concrete subclass implements to store the value and schedule a
 * rebind. Instances come from the inflate overloads, which all reach inflateInternal with
 * item_authorize_record, or from bind on an existing row view.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.authorize.AuthorizeVo;

public abstract class ItemAuthorizeRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorizeAccount;

  @NonNull
  public final ConstraintLayout authorizeRecordView;

  @NonNull
  public final TextView authorizeTime;

  @NonNull
  public final Button btnCancelAuthorize;

  @NonNull
  public final ImageView deviceAvatar;

  @NonNull
  public final TextView deviceName;

  /**
   * Record shown by the row. The subclass puts it on the cancel button's tag, so a click handler
   * can tell from the clicked view which record was pressed.
   */
  @Bindable
  protected AuthorizeVo mAuthorize;

  /**
   * Raw text for the time view; the binding does no formatting of its own.
   */
  @Bindable
  protected String mTime;

  @Bindable
  protected String mName;

  @Bindable
  protected View.OnClickListener mClick;

  protected ItemAuthorizeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorizeAccount, ConstraintLayout authorizeRecordView, TextView authorizeTime,
      Button btnCancelAuthorize, ImageView deviceAvatar, TextView deviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizeAccount = authorizeAccount;
    this.authorizeRecordView = authorizeRecordView;
    this.authorizeTime = authorizeTime;
    this.btnCancelAuthorize = btnCancelAuthorize;
    this.deviceAvatar = deviceAvatar;
    this.deviceName = deviceName;
  }

  /**
   * The setters are abstract so that every store goes through the subclass, which also raises the
   * dirty flag; writing these protected fields directly would skip the rebind.
   */
  public abstract void setAuthorize(@Nullable AuthorizeVo Authorize);

  @Nullable
  public AuthorizeVo getAuthorize() {
    return mAuthorize;
  }

  public abstract void setTime(@Nullable String Time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row is only sized against root's layout parameters, and the
    // caller adds it to a parent later.
    return ViewDataBinding.<ItemAuthorizeRecordBinding>inflateInternal(inflater, R.layout.item_authorize_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached and without parent layout parameters.
    return ViewDataBinding.<ItemAuthorizeRecordBinding>inflateInternal(inflater, R.layout.item_authorize_record, null, false, component);
  }

  public static ItemAuthorizeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthorizeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_authorize_record.
    return (ItemAuthorizeRecordBinding)bind(component, view, R.layout.item_authorize_record);
  }
}
