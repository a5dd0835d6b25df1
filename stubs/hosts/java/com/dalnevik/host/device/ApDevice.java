package com.dalnevik.host.device;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the diffuser in Wi-Fi AP mode, the peer of ApSocket: UDP on 127.0.0.1 and a free
 * port (point dancy.ap.host / dancy.ap.port at it). Frames are 55 AA L CMD payload CS 5A. It
 * answers 0x01 (read device) with 0x81, and 0x15 (SSID, password, domain, each a one-byte length
 * and its bytes) with 0x95 and its 12-character MAC, keeping what it was sent.
 */
public class ApDevice implements Closeable {

    public final String mac;
    /**
     * false: an old device that leaves 0x01 unanswered.
     */
    public volatile boolean answersRead = true;
    public volatile String ssid, password, domain;
    /**
     * The app's 0x16 feedback after the MAC arrived.
     */
    public volatile boolean acknowledged;

    private final DatagramSocket socket;

    public ApDevice(String mac) throws IOException {
        this.mac = mac;
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread thread = new Thread(this::serve, "ap-device");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    private void serve() {
        byte[] buf = new byte[512];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
            } catch (IOException closed) {
                return;
            }
            if (packet.getLength() < 6 || buf[0] != 0x55 || buf[1] != (byte) 0xAA) continue;
            switch (buf[3]) {
                case 0x01:
                    if (answersRead) send(frame(0x81, new byte[0]), packet.getSocketAddress());
                    break;
                case 0x15:
                    int pos = 4;
                    String[] fields = new String[3];
                    for (int i = 0; i < 3 && pos < packet.getLength() - 2; i++) {
                        int len = Math.min(buf[pos] & 0xFF, packet.getLength() - 3 - pos);
                        fields[i] = new String(buf, pos + 1, len, StandardCharsets.UTF_8);
                        pos += 1 + len;
                    }
                    ssid = fields[0];
                    password = fields[1];
                    domain = fields[2];
                    send(frame(0x95, mac.getBytes(StandardCharsets.US_ASCII)), packet.getSocketAddress());
                    break;
                case 0x16:
                    acknowledged = true;
                    break;
            }
        }
    }

    private void send(byte[] frame, SocketAddress to) {
        try {
            socket.send(new DatagramPacket(frame, frame.length, to));
        } catch (IOException ignore) {
        }
    }

    /**
     * 55 AA, payload length + 1, command, payload, checksum (the bytes so far sum to 0 mod 256), 5A.
     */
    static byte[] frame(int cmd, byte[] payload) {
        byte[] frame = new byte[payload.length + 6];
        frame[0] = 0x55;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) (payload.length + 1);
        frame[3] = (byte) cmd;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        int sum = 0;
        for (int i = 0; i < frame.length - 2; i++) sum += frame[i];
        frame[frame.length - 2] = (byte) -sum;
        frame[frame.length - 1] = 0x5A;
        return frame;
    }

    @Override
    public void close() {
        socket.close();
    }
}
