/*
 * Activity counterpart of the request fragment base: it observes load start and finish to show and
 * hide the loading dialog, and handles failures by error code.
 */
package com.dalnevik.dancy.ui.base;

import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.utils.ActivityManagerUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

/**
 * 网络请求基类activity
 *
 */
public class BaseRequetActivity extends BaseActivity implements LoadObserver, OnParseObserver<Object>, OnFailSessionObserver {
    @Override
    public void onPreLoadObserver() {
        showDialog();
    }

    @Override
    public void onParseSuccess(int tag, Object data, boolean isNext, Object callBackData) {

    }

    @Override
    public void onLoadFinishObserver() {
        dismissDialog();
    }

    @Override
    public void onFailSession(String error, int errorCode, int tag, Object callBackData) {
        // On -9999 the loading dialog is not dismissed here before the relogin prompt opens;
        // confirming clears the login state and opens AccountActivity. Any other code hides the
        // dialog and shows the error text as a long toast.
        if (errorCode == -9999) {
            ErrorDialog.showDialog(this, getString(R.string.please_login_again), (result) -> {
                getApp().setLoginOut(true);
                getApp().getAccount().clean();
                intentActivity(AccountActivity.class);
                ActivityManagerUtils.getInstance().keepActivity(AccountActivity.class);
            });
        } else {
            dismissDialog();
            showLongToast(error);
        }
    }
}
