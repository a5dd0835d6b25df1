/*
 * Abstract binding for the frament_group_device layout. It keeps final references to the title
 * bar, the swipe-refresh list, the control panel and the two one-click LinearLayouts, plus one
 * nullable click listener that the subclass pushes onto views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.frament_group_device, and the bind overloads
 * attach to an already inflated view through ViewDataBinding.bind. Overloads without a component
 * fill it in from DataBindingUtil.getDefaultComponent(). Callers change the listener only through
 * the abstract setClick and read it back with getClick.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;

public abstract class FramentGroupDeviceBinding extends ViewDataBinding {


  public final LinearLayout controlView;
  /**
   * setClick in the implementation writes this field and flags a rebind, so writing the field
   * directly would leave the views holding the old listener.
   */
  @Nullable
  @Bindable
  protected View.OnClickListener mClick;

  public final LinearLayout oneClickBoot;

  public final TextView oneClickControl;

  public final LinearLayout oneClickShut;

  public final RecyclerView recyclerView;

  public final VerticalSwipeRefreshLayout swipeRefresh;

  public final TitleBar titleBar;


  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the implementation passes 0. The view
   * arguments are stored as given, in the order the implementation casts them from its bindings
   * array.
   */
  protected FramentGroupDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controlView, LinearLayout oneClickBoot, TextView oneClickControl, LinearLayout oneClickShut,
      RecyclerView recyclerView, VerticalSwipeRefreshLayout swipeRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlView = controlView;
    this.oneClickBoot = oneClickBoot;
    this.oneClickControl = oneClickControl;
    this.oneClickShut = oneClickShut;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must store the listener and schedule a binding pass, because the views only
   * receive it during that pass.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FramentGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the component comes from the
    // default set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentGroupDeviceBinding>inflateInternal(inflater, R.layout.frament_group_device, root, attachToRoot, component);
  }

  @NonNull
  public static FramentGroupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FramentGroupDeviceBinding>inflateInternal(inflater, R.layout.frament_group_device, null, false, component);
  }

  public static FramentGroupDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentGroupDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree instead of inflating a new one; the layout id tells the binding
    // machinery which binding class to build.
    return (FramentGroupDeviceBinding)bind(component, view, R.layout.frament_group_device);
  }
}
