/*
 * Typed access to the authorize-manage screen's title bar and two MeOperating record entries, with
 * one click variable that the concrete subclass applies. The inflate overloads inflate
 * R.layout.fragment_authorize_manage and return the subclass, and bind wraps an existing tree of
 * that layout. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;
import com.dalnevik.dancy.weight.view.me.MeOperating;

/**
 * Binding for fragment_authorize_manage, with one variable, click, for its two record entries.
 */
public abstract class FragmentAuthorizeManageBinding extends ViewDataBinding {
  /**
   * Final and non-null, assigned once by the constructor from the mapped view.
   */
  @NonNull
  public final MeOperating btnAuthorizeRecord;

  @NonNull
  public final MeOperating btnShiftRecord;

  /**
   * Set only through the subclass's setClick, and copied to the two entries on the next rebind.
   */
  @Nullable
  @Bindable
  protected View.OnClickListener mClick;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Subclasses pass the views they mapped, and _localFieldCount counts their observed fields.
   */
  protected FragmentAuthorizeManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MeOperating btnAuthorizeRecord, MeOperating btnShiftRecord, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuthorizeRecord = btnAuthorizeRecord;
    this.btnShiftRecord = btnShiftRecord;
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

  @NonNull
  public static FragmentAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its concrete binding in one call.
    return ViewDataBinding.<FragmentAuthorizeManageBinding>inflateInternal(inflater, R.layout.fragment_authorize_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthorizeManageBinding>inflateInternal(inflater, R.layout.fragment_authorize_manage, null, false, component);
  }

  /**
   * Binds a view tree that already exists instead of inflating a new one.
   */
  public static FragmentAuthorizeManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthorizeManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base ViewDataBinding return type.
    return (FragmentAuthorizeManageBinding)bind(component, view, R.layout.fragment_authorize_manage);
  }
}
