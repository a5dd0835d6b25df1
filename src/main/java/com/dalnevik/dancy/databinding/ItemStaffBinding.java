/*
 * Abstract data-binding class for the item_staff row, holding its two bindable variables and the
 * avatar view. Its static inflate and bind methods create the concrete binding from that layout
 * resource. The setters are abstract. ItemStaffBindingImpl implements them by marking the changed
 * variable dirty and applying it to the views on the next rebind, so callers only set staff and
 * click and the row updates itself.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.StaffVo;

/**
 * Binding for item_staff: one staff account row, with the variables staff and click.
 */
public abstract class ItemStaffBinding extends ViewDataBinding {
  /**
   * Assigned by setClick. getClick returns it as stored, and it is null until then.
   */
  @Nullable
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Assigned by setStaff. It is null until a staff is bound.
   */
  @Nullable
  @Bindable
  protected StaffVo mStaff;

  @NonNull
  public final ImageView staffAvatar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. staffAvatar arrives
   * already located by the subclass.
   */
  protected ItemStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView staffAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staffAvatar = staffAvatar;
  }

  /**
   * Shown as nickname and account; also the tag of the delete button.
   */
  public abstract void setStaff(@Nullable StaffVo staff);

  @Nullable
  public StaffVo getStaff() {
    return mStaff;
  }

  /**
   * Listener of the delete button.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params
   * and the caller adds the view.
   */
  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, R.layout.item_staff, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets layout params only when it is added to a container.
   */
  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, R.layout.item_staff, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_staff instead of inflating a new one.
   */
  public static ItemStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaffBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStaffBinding)bind(component, view, R.layout.item_staff);
  }
}
