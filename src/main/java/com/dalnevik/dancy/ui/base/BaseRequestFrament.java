/*
 * Fragment base for network requests: it acts as the load, parse and failure observer, showing the
 * loading dialog before a request and hiding it when loading finishes. Subclasses override
 * onParseSuccess to read results by request tag.
 */
package com.dalnevik.dancy.ui.base;

import android.text.TextUtils;

import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.utils.ActivityManagerUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

/**
 * 网络请求基类fragment
 */
public abstract class BaseRequestFrament extends BaseFrament implements LoadObserver, OnParseObserver<Object>, OnFailSessionObserver {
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
        // Failures that arrive after the fragment is detached are dropped, because getString and
        // requireContext below need an attached fragment.
        if (!isAdded()) {
            return;
        }
        dismissDialog();
        // Error code -9999 asks the user to log in again; confirming marks the app logged out,
        // clears the stored account, opens AccountActivity and passes it to keepActivity. Other
        // errors show a dialog only when the text is non-empty.
        if (errorCode == -9999) {
            ErrorDialog.showDialog(getContext(), getString(R.string.please_login_again), (result) -> {
                getApp().setLoginOut(true);
                getApp().getAccount().clean();
                intentActivity(AccountActivity.class);
                ActivityManagerUtils.getInstance().keepActivity(AccountActivity.class);
            });
        } else {
            if (!TextUtils.isEmpty(error)) {
                ErrorDialog.showDialog(requireContext(), error);
            }

        }
    }
}
