package com.dalnevik.host.device;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for the diffuser in ESPTouch mode, the peer of the ESPTouch v1 and v2 stand-in
 * libraries: UDP on 127.0.0.1 and a free port (point esptouch.host / esptouch.port, or
 * esptouch2.*, at it). A provisioning datagram holds SSID, BSSID, password and, from v2, reserved
 * data, each a one-byte length and its bytes; the device keeps them and answers with its 6-byte
 * MAC.
 */
public class EsptouchDevice implements Closeable {

    public final String mac;
    public volatile String ssid, password;
    public volatile byte[] bssid;
    /**
     * v2's reserved data (the IoT domain); null after a v1 datagram.
     */
    public volatile String reservedData;

    private final DatagramSocket socket;

    /**
     * @param mac 12 hex characters, e.g. "18fe349aa3c4"
     */
    public EsptouchDevice(String mac) throws IOException {
        this.mac = mac;
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread thread = new Thread(this::serve, "esptouch-device");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    private void serve() {
        byte[] answer = new byte[6];
        for (int i = 0; i < 6; i++) answer[i] = (byte) Integer.parseInt(mac.substring(i * 2, i * 2 + 2), 16);
        byte[] buf = new byte[1024];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
                byte[][] fields = new byte[4][];
                int pos = 0, n = 0;
                while (n < 4 && pos < packet.getLength()) {
                    int len = buf[pos] & 0xFF;
                    fields[n++] = Arrays.copyOfRange(buf, pos + 1, pos + 1 + len);
                    pos += 1 + len;
                }
                if (n < 3) continue;
                ssid = new String(fields[0], StandardCharsets.UTF_8);
                bssid = fields[1];
                password = new String(fields[2], StandardCharsets.UTF_8);
                reservedData = n == 4 ? new String(fields[3], StandardCharsets.UTF_8) : null;
                socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (IOException closed) {
                return;
            }
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
