/*
 * Shows the third-party profile passed in the arguments (the IMAGE_URL avatar and NAME) with a
 * login prompt naming the channel picked by TYPE. It then hands the create or bind choice to the
 * host activity.
 */
package com.dalnevik.dancy.ui.frament.account;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.databinding.FramentTripartiteBinding;
import com.dalnevik.dancy.ui.base.BaseFrament;

public class TripartiteFrament extends BaseFrament implements View.OnClickListener {
    private OnFragmentValueListener fragmentValueListener;
    private FramentTripartiteBinding tripartiteBinding;
    private String channel;

    private int type;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener, or this cast throws when the
        // fragment attaches.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        tripartiteBinding = (FramentTripartiteBinding) binding;
        tripartiteBinding.setClick(this);
        // WeChat is the default: no arguments, TYPE 0 or any value outside 1 to 3 keeps it, while
        // 1 selects QQ, 2 Facebook and 3 Google.
        channel = getString(R.string.wechat);
        if (getArguments() != null) {
            ImageShowUtils.getInstance().loadCirclePicture(getArguments().getString("IMAGE_URL"), tripartiteBinding.imageAvatar);
            tripartiteBinding.nickname.setText(getArguments().getString("NAME"));
            type = getArguments().getInt("TYPE", 0);
            if (type == 1) {
                channel = getString(R.string.qq);
            } else if (type == 2) {
                channel = getString(R.string.facebook);
            } else if (type == 3) {
                channel = getString(R.string.google);
            }
        }
        // Formatted after the arguments are read, so the prompt names the final channel.
        tripartiteBinding.authorizedLogin.setText(AppUtils.format(getContext(), R.string.authorized_login, channel));
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_tripartite;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_account:
                // Create-account sends code 1 and bind-account sends code 4, each with the value
                // 0; the host decides what each code opens.
                fragmentValueListener.OnFragmentValue(1, 0);
                break;
            case R.id.binding_account:
                fragmentValueListener.OnFragmentValue(4, 0);
                break;
        }
    }
}
