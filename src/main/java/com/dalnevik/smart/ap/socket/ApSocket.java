/*
 * Drives a device through Wi-Fi setup over UDP: connect binds a socket on port 8150 and starts a
 * receive thread, then start sends probe frames every 200 ms, and the device's replies switch it
 * to sending the target network's SSID, password and domain until a reply carrying 12 bytes ends
 * the session. The receive thread, the Timer thread and the main looper share the fields, and
 * every listener callback is posted to the main looper. count is the retry counter for whichever
 * loop is running, and the value -1 marks that close() has run and sending must stop. connect must
 * run before start so replies can be received.
 */
package com.dalnevik.smart.ap.socket;

import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dalnevik.smart.bean.SmartVo;
import com.dalnevik.smart.utils.AgreementUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

public class ApSocket {

    /**
     * Codes passed to onSocketFailed: 1 for a socket failure on the receive thread, 2 when the
     * resends in setWifiInfo run out.
     */
    private final int CONNECT_DEVICE_FAIL = 1;
    private final int DEVICE_SOCKET_FAIL = 2;

    private OnApSocketListener listener;

    private final int port = 8150;
    /**
     * Destination of every send; both can be overridden by system properties, and the port
     * defaults to the same 8150 the socket binds locally.
     */
    private final String host = System.getProperty("dancy.ap.host", "192.168.43.1");
    private final int hostPort = Integer.getInteger("dancy.ap.port", port);
    private DatagramSocket mSocket;
    /**
     * One 18-byte buffer is reused for every packet, and getData() returns the whole array, so
     * bytes past a shorter packet still hold earlier data.
     */
    private byte[] msgReceive = new byte[18];
    private DatagramPacket mReceive, mSend;
    private int count = 0;
    private boolean isConnect = false;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private SmartVo smart;

    private Network mNetwork;

    private Timer mTimer = null;

    /**
     * Set once from the device's 12-byte reply; while it is non-null, send() does nothing and
     * later replies are not reported again.
     */
    private byte[] macByte = null;

    public ApSocket(OnApSocketListener listener) {
        this.listener = listener;
    }
    /**
     * Chooses the domain in setWifiInfo: cleared on a -127 reply to the probe, set again when the
     * probe times out.
     */
    private boolean isOld=true;
    //连接设备
    public void connect(Network network) {
        // Resetting count re-enables send() after an earlier close(), which left it at -1.
        mNetwork = network;
        macByte = null;
        count = 0;
        connect();
    }

    private void connect() {
        new Thread(() -> {
            count++;
            if (count > 10) {
                mHandler.post(() -> listener.onSocketFailed(CONNECT_DEVICE_FAIL));
            }
            try {
                // Created unbound because setReuseAddress only takes effect when set before bind.
                mSocket = new DatagramSocket(null);
                mSocket.setReuseAddress(true);
                mSocket.setBroadcast(true);
                mSocket.bind(new InetSocketAddress(port));
                // bindSocket routes the socket's traffic over the given network instead of the
                // default one.
                if (mNetwork != null) {
                    mNetwork.bindSocket(mSocket);
                }
                mReceive = new DatagramPacket(msgReceive, msgReceive.length);
                isConnect = true;
                mHandler.post(() -> listener.onSocketConnectSuccess());
                while (isConnect) {
                    mSocket.receive(mReceive);
                    byte[] msgRead = mReceive.getData();
                    if (msgRead != null && msgRead.length > 3) {
                        // Index 3 is the command byte in the frame layout 0x55, 0xAA, length,
                        // command that AgreementUtils builds.
                        switch (msgRead[3]) {
                            //设备返回MAC地址
                            case -107:
                                // The acknowledgement must go out before close(), which sets count
                                // to -1 so send() would drop it.
                                feedback();
                                if (macByte == null) {
                                    close();
                                    macByte = new byte[12];
                                    // Bytes 4 to 15, the 12 bytes after the command byte, become
                                    // the String handed to onSocketSuccess.
                                    System.arraycopy(mReceive.getData(), 4, macByte, 0, macByte.length);
                                    mHandler.post(() -> listener.onSocketSuccess(new String(macByte)));
                                }
                                break;
                            case -127:
                                cancel();
                                isOld=false;
                                mHandler.post(() -> setWifiInfo());
                                break;
                        }
                    }
                    // At most one packet is handled per second; packets that arrive in between are
                    // read on later passes.
                    SystemClock.sleep(1000);
                }
            } catch (IOException e) {
                // close() from another thread ends a blocked receive with an exception: expected then.
                // Any other failure, such as a port that cannot be bound, is reported.
                if (count != -1) mHandler.post(() -> listener.onSocketFailed(CONNECT_DEVICE_FAIL));
            }
        }).start();
    }

