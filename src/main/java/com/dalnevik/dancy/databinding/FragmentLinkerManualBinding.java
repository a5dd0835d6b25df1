/*
 * Typed binding for the manual linker layout whose only job is to create or attach a binding
 * through static helpers. The inflate overloads funnel into ViewDataBinding.inflateInternal and
 * the bind overloads into ViewDataBinding.bind, both with R.layout.fragment_linker_manual.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_linker_manual: a root alone, no views or variables.
 */
public abstract class FragmentLinkerManualBinding extends ViewDataBinding {

    /**
     * Only forwards its arguments to ViewDataBinding; there are no view fields to fill.
     */
    protected FragmentLinkerManualBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentLinkerManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkerManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<FragmentLinkerManualBinding>inflateInternal(inflater, R.layout.fragment_linker_manual, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLinkerManualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkerManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach, so the returned root view is detached.
        return ViewDataBinding.<FragmentLinkerManualBinding>inflateInternal(inflater, R.layout.fragment_linker_manual, null, false, component);
    }

    public static FragmentLinkerManualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLinkerManualBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of fragment_linker_manual.
        return (FragmentLinkerManualBinding) bind(component, view, R.layout.fragment_linker_manual);
    }
}
