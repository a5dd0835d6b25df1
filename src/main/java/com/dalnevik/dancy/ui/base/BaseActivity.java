/*
 * Shared activity base: it wraps the base context through MyContextWrapper, lazily owns one
 * loading dialog per activity, and gives fragments a back action that pops the fragment back stack
 * or finishes the activity when the stack is empty.
 */
package com.dalnevik.dancy.ui.base;

import android.content.Context;

import com.vallato.frame.ui.VallatoFragmentActivity;
import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.utils.MyContextWrapper;
import com.dalnevik.dancy.weight.dialog.LoadingDialog;

/**
 * 基类activity
 *
 */
public class BaseActivity extends VallatoFragmentActivity {
    private LoadingDialog loadingDialog;
    protected boolean isFirst =true;//只执行一次标识

    /**
     * Returns true when a fragment was popped; with an empty back stack it calls finishRight and
     * returns false, so callers can tell whether the activity is closing.
     */
    public boolean popBackStack() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            return true;
        } else {
            finishRight();
            return false;
        }
    }

    protected DancyApplication getApp() {
        return DancyApplication.getInstance();
    }

    /**
     * The dialog is created on first use and reused afterwards; the isShowing check keeps repeated
     * calls from showing it twice.
     */
    protected void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 语言国际化
     *
     * @param newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase));
    }

    /**
     * 请求多个权限申请结果回调
     *
     * @param isSuccess  是否同意全部权限
     */
    protected void onPermissionsSuccess(boolean isSuccess) {
    }
}
