/*
 * Declares the view holder for the activity_recycler_title layout, which holds the same list and
 * swipe-to-refresh container as the plain recycler layout plus a TitleBar, all exposed as final
 * fields. There are no bindable variables, so nothing beyond the views is held. The inflate
 * overloads lead to ViewDataBinding.inflateInternal with this layout id, the shorter ones filling
 * in DataBindingUtil's default component, and bind wraps an already inflated view.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;

public abstract class ActivityRecyclerTitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the views a subclass located; nothing here reads or changes them.
   */
  protected ActivityRecyclerTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, VerticalSwipeRefreshLayout swipeRefresh,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component so ordinary callers only choose root and
    // attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_recycler_title into root, attaching only when attachToRoot is
    // true, and returns the matching binding.
    return ViewDataBinding.<ActivityRecyclerTitleBinding>inflateInternal(inflater, R.layout.activity_recycler_title, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and ignores parent layout parameters.
    return ViewDataBinding.<ActivityRecyclerTitleBinding>inflateInternal(inflater, R.layout.activity_recycler_title, null, false, component);
  }

  public static ActivityRecyclerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecyclerTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_recycler_title, because that layout id is what
    // the base bind uses to build the binding.
    return (ActivityRecyclerTitleBinding)bind(component, view, R.layout.activity_recycler_title);
  }
}
