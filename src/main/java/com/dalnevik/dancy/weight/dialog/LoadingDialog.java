/*
 * Shows a dialog whose only content is an indeterminate progress spinner, and a touch outside it
 * does not dismiss it.
 */
package com.dalnevik.dancy.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.vallato.frame.weight.dialog.BaseDialog;

/**
 * 请求网络时的加载框
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spinner is built in code, using the context field inherited from BaseDialog.
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
