/*
 * Hosts a Bluetooth device setup flow in one fragment container, opening the device fragment when
 * started with a Device extra and the search fragment otherwise. It binds BluetoothLeService and
 * initializes it once connected. It requests Bluetooth permissions, and once they are granted it
 * starts a map location fix and keeps the result for fragments to read. Fragments move the flow on
 * through OnFragmentValue and share the device, the login and init flags and the service through
 * public accessors. onDestroy stops location, releases permissions, stops scanning, disconnects
 * and unbinds.
 */
package com.dalnevik.dancy.ui.activity.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.bean.map.LocationVo;
import com.dalnevik.dancy.bluetooth.BluetoothLeService;
import com.dalnevik.dancy.map.GaodeMapUtils;
import com.dalnevik.dancy.map.OnMapLoactionListener;
import com.dalnevik.dancy.permission.ApplyPermission;
import com.dalnevik.dancy.ui.base.BaseActivity;
import com.dalnevik.dancy.ui.frament.bluetooth.BluetoothDeviceFragment;
import com.dalnevik.dancy.ui.frament.bluetooth.BluetoothSearchFragment;
import com.dalnevik.dancy.ui.frament.device.AddJobModeFrament;
import com.dalnevik.dancy.ui.frament.device.DeviceTypeFragment;
import com.dalnevik.dancy.ui.frament.device.add.DeviceBasicInfoFrament;

import java.io.Serializable;

public class BluetoothActivity extends BaseActivity implements OnMapLoactionListener, OnFragmentValueListener, ApplyPermission.OnPermissionListener {

    /**
     * Stays null until onServiceConnected runs, so getService returns null before the bind
     * completes and callers must check.
     */
    public BluetoothLeService mService;
    private BluetoothConnection mConnection;
    private BluetoothLeService.LocalBinder mBinder;
    private FragmentUtil mFragmentUtil;
    private Bundle bundle;
    private Device device;
    private LocationVo locationVo;
    /**
     * These flags are only stored here; fragments set and read them through the accessors below.
     */
    private boolean init = false,login = false;

    /**蓝牙登陆页面跳转*/
    public static void startBluetoothActivity(Context context,Device device){
        Intent intent = new Intent(context,BluetoothActivity.class);
        // The device travels as a Serializable extra, and init reads it back with
        // getSerializableExtra.
        intent.putExtra("DEVICE",device);
        IntentUtils.getInstance().startActivityLeft(context,intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        init();
    }

    private void init() {
        // This activity is the listener, so onPermissionSuccess starts location only after the
        // Bluetooth permissions are granted.
        ApplyPermission.get().init(this).must().bluetooth().setListener(this).permission();

        mFragmentUtil = FragmentUtil.newInstance(this,R.id.fragment_layout);

        device = (Device) getIntent().getSerializableExtra("DEVICE");
        // With no "DEVICE" extra the flow starts from searching; with one it goes straight to that
        // device.
        mFragmentUtil.openFragment(device == null?BluetoothSearchFragment.class:BluetoothDeviceFragment.class,null);

        // This activity serves as both context and listener, so each fix lands in onMapLocation;
        // onDestroy calls deactivate to end it.
        GaodeMapUtils.getInstance().init(this,this);
        initBluetooth();
    }

    private void initBluetooth() {
        /**建立蓝牙Service连接*/
        if(mBinder == null){
            // mBinder is set only in onServiceConnected, so the check stops a second bind once
            // connected; onDestroy unbinds through mConnection.
            Intent intent = new Intent(this, BluetoothLeService.class);
            mConnection = new BluetoothConnection();
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void OnFragmentValue(int type, Object object) {
        switch (type){
            // Types 1, 2 and 4 build a new bundle. For type 4, an Integer goes under "COUNT" and
            // any other object under "TIMER"; a null object gives an empty bundle.
            case 1:bundle = new Bundle();bundle.putSerializable("DEVICE",device);mFragmentUtil.openAnimatorFragment(DeviceBasicInfoFrament.class,bundle);break;
            // object must be Serializable or null, or the cast throws; a fresh bundle replaces the
            // previous one.
            case 2:bundle = new Bundle();bundle.putSerializable("TYPE",(Serializable) object);mFragmentUtil.openAnimatorFragment(DeviceTypeFragment.class,bundle);break;
            case 3:mFragmentUtil.openAnimatorFragmentRemovingCurrent(BluetoothDeviceFragment.class,null);break;
            case 4:bundle = new Bundle();
                    if(object != null){
                        // For example, passing 3 stores COUNT=3, while a Serializable timer object
                        // goes under "TIMER" and a non-Serializable object throws
                        // ClassCastException.
                        if(object instanceof  Integer) bundle.putInt("COUNT",(Integer) object);
                        else bundle.putSerializable("TIMER",(Serializable)object);
                    }
                    mFragmentUtil.openAnimatorFragment(AddJobModeFrament.class,bundle);break;
        }
    }

    @Override
    public void onPermissionSuccess() {
        GaodeMapUtils.getInstance().location();
    }

    @Override
    public void onMapLocation(LocationVo locationVo) {
        // Until the first fix arrives, getLocationVo returns null.
        this.locationVo = locationVo;
    }

    public LocationVo getLocationVo() {
        return locationVo;
    }

    public BluetoothLeService getService() {
        return mService;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public boolean isInit() {
        return init;
    }

    @Override
    protected void onDestroy() {
        GaodeMapUtils.getInstance().deactivate();
        ApplyPermission.get().destroy();

        // mService is null when the bind never connected, and then only unbindService runs, using
        // the connection made in initBluetooth.
        if(mService != null){mService.stopScan();mService.disconnect();}
        unbindService(mConnection);

        super.onDestroy();
    }

    private class BluetoothConnection implements ServiceConnection{

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast to LocalBinder works only when the service runs in this process and returns
            // that binder type.
            mBinder = (BluetoothLeService.LocalBinder)service;
            mService = mBinder.getService();

            // init and then initIalize run in this order on each connection, before fragments use
            // the service.
            mService.init();
            mService.initIalize();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) { }
    }
}
