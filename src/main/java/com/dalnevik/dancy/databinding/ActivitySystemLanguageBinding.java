/*
 * Declares the view holder for the activity_system_language layout, exposing a confirm button, a
 * radio group with two radio buttons and a title bar as final fields. It has no bindable
 * variables, so callers wire behaviour to these views themselves. The inflate overloads lead to
 * ViewDataBinding.inflateInternal with this layout id, the shorter ones supplying
 * DataBindingUtil's default component, and bind wraps a view that was already inflated.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;

public abstract class ActivitySystemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmSwitch;

  @NonNull
  public final RadioGroup languageGroup;

  @NonNull
  public final RadioButton radioChinese;

  @NonNull
  public final RadioButton radioEnglish;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the views a subclass located, in constructor argument order; the two radio buttons
   * share a type, so swapping them would still compile.
   */
  protected ActivitySystemLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmSwitch, RadioGroup languageGroup,
      RadioButton radioChinese, RadioButton radioEnglish, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmSwitch = btnConfirmSwitch;
    this.languageGroup = languageGroup;
    this.radioChinese = radioChinese;
    this.radioEnglish = radioEnglish;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySystemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so a component installed through
    // DataBindingUtil.setDefaultComponent is used here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_system_language into root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivitySystemLanguageBinding>inflateInternal(inflater, R.layout.activity_system_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone, with no parent and no attachment, so parent layout parameters are not
    // applied.
    return ViewDataBinding.<ActivitySystemLanguageBinding>inflateInternal(inflater, R.layout.activity_system_language, null, false, component);
  }

  public static ActivitySystemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_system_language, because that layout id is what the base
    // bind uses to build the binding.
    return (ActivitySystemLanguageBinding)bind(component, view, R.layout.activity_system_language);
  }
}
