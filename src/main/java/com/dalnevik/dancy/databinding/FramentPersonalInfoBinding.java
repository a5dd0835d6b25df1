/*
 * Declares the binding for the frament_personal_info layout. It holds seven view references, a
 * user and a click-listener variable, and static factories that inflate or bind the layout.
 * Callers get an instance from inflate or bind, then call setUser and setClick.
 * FramentPersonalInfoBindingImpl implements those setters, and the getters return whatever was
 * last stored in mUser and mClick, which is null until set.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.weight.view.TitleBar;
import com.dalnevik.dancy.weight.view.me.MeOperating;

public abstract class FramentPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout avatarView;

  @NonNull
  public final MeOperating changePassword;

  @NonNull
  public final MeOperating email;

  @NonNull
  public final MeOperating mobile;

  @NonNull
  public final MeOperating nickname;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView userAvatar;

  @Bindable
  protected UserVo mUser;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Views are stored in parameter order, so a caller must keep this order. The four MeOperating
   * arguments share a type and would silently swap if reordered.
   */
  protected FramentPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout avatarView, MeOperating changePassword, MeOperating email, MeOperating mobile,
      MeOperating nickname, TitleBar titleBar, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.changePassword = changePassword;
    this.email = email;
    this.mobile = mobile;
    this.nickname = nickname;
    this.titleBar = titleBar;
    this.userAvatar = userAvatar;
  }

  /**
   * Abstract so the concrete binding decides whether and how each variable reaches the views.
   */
  public abstract void setUser(@Nullable UserVo user);

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public UserVo getUser() {
    return mUser;
  }

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FramentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<FramentPersonalInfoBinding>inflateInternal(inflater, R.layout.frament_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static FramentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<FramentPersonalInfoBinding>inflateInternal(inflater, R.layout.frament_personal_info, null, false, component);
  }

  @NonNull
  public static FramentPersonalInfoBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from frament_personal_info.
    return (FramentPersonalInfoBinding)bind(component, view, R.layout.frament_personal_info);
  }
}
