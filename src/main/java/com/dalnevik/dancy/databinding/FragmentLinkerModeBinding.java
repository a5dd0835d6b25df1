/*
 * Typed binding for the linker mode layout, reduced to static helpers that create or attach it.
 * Inflation goes through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind,
 * each with R.layout.fragment_linker_mode. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

/**
 * Binding for fragment_linker_mode: a root alone, no views or variables.
 */
public abstract class FragmentLinkerModeBinding extends ViewDataBinding {

    /**
     * Passes everything to ViewDataBinding unchanged; no view references are kept here.
     */
    protected FragmentLinkerModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentLinkerModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkerModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree becomes a child of root; when false, root only
        // shapes the layout parameters.
        return ViewDataBinding.<FragmentLinkerModeBinding>inflateInternal(inflater, R.layout.fragment_linker_mode, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLinkerModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkerModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the returned view stands alone.
        return ViewDataBinding.<FragmentLinkerModeBinding>inflateInternal(inflater, R.layout.fragment_linker_mode, null, false, component);
    }

    public static FragmentLinkerModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLinkerModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root inflated from fragment_linker_mode.
        return (FragmentLinkerModeBinding) bind(component, view, R.layout.fragment_linker_mode);
    }
}
