package com.vallato.frame.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.vallato.frame.utils.IntentUtils;
import com.vallato.frame.utils.TostUtils;

/**
 * Activity counterpart of VallatoFragment. It passes itself as the context, so the FragmentActivity
 * cast in IntentUtils always holds.
 */
public class VallatoFragmentActivity extends FragmentActivity {

    private IntentUtils intentUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so the helpers below may only be used after super.onCreate has run.
        if (intentUtils==null){
            intentUtils = IntentUtils.getInstance();
        }
    }

    /**
     * 跳转新的页面--从右边进入，左边退出
     *
     * @param intent
     */
    public void startActivityLeft(Intent intent) {
        intentUtils.startActivityLeft(this, intent);
    }

    /**
     * 跳转新的页面--从右边进入，左边退出
     *
     * @param intent
     */
    public void startActivityForResultLeft(Intent intent, int requestCode) {
        intentUtils.startActivityForResultLeft(this, intent, requestCode);
    }

    /**
     * 跳转新的页面--从左边进入，右边退出
     *
     * @param intent
     */
    public void startActivityRight(Intent intent) {
        intentUtils.startActivityRight(this, intent);
    }

    /**
     * 跳转新的页面--从左边进入，右边退出
     *
     * @param intent
     */
    public void startActivityForResultRight(Intent intent, int requestCode) {
        intentUtils.startActivityForResultRight(this, intent, requestCode);
    }

    /**
     * 跳转新的页面--从右边进入，左边退出
     *
     * @param activity
     */
    public void intentActivity(Class activity) {
        // Uses the right-in, left-out transition, as startActivityLeft does.
        startActivityLeft(new Intent(this, activity));
    }

    /**
     * 关闭页面 --从右边进入，左边退出
     */
    public void finishLeft() {
        intentUtils.finishLeft(this);
    }

    /**
     * 关闭页面--从左边进入，右边退出
     */
    public void finishRight() {
        intentUtils.finishRight(this);
    }

    /**
     * 短吐司
     *
     * @param msg
     */
    public void showShortToast(String msg) {
        TostUtils.showShortTost(this, msg);
    }

    /**
     * 短吐司
     *
     * @param msg
     */
    public void showShortToast(int msg) {
        TostUtils.showShortTost(this, msg);
    }

    /**
     * 长吐司
     * @param msg
     */
    public void showLongToast(String msg) {
        TostUtils.showLongToast(this, msg);
    }

    /**
     * 长吐司
     * @param msg
     */
    public void showLongToast(int msg) {
        TostUtils.showLongToast(this, msg);
    }
}
