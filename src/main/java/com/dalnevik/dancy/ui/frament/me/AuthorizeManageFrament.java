/*
 * Shows two buttons and reports the user's choice to the host Activity through
 * OnFragmentValueListener. The authorize-record button sends (0, 0) and the shift-record button
 * sends (0, 1). The listener is captured in onAttach, so onClick depends on attach having happened
 * first.
 */
package com.dalnevik.dancy.ui.frament.me;

import android.content.Context;
import android.view.View;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.databinding.FragmentAuthorizeManageBinding;
import com.dalnevik.dancy.ui.base.BaseFrament;

/**
 * @instructions 设备授权管理
 */
public class AuthorizeManageFrament extends BaseFrament implements View.OnClickListener {
    private OnFragmentValueListener fragmentValueListener;
    private FragmentAuthorizeManageBinding manageBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the hosting context does not implement OnFragmentValueListener, this cast throws
        // ClassCastException.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        manageBinding = (FragmentAuthorizeManageBinding) binding;
        // Makes this fragment the binding's click handler, so both layout buttons reach onClick.
        manageBinding.setClick(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authorize_manage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_authorize_record:
                fragmentValueListener.OnFragmentValue(0, 0);
                break;
            case R.id.btn_shift_record:
                fragmentValueListener.OnFragmentValue(0, 1);
                break;
        }
    }
}
