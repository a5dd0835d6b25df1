/*
 * Exposes typed handles to the six views of a device tile and offers ways to create the binding,
 * either by inflating R.layout.item_group_device or by binding an already-inflated view. Every
 * public factory method routes through the data-binding library with the default component, so
 * callers never touch the layout id or perform casts themselves.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

/**
 * Binding for R.layout.item_group_device, one device tile, with no variables.
 */
public abstract class ItemGroupDeviceBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is never reassigned.
   */
  @NonNull
  public final ImageView deviceAvatar;

  @NonNull
  public final LinearLayout deviceItem;

  @NonNull
  public final ProgressBar deviceLiquid;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final RadioButton radioWifi;

  /**
   * The subclass passes views it has already located. _localFieldCount is how many observable
   * fields the binding watches.
   */
  protected ItemGroupDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceAvatar, LinearLayout deviceItem, ProgressBar deviceLiquid, TextView deviceName,
      RadioButton radioSelect, RadioButton radioWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceAvatar = deviceAvatar;
    this.deviceItem = deviceItem;
    this.deviceLiquid = deviceLiquid;
    this.deviceName = deviceName;
    this.radioSelect = radioSelect;
    this.radioWifi = radioWifi;
  }

  @NonNull
  public static ItemGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so this and the other non-deprecated overloads
    // behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with the parent's layout params. It adds the view to root only when
    // attachToRoot is true, as LayoutInflater does.
    return ViewDataBinding.<ItemGroupDeviceBinding>inflateInternal(inflater, R.layout.item_group_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent layout params
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupDeviceBinding>inflateInternal(inflater, R.layout.item_group_device, null, false, component);
  }

  /**
   * For a view that was already inflated from item_group_device. The returned binding wraps that
   * existing view rather than creating a new one.
   */
  public static ItemGroupDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding. The cast narrows it to this layout's
    // type.
    return (ItemGroupDeviceBinding)bind(component, view, R.layout.item_group_device);
  }
}
