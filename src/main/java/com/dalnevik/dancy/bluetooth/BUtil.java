/*
 * Builds the byte frames handed to BluetoothLeService.writeByte and converts the numbers and mode
 * lists inside them. Each send method lays out a payload in a ByteBuffer, then getByte wraps it
 * with header, length, command, checksum and trailer. Multi-byte numbers go little-endian through
 * shortByte, intBytes, byteToShort and byteToInt, matching the offsets TimerVo.getTimerVo reads.
 * Mode lists travel as a one-byte bitmask, which getTimerBinary and getModes convert through
 * binary and hex strings. All methods are static and keep no state.
 */
package com.dalnevik.dancy.bluetooth;

import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.bean.device.mode.TimerVo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class BUtil {
    /**
     * Adds the first len bytes as signed values and returns 256 - sum % 256, so as a byte it
     * brings the frame's byte sum to 0 modulo 256. For 55 AA 01 08 the sum is 85 - 86 + 1 + 8 = 8,
     * giving 248 (0xF8). A multiple of 256 gives 256, which casts to 0.
     */
    public static int checksum(byte[] bs, int len) {
        int sum = 0;

        for (int i = 0; i < len; i++) {
            sum += bs[i];
        }

        return 256 - sum % 256;
    }

    /**
     * For command 8 this produces 55 AA 01 08 F8 5A.
     */
    public static byte[] getByte(byte instruct) {
        return getByte(6, new byte[0], instruct);
    }

    // Frame layout: 0x55 0xAA, payload length + 1, command, payload, checksum, 0x5A
    public static byte[] getByte(int len, byte[] data, byte instruct) {
        // len must equal data.length + 6. A smaller len overflows the buffer, and a larger one
        // leaves zero bytes after the trailer.
        ByteBuffer byteBuffer = ByteBuffer.allocate(len);
        byteBuffer.put((byte) 85);
        byteBuffer.put((byte) -86);
        // The length counts the command byte plus the payload and is cast to a byte, so payloads
        // over 254 bytes wrap.
        byteBuffer.put((byte) (data.length + 1));
        byteBuffer.put(instruct);
        byteBuffer.put(data);
        // array() is the backing array, and its unwritten tail is still zero. Summing len - 2
        // bytes therefore covers only the header, length, command and payload.
        byteBuffer.put((byte) checksum(byteBuffer.array(),
                byteBuffer.array().length - 2));
        byteBuffer.put((byte) 90);
        return byteBuffer.array();
    }

    public static String byteToHex(byte[] b) {
        String hs = "";
        String stmp = "";

        for (int n = 0; n < b.length; n++) {
            stmp = Integer.toHexString(b[n] & 0xFF);
            hs = hs + ((stmp.length() == 1) ? ("0" + stmp) : stmp);
        }

        return hs.trim();
    }

    /**
     * Reads two characters per byte, high nibble first. toByte knows only lowercase digits, so
     * input must be lowercase hex, as binaryToHexStr produces. An odd trailing character is
     * ignored.
     */
    public static byte[] hexStringToByte(String hex) {
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        return result;
    }

    private static byte toByte(char c) {
        return (byte) "0123456789abcdef".indexOf(c);
    }

    public static byte[] shortByte(int s) {
        return short2byte((short) s);
    }

    // Little-endian
    private static byte[] short2byte(short num) {
        byte[] buf = new byte[2];
        for (int i = 0; i < buf.length; i++) {
            int offset = 8 * i;
            buf[i] = (byte) (num >> offset & 0xFF);
        }
        return buf;
    }

    // Little-endian
    public static byte[] longByte(long s) {
        byte[] buf = new byte[8];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) ((s & 0xFF));
            s >>= 8;
        }
        return buf;
    }

    /**
     * Needs at least four bytes and reads the first four little-endian; {FF, FF, FF, FF} gives -1,
     * matching intBytes(-1).
     */
    public static int byteToInt(byte[] b) {
        return b[0] & 0xFF | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    // Little-endian
    public static short byteToShort(byte[] b) {
        short i = 0;
        int length = b.length;
        // Walks from the last byte to the first, so b[0] ends up as the low byte: {0x2C, 0x01}
        // gives 300 and {0xFF, 0xFF} gives -1. Longer arrays keep only the low 16 bits.
        for (int j = length - 1; j >= 0; j--) {
            i = (short) (i << 8 | b[j] & 0xFF);
        }
        return i;
    }

    /**
     * Shifts the current time by the default zone's raw offset and returns whole seconds. In a
     * UTC+8 zone the result is 28800 larger than the true Unix time. Daylight saving is left out.
     */
    public static int getUnixTime() {
        return (int) (changeTimeZone(new Date(), TimeZone.getTimeZone("UTC"), TimeZone.getDefault()).getTime() / 1000L);
    }

    public static Date changeTimeZone(Date date, TimeZone oldZone, TimeZone newZone) {
        Date dateTmp = null;
        if (date != null) {
            int timeOffset = oldZone.getRawOffset() - newZone.getRawOffset();
            dateTmp = new Date(date.getTime() - timeOffset);
        }
        return dateTmp;
    }

    public static byte[] copyByte(byte[] b, int start, int len) {
        byte[] a = new byte[len];
        System.arraycopy(b, start, a, 0, len);
        return a;
    }

    /**
     * Shorter arrays are not sign-extended: {0x01, 0x02} gives 258 big-endian and 513
     * little-endian, and an empty array gives 0.
     */
    public static int getInt(byte[] buf, boolean isBigEnding) {
        if (buf == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        if (buf.length > 4) {
            throw new IllegalArgumentException("byte array size > 4 !");
        }
        int r = 0;
        if (isBigEnding) {
            for (int i = 0; i < buf.length; i++) {
                r <<= 8;
                r |= buf[i] & 0xFF;
            }
        } else {
            for (int i = buf.length - 1; i >= 0; i--) {
                r <<= 8;
                r |= buf[i] & 0xFF;
            }
        }
        return r;
    }

    /**
     * Joins two-character groups with colons and uppercases the result, so "a1b2c3" becomes
     * "A1:B2:C3". An odd final character is dropped. Input shorter than two characters leaves
     * nothing to trim, and substring throws.
     */
    public static String getMac(String macStr) {
        String macStr2 = "";
        for (int i = 0; i < macStr.length() / 2; i++) {
            macStr2 = macStr2 + macStr.substring(i * 2, i * 2 + 2) + ":";
        }
        return macStr2.substring(0, macStr2.length() - 1).toUpperCase();
    }

    /**
     * The payload is the uid's decimal text followed by masterSecret, each preceded by its 2-byte
     * little-endian length and encoded in the platform default charset. It is sent as command 2.
     */
    public static void login(BluetoothLeService mService, String masterSecret) {
        byte[] secretBytes = masterSecret.getBytes();
        byte[] uidBytes = String.valueOf((DancyApplication.getInstance().getUid())).getBytes();

        ByteBuffer byteBuffer = ByteBuffer.allocate(4 + secretBytes.length + uidBytes.length);
        byteBuffer.put(shortByte(uidBytes.length));
        byteBuffer.put(uidBytes);
        byteBuffer.put(shortByte(secretBytes.length));
        byteBuffer.put(secretBytes);
        mService.writeByte(getByte(byteBuffer.array().length + 6, byteBuffer.array(), (byte) 2));
    }

    public static void getTimer(BluetoothLeService mService) {
        mService.writeByte(getByte(6, new byte[0], (byte) 8));
    }

    public static void settingCode(BluetoothLeService mService, String nid, String authCode) {
        byte[] nidBytes = nid.getBytes();
        byte[] codeBytes = authCode.getBytes();

        ByteBuffer byteBuffer = ByteBuffer.allocate(4 + nidBytes.length + codeBytes.length);
        byteBuffer.put(shortByte(nidBytes.length));
        byteBuffer.put(nidBytes);
        byteBuffer.put(shortByte(codeBytes.length));
        byteBuffer.put(codeBytes);
        mService.writeByte(getByte(byteBuffer.array().length + 6, byteBuffer.array(), (byte) 1));
    }

    /**
     * Each 14-byte record writes the int mode field as 16 bits, not the modes list. A null or
     * empty list sends nothing. Beyond 18 timers, the one-byte length (2 + 19 × 14 + 1 = 269)
     * wraps.
     */
    public static void synchronizeTimer(BluetoothLeService mService, List<TimerVo> timerVos) {
        if (timerVos == null || timerVos.size() <= 0)
            return;
        ByteBuffer byteBuffer = ByteBuffer.allocate(2 + timerVos.size() * 14);
        byteBuffer.put(shortByte(timerVos.size()));

        for (TimerVo timerVo : timerVos) {
            byteBuffer.put(shortByte(timerVo.getMode()));
            byteBuffer.put(shortByte(timerVo.getStart()));
            byteBuffer.put(shortByte(timerVo.getStop()));
            byteBuffer.put(shortByte(timerVo.getRun()));
            byteBuffer.put(shortByte(timerVo.getSuspend()));
            byteBuffer.put(intBytes(timerVo.getTimerId()));
        }

        mService.writeByte(getByte(byteBuffer.array().length + 6, byteBuffer.array(), (byte) 3));
    }

    /**
     * A null or empty list sends nothing. Modes go out as the one-byte mask from getTimerBinary and
     * a zero byte, so each record is 14 bytes as in the set-timer frame, sent as command 3.
     */
    public static void synchronizeTimer2(BluetoothLeService mService, List<TimerVo> timerVos) {
        if (timerVos == null || timerVos.size() <= 0)
            return;
        ByteBuffer byteBuffer = ByteBuffer.allocate(2 + timerVos.size() * 14);
        byteBuffer.put(shortByte(timerVos.size()));

        for (TimerVo timerVo : timerVos) {
            // getTimerBinary iterates the list, so modes must be set; getTimerVo sets it on each
            // record it builds.
            byteBuffer.put(getTimerBinary(timerVo.getModes()));
            byteBuffer.put((byte) 0x00);
            byteBuffer.put(shortByte(timerVo.getStart()));
            byteBuffer.put(shortByte(timerVo.getStop()));
            byteBuffer.put(shortByte(timerVo.getRun()));
            byteBuffer.put(shortByte(timerVo.getSuspend()));
            byteBuffer.put(intBytes(timerVo.getTimerId()));
        }

        mService.writeByte(getByte(byteBuffer.array().length + 6, byteBuffer.array(), (byte) 3));
    }

    // Each mode is a power of two; its bit position is set in an 8-bit mask
    public static byte[] getTimerBinary(List<Integer> integerList) {
        // Character i from the left stands for mode 2^i until the reverse moves it to bit i. Modes
        // [1, 4] mark indexes 0 and 2, giving "10100000", which reverses to "00000101" and becomes
        // {0x05}.
        StringBuffer buffer = new StringBuffer("00000000");
        for (Integer item : integerList) {
            double lod = Math.log(item) / Math.log(2.0D);
            buffer.setCharAt((int) lod, '1');
        }

        return binaryHex(buffer.reverse().toString());
    }

    /**
     * Inverse of getTimerBinary: it parses the hex, pads the binary to 8 or 16 digits and reverses
     * it so index i is bit i. It adds 2^i for each set bit, so "05" gives [1, 4].
     */
    public static List<Integer> getModes(String data) {
        StringBuffer buffer = new StringBuffer(hexToBinaryStr(data));
        buffer.reverse();
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < buffer.length(); i++) {
            if (buffer.charAt(i) == '1') {
                list.add((int) Math.pow(2.0D, i));
            }
        }

        return list;
    }

    public static byte[] binaryHex(String data) {
        return hexStringToByte(binaryToHexStr(data));
    }

    public static byte[] hexBinary(String data) {
        return hexStringToByte(hexToBinaryStr(data));
    }

    public static String binaryToHexStr(String data) {
        String rs = Integer.toHexString(Integer.parseInt(data, 2));
        rs = (rs.length() < 2) ? ("0" + rs) : rs;
        return rs;
    }

    public static String hexToBinaryStr(byte[] data) {
        return intToBinary(Integer.parseInt(byteToHex(data), 16));
    }

    public static String hexToBinaryStr(String data) {
        return intToBinary(Integer.parseInt(data, 16));
    }

    // Left-pads the binary string to 8 or 16 digits
    public static String intToBinary(int data) {
        String s = Integer.toBinaryString(data);
        int size = 8;
        if (8 < s.length()) {
            size = 16;
        }
        while (s.length() < size) {
            s = "0" + s;
        }

        String end = "";
        // The loop rebuilds s four digits at a time. Values needing 17 to 31 bits stay unpadded
        // with a length that is not a multiple of four, so substring throws.
        for (int i = 0; i < s.length(); i += 4) {
            String f = s.substring(i, i + 4);
            end = end + f;
        }

        return end;
    }

    /**
     * Sends getUnixTime as a 4-byte little-endian payload under command 6, in a 10-byte frame.
     */
    public static void syncTime(BluetoothLeService mService) {
        byte[] timeBytes = intBytes(getUnixTime());
        mService.writeByte(getByte(timeBytes.length + 6, timeBytes, (byte) 6));
    }

    // Little-endian
    public static byte[] intBytes(int i) {
        byte[] bytes = {(byte) (0xFF & i), (byte) (0xFF & i >> 8), (byte) (0xFF & i >> 16), (byte) (0xFF & i >> 24)};
        return bytes;
    }
}
