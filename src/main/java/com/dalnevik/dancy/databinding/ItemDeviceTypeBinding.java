/*
 * Exposes a device-type image and a selection radio button from item_device_type. The class has no
 * bindable variables, so it only locates views and leaves their content to callers. The inflate
 * overloads all end in inflateInternal with that layout id, using the default component when none
 * is given, and bind wraps an already-inflated view of the same layout.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

public abstract class ItemDeviceTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDeviceType;

  @NonNull
  public final RadioButton radioSelect;

  protected ItemDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDeviceType, RadioButton radioSelect) {
    // The fields are final and set once, so a binding always refers to the views of the hierarchy
    // it was created for.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDeviceType = imageDeviceType;
    this.radioSelect = radioSelect;
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root before this returns.
    return ViewDataBinding.<ItemDeviceTypeBinding>inflateInternal(inflater, R.layout.item_device_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceTypeBinding>inflateInternal(inflater, R.layout.item_device_type, null, false, component);
  }

  public static ItemDeviceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceTypeBinding)bind(component, view, R.layout.item_device_type);
  }
}
