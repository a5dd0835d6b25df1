/*
 * Builds framed device messages of 0x55, 0xAA, a length byte counting command plus payload, the
 * command, the payload, a checksum and 0x5A, and formats bytes as hex.
 */
package com.dalnevik.smart.utils;

import java.nio.ByteBuffer;

public class AgreementUtils {

    private static int checksum(byte[] bytes, int index) {
        int sum = 0;
        for (int i = 0; i < index; i++) {
            sum += bytes[i];
        }
        // Sums signed bytes: 55 AA 01 01 sums to 1, giving 255, stored as 0xFF; a sum divisible by
        // 256 gives 256, which the byte cast turns into 0.
        return 256 - sum % 256;
    }

    /**
     * 十六进制
     */
    public static String byteToHex(byte[] b) {
        String hex;
        StringBuilder builder = new StringBuilder("");
        for (byte value : b) {
            // Masking yields two hex digits for negative bytes: -1 gives "ff", 5 gives "05".
            hex = Integer.toHexString(value & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            builder.append(hex);
        }
        return builder.toString().trim();
    }

    public static byte[] getByte(int length, byte[] data, byte res) {
        ByteBuffer buffer = ByteBuffer.allocate(length);
        buffer.put((byte) 0x55);
        buffer.put((byte) 0xaa);
        buffer.put((byte) (data.length + 1));
        buffer.put(res);
        buffer.put(data);
        // The checksum covers every byte before it only when length equals data.length + 6, which
        // the two-argument overload passes.
        buffer.put((byte) checksum(buffer.array(), buffer.array().length - 2));
        buffer.put((byte) 0x5A);
        return buffer.array();
    }

    public static byte[] getByte(byte[] data, byte res) {
        return getByte(data.length + 6, data, res);
    }

}
