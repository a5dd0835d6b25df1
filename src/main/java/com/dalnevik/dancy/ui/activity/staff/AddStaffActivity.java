/*
 * Hosts the staff-adding screen as a single fragment container: onCreate shows AddStaffFrament in
 * the shared layout, and child fragments call back through OnFragmentValue to push further screens
 * onto the same container.
 */
package com.dalnevik.dancy.ui.activity.staff;

import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.ui.base.BaseActivity;
import com.dalnevik.dancy.ui.frament.account.RegionAreaFrament;
import com.dalnevik.dancy.ui.frament.staff.AddStaffFrament;

/**
 * 添加员工页面
 *
 */
public class AddStaffActivity extends BaseActivity implements OnFragmentValueListener {
    private FragmentUtil mFragmentUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
        mFragmentUtil.openFragment(AddStaffFrament.class, null);
    }

    @Override
    public void OnFragmentValue(int type, Object value) {
        // Only type 3 is handled, opening the region picker with an animated transition; any other
        // type is ignored and the value argument is not read.
        switch (type) {
            case 3://区域选择
                mFragmentUtil.openAnimatorFragment(RegionAreaFrament.class, null);
                break;
        }
    }
}
