package com.espressif.iot.esptouch;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ESPTouch v1's EsptouchTask (lib-esptouch-android). Sends SSID, BSSID and password
 * as one UDP datagram, each field a one-byte length and its bytes, once a second to the device
 * address (system properties esptouch.host, default 255.255.255.255, and esptouch.port, default
 * 7001). A device answers with its 6-byte MAC. After esptouch.timeout ms (default 60000) with
 * no answer the result is a failure.
 */
public class EsptouchTask {

    private final byte[] datagram;
    private volatile boolean cancelled;
    private volatile DatagramSocket socket;

    public EsptouchTask(byte[] ssid, byte[] bssid, byte[] password, Context context) {
        byte[][] fields = {ssid, bssid == null ? new byte[0] : bssid, password};
        int size = 0;
        for (byte[] field : fields) size += 1 + field.length;
        datagram = new byte[size];
        int pos = 0;
        for (byte[] field : fields) {
            datagram[pos++] = (byte) field.length;
            System.arraycopy(field, 0, datagram, pos, field.length);
            pos += field.length;
        }
    }

    /**
     * Blocks until count devices answered, the time-out, or interrupt(). Never empty: without
     * an answer it holds one failed (or cancelled) result.
     */
    public List<IEsptouchResult> executeForResults(int count) {
        List<IEsptouchResult> results = new ArrayList<>();
        long deadline = System.currentTimeMillis() + Long.getLong("esptouch.timeout", 60000L);
        try (DatagramSocket s = new DatagramSocket()) {
            socket = s;
            s.setBroadcast(true);
            s.setSoTimeout(1000);
            InetAddress target = InetAddress.getByName(System.getProperty("esptouch.host", "255.255.255.255"));
            int port = Integer.getInteger("esptouch.port", 7001);
            byte[] buf = new byte[64];
            while (!cancelled && results.size() < count && System.currentTimeMillis() < deadline) {
                s.send(new DatagramPacket(datagram, datagram.length, target, port));
                try {
                    DatagramPacket answer = new DatagramPacket(buf, buf.length);
                    s.receive(answer);
                    if (answer.getLength() < 6) continue;
                    StringBuilder mac = new StringBuilder();
                    for (int i = 0; i < 6; i++) mac.append(String.format("%02x", buf[i] & 0xff));
                    String bssid = mac.toString();
                    if (results.stream().noneMatch(r -> r.getBssid().equals(bssid))) {
                        results.add(result(true, false, bssid));
                    }
                } catch (SocketTimeoutException ignore) {
                }
            }
        } catch (IOException ignore) {
            // interrupt() closes the socket; other socket errors end the task as a failure.
        }
        if (cancelled || results.isEmpty()) {
            results.clear();
            results.add(result(false, cancelled, null));
        }
        return results;
    }

    public void interrupt() {
        cancelled = true;
        DatagramSocket s = socket;
        if (s != null) s.close();
    }

    private static IEsptouchResult result(boolean suc, boolean cancelled, String bssid) {
        return new IEsptouchResult() {
            @Override
            public boolean isSuc() {
                return suc;
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }

            @Override
            public String getBssid() {
                return bssid;
            }
        };
    }
}
