/*
 * Exposes the seven views of the fragment_search_bluetooth layout as final public fields: the
 * title bar, two recycler lists, two linear containers and two text views. It also provides static
 * ways to obtain a binding. Each inflate overload without a component argument looks up
 * DataBindingUtil's default component and forwards to the overload that takes one, which delegates
 * to inflateInternal with this layout id. bind attaches to a view tree that was already inflated
 * and casts the result to this type.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;

public abstract class FragmentSearchBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bluetoothOffView;

  @NonNull
  public final TextView bluetoothPoint;

  @NonNull
  public final RecyclerView nearbyRecycler;

  @NonNull
  public final RecyclerView pairedRecycler;

  @NonNull
  public final LinearLayout scanView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView turnOn;

  /**
   * The fields are set only here, so a subclass has to find every view before calling this
   * constructor. Each parameter lands in the field of the same name.
   */
  protected FragmentSearchBluetoothBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bluetoothOffView, TextView bluetoothPoint,
      RecyclerView nearbyRecycler, RecyclerView pairedRecycler, LinearLayout scanView,
      TitleBar titleBar, TextView turnOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothOffView = bluetoothOffView;
    this.bluetoothPoint = bluetoothPoint;
    this.nearbyRecycler = nearbyRecycler;
    this.pairedRecycler = pairedRecycler;
    this.scanView = scanView;
    this.titleBar = titleBar;
    this.turnOn = turnOn;
  }

  @NonNull
  public static FragmentSearchBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The short three-argument form calls this overload, so both create the view from the same
    // layout id.
    return ViewDataBinding.<FragmentSearchBluetoothBinding>inflateInternal(inflater, R.layout.fragment_search_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has no parent, because root is null and attaching is off; the
    // caller places it into a container.
    return ViewDataBinding.<FragmentSearchBluetoothBinding>inflateInternal(inflater, R.layout.fragment_search_bluetooth, null, false, component);
  }

  public static FragmentSearchBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBluetoothBinding)bind(component, view, R.layout.fragment_search_bluetooth);
  }
}
