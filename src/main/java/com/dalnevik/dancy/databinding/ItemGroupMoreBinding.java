/*
 * Declares the binding type for a one-line menu item: a single bindable string and the factory
 * methods that create or attach the binding for R.layout.item_group_more. The value lives in mText
 * here, but storing it, marking it dirty and pushing it to the view are left to the concrete
 * subclass's setText.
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

/**
 * Binding for R.layout.item_group_more: one menu text, the text variable.
 */
public abstract class ItemGroupMoreBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  /**
   * No view handles are exposed. The only bound view is held privately by the subclass.
   */
  protected ItemGroupMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The view is not updated inside this call. Implementations schedule a rebind, and the text
   * appears on the next binding pass.
   */
  public abstract void setText(@Nullable String Text);

  @Nullable
  public String getText() {
    // Returns the last value set, even before it has reached the view. It is null until setText is
    // called.
    return mText;
  }

  @NonNull
  public static ItemGroupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ItemGroupMoreBinding>inflateInternal(inflater, R.layout.item_group_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemGroupMoreBinding>inflateInternal(inflater, R.layout.item_group_more, null, false, component);
  }

  public static ItemGroupMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from item_group_more.
    return (ItemGroupMoreBinding)bind(component, view, R.layout.item_group_more);
  }
}
