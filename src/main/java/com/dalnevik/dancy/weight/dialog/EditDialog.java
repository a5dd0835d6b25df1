/*
 * A one-line text-entry dialog. The Enter value passed to the constructor picks the title, hint
 * and confirm-button label from string resources. onCreate fills the views from those fields and
 * from the starting content. Confirming with non-empty text closes the dialog and passes the text
 * to the listener, while cancel only closes it. Touching outside the dialog does not close it.
 */
package com.dalnevik.dancy.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.interfaces.OnDefiniteListener;

public class EditDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Each value picks one set of labels in the constructor's switch; a value with no case there
     * would leave all three labels null.
     */
    public enum Enter {
        GROUP_CREATE, GROUP_NAME, NICK_NAME,DEVICE_NAME,DEVICE_OILNAME, BLUETOOTH_AUTHORIZE
    }

    private TextView mTitle;
    private EditText editContent;
    private Button btnCancel, btnDefinite;

    private String title;
    private String hint;
    private String content;
    private String definite;

    private OnDefiniteListener onDefiniteListener;

    /**
     * content must not be null, because onCreate calls content.length() to place the cursor. The
     * listener must not be null, because confirm calls it without a check.
     */
    public EditDialog(Context context, Enter enter, String content, OnDefiniteListener onDefiniteListener) {
        super(context);
        this.onDefiniteListener = onDefiniteListener;
        this.content = content;
        switch (enter) {
            case GROUP_CREATE:
                title = AppUtils.getString(context, R.string.create_group_title);
                hint = AppUtils.getString(context, R.string.create_group_hint);
                // The two group cases use the confirm string as the button label; the other four
                // use definite.
                definite = AppUtils.getString(context, R.string.confirm);
                break;
            case GROUP_NAME:
                title = AppUtils.getString(context, R.string.group_name);
                hint = AppUtils.getString(context, R.string.group_name_hint);
                definite = AppUtils.getString(context, R.string.confirm);
                break;
            case NICK_NAME:
                title = AppUtils.getString(context, R.string.user_nick_name);
                hint = AppUtils.getString(context, R.string.user_nick_name_hint);
                definite = AppUtils.getString(context, R.string.definite);
                break;
            case DEVICE_NAME:
                title = AppUtils.getString(context, R.string.device_name);
                // Both device cases share the generic input hint.
                hint = AppUtils.getString(context, R.string.input_hint);
                definite = AppUtils.getString(context, R.string.definite);
            break;
            case DEVICE_OILNAME:
                title = AppUtils.getString(context, R.string.device_oil_name);
                hint = AppUtils.getString(context, R.string.input_hint);
                definite = AppUtils.getString(context, R.string.definite);
                break;
            case BLUETOOTH_AUTHORIZE:
                title = AppUtils.getString(context, R.string.bluetooth_authorize_title);
                hint = AppUtils.getString(context, R.string.bluetooth_authorize_hint);
                definite = AppUtils.getString(context, R.string.definite);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        setCanceledOnTouchOutside(false);
        initDialogSize(1.3, -2);
        mTitle = findViewById(R.id.edit_title);
        //内容
        editContent = findViewById(R.id.edit_content);
        btnCancel = findViewById(R.id.btn_cancel);
        btnDefinite = findViewById(R.id.btn_definite);
        btnCancel.setOnClickListener(this);
        btnDefinite.setOnClickListener(this);
        mTitle.setText(title);
        editContent.setHint(hint);
        editContent.setText(content);
        // Puts the cursor at the end of the preset text.
        editContent.setSelection(content.length());
        btnDefinite.setText(definite);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                //取消
                dismiss();
                break;
            case R.id.btn_definite:
                //确定
                content = editContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    dismiss();
                    onDefiniteListener.onOnDefinite(content);
                    break;
                }
                break;
        }
    }
}
