/*
 * Hosts a stack of group screens in one fragment container, starting with GroupDeviceFragment.
 * When a hosted fragment reports a value through OnFragmentValue, the activity opens the matching
 * fragment with an animated transition. The type code picks the destination and decides how the
 * object argument is cast. The group read from the launching intent's "GROUP" extra is kept for
 * the activity's life, and its gid is added to several destination bundles.
 */
package com.dalnevik.dancy.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.group.GroupVo;
import com.dalnevik.dancy.ui.base.BaseActivity;
import com.dalnevik.dancy.ui.frament.account.RegionAreaFrament;
import com.dalnevik.dancy.ui.frament.authorize.AuthorizeFrament;
import com.dalnevik.dancy.ui.frament.device.AddJobModeFrament;
import com.dalnevik.dancy.ui.frament.group.GroupDeviceFragment;
import com.dalnevik.dancy.ui.frament.group.GroupManageDeviceFragment;
import com.dalnevik.dancy.ui.frament.group.GroupSelectFragment;
import com.dalnevik.dancy.ui.frament.group.TimerListFragemnt;
import com.dalnevik.dancy.ui.frament.shift.ShiftFragment;

public class GroupDeviceActivity extends BaseActivity implements OnFragmentValueListener {

    private FragmentUtil  mFragmentUtil;
    private GroupVo   groupVo;
    /**
     * Stores the group as a Serializable extra under "GROUP", the key onCreate reads back, then
     * launches through IntentUtils.startActivityLeft.
     */
    public static void startGroupDeviceActivity(Context context,GroupVo groupVo){
        Intent intent=new Intent(context,GroupDeviceActivity.class);
        intent.putExtra("GROUP",groupVo);
        IntentUtils.getInstance().startActivityLeft(context,intent);
    }
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_fragment);
         // Cases 6, 4 and 0 read the gid from this group, so the activity must be started with the
         // "GROUP" extra.
         groupVo= (GroupVo) getIntent().getSerializableExtra("GROUP");
         mFragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
         mFragmentUtil.openFragment(GroupDeviceFragment.class, null);
     }

    @Override
    public void OnFragmentValue(int type, Object object) {
        // A new bundle is made on each call, so no values carry over between screens; cases 5 and
        // -1 leave it unused.
        Bundle bundle=new Bundle();
        // The type decides what object holds: a String of node ids for 6, 2 and 1, a ready Bundle
        // for 5, an Integer for 0, and nothing used for 4 and -1. Any other type opens nothing.
        switch (type){
            //分组选择
            case 6:
                String nids= (String) object;
                bundle.putString("NIDS",nids);
                bundle.putInt("GID", groupVo.getGid());
                mFragmentUtil.openAnimatorFragment(GroupSelectFragment.class,bundle);
                break;
            //分组定时器选择
            case 5:
                mFragmentUtil.openAnimatorFragment(AddJobModeFrament.class, (Bundle) object);
                break;
            //分组定时器
            case 4:
                bundle.putInt("GID", groupVo.getGid());
                mFragmentUtil.openAnimatorFragment(TimerListFragemnt.class, bundle);
                break;
            //分组排班
            case 2:
                nids= (String) object;
                bundle.putString("NIDS", nids);
                mFragmentUtil.openAnimatorFragment(ShiftFragment.class, bundle);
                break;
            //分组授权
            case 1:
                nids= (String) object;
                bundle.putString("NIDS", nids);
                mFragmentUtil.openAnimatorFragment(AuthorizeFrament.class, bundle);
                break;
            //分组操作
            case 0:
                // The unboxing cast needs an Integer; reporting type 0 with 3 gives a bundle with
                // TYPE=3 plus the group's gid.
                bundle.putInt("TYPE", (int) object);
                bundle.putInt("GID", groupVo.getGid());
                mFragmentUtil.openAnimatorFragment(GroupManageDeviceFragment.class, bundle);
                break;
            //地区选择
            case -1:
                mFragmentUtil.openAnimatorFragment(RegionAreaFrament.class, null);
                break;
        }
    }
}
