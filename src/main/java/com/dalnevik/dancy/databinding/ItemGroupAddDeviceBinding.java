/*
 * Exposes the container LinearLayout and the CheckBox of the item_group_add_device layout, plus
 * one bindable name string. The name has a getter here and an abstract setter, which the concrete
 * subclass implements to store the value and schedule a rebind. The inflate overloads all reach
 * inflateInternal with item_group_add_device, and bind wraps an existing view of that layout.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

public abstract class ItemGroupAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemView;

  /**
   * The checked state of this CheckBox is not bound here, so the caller must read and set it.
   */
  @NonNull
  public final CheckBox radioDevice;

  /**
   * Last value given to setName; getName returns it without waiting for a rebind.
   */
  @Bindable
  protected String mName;

  protected ItemGroupAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemView, CheckBox radioDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.radioDevice = radioDevice;
  }

  /**
   * Write the name only through this setter; assigning mName directly would skip the rebind that
   * updates the view.
   */
  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemGroupAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupAddDeviceBinding>inflateInternal(inflater, R.layout.item_group_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached and without parent layout parameters.
    return ViewDataBinding.<ItemGroupAddDeviceBinding>inflateInternal(inflater, R.layout.item_group_add_device, null, false, component);
  }

  public static ItemGroupAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGroupAddDeviceBinding)bind(component, view, R.layout.item_group_add_device);
  }
}
