/*
 * Typed binding for the linker schedule layout that exists to create or attach that binding
 * through static helpers. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload in ViewDataBinding.bind, each given R.layout.fragment_linker_schedule. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() as the component.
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
 * Binding for fragment_linker_schedule: a root alone, no views or variables.
 */
public abstract class FragmentLinkerScheduleBinding extends ViewDataBinding {

    /**
     * Hands its arguments straight to ViewDataBinding; this layout exposes no views to store.
     */
    protected FragmentLinkerScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentLinkerScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkerScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated views are added under root; otherwise root only
        // lends its layout parameters.
        return ViewDataBinding.<FragmentLinkerScheduleBinding>inflateInternal(inflater, R.layout.fragment_linker_schedule, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLinkerScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkerScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the result has no parent view.
        return ViewDataBinding.<FragmentLinkerScheduleBinding>inflateInternal(inflater, R.layout.fragment_linker_schedule, null, false, component);
    }

    public static FragmentLinkerScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLinkerScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view is the root of fragment_linker_schedule.
        return (FragmentLinkerScheduleBinding) bind(component, view, R.layout.fragment_linker_schedule);
    }
}
