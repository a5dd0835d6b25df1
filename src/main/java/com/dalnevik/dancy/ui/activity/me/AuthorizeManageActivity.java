/*
 * Hosts the authorization-management fragment. When that fragment reports type 0, this opens the
 * record fragment on top with an animation and passes the reported value as "TYPE". Other type
 * codes are ignored.
 */
package com.dalnevik.dancy.ui.activity.me;

import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.ui.base.BaseActivity;
import com.dalnevik.dancy.ui.frament.me.AuthorizeManageFrament;
import com.dalnevik.dancy.ui.frament.me.RecordFrament;

/**
 * 功能:授权管理
 */
public class AuthorizeManageActivity extends BaseActivity implements OnFragmentValueListener {
    private FragmentUtil mFragmentUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
        mFragmentUtil.openFragment(AuthorizeManageFrament.class, null);
    }

    @Override
    public void OnFragmentValue(int type, Object object) {
        switch (type) {
            case 0:
                Bundle bundle = new Bundle();
                // The cast needs an Integer; a report of 2 yields a bundle with TYPE=2.
                bundle.putInt("TYPE", (Integer) object);
                mFragmentUtil.openAnimatorFragment(RecordFrament.class, bundle);
                break;
        }
    }
}
