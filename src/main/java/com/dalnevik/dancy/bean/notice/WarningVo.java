/*
 * Serializable holder for one alarm definition: two ids, an int standard, lower and upper
 * thresholds, and text for the alarm's name, reason, resolution, a remark and a type string. Every
 * member is a plain getter or setter, and nothing here computes or checks the values. It has no
 * explicit serialVersionUID, so changing its fields alters the default serialized form.
 */
package com.dalnevik.dancy.bean.notice;

import java.io.Serializable;

public class WarningVo implements Serializable {

    private long appid;
    private long acId;
    private int standard;
    /**
     * Both thresholds are stored as doubles and returned unchanged. Neither setter compares the
     * two bounds, so callers must keep downThreshold at or below upThreshold themselves.
     */
    private double downThreshold;
    private double upThreshold;
    private String alarmName;
    private String alarmReason;
    private String alarmResolve;
    private String remark;
    private String cType;

    public long getAppid() {
        return this.appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }

    public long getAcId() {
        return this.acId;
    }

    public void setAcId(long acId) {
        this.acId = acId;
    }

    public int getStandard() {
        return this.standard;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public double getDownThreshold() {
        return this.downThreshold;
    }

    public void setDownThreshold(double downThreshold) {
        this.downThreshold = downThreshold;
    }

    public double getUpThreshold() {
        return this.upThreshold;
    }

    public void setUpThreshold(double upThreshold) {
        this.upThreshold = upThreshold;
    }

    public String getAlarmName() {
        return this.alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmReason() {
        return this.alarmReason;
    }

    public void setAlarmReason(String alarmReason) {
        this.alarmReason = alarmReason;
    }

    public String getAlarmResolve() {
        return this.alarmResolve;
    }

    public void setAlarmResolve(String alarmResolve) {
        this.alarmResolve = alarmResolve;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getcType() {
        return this.cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }
}
