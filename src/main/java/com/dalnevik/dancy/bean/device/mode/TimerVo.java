/*
 * Holds one timer entry and decodes a list of them from a received byte frame. getTimerVo fills
 * name, modes, start, stop, run, suspend and timerId from fixed 14-byte records.
 * BUtil.synchronizeTimer2 writes the same fields back in that layout, while BUtil.synchronizeTimer
 * writes the int mode field in place of the modes list. The remaining fields are only carried
 * through getters and setters. The class is Serializable with no explicit serialVersionUID, so
 * adding or removing fields changes its default serialized form.
 */
package com.dalnevik.dancy.bean.device.mode;

import com.dalnevik.dancy.bluetooth.BUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimerVo implements Serializable {

    private String name;
    private String fragranceName;
    private long posttime;
    private int start;
    private int stop;
    private int mode;
    /**
     * Each element is a single power of two decoded from a one-byte mask by BUtil.getModes, so it
     * lies between 1 and 128. getTimerVo sets this list and leaves mode untouched.
     */
    private List<Integer> modes;
    private int run;
    private int suspend;
    /**
     * Stays -1 until it is set. It is parsed as a 4-byte little-endian field, and intBytes(-1)
     * sends FF FF FF FF, so -1 survives a round trip.
     */
    private int timerId = -1;
    private int fanGear = 3;
    private long gtimerId;
    private long nid;
    private long uid;
    private boolean del;
    private int version = 1;

    public int getTimerId() {
        return this.timerId;
    }

    public void setTimerId(int timerId) {
        this.timerId = timerId;
    }

    public long getGtimerId() {
        return this.gtimerId;
    }

    public void setGtimerId(long gtimerId) {
        this.gtimerId = gtimerId;
    }

    public long getNid() {
        return this.nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getStart() {
        return this.start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStop() {
        return this.stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPosttime() {
        return this.posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public int getRun() {
        return this.run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getSuspend() {
        return this.suspend;
    }

    public void setSuspend(int suspend) {
        this.suspend = suspend;
    }

    public boolean isDel() {
        return this.del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getFragranceName() {
        return this.fragranceName;
    }

    public void setFragranceName(String fragranceName) {
        this.fragranceName = fragranceName;
    }

    public List<Integer> getModes() {
        return this.modes;
    }

    public void setModes(List<Integer> modes) {
        this.modes = modes;
    }

    public int getFanGear() {
        return fanGear;
    }

    public void setFanGear(int fanGear) {
        this.fanGear = fanGear;
    }

    public static List<TimerVo> getTimerVo(byte[] receive) {
        // Timer count at offset 4, then one 14-byte record per timer starting at offset 6
        List<TimerVo> timerVos = new ArrayList();

        if (receive == null || receive.length < 6) {
            return timerVos;
        }

        int count = BUtil.byteToShort(BUtil.copyByte(receive, 4, 2));
        // Clamps the declared count to the complete 14-byte records present. A 34-byte frame holds
        // (34 - 6) / 14 = 2 records, so a declared 5 yields 2 timers. byteToShort is signed, so a
        // declared count above 32767 reads as negative and the loop runs zero times.
        count = Math.min(count, (receive.length - 6) / 14);

        for (int i = 0; i < count; i++) {
            int startIndex = i * 14 + 6;

            TimerVo timerVo = new TimerVo();
            // The name is the 1-based position in the frame, not a value read from the data.
            timerVo.setName(String.valueOf(i + 1));
            // %02X gives the two-digit unsigned form of the byte, for example -1 becomes FF. For
            // 0x05 this gives "05", bits 0 and 2 are set, and the modes are [1, 4]. The byte at
            // startIndex + 1 is skipped.
            String modeHex = String.format("%02X", receive[startIndex]);
            timerVo.setModes(BUtil.getModes(modeHex));
            // Each field is a signed 16-bit little-endian value widened to int, so raw values
            // above 32767 come back negative.
            timerVo.setStart(BUtil.byteToShort(BUtil.copyByte(receive, startIndex + 2, 2)));
            timerVo.setStop(BUtil.byteToShort(BUtil.copyByte(receive, startIndex + 4, 2)));
            timerVo.setRun(BUtil.byteToShort(BUtil.copyByte(receive, startIndex + 6, 2)));
            timerVo.setSuspend(BUtil.byteToShort(BUtil.copyByte(receive, startIndex + 8, 2)));
            timerVo.setTimerId(BUtil.byteToInt(BUtil.copyByte(receive, startIndex + 10, 4)));

            timerVos.add(timerVo);
        }

        return timerVos;
    }
}
