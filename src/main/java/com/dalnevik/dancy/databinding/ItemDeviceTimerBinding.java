/*
 * Exposes four text views of a device timer row (mode, chroma, open and shut), plus one bindable
 * name string. The name has a getter here and an abstract setter; the concrete subclass stores it
 * and writes it into a TextView that is not among these public fields. Instances come from the
 * inflate overloads, which all end in inflateInternal with item_device_timer, or from bind on an
 * existing view.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

public abstract class ItemDeviceTimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textChroma;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOpen;

  @NonNull
  public final TextView textShut;

  /**
   * Holds the last value passed to setName, and is null until a name is set.
   */
  @Bindable
  protected String mName;

  /**
   * The views arrive by position from the subclass. All four are TextViews, so a misordered
   * argument would compile and bind the wrong view.
   */
  protected ItemDeviceTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textChroma, TextView textMode, TextView textOpen, TextView textShut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textChroma = textChroma;
    this.textMode = textMode;
    this.textOpen = textOpen;
    this.textShut = textShut;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemDeviceTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceTimerBinding>inflateInternal(inflater, R.layout.item_device_timer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached.
    return ViewDataBinding.<ItemDeviceTimerBinding>inflateInternal(inflater, R.layout.item_device_timer, null, false, component);
  }

  public static ItemDeviceTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_device_timer.
    return (ItemDeviceTimerBinding)bind(component, view, R.layout.item_device_timer);
  }
}
