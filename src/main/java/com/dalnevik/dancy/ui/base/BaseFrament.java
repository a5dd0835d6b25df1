/*
 * Base for data-bound fragments: the first onCreateView inflates the subclass layout, keeps the
 * binding and calls init once; dialog and back actions are forwarded to the hosting activity,
 * which must be a BaseActivity for the casts to succeed.
 */
package com.dalnevik.dancy.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallato.frame.ui.VallatoFragment;
import com.dalnevik.dancy.app.DancyApplication;

/**
 * 基类fragment
 *
 */
public abstract class BaseFrament extends VallatoFragment {
    protected ViewDataBinding binding;
    protected boolean isFirst = true;//只执行一次标识

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so when the fragment comes back from the
        // back stack the same root is returned and init is not run again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            init();
        }
        return binding.getRoot();
    }

    public abstract int getLayoutId();

    public abstract void init();

    public void showDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showDialog();
        }
    }

    protected void dismissDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }

    protected DancyApplication getApp() {
        return DancyApplication.getInstance();
    }

    protected void popBackStack() {
        BaseActivity activity = ((BaseActivity) getActivity());
        if (activity != null) {
            activity.popBackStack();
        }
    }
}
