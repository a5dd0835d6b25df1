/*
 * Switches fragments inside one container view of a FragmentActivity. Each fragment is found by a
 * tag equal to its class name, so a later request for the same class reuses that instance instead
 * of creating a new one. currentFragment records the fragment shown last. Each open method hides,
 * removes, replaces or pops it before showing the new one, and the back-stack listener resets it
 * after the stack changes. The open methods differ in whether the change goes on the back stack,
 * which slide animations play, and whether the transaction runs at once or later.
 */
package com.vallato.frame.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallato.frame.R;

public class FragmentUtil {

    /**
     * Host activity, used as the context when new fragments are instantiated.
     */
    private FragmentActivity mActivity;
    private FragmentManager mFragmentManager;
    /**
     * Id of the container view; every fragment added here goes into it, and the back-stack
     * listener only considers fragments in it.
     */
    private int mBody;
    /**
     * Fragment shown last by this helper; null until the first open call, and changed only by the
     * open calls and the back-stack listener.
     */
    private Fragment currentFragment;

    private FragmentUtil(FragmentActivity activity, int body) {
        this.mActivity = activity;
        this.mBody = body;
        this.mFragmentManager = activity.getSupportFragmentManager();
        // Back pops the last transaction and shows the fragment it hid, so that one is current again.
        mFragmentManager.addOnBackStackChangedListener(() -> {
            // Scans every fragment the manager holds; when several visible ones sit in the
            // container, the last one in the list becomes current.
            for (Fragment fragment : mFragmentManager.getFragments()) {
                if (fragment.getId() == mBody && !fragment.isHidden()) currentFragment = fragment;
            }
        });
    }

    /**
     * Each call builds a separate helper with its own currentFragment and its own listener;
     * separate helpers do not share which fragment is current.
     */
    public static FragmentUtil newInstance(FragmentActivity activity, int body) {
        return new FragmentUtil(activity, body);
    }

    /**
     * Shows the fragment for the class with no animation and no back-stack entry; the bundle is
     * used only when a new instance is made, and an existing tagged one keeps its old arguments.
     */
    public void openFragment(@NonNull final Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentClass.getName());
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //如果当前的Fragment不等于空，就隐藏掉
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        if (fragment == null) {
            //默认创建
            fragment = Fragment.instantiate(mActivity, fragmentClass.getName(), bundle);
            transaction.add(mBody, fragment, fragmentClass.getName());
        } else {
            //如果页面没有隐藏，隐藏页面
            if (!fragment.isHidden()) {
                transaction.hide(fragment);
            }
            // Hide followed by show in one transaction leaves it visible, which also covers a
            // fragment that is already current and was hidden a few lines above.
            transaction.show(fragment);
        }
        // Set before the transaction runs, since commitAllowingStateLoss only schedules it; it
        // also lets the change go through after the activity saved its state, and such a change is
        // then not restored.
        currentFragment = fragment;
        transaction.commitAllowingStateLoss();
    }

    /**
     * 打开Fragment动画
     */
    public void openAnimatorFragment(@NonNull final Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentClass.getName());
        // Goes on the back stack with no name, so Back reverses it with the push_right pop
        // animations and the listener then resets currentFragment.
        FragmentTransaction ft = mFragmentManager.beginTransaction().addToBackStack(null);
        ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
        //如果当前Fragment不等于空，就隐藏掉
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        //如果！=空 且已添加
        if (fragment != null && fragment.isAdded()) {
            //如果页面没有隐藏，隐藏页面
            if (!fragment.isHidden()) {
                ft.hide(fragment);
            }
            ft.show(fragment);
        } else {
            //否则默认创建
            fragment = Fragment.instantiate(mActivity, fragmentClass.getName(), bundle);
            // Unlike openFragment, a tagged fragment that is no longer added is not reused; a
            // fresh instance is built from the bundle.
            ft.add(mBody, fragment, fragmentClass.getName());
        }
        currentFragment = fragment;
        // A plain commit throws IllegalStateException if the activity has already saved its state.
        ft.commit();
        //强制执行，防止activity未显示时进行Fragment数据的操作
        mFragmentManager.executePendingTransactions();
    }


    /**
     * 打开Fragment动画
     */
    public void openAnimatorFragmentRemovingCurrent(@NonNull final Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentClass.getName());
        // No back-stack entry, so Back cannot bring back the fragment removed below.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
        //如果当前Fragment不等于空，就移除掉
        if (currentFragment != null && currentFragment != fragment) {
            // Removed rather than hidden, so the previous fragment is not kept for reuse. The
            // fragment asked for stays when it is already the current one.
            ft.remove(currentFragment);
        }
        //如果==空，默认创建
        if (fragment == null) {
            //默认创建
            fragment = Fragment.instantiate(mActivity, fragmentClass.getName(), bundle);
            ft.add(mBody, fragment, fragmentClass.getName());
        } else {
            //如果页面没有隐藏，隐藏页面
            if (!fragment.isHidden()) {
                ft.hide(fragment);
            }
            ft.show(fragment);
        }
        currentFragment = fragment;
        ft.commitAllowingStateLoss();
    }

    /**
     * Opens the fragment and drops the last back-stack entry. Only pop animations are set, so
     * showing it has no slide, but the transaction goes on the back stack and a later Back slides
     * it out to the right.
     */
    public void openAnimatorRemoveFragment(@NonNull final Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentClass.getName());
        FragmentTransaction ft = mFragmentManager.beginTransaction().addToBackStack(null);
        ft.setCustomAnimations(0, 0, R.anim.push_right_in, R.anim.push_right_out);
        //如果！=空 且已添加
        if (fragment != null && fragment.isAdded()) {
            //如果页面没有隐藏，隐藏页面
            if (!fragment.isHidden()) {
                ft.hide(fragment);
            }
            ft.show(fragment);
        } else {
            //默认创建
            fragment = Fragment.instantiate(mActivity, fragmentClass.getName(), bundle);
            ft.add(mBody, fragment, fragmentClass.getName());
        }
        //如果currentFragment不为空（当前已打开一个Fragment），则弹出回退栈
        if (currentFragment != null)
            mFragmentManager.popBackStack();
        // popBackStack only queues the pop, ahead of this transaction, so
        // executePendingTransactions runs the pop first and then this show; this transaction does
        // not hide the old current fragment itself.
        currentFragment = fragment;
        ft.commitAllowingStateLoss();
        // Both steps change the back stack, so the listener runs as they execute and may set
        // currentFragment again from whichever fragments are then visible.
        mFragmentManager.executePendingTransactions();
    }

    /**
     * Replace removes every fragment in the container and adds this one, with no back-stack entry;
     * a tagged instance that is found is reused with its old arguments.
     */
    public void openAnimatorReplaceFragment(@NonNull final Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentClass.getName());
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
        //如果==空
        if (fragment == null) {
            //默认创建
            fragment = Fragment.instantiate(mActivity, fragmentClass.getName(), bundle);
        }
        currentFragment = fragment;
        ft.replace(mBody, fragment, fragmentClass.getName());
        ft.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
    }
}
