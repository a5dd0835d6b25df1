/*
 * Declares the binding for a swipeable group row: three view handles plus two bindable variables,
 * the group to show and one click listener. The same listener is shared by the row body and the
 * delete button, and both views carry the group as their tag, so a single handler can tell which
 * group and which action were tapped. The static methods create or attach the binding for
 * R.layout.item_main_group.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.group.GroupVo;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Binding for R.layout.item_main_group. The group is shown in the row and set as the tag of
 * itemGroup and btnDelete, which both get the click variable.
 */
public abstract class ItemMainGroupBinding extends ViewDataBinding {
  /**
   * Receives the shared click listener. Its tag is the current group.
   */
  @NonNull
  public final Button btnDelete;

  /**
   * The tappable row body. It has the same listener and the same tag as btnDelete.
   */
  @NonNull
  public final LinearLayout itemGroup;

  /**
   * The root view, held in binding slot 0.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  /**
   * Source of the row's name and count text. A null value shows no name and a count of "0".
   */
  @Bindable
  protected GroupVo mGroup;

  /**
   * A single listener for both views. The handler can tell them apart by the clicked view's
   * identity.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Receives the three views already located by the subclass.
   */
  protected ItemMainGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, LinearLayout itemGroup, SwipeMenuLayout swipeMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.itemGroup = itemGroup;
    this.swipeMenu = swipeMenu;
  }

  public abstract void setGroup(@Nullable GroupVo Group);

  @Nullable
  public GroupVo getGroup() {
    return mGroup;
  }

  /**
   * Replacing the listener updates both views on the next binding pass.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds. attachToRoot decides whether the row is added to root.
    return ViewDataBinding.<ItemMainGroupBinding>inflateInternal(inflater, R.layout.item_main_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached row.
    return ViewDataBinding.<ItemMainGroupBinding>inflateInternal(inflater, R.layout.item_main_group, null, false, component);
  }

  public static ItemMainGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an existing row view from this layout.
    return (ItemMainGroupBinding)bind(component, view, R.layout.item_main_group);
  }
}