    //发送消息
    public void send(byte[] bytes) {
        // Send failures are ignored because the timers keep resending.
        if (count != -1 && macByte == null) {
            try {
                mSend = new DatagramPacket(bytes, bytes.length, new InetSocketAddress(host, hostPort));
                if (mSocket != null && mSend != null) {
                    mSocket.send(mSend);
                }
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * synchronized because the Timer, receive and main threads all call it; nulling mTimer lets
     * the next schedule start fresh.
     */
    private synchronized void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    public void start(SmartVo smart) {
        this.smart = smart;
        readDevice();
    }

    // 读取设备
    private void readDevice() {
        // Sends command 1 at once and then every 200 ms; after ten sends with no -127 reply it
        // assumes an old device and moves on to setWifiInfo.
        count = 0;
        cancel();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                count++;
                if (count > 10) {
                    cancel();
                    isOld = true;
                    mHandler.post(() -> setWifiInfo());
                }
                // With an empty payload the frame is 55 AA 01 01 FF 5A.
                byte[] data = new byte[0];
                send(AgreementUtils.getByte(data, (byte) 1));
            }
        }, 0, 200);
    }

    //设置WIFI信息
    public void setWifiInfo() {
        // Replaces any running timer and resends command 21 every 200 ms; after ten sends without
        // the 12-byte reply closing the session, DEVICE_SOCKET_FAIL is reported.
        cancel();
        count = 0;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                count++;
                if (count > 10) {
                    cancel();
                    mHandler.post(() -> listener.onSocketFailed(DEVICE_SOCKET_FAIL));
                }
                byte[] ssidBytes = smart.getSsid().getBytes();
                byte[] pasdBytes = smart.getPassword().getBytes();
                byte[] domainBytes = getDomain().getBytes();

                // Three length-prefixed fields: SSID "Home", password "12345678" and domain "a.b"
                // give 1+4+1+8+1+3 = 18 bytes, and a 24-byte frame; each length keeps only its low
                // 8 bits.
                ByteBuffer buffer = ByteBuffer.allocate(1 + ssidBytes.length + 1 + pasdBytes.length + 1 + domainBytes.length);

                //设置SSID
                buffer.put((byte) ssidBytes.length);
                buffer.put(ssidBytes);
                //设置密码
                buffer.put((byte) pasdBytes.length);
                buffer.put(pasdBytes);
                //设置域名
                buffer.put((byte) domainBytes.length);
                buffer.put(domainBytes);

                byte[] data = buffer.array();
                send(AgreementUtils.getByte(data, (byte) 21));
            }
        }, 0, 200);
    }

    private String getDomain(){
        String domain=smart.getDomain();
        //老版本且国家不在HK,US时使用旧域名
        if (isOld && !"HK,US".contains(smart.getCountry())) domain="legacy-server.example";
        return domain;
    }

    //发送应答
    public void feedback() {
        send(new byte[]{0x55, ((byte) 0xaa), 0x01, 0x16, 0x00, 0x5a});
    }

    //关闭
    public void close() {
        // count goes to -1 first, so the IOException from closing under a blocked receive is not
        // reported as a failure.
        count = -1;
        cancel();
        isConnect = false;
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }
    }
}
