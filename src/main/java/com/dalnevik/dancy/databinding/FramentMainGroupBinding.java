/*
 * Abstract binding for the frament_main_group layout. It exposes three RecyclerViews, each with a
 * count TextView and a container LinearLayout, a select-all row with a checkbox, two buttons and
 * the swipe-refresh container, all as final fields. The inflate and bind overloads resolve
 * R.layout.frament_main_group through ViewDataBinding and take the component from DataBindingUtil
 * when none is given. The only bindable variable is a click listener, set through the abstract
 * setClick and read with getClick.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public abstract class FramentMainGroupBinding extends ViewDataBinding {


  public final TextView bluetoothCount;

  public final RecyclerView bluetoothRecycler;

  public final LinearLayout bluetoothView;

  public final Button cancelEditing;

  public final CheckBox checkAll;

  public final TextView groupCount;

  public final LinearLayout groupView;

  public final RecyclerView groupedRecycler;

  /**
   * The implementation attaches this listener to five views, so a handler tells the source apart
   * by the View it receives.
   */
  @Nullable
  @Bindable
  protected View.OnClickListener mClick;

  public final Button moveTo;

  public final LinearLayout selectAllView;

  /**
   * The implementation takes this from slot 0, the root, so swipeRefresh and getRoot() are the
   * same object.
   */
  public final VerticalSwipeRefreshLayout swipeRefresh;

  public final TextView ungroupedCount;

  public final RecyclerView ungroupedRecycler;

  public final LinearLayout ungroupedView;


  /**
   * Fields are assigned in parameter order from the implementation's bindings array; the base
   * class only keeps the references.
   */
  protected FramentMainGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bluetoothCount, RecyclerView bluetoothRecycler, LinearLayout bluetoothView,
      Button cancelEditing, CheckBox checkAll, TextView groupCount, LinearLayout groupView,
      RecyclerView groupedRecycler, Button moveTo, LinearLayout selectAllView,
      VerticalSwipeRefreshLayout swipeRefresh, TextView ungroupedCount,
      RecyclerView ungroupedRecycler, LinearLayout ungroupedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothCount = bluetoothCount;
    this.bluetoothRecycler = bluetoothRecycler;
    this.bluetoothView = bluetoothView;
    this.cancelEditing = cancelEditing;
    this.checkAll = checkAll;
    this.groupCount = groupCount;
    this.groupView = groupView;
    this.groupedRecycler = groupedRecycler;
    this.moveTo = moveTo;
    this.selectAllView = selectAllView;
    this.swipeRefresh = swipeRefresh;
    this.ungroupedCount = ungroupedCount;
    this.ungroupedRecycler = ungroupedRecycler;
    this.ungroupedView = ungroupedView;
  }

  /**
   * Stores the listener and schedules a rebind; the views change on the next binding pass, not
   * during this call.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FramentMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater.inflate, and the component defaults from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentMainGroupBinding>inflateInternal(inflater, R.layout.frament_main_group, root, attachToRoot, component);
  }

  @NonNull
  public static FramentMainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to its own hierarchy.
    return ViewDataBinding.<FramentMainGroupBinding>inflateInternal(inflater, R.layout.frament_main_group, null, false, component);
  }

  public static FramentMainGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentMainGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses an existing view tree instead of inflating a new one; the layout id selects which
    // binding class is built.
    return (FramentMainGroupBinding)bind(component, view, R.layout.frament_main_group);
  }
}
