/*
 * Changes the account password only after local checks: the old password must match the stored
 * one, and the new one must be non-empty and equal to its confirmation. Only then is PasswdReq
 * sent with the new password. A true reply saves that password to the stored account and pops the
 * screen.
 */
package com.dalnevik.dancy.ui.frament.user;

import android.text.TextUtils;
import android.view.View;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.databinding.FragmentChangePasswordBinding;
import com.dalnevik.dancy.request.user.PasswdReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;

public class ChangePasswordFragment extends BaseRequestFrament implements View.OnClickListener {
    private FragmentChangePasswordBinding passwordBinding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void init() {
        passwordBinding = (FragmentChangePasswordBinding) binding;
        View confirm = passwordBinding.getRoot().findViewById(R.id.btn_confirm_edit);
        // The confirm button is the only view wired to this listener, so onClick never checks the
        // view id.
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The old password is checked locally against the stored account password, and nothing is
        // sent on a mismatch. With no stored password, only an empty entry matches.
        if (!getApp().getAccount().isPassword(passwordBinding.oldPassword.getText().toString())) {
            showLongToast(R.string.old_password_prompt);
            return;
        }

        // Only emptiness is checked. Any non-empty new password passes, even one equal to the old
        // password.
        if (TextUtils.isEmpty(passwordBinding.newPassword.getText().toString())) {
            showLongToast(R.string.new_password_prompt);
            return;
        }

        // The two entries are compared by content: "abc" and "abc" pass, but "abc" and "abC" fail.
        if (!TextUtils.equals(passwordBinding.newPassword.getText().toString(), passwordBinding.confirmPassword.getText().toString())) {
            showLongToast(R.string.confirm_password_prompt);
            return;
        }

        new PasswdReq(this, this, this, passwordBinding.newPassword.getText().toString());
    }

    @Override
    public void onParseSuccess(int tag, Object object, boolean next, Object callBackData) {
        super.onParseSuccess(tag, object, next, callBackData);
        if ((boolean) object) {
            // The saved password is read from the field again when the reply arrives, not taken
            // from the request.
            getApp().getAccount().setPassword(passwordBinding.newPassword.getText().toString());
            showLongToast(R.string.success);
            popBackStack();
        }
    }
}
