/*
 * Typed binding for the linker Wi-Fi layout whose only job is creating or attaching the binding
 * through static helpers. Inflation runs through ViewDataBinding.inflateInternal and attachment
 * through ViewDataBinding.bind, both using R.layout.fragment_linker_wifi. Overloads that lack a
 * component argument substitute DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_linker_wifi: a root alone, no views or variables.
 */
public abstract class FragmentLinkerWifiBinding extends ViewDataBinding {

    /**
     * Forwards the arguments to ViewDataBinding without keeping any view references.
     */
    protected FragmentLinkerWifiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentLinkerWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkerWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout joins root as a child; with false, root just supplies
        // layout parameters.
        return ViewDataBinding.<FragmentLinkerWifiBinding>inflateInternal(inflater, R.layout.fragment_linker_wifi, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLinkerWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkerWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Neither a parent nor attachment is used, so the root view comes back detached.
        return ViewDataBinding.<FragmentLinkerWifiBinding>inflateInternal(inflater, R.layout.fragment_linker_wifi, null, false, component);
    }

    public static FragmentLinkerWifiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLinkerWifiBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast works only when view is the root of fragment_linker_wifi.
        return (FragmentLinkerWifiBinding) bind(component, view, R.layout.fragment_linker_wifi);
    }
}
