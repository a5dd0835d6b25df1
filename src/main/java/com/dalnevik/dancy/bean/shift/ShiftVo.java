/*
 * Plain holder for a transfer record: the int ids nid, tid, uid and ouid, a long transferTime, a
 * nickname for each of uid and ouid, a device name and a Device reference. Unlike the notice
 * holders it does not implement Serializable, so ObjectOutputStream rejects it with
 * NotSerializableException.
 */
package com.dalnevik.dancy.bean.shift;

import com.dalnevik.dancy.bean.device.Device;

public class ShiftVo {
    private int nid;
    private int tid;
    private int uid;
    private int ouid;
    private long transferTime;
    private String deviceName;
    private String ouidNickname;
    private String uidNickname;
    /**
     * setFragrance keeps the caller's Device reference, so later changes to that Device show
     * through getFragrance.
     */
    private Device fragrance;

    public int getTid() {
        return this.tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getUid() {
        return this.uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getOuid() {
        return this.ouid;
    }

    public void setOuid(int ouid) {
        this.ouid = ouid;
    }

    public int getNid() {
        return this.nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public long getTransferTime() {
        return this.transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getOuidNickname() {
        return this.ouidNickname;
    }

    public void setOuidNickname(String ouidNickname) {
        this.ouidNickname = ouidNickname;
    }

    public String getUidNickname() {
        return this.uidNickname;
    }

    public void setUidNickname(String uidNickname) {
        this.uidNickname = uidNickname;
    }

    public Device getFragrance() {
        return this.fragrance;
    }

    public void setFragrance(Device fragrance) {
        this.fragrance = fragrance;
    }
}
