/*
 * Shows a device's details in one fragment container and routes requests from its fragments to
 * further screens. Callers use one of the two static starters, which put the device id under "nid"
 * and an edit flag under "EDIT". onCreate opens DetailsFrament with no arguments and does not read
 * or forward those extras. OnFragmentValue maps each flag to a target: -1 opens the region screen,
 * 1 authorisation, 2 shifts, 0 job mode and 3 device type; any other flag does nothing. Each
 * target gets a fresh bundle built from the passed object, or none.
 */
package com.dalnevik.dancy.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.ui.base.BaseActivity;
import com.dalnevik.dancy.ui.frament.account.RegionAreaFrament;
import com.dalnevik.dancy.ui.frament.authorize.AuthorizeFrament;
import com.dalnevik.dancy.ui.frament.device.AddJobModeFrament;
import com.dalnevik.dancy.ui.frament.device.DetailsFrament;
import com.dalnevik.dancy.ui.frament.device.DeviceTypeFragment;
import com.dalnevik.dancy.ui.frament.shift.ShiftFragment;

import java.io.Serializable;

public class DeviceDetailsActivity extends BaseActivity implements OnFragmentValueListener {

    private FragmentUtil mFragmentUtil;

    /**
     * Shorter overload that always opens in edit mode, the same as calling the other overload with
     * isEdit true.
     */
    public static void startDeviceDetailsActivity(Context context, long nid) {
        Intent intent = new Intent(context, DeviceDetailsActivity.class);
        intent.putExtra("nid", nid);
        intent.putExtra("EDIT", true);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    /**
     * Used by ScanItActivity with isEdit false to open a scanned device without edit mode.
     */
    public static void startDeviceDetailsActivity(Context context, long nid, boolean isEdit) {
        Intent intent = new Intent(context, DeviceDetailsActivity.class);
        intent.putExtra("nid", nid);
        intent.putExtra("EDIT", isEdit);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
        // The first fragment gets a null bundle, so the intent extras are not passed to it here.
        mFragmentUtil.openFragment(DetailsFrament.class, null);
    }


    @Override
    public void OnFragmentValue(int flag, Object object) {
        // Stays null for flag -1 and for flag 0 with a null object, so those targets open with no
        // arguments.
        Bundle bundle = null;
        switch (flag) {
            case -1:
                mFragmentUtil.openAnimatorFragment(RegionAreaFrament.class, null);
                break;
            case 1:
                bundle = new Bundle();
                // Flags 1 and 2 expect a String under "NIDS"; any other non-null type throws
                // ClassCastException.
                bundle.putString("NIDS", (String) object);
                mFragmentUtil.openAnimatorFragment(AuthorizeFrament.class, bundle);
                break;
            case 2:
                bundle = new Bundle();
                bundle.putString("NIDS", (String) object);
                mFragmentUtil.openAnimatorFragment(ShiftFragment.class, bundle);
                break;
            case 0:
                // For flag 0, an Integer is stored as "COUNT", for example 3 gives COUNT=3, and
                // any other object must be Serializable and is stored as "TIMER".
                if (object != null) {
                    bundle = new Bundle();
                    if (object instanceof Integer) {
                        bundle.putInt("COUNT", (int) object);
                    } else {
                        bundle.putSerializable("TIMER", (Serializable) object);
                    }
                }
                mFragmentUtil.openAnimatorFragment(AddJobModeFrament.class, bundle);
                break;
            case 3:
                bundle = new Bundle();
                // Uses the same "TYPE" key and target fragment as flag 6 in AddDeviceActivity.
                bundle.putSerializable("TYPE", (Serializable) object);
                mFragmentUtil.openAnimatorFragment(DeviceTypeFragment.class, bundle);
                break;
        }
    }
}
