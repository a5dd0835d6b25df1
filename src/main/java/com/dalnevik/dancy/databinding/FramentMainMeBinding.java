/*
 * Declares a typed handle for the frament_main_me layout. It holds eleven non-null view
 * references, three bindable variables (a user, an ImageShowUtils and a click listener), and
 * static factories that inflate or bind the layout. FramentMainMeBindingImpl fills the view fields
 * through the constructor and implements the three abstract setters. Callers get an instance from
 * inflate or bind, then set the variables so the views can pick them up on the next binding pass.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallato.frame.image.ImageShowUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.weight.view.me.MeOperating;

public abstract class FramentMainMeBinding extends ViewDataBinding {
  @NonNull
  public final MeOperating authorizeManage;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final MeOperating companyDescription;

  @NonNull
  public final MeOperating contactUs;

  @NonNull
  public final ImageView imageUserAvatar;

  @NonNull
  public final MeOperating systemLanguage;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final LinearLayout userAvatarView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final MeOperating versionDetection;

  @NonNull
  public final ImageView versionRemind;

  /**
   * Backing fields for the three variables. The getters below return them as last stored, and they
   * are null until a setter runs.
   */
  @Bindable
  protected ImageShowUtils mImageShow;

  @Bindable
  protected UserVo mUser;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored in parameter order, so
   * a caller must pass them in exactly this order or views of the same type, such as the five
   * MeOperating rows, would land in the wrong fields.
   */
  protected FramentMainMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MeOperating authorizeManage, Button btnSignOut, MeOperating companyDescription,
      MeOperating contactUs, ImageView imageUserAvatar, MeOperating systemLanguage,
      TextView textUserName, LinearLayout userAvatarView, TextView userName,
      MeOperating versionDetection, ImageView versionRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizeManage = authorizeManage;
    this.btnSignOut = btnSignOut;
    this.companyDescription = companyDescription;
    this.contactUs = contactUs;
    this.imageUserAvatar = imageUserAvatar;
    this.systemLanguage = systemLanguage;
    this.textUserName = textUserName;
    this.userAvatarView = userAvatarView;
    this.userName = userName;
    this.versionDetection = versionDetection;
    this.versionRemind = versionRemind;
  }

  /**
   * Abstract so the concrete binding decides which dirty bit each variable sets and which views
   * react to it.
   */
  public abstract void setUser(@Nullable UserVo user);

  public abstract void setImageShow(@Nullable ImageShowUtils imageShow);

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public ImageShowUtils getImageShow() {
    return mImageShow;
  }

  @Nullable
  public UserVo getUser() {
    return mUser;
  }

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FramentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil. With attachToRoot true, the inflated
    // tree is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.frament_main_me and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<FramentMainMeBinding>inflateInternal(inflater, R.layout.frament_main_me, root, attachToRoot, component);
  }

  @NonNull
  public static FramentMainMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<FramentMainMeBinding>inflateInternal(inflater, R.layout.frament_main_me, null, false, component);
  }

  @NonNull
  public static FramentMainMeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentMainMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from frament_main_me.
    return (FramentMainMeBinding)bind(component, view, R.layout.frament_main_me);
  }
}
