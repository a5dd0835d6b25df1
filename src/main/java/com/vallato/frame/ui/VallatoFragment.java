/*
 * Base Fragment that logs its create and destroy steps under its runtime class name, and offers
 * shortcuts that start or finish activities with slide animations and show toasts. Navigation
 * calls go to the shared IntentUtils instance with the fragment's context, so onCreate must have
 * run first and the host must be a FragmentActivity. Toast calls go to TostUtils, which skips the
 * toast when the fragment has no context.
 */
package com.vallato.frame.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallato.frame.utils.IntentUtils;
import com.vallato.frame.utils.LogUtil;
import com.vallato.frame.utils.TostUtils;

public class VallatoFragment extends Fragment {

    /**
     * Taken from the runtime subclass, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected IntentUtils intentUtils;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(TAG, TAG + "==>>onCreate");
        // Set once per fragment; until onCreate runs the field is null, and every navigation
        // method below depends on it.
        if (intentUtils==null){
            intentUtils = IntentUtils.getInstance();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, TAG + "==>>onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.e(TAG, TAG + "==>>onDestroyView");
    }

    /**
     * 跳转新的页面--从右边进入，左边退出
     *
     * @param intent
     */
    public void startActivityLeft(Intent intent) {
        intentUtils.startActivityLeft(getContext(), intent);
    }

    /**
     * 跳转新的页面--从右边进入，左边退出
     *
     * @param intent
     */
    public void startActivityForResultLeft(Intent intent, int requestCode) {
        intentUtils.startActivityForResultLeft(getContext(), intent, requestCode);
    }

    /**
     * 跳转新的页面--从左边进入，右边退出
     *
     * @param intent
     */
    public void startActivityRight(Intent intent) {
        intentUtils.startActivityRight(getContext(), intent);
    }

    /**
     * 跳转新的页面--从左边进入，右边退出
     *
     * @param intent
     */
    public void startActivityForResultRight(Intent intent, int requestCode) {
        intentUtils.startActivityForResultRight(getContext(), intent, requestCode);
    }

    /**
     * 跳转新的页面--从右边进入，左边退出
     *
     * @param activity
     */
    public void intentActivity(Class activity) {
        // Builds an explicit intent for the class and opens it with startActivityLeft's right-in,
        // left-out slide.
        startActivityLeft(new Intent(getContext(), activity));
    }

    /**
     * 关闭页面 --从右边进入，左边退出
     */
    public void finishLeft() {
        // Finishes the host activity, not the fragment, because IntentUtils calls finish on the
        // context cast to FragmentActivity.
        intentUtils.finishLeft(getContext());
    }

    /**
     * 关闭页面--从左边进入，右边退出
     */
    public void finishRight() {
        intentUtils.finishRight(getContext());
    }

    /**
     * 短吐司
     *
     * @param msg
     */
    public void showShortTost(String msg) {
        TostUtils.showShortTost(getContext(), msg);
    }

    /**
     * 短吐司
     *
     * @param msg
     */
    public void showShortTost(int msg) {
        // The fragment resolves the text itself here, unlike showLongToast(int), which hands the
        // id to TostUtils to resolve with the context.
        TostUtils.showShortTost(getContext(), getString(msg));
    }

    /**
     * 长吐司
     *
     * @param msg
     */
    public void showLongToast(String msg) {
        TostUtils.showLongToast(getContext(), msg);
    }

    /**
     * 长吐司
     *
     * @param msg
     */
    public void showLongToast(int msg) {
        // Passes the resource id on; TostUtils resolves it with the context, and only when that
        // context is not null.
        TostUtils.showLongToast(getContext(), msg);
    }
}
