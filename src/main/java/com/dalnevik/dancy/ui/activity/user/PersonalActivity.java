/*
 * Hosts the personal centre as one fragment container, starting on PersonalInfoFrament; child
 * fragments ask for the next screen by calling OnFragmentValue with a type code, and each handled
 * code pushes another fragment with an animated transition.
 */
package com.dalnevik.dancy.ui.activity.user;

import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.ui.base.BaseActivity;
import com.dalnevik.dancy.ui.frament.account.RegionAreaFrament;
import com.dalnevik.dancy.ui.frament.user.BindingAccountFragment;
import com.dalnevik.dancy.ui.frament.user.ChangePasswordFragment;
import com.dalnevik.dancy.ui.frament.user.PersonalInfoFrament;

/**
 * 个人中心
 *
 */
public class PersonalActivity extends BaseActivity implements OnFragmentValueListener {
    private FragmentUtil mFragmentUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
        mFragmentUtil.openFragment(PersonalInfoFrament.class, null);
    }

    @Override
    public void OnFragmentValue(int type, Object value) {
        // Type 0 opens password change, 1 opens the binding list and 3 opens the region picker;
        // other types do nothing.
        switch (type) {
            case 0:
                mFragmentUtil.openAnimatorFragment(ChangePasswordFragment.class, null);
                break;
            case 1://弹出绑定列表
                Bundle bundle = new Bundle();
                // The value for type 1 must be an Integer because it is unboxed by the cast; a
                // null or other type throws here.
                bundle.putInt("TYPE", (int) value);
                mFragmentUtil.openAnimatorFragment(BindingAccountFragment.class, bundle);
                break;
            case 3://区域选择
                mFragmentUtil.openAnimatorFragment(RegionAreaFrament.class, null);
                break;
        }
    }

}
