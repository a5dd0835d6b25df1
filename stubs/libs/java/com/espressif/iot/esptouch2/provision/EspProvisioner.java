package com.espressif.iot.esptouch2.provision;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for ESPTouch v2's EspProvisioner (lib-esptouch-v2-android). On its own thread it sends
 * SSID, BSSID, password and reserved data as one UDP datagram, each field a one-byte length and
 * its bytes, once a second to the device address (system properties esptouch2.host, default
 * 255.255.255.255, and esptouch2.port, default 7001). Each device that answers with its 6-byte
 * MAC is reported once through onResponse; it goes on until stopProvisioning() or
 * esptouch2.timeout ms (default 90000), and a time-out with no answer is reported through onError.
 */
public class EspProvisioner {

    private volatile boolean stopped;
    private volatile DatagramSocket socket;

    public EspProvisioner(Context context) {
    }

    public void startProvisioning(EspProvisioningRequest request, EspProvisioningListener listener) {
        stopped = false;
        new Thread(() -> provision(request, listener)).start();
    }

    private void provision(EspProvisioningRequest request, EspProvisioningListener listener) {
        listener.onStart();
        byte[][] fields = {request.ssid, request.bssid, request.password, request.reservedData};
        int size = 0;
        for (byte[] field : fields) size += 1 + field.length;
        byte[] datagram = new byte[size];
        int pos = 0;
        for (byte[] field : fields) {
            datagram[pos++] = (byte) field.length;
            System.arraycopy(field, 0, datagram, pos, field.length);
            pos += field.length;
        }
        Set<String> answered = new HashSet<>();
        long deadline = System.currentTimeMillis() + Long.getLong("esptouch2.timeout", 90000L);
        try (DatagramSocket s = new DatagramSocket()) {
            socket = s;
            s.setBroadcast(true);
            s.setSoTimeout(1000);
            InetAddress target = InetAddress.getByName(System.getProperty("esptouch2.host", "255.255.255.255"));
            int port = Integer.getInteger("esptouch2.port", 7001);
            byte[] buf = new byte[64];
            while (!stopped && System.currentTimeMillis() < deadline) {
                s.send(new DatagramPacket(datagram, datagram.length, target, port));
                try {
                    DatagramPacket answer = new DatagramPacket(buf, buf.length);
                    s.receive(answer);
                    if (answer.getLength() < 6) continue;
                    StringBuilder mac = new StringBuilder();
                    for (int i = 0; i < 6; i++) mac.append(i == 0 ? "" : ":").append(String.format("%02x", buf[i] & 0xff));
                    if (answered.add(mac.toString())) {
                        listener.onResponse(new EspProvisioningResult(mac.toString()));
                    }
                } catch (SocketTimeoutException ignore) {
                }
            }
            if (!stopped && answered.isEmpty()) {
                listener.onError(new SocketTimeoutException("no device answered"));
            }
        } catch (IOException e) {
            // stopProvisioning() closes the socket, which ends a blocked receive.
            if (!stopped) listener.onError(e);
        }
        listener.onStop();
    }

    public void stopProvisioning() {
        stopped = true;
        DatagramSocket s = socket;
        if (s != null) s.close();
    }

    public void close() {
        stopProvisioning();
    }
}
