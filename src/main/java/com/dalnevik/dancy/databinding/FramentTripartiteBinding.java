/*
 * Gives typed access to the views of the frament_tripartite layout: a title bar, an avatar image,
 * nickname and authorized-login texts, and create-account and binding-account buttons. Callers get
 * an instance from inflate or bind and hand one click listener to setClick, which the concrete
 * subclass stores and later attaches to both buttons. Every inflate overload ends in
 * inflateInternal with the same layout id, and the shorter overloads fill in the default binding
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;

public abstract class FramentTripartiteBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorizedLogin;

  @NonNull
  public final Button bindingAccount;

  @NonNull
  public final Button createAccount;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Last listener passed to setClick; getClick reads it back, and the subclass reads it when it
   * rebinds. It stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The subclass locates these views in the inflated hierarchy and passes them by position, so
   * swapping two arguments of the same type would compile yet bind the wrong view.
   */
  protected FramentTripartiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorizedLogin, Button bindingAccount, Button createAccount, ImageView imageAvatar,
      TextView nickname, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizedLogin = authorizedLogin;
    this.bindingAccount = bindingAccount;
    this.createAccount = createAccount;
    this.imageAvatar = imageAvatar;
    this.nickname = nickname;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FramentTripartiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentTripartiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentTripartiteBinding>inflateInternal(inflater, R.layout.frament_tripartite, root, attachToRoot, component);
  }

  @NonNull
  public static FramentTripartiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentTripartiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FramentTripartiteBinding>inflateInternal(inflater, R.layout.frament_tripartite, null, false, component);
  }

  public static FramentTripartiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentTripartiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // assumes the view came from frament_tripartite.
    return (FramentTripartiteBinding)bind(component, view, R.layout.frament_tripartite);
  }
}
