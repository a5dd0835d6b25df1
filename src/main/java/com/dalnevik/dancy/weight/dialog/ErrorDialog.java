/*
 * A message dialog with an optional title, an optional cancel button and a confirm button. The
 * setters only store values; onCreate, which runs when the dialog is first shown, applies them, so
 * they must be set before show(). Each static helper builds a new dialog, sets a fixed mix of
 * these values and shows it at once. Either button closes the dialog and then tells the one
 * listener which button was pressed by passing a fixed label string.
 */
package com.dalnevik.dancy.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.interfaces.OnDefiniteListener;

public class ErrorDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTitle, errorContent;
    private Button btnCancel, btnDefinite;

    /**
     * All four may stay null. onCreate then hides the title, leaves the cancel button as the
     * layout has it and uses the default confirm label.
     */
    private String title;
    private String content;
    private String definite;//确定
    private String cancel;//取消

    private OnDefiniteListener onDefiniteListener;

    public ErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error);
        initDialogSize(1.3, -2);
        mTitle = findViewById(R.id.error_title);
        //内容
        errorContent = findViewById(R.id.error_content);
        btnCancel = findViewById(R.id.btn_cancel);
        btnDefinite = findViewById(R.id.btn_definite);
        // The cancel button is made visible and clickable only when cancel text was set; otherwise
        // it gets no click listener.
        if (!TextUtils.isEmpty(cancel)) {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setOnClickListener(this);
            btnCancel.setText(cancel);
        }
        // A null or empty title hides the title view; showSmartDialog uses this by passing an
        // empty string.
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
        // Falls back to the definite string resource, so helpers that pass no label still get one.
        if (TextUtils.isEmpty(definite)) {
            definite = AppUtils.getString(context, R.string.definite);
        }
        btnDefinite.setText(definite);
        btnDefinite.setOnClickListener(this);
        errorContent.setText(content);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefinite(String definite) {
        this.definite = definite;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setOnDefiniteListener(OnDefiniteListener onDefiniteListener) {
        this.onDefiniteListener = onDefiniteListener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog before the listener runs.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_cancel:
                //取消
                if (onDefiniteListener != null) {
                    // The listener gets the literal "取消" here and "确定" for confirm, so it tells
                    // the buttons apart by comparing against these exact strings. With no
                    // listener, a click only closes the dialog.
                    onDefiniteListener.onOnDefinite("取消");
                }
                break;
            case R.id.btn_definite:
                //确定
                if (onDefiniteListener != null) {
                    onDefiniteListener.onOnDefinite("确定");
                }
                break;
        }
    }

    /**
     * A plain message with the default label and no listener, so confirming only closes it.
     */
    public static void showDialog(Context context, String content) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setContent(content);
        dialog.show();
    }

    public static void showDialog(Context context, String content, OnDefiniteListener onDefiniteListener) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setContent(content);
        dialog.setOnDefiniteListener(onDefiniteListener);
        dialog.show();
    }

    /**
     * Same as the listener variant, plus a cancel button labeled from the cancel resource.
     */
    public static void showCancelDialog(Context context, String content, OnDefiniteListener onDefiniteListener) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setContent(content);
        dialog.setCancel(AppUtils.getString(context, R.string.cancel));
        dialog.setOnDefiniteListener(onDefiniteListener);
        dialog.show();
    }

    public static void showDialog(Context context, String title, String content, OnDefiniteListener onDefiniteListener) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setOnDefiniteListener(onDefiniteListener);
        dialog.show();
    }

    public static void showDialog(Context context, String title, String content) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.show();
    }

    public static void showDialog(Context context, String title, String content, String definite) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setDefinite(definite);
        dialog.show();
    }

    /**
     * The resource-id variants set the title to the hint string and read the content, and here the
     * label as well, from resources.
     */
    public static void showDialog(Context context, @StringRes int content, @StringRes int definite, OnDefiniteListener onDefiniteListener) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setTitle(AppUtils.getString(context, R.string.hint));
        dialog.setContent(AppUtils.getString(context, content));
        dialog.setDefinite(AppUtils.getString(context, definite));
        dialog.setOnDefiniteListener(onDefiniteListener);
        dialog.show();
    }

    public static void showDialog(Context context, @StringRes int content, String definite, OnDefiniteListener onDefiniteListener) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setTitle(AppUtils.getString(context, R.string.hint));
        dialog.setContent(AppUtils.getString(context, content));
        dialog.setDefinite(definite);
        dialog.setOnDefiniteListener(onDefiniteListener);
        dialog.show();
    }

    public static void showDialog(Context context, String title, String content, String definite, OnDefiniteListener onDefiniteListener) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setDefinite(definite);
        dialog.setOnDefiniteListener(onDefiniteListener);
        dialog.show();
    }

    /**
     * The only overload that sets every field.
     */
    public static void showDialog(Context context, String title, String content, String definite, String cancel, OnDefiniteListener onDefiniteListener) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setDefinite(definite);
        dialog.setCancel(cancel);
        dialog.setOnDefiniteListener(onDefiniteListener);
        dialog.show();
    }

    /**
     * Back presses and touches outside do not close it; the confirm label comes from the
     * application string resource.
     */
    public static void showPermissionsDialog(Context context, OnDefiniteListener onDefiniteListener) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContent(AppUtils.getString(context, R.string.permission_prompt));
        dialog.setDefinite(AppUtils.getString(context, R.string.application));
        dialog.setOnDefiniteListener(onDefiniteListener);
        dialog.show();
    }

    /**
     * Also ignores back presses and touches outside. The empty title hides the title view, and the
     * buttons use the reconfiguration and cancel strings.
     */
    public static void showSmartDialog(Context context, String content, OnDefiniteListener onDefiniteListener) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("");
        dialog.setContent(content);
        dialog.setDefinite(context.getString(R.string.reconfiguration));
        dialog.setCancel(context.getString(R.string.cancel));
        dialog.setOnDefiniteListener(onDefiniteListener);
        dialog.show();
    }

}
