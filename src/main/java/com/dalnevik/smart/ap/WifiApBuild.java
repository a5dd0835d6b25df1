/*
 * Provisions a device through its Wi-Fi access point: scan until the AP's SSID appears, join it,
 * bind the process to that network, open an ApSocket that sends the SmartVo, then drop the AP and
 * wait for ordinary network access before reporting success with the device MAC. status records
 * the stage reached (SCAN, LINK, SOCKET, AVAILABLE, CONNECT), and getFailCode maps it to a failure
 * code. Scan broadcasts, network callbacks, Timer tasks and socket callbacks run on different
 * threads and share status, mNetwork and mTimer. Listener callbacks and startScan are posted to
 * the main-thread handler. init must run before create; manual mode skips scanning and joining.
 */
package com.dalnevik.smart.ap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalnevik.smart.SmartImpl;
import com.dalnevik.smart.ap.socket.ApSocket;
import com.dalnevik.smart.ap.socket.OnApSocketListener;
import com.dalnevik.smart.bean.SmartVo;
import com.dalnevik.smart.listener.OnSmartListener;
import com.dalnevik.smart.utils.Debounce;
import com.dalnevik.smart.utils.WifiUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WifiApBuild implements SmartImpl, OnApSocketListener {

    private Context context;
    private WifiManager mWifiManager;
    private ConnectivityManager mConnectivityManager;
    private Network mNetwork;
    private OnSmartListener listener;

    private static final int STATUS_INIT = -1;
    private static final int STATUS_READY = 0;
    private static final int STATUS_SCAN = 1;
    private static final int STATUS_LINK = 2;
    private static final int STATUS_SOCKET = 3;
    private static final int STATUS_AVAILABLE = 4;
    private static final int STATUS_CONNECT = 5;
    private static final int STATUS_DESTROY = 6;

    /**
     * Read by getFailCode after a failure to tell which stage the attempt stalled in; DESTROY
     * makes every late callback return early.
     */
    private int status = STATUS_INIT;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards the status checks in the scan receiver, debounce() and the debounce runnable.
     */
    private Object locker = new Object();

    private Debounce debounce;
    private IntentFilter intentFilter;

    //扫描结果广播，找到AP热点后开始连接
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (locker) {
                // Only acts while scanning; once connectWifi sets LINK, later scan broadcasts are
                // ignored, so the join is not started twice.
                if (status == STATUS_SCAN && TextUtils.equals(intent.getAction(), WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    // On a match isScanSsid also stores the ScanResult, whose BSSID connectWifiQ
                    // needs.
                    if (isScanSsid()) {
                        if (onSearchListener != null) {
                            onSearchListener.onSearch();
                        }
                        connectWifi();
                    }
                }
            }
        }
    };

    /**
     * Set only by isScanSsid; connectWifiQ dereferences it, so the Q+ join depends on a scan match
     * having happened first.
     */
    private ScanResult scanResult;
    //WIFI网络状态回调，状态变化时进行防抖处理
    private ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // Stored before debouncing so the runnable binds to, and the socket connects over, the
            // most recently available network.
            mNetwork = network;
            // All three callbacks feed the same debounce, so a burst of available/lost events
            // within 2000 ms leads to a single check of the current connection.
            debounce();
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            debounce();
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            debounce();
        }
    };

    //防抖
    private Runnable mDebounceRunnable = () -> {
        synchronized (locker) {
            // The decision rests on the SSID actually connected, not on which callback fired: on
            // the AP, bind and open the socket; otherwise tear down and retry the join.
            if (isApSsid()) {
                bindProcessToNetwork(mNetwork);
                if (debounce != null) {
                    debounce.clear();
                }
                mHandler.post(() -> socket());
            } else {
                // The callback is still registered from this attempt: it is released before
                // connectWifi registers it again.
                disconnect();
                // connectWifi sets LINK again, so the next network callback re-arms the debounce;
                // this retry loop has no attempt limit.
                connectWifi();
            }
        }
    };

    private ApSocket apSocket;

    private SmartVo smart;
    private String mac;

    /**
     * Stops whichever timer is active, scan polling or the network check, and nulls it so the next
     * one can be created; does nothing when there is none.
     */
    private void cancel() {
        if (mTimer != null) {
            mTimer.purge();
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 判断扫描的SSID是否存在
     *
     * @return boolean
     */
    private boolean isScanSsid() {
        // Null or empty results give false; otherwise the first entry whose SSID matches the
        // configured AP SSID wins.
        List<ScanResult> results = mWifiManager.getScanResults();
        if (null != results && results.size() > 0) {
            for (ScanResult scan : results) {
                if (TextUtils.equals(WifiUtils.getSsid(scan.SSID), smart.getApSsid())) {
                    scanResult = scan;
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isApSsid(String ssid) {
        if (mWifiManager != null) {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            // An empty target SSID never matches, even if the connection info has one.
            return wifiInfo != null && !TextUtils.isEmpty(ssid) && TextUtils.equals(WifiUtils.getSsid(wifiInfo.getSSID()), ssid);
        }
        return false;
    }


    private boolean isApSsid() {
        return smart != null && isApSsid(smart.getApSsid());
    }

    @Override
    public SmartImpl init(Context context, OnSmartListener listener) {
        this.context = context;
        this.listener = listener;
        status = STATUS_READY;
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return this;
    }

    @Override
    public void create(SmartVo smart) {
        this.smart = smart;
        listener.onSmartStart();
        // Manual mode opens the socket straight away, with no scan or join; status stays READY
        // until the socket connects, so a failure before that reports code 0.
        if (smart.getManual()) {
            socket();
        } else {
            scan();
        }
    }

    @Override
    public int getFailCode() {
        // Example: a failure while the socket is connected and exchanging data (SOCKET or
        // AVAILABLE) gives 3; INIT, READY and DESTROY all give 0.
        switch (status) {
            case STATUS_SCAN:
                return 1;
            case STATUS_LINK:
                return 2;
            case STATUS_SOCKET:
            case STATUS_AVAILABLE:
                return 3;
            case STATUS_CONNECT:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * 移除计划任务
     */
    @Override
    public void destroy() {
        // Set first so callbacks and timer ticks arriving during or after teardown see it and
        // return.
        status = STATUS_DESTROY;
        cancel();
        close();
        if (debounce != null) {
            debounce.shutdown();
            debounce = null;
        }
        // A non-null intentFilter marks the receiver as registered, so it is unregistered only if
        // scan ran, and only once.
        if (intentFilter != null) {
            context.unregisterReceiver(mBroadcastReceiver);
            intentFilter = null;
        }
    }

    private Timer mTimer;

    /**
     * AP扫描查找
     */
    public void scan() {
        status = STATUS_SCAN;
        // The same marker stops repeated scan calls from registering the receiver twice.
        if (intentFilter == null) {
            intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            context.registerReceiver(mBroadcastReceiver, intentFilter);
        }

        cancel();
        mTimer = new Timer();
        // First scan after 1000 ms, then every 3000 ms; the tick runs on the Timer thread and
        // posts startScan to the main thread, and it does nothing once status has left SCAN.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (status == STATUS_SCAN) {
                    mHandler.post(() -> mWifiManager.startScan());
                }
            }
        }, 1000, 3000);
    }

    private void connectWifi() {
        cancel();
        status = STATUS_LINK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWifiQ();
        } else {
            connectWifiBelowQ();
        }
    }

    /**
     * 10以下，注册网络回调，然后添加并启用AP热点的WIFI配置
     */
    private void connectWifiBelowQ() {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        NetworkRequest request = builder.build();
        // This callback hears any Wi-Fi network, so the debounce runnable's SSID check decides
        // whether the network joined is really the AP.
        mConnectivityManager.registerNetworkCallback(request, mNetworkCallback);

        if (WifiUtils.isExits(mWifiManager, smart.getApSsid()) == null) { //存在该WIFI配置则直接进行链接
            WifiConfiguration configuration = WifiUtils.getWifiConfiguration(smart.getApSsid(), smart.getApPassword(), "WPA");
            mWifiManager.addNetwork(configuration);
            mWifiManager.saveConfiguration();
        }

        List<WifiConfiguration> configurations = mWifiManager.getConfiguredNetworks();
        // Every saved config with the AP SSID is enabled; disconnect before and reconnect after
        // make the device switch from its current network.
        for (WifiConfiguration configuration : configurations) {
            if (TextUtils.equals(WifiUtils.getSsid(configuration.SSID), smart.getApSsid())) {
                mWifiManager.disconnect();
                mWifiManager.enableNetwork(configuration.networkId, true);
                mWifiManager.reconnect();
            }
        }
    }

    /**
     * 10以上，根据搜索的WIFI信息进行WIFI连接
     */
    private void connectWifiQ() {
        WifiNetworkSpecifier wifiNetworkSpecifier = new WifiNetworkSpecifier.Builder()
                .setSsid(smart.getApSsid())
                .setWpa2Passphrase(smart.getApPassword())
                .setBssid(MacAddress.fromString(scanResult.BSSID))
                .build();

        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .setNetworkSpecifier(wifiNetworkSpecifier)
                .build();

        mConnectivityManager.requestNetwork(request, mNetworkCallback);
    }

    //防抖处理
    private void debounce() {
        synchronized (locker) {
            if (status == STATUS_DESTROY) return;
            if (debounce == null) {
                debounce = new Debounce();
            }
            // Only LINK arms the check; network events during later stages are ignored, so losing
            // the AP after the socket step does not restart the join.
            if (status == STATUS_LINK) {
                debounce.debounce("LINK", mDebounceRunnable, 2000);
            }
        }
    }


    /**
     * 进程绑定到network就可以进行网络请求等一系列网络操作了
     *
     * @param network
     */
    private void bindProcessToNetwork(Network network) {
        // Passing null clears the binding, which disconnect relies on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mConnectivityManager != null) {
                mConnectivityManager.bindProcessToNetwork(network);
            }
        } else {
            ConnectivityManager.setProcessDefaultNetwork(network);
        }
    }

    //以WIFI状态创建套接字
    private void socket() {
        // A retried attempt closes the previous socket first so two sockets are not left open
        // against this listener.
        if (apSocket != null) {
            apSocket.close();
        }
        apSocket = new ApSocket(this);
        apSocket.connect(mNetwork);
    }

    @Override
    public void onSocketConnectSuccess() {
        if (status == STATUS_DESTROY) return;
        status = STATUS_SOCKET;
        if (apSocket != null) {
            apSocket.start(smart);
        }
    }

    @Override
    public void onSocketFailed(int code) {
        if (status == STATUS_DESTROY) return;
        // Timers, debounce, network binding and socket are torn down before the failure is
        // reported on the main thread.
        close();
        mHandler.post(() -> {
            listener.onSmartFail(code);
        });
    }

    @Override
    public void onSocketSuccess(String mac) {
        if (status == STATUS_DESTROY) return;
        // Kept for the success callback, which fires later from the network-check timer.
        this.mac = mac;
        status = STATUS_AVAILABLE;
        networkAvailable();
    }

    private void disconnect() {
        if (mNetwork != null) {
            bindProcessToNetwork(null);
        }
        try {
            // Unregistering a callback that is not registered (manual mode, or a second close)
            // throws; the exception is ignored so teardown continues.
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
        } catch (Exception e) {
        }
        // Below Q the saved AP config is disabled so the device leaves it; on Q and later,
        // unregistering the request above releases the AP connection.
        if (isApSsid() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            mWifiManager.disableNetwork(mWifiManager.getConnectionInfo().getNetworkId());
        }
    }

    private void close() {
        cancel();
        if (debounce != null) {
            debounce.clear();
        }
        disconnect();
        if (apSocket != null) {
            apSocket.close();
        }
    }

    private int count = 0;

    /**
     * 断开AP热点后每3秒检查一次网络，网络可用或检查超过6次后回调成功
     */
    public void networkAvailable() {
        // Drops the AP connection first so the check below sees the phone's ordinary network.
        close();
        count = 0;
        status = STATUS_CONNECT;
        mTimer = new Timer();
        // Checks at once, then every 3000 ms; example: with no network, count reaches 7 on the
        // seventh tick at about 18 s and success is reported anyway.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (status == STATUS_DESTROY) {
                    cancel();
                    return;
                }

                count++;
                if (WifiUtils.isNetworkAvailable(mConnectivityManager, smart.isCN()) || count > 6) {
                    cancel();
                    // Success is reported with the MAC returned by the socket, whether or not the
                    // network check passed.
                    mHandler.post(() -> listener.onSmartSuccess(mac));
                }
            }
        }, 0, 3000);
    }

    private OnAPSearchListener onSearchListener;

}
