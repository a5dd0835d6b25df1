/*
 * Runs Wi-Fi provisioning for a new device and hands the registered device to the host activity. A
 * broadcast receiver tracks the phone's current Wi-Fi network and fills in the password saved for
 * that SSID. The start button builds one of three provisioning implementations, chosen by the
 * checked radio button's tag, and their OnSmartListener callbacks drive a timer-based progress
 * ring. On success the password is saved under the SSID and a SmartConfigReq is sent with the
 * returned MAC; the parsed Device goes to the host with code 1. A manual mode (3) shows a dialog
 * and then starts AP provisioning from onResume.
 */
package com.dalnevik.dancy.ui.frament.device.add;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.network.process.BaseLoader;
import com.vallato.frame.utils.AppUtils;
import com.espressif.iot.esptouch.EsptouchBuild;
import com.espressif.iot.esptouch2.provision.EsptouchV2Build;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.app.ServiceApi;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.databinding.FragmentDistributionNetworkBinding;
import com.dalnevik.dancy.interfaces.OnDefiniteListener;
import com.dalnevik.dancy.request.device.SmartConfigReq;
import com.dalnevik.dancy.ui.activity.device.AddDeviceActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.CountryUtils;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;
import com.dalnevik.dancy.weight.dialog.LinkerManualDialog;
import com.dalnevik.smart.SmartImpl;
import com.dalnevik.smart.ap.WifiApBuild;
import com.dalnevik.smart.bean.SmartVo;
import com.dalnevik.smart.listener.OnSmartListener;
import com.dalnevik.smart.utils.WifiUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 配网
 */
public class AddDeviceFragment extends BaseRequestFrament implements View.OnClickListener, OnDefiniteListener, View.OnKeyListener, OnSmartListener {

    private FragmentDistributionNetworkBinding networkBinding;
    private AddDeviceActivity activity;
    private EditText editPassword;
    private TextView manuallyConnect;
    /**
     * True from onSmartStart (or a manual AP start) until end() or onSmartSuccess; while true the
     * receiver ignores broadcasts, so wifiInfo and the password field stay fixed during a run.
     */
    private boolean isStart = false;
    private WifiReceiver mWifiReceiver;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Null whenever the receiver last saw no usable connection; distribution() refuses to start
     * without it.
     */
    private WifiInfo wifiInfo;
    private boolean disconnected = false;
    private LinkerManualDialog linkerManualDialog;
    /**
     * 0, 1 or 2 come from the radio group tag in distribution(); 3 is set by the manual-connect
     * button and is only acted on in onResume.
     */
    private int mode = 1;
    private Timer mTimer = null;
    /**
     * Progress percentage, advanced by the timer thread and shown on the main thread.
     */
    private int count = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private String ssid;
    private SmartImpl smartImpl;
    /**
     * Error texts indexed by the provisioning fail code.
     */
    private String[] errors;
    private SmartVo smartVo;
    private SmartConfigReq smartConfigReq;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AddDeviceActivity or this cast throws; the one object serves as
        // value listener and as the source of locationVo.
        fragmentValueListener = activity = (AddDeviceActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_distribution_network;
    }

    @Override
    public void init() {
        networkBinding = (FragmentDistributionNetworkBinding) binding;
        // The focused root receives key events, which routes the back key to onKey.
        networkBinding.getRoot().setFocusable(true);
        networkBinding.getRoot().setFocusableInTouchMode(true);
        networkBinding.getRoot().requestFocus();
        networkBinding.getRoot().setOnKeyListener(this);
        editPassword = networkBinding.editPassword;
        manuallyConnect = networkBinding.manuallyConnect;
        networkBinding.titleBar.setBackClick(this);
        networkBinding.setClick(this);
        networkBinding.setShow(false);
        networkBinding.setEnabled(true);
        networkBinding.circleProgress.setMax(100);
        errors = AppUtils.getArray(requireContext(), R.array.smart_error_array);
        initWifi();
    }

