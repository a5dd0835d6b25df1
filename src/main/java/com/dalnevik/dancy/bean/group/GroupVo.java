/*
 * Serializable group record. name and oilName have setters so a group can be edited in place,
 * while gid and count keep the values they were read with.
 */
package com.dalnevik.dancy.bean.group;

import java.io.Serializable;

/**
 * 分组; count 为组内设备数
 */
public class GroupVo implements Serializable {
    /**
     * A fixed value keeps serialized groups readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private int gid;
    private String name;
    private String oilName;
    private int count;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public int getCount() {
        return count;
    }
}
