/*
 * Declares the binding for one row of a region list. It holds two bindable inputs, a language
 * switch and the region itself, and exposes the letter header view. The name text depends on both
 * inputs and the area text on the region alone; the subclass keeps the texts current. The static
 * factories create or attach a binding for R.layout.item_region_area.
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
import com.dalnevik.dancy.bean.account.RegionVo;

/**
 * Binding for item_region_area: one region row, named in Chinese or English by isCn, with the
 * letter header textLetter.
 */
public abstract class ItemRegionAreaBinding extends ViewDataBinding {
  /**
   * Defaults to false, so the English name is shown until setIsCn(true) is called.
   */
  @Bindable
  protected boolean mIsCn;

  /**
   * Null until set. While it is null, the name text shows nothing.
   */
  @Nullable
  @Bindable
  protected RegionVo mRegion;

  /**
   * The only view exposed. No variable feeds it, so its text has to be set directly.
   */
  @NonNull
  public final TextView textLetter;

  protected ItemRegionAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLetter = textLetter;
  }

  /**
   * Chooses the Chinese (true) or English region name.
   */
  public abstract void setIsCn(boolean isCn);

  public boolean getIsCn() {
    // Returns the stored flag, which may not have reached the view yet.
    return mIsCn;
  }

  /**
   * Source of the name and of the "+area" text.
   */
  public abstract void setRegion(@Nullable RegionVo region);

  @Nullable
  public RegionVo getRegion() {
    // Returns the last region set, even before it has reached the view.
    return mRegion;
  }

  @NonNull
  public static ItemRegionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds. attachToRoot decides whether the row is added to root.
    return ViewDataBinding.<ItemRegionAreaBinding>inflateInternal(inflater, R.layout.item_region_area, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegionAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached row.
    return ViewDataBinding.<ItemRegionAreaBinding>inflateInternal(inflater, R.layout.item_region_area, null, false, component);
  }

  public static ItemRegionAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegionAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout.
    return (ItemRegionAreaBinding)bind(component, view, R.layout.item_region_area);
  }
}