    private void initWifi() {
        if (mWifiReceiver == null) {
            mWifiReceiver = new WifiReceiver();
            IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            // From Android 9 the readable SSID can depend on location being enabled, so a location
            // provider change also triggers a re-read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            }
            getContext().registerReceiver(mWifiReceiver, filter);
        }
    }

    /**
     * wifi广播监听类
     */
    private class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored while provisioning runs.
            if (isStart) {
                return;
            }
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    WifiInfo info = wifiManager.getConnectionInfo();
                    // Treated as disconnected with no info, network id -1, or the placeholder SSID
                    // WifiManager reports when the name can't be read.
                    disconnected = info == null || info.getNetworkId() == -1 || "<unknown ssid>".equals(info.getSSID());
                    if (!disconnected) {
                        wifiInfo = info;
                        ssid = WifiUtils.getSsid(info.getSSID());
                        networkBinding.setWifi(AppUtils.format(getContext(), R.string.current_wifi, ssid));
                        // Restores the password saved for this SSID by onSmartSuccess.
                        networkBinding.editPassword.setText(getApp().getAccount().getString(ssid));
                    } else {
                        wifiInfo = null;
                    }
                    break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume after the manual-connect button was pressed; if isApSsid rejects
        // the AP SSID nothing starts and the next resume tries again.
        if (mode == 3) {
            WifiApBuild wifiApBuild = (WifiApBuild) new WifiApBuild().init(requireContext(), this);
            smartVo = new SmartVo("Aroma World", "12345678", CountryUtils.get().getCountry(), true);
            smartVo.setWifiInfo(wifiInfo, editPassword.getText().toString(), ServiceApi.getIot());
            smartImpl = wifiApBuild;
            if (wifiApBuild.isApSsid(smartVo.getApSsid())) {
                // Set before create so the receiver stops overwriting wifiInfo during the AP run.
                isStart = true;
                if (this.linkerManualDialog != null) {
                    this.linkerManualDialog.dismiss();
                }
                smartImpl.create(smartVo);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_distribution_network:
                distribution();
                break;
            case R.id.manually_connect:
                cancel();
                if (smartImpl != null) {
                    smartImpl.destroy();
                }
                // Switches to manual mode; provisioning restarts only when onResume sees the
                // device's AP.
                mode = 3;
                linkerManualDialog = new LinkerManualDialog(getContext());
                linkerManualDialog.show();
                break;
            case R.id.text_back:
                ErrorDialog.showCancelDialog(getContext(), getString(R.string.out_smart_config), this);
                break;
            case R.id.check_examine:
                // Checked shows the password as plain text; unchecked masks it again.
                editPassword.setInputType(networkBinding.checkExamine.isChecked() ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Puts the caret back at the end after the input type change.
                editPassword.setSelection(editPassword.getText().length());
                break;
        }
    }

    /**
     * 开始配网
     */
    private void distribution() {
        if (wifiInfo == null || disconnected) {
            ErrorDialog.showDialog(getContext(), getString(R.string.smart_config_wifi_point));
            return;
        }
        // The previous implementation is torn down before a new one is built.
        if (smartImpl != null) {
            smartImpl.destroy();
            smartImpl = null;
        }
        smartVo = new SmartVo("Aroma World", "12345678", CountryUtils.get().getCountry());
        smartVo.setWifiInfo(wifiInfo, editPassword.getText().toString(), ServiceApi.getIot());
        // The checked button's tag must be an integer string; for example tag "1" selects
        // EsptouchV2Build, and a value outside 0 to 2 leaves smartImpl null so nothing starts.
        mode = Integer.valueOf(networkBinding.groupMode.findViewById(networkBinding.groupMode.getCheckedRadioButtonId()).getTag().toString());
        switch (mode) {
            case 2:
                smartImpl = new EsptouchBuild().init(requireContext(), this);
                break;
            case 1:
                smartImpl = new EsptouchV2Build().init(requireContext(), this);
                break;
            case 0:
                smartImpl = new WifiApBuild().init(requireContext(), this);
                break;
        }
        if (smartImpl != null) {
            smartImpl.create(smartVo);
        }
    }

    @Override
    public void onOnDefinite(String content) {
        // Only the dialog's confirm text closes the screen; any other content keeps it open.
        if (TextUtils.equals(content, "确定")) {
            finishRight();
        }
    }

    /**
     * Stops and discards the progress timer; does nothing when none exists.
     */
    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    @Override
    public void onSmartStart() {
        isStart = true;
        networkBinding.setEnabled(false);
        cancel();
        // Starts at -1 because the first tick fires at once and raises it to 0.
        count = -1;
        mTimer = new Timer();
        // Ticks every 900 ms, so 100% is reached after 100 ticks, about 90 seconds, which counts
        // as a timeout.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                count++;
                mHandler.post(() -> {
                    networkBinding.circleProgress.setPercentage(count);
                    // Timeout ends the run and shows the error for the implementation's current
                    // fail code.
                    if (count >= 100) {
                        end();
                        if (smartImpl != null) {
                            ErrorDialog.showDialog(requireContext(), errors[smartImpl.getFailCode()]);
                        }
                    } else if (mode == 0 && count > 25 && manuallyConnect.getVisibility() == View.GONE) {
                        manuallyConnect.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 0, 900);
    }

    @Override
    public void onSmartFail(int fail) {
        // Callbacks can arrive after the fragment is detached, when requireContext would throw.
        if (!isAdded()) return;
        end();
        ErrorDialog.showDialog(requireContext(), errors[fail]);
    }

    @Override
    public void onSmartSuccess(String mac) {
        if (!isAdded()) return;
        getApp().getAccount().editString(ssid, editPassword.getText().toString());
        // Lets the receiver update again; the timer keeps running until onParseSuccess or
        // onFailSession calls end().
        isStart = false;
        // Kept in a field so onFailSession can reissue the same request.
        smartConfigReq = new SmartConfigReq(this, this, mac, activity.locationVo);
    }

    /**
     * Common teardown for timeout, failure, server reply and view destruction: stops the
     * implementation and timer and re-enables the controls.
     */
    private void end() {
        if (smartImpl != null) {
            smartImpl.destroy();
        }
        cancel();
        isStart = false;
        networkBinding.setEnabled(true);
        manuallyConnect.setVisibility(View.GONE);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the press, not the release, opens the dialog, so one back press shows one dialog;
        // returning true stops the default back handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    ErrorDialog.showCancelDialog(getContext(), getString(R.string.out_smart_config), this);
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onParseSuccess(int what, Object result, boolean analysis, Object status) {
        super.onParseSuccess(what, result, analysis, status);
        // The timer and implementation stop whatever the result.
        end();
        if (result == null) {
            ErrorDialog.showDialog(requireContext(), getString(R.string.device_does_not_exist));
            return;
        }
        Device device = (Device) result;
        // Code 1 tells the host that a device was registered.
        if (device != null) fragmentValueListener.OnFragmentValue(1, device);
    }

    @Override
    public void onFailSession(String err, int code, int what, Object status) {
        super.onFailSession(err, code, what, status);
        // A network error reissues the same request, with no retry limit here. Any other code ends
        // provisioning and shows the error.
        if (code != BaseLoader.NETWORK_ERROR) {
            end();
            ErrorDialog.showDialog(getContext(), err);
        } else {
            if (smartConfigReq != null) {
                smartConfigReq.startRequest();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (smartImpl != null) {
            smartImpl.destroy();
        }
        if (mWifiReceiver != null) {
            // Unregisters from the same context the receiver was registered on in initWifi.
            getContext().unregisterReceiver(mWifiReceiver);
            mWifiReceiver = null;
        }
        // end() also stops the timer, so no progress tick touches the destroyed view.
        end();
    }

}
