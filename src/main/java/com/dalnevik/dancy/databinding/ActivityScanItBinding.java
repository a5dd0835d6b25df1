/*
 * Declares the view holder for the activity_scan_it layout: final fields expose two text views,
 * five image views, a linear container and a frame, and one bindable click listener is kept here
 * but written only through an abstract setter that the concrete subclass implements. The static
 * inflate and bind factories route to ViewDataBinding helpers with this layout id, with the
 * shorter forms using DataBindingUtil's default component. After setClick, the subclass applies
 * the listener to its views on the next rebind.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

public abstract class ActivityScanItBinding extends ViewDataBinding {
  @NonNull
  public final TextView album;

  @NonNull
  public final ImageView backBottom;

  @NonNull
  public final ImageView backLeft;

  @NonNull
  public final ImageView backRight;

  @NonNull
  public final ImageView backTop;

  @NonNull
  public final ImageView imageBank;

  @NonNull
  public final LinearLayout imageBox;

  @NonNull
  public final TextView light;

  @NonNull
  public final FrameLayout remoteFrame;

  /**
   * Null until setClick runs; getClick just reads it back.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Only assigns the nine views handed over by the subclass; their order must match the subclass's
   * casts, since several share a type and a swapped argument would still compile.
   */
  protected ActivityScanItBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView album, ImageView backBottom, ImageView backLeft, ImageView backRight,
      ImageView backTop, ImageView imageBank, LinearLayout imageBox, TextView light,
      FrameLayout remoteFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.backBottom = backBottom;
    this.backLeft = backLeft;
    this.backRight = backRight;
    this.backTop = backTop;
    this.imageBank = imageBank;
    this.imageBox = imageBox;
    this.light = light;
    this.remoteFrame = remoteFrame;
  }

  public abstract void setClick(View.OnClickListener click);

  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityScanItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so the caller supplies only the inflater, root and
    // attachment flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_scan_it into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityScanItBinding>inflateInternal(inflater, R.layout.activity_scan_it, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root the view is detached and parent layout parameters are not applied.
    return ViewDataBinding.<ActivityScanItBinding>inflateInternal(inflater, R.layout.activity_scan_it, null, false, component);
  }

  public static ActivityScanItBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanItBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_scan_it, since that layout id drives the base bind.
    return (ActivityScanItBinding)bind(component, view, R.layout.activity_scan_it);
  }
}
