/*
 * Runs the add-device flow inside one fragment container. On creation it starts the map location
 * helper, requests location permission and opens the first add-device fragment. Fragments call
 * back through OnFragmentValue with a numeric flag, and each handled flag opens the next screen
 * with a serializable argument. A location fix is stored in locationVo once the permission
 * callback starts locating. On destroy it posts an ungrouped-device event and releases the map and
 * permission helpers.
 */
package com.dalnevik.dancy.ui.activity.device;

import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.map.LocationVo;
import com.dalnevik.dancy.event.device.UngroupedDeviceEvent;
import com.dalnevik.dancy.map.GaodeMapUtils;
import com.dalnevik.dancy.map.OnMapLoactionListener;
import com.dalnevik.dancy.permission.ApplyPermission;
import com.dalnevik.dancy.ui.base.BaseActivity;
import com.dalnevik.dancy.ui.frament.device.DeviceTypeFragment;
import com.dalnevik.dancy.ui.frament.device.add.AddDeviceFragment;
import com.dalnevik.dancy.ui.frament.device.add.DeviceBasicInfoFrament;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：添加设备
 */

public class AddDeviceActivity extends BaseActivity implements OnMapLoactionListener, OnFragmentValueListener, ApplyPermission.OnPermissionListener {
    /**
     * Stays null until the first onMapLocation call, and each later fix overwrites it.
     */
    public LocationVo locationVo;
    private FragmentUtil mFragmentUtil;
    /**
     * Shared by both flag branches and rebuilt on every handled call, so a bundle from an earlier
     * call is never passed on.
     */
    Bundle bundle = null;
    /**
     * Only read and written through the accessor pair below; nothing in this class sets it.
     */
    private boolean isCompatible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        init();
    }


    private void init() {
        // The map helper is initialised before the permission request because onPermissionSuccess
        // calls location() on it.
        GaodeMapUtils.getInstance().init(this, this);
        ApplyPermission.get().init(this).must().location().setListener(this).permission();
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
        // The flow starts on AddDeviceFragment with no arguments.
        mFragmentUtil.openFragment(AddDeviceFragment.class, null);
    }

    @Override
    public void onMapLocation(LocationVo locationVo) {
        this.locationVo = locationVo;
    }

    @Override
    public void OnFragmentValue(int flag, Object object) {
        // Flags other than 1 and 6 are ignored.
        switch (flag) {
            case 1:
                bundle = new Bundle();
                // The object must be Serializable, or this cast throws ClassCastException.
                bundle.putSerializable("DEVICE", (Serializable) object);
                // Uses the replace variant of the fragment call, unlike flag 6.
                mFragmentUtil.openAnimatorReplaceFragment(DeviceBasicInfoFrament.class, bundle);
                break;
            case 6: //设备类型
                bundle = new Bundle();
                bundle.putSerializable("TYPE", (Serializable) object);
                mFragmentUtil.openAnimatorFragment(DeviceTypeFragment.class, bundle);
                break;
        }
    }

    public boolean isCompatible() {
        return isCompatible;
    }

    public void setCompatible(boolean compatible) {
        isCompatible = compatible;
    }

    @Override
    public void onPermissionSuccess() {
        GaodeMapUtils.getInstance().location();
    }

    @Override
    protected void onDestroy() {
        // Posted on every close, whether or not a device was added.
        EventBus.getDefault().post(new UngroupedDeviceEvent());
        GaodeMapUtils.getInstance().deactivate();
        ApplyPermission.get().destroy();
        super.onDestroy();
    }
}
