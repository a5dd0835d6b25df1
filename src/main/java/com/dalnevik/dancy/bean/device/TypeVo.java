/*
 * Serializable device model record, so a whole instance can be put into a Bundle or Intent extra.
 */
package com.dalnevik.dancy.bean.device;

import java.io.Serializable;

/**
 * 设备型号; minRun/maxRun 为工作时长的取值范围(秒)
 */
public class TypeVo implements Serializable {
    /**
     * A fixed value keeps serialized instances readable after compatible field changes, instead of
     * using a computed id.
     */
    private static final long serialVersionUID = 1L;

    private int tid;
    private String typeName;
    private String typeUri;
    private String typeCode;
    private int minRun;
    private int maxRun;

    public int getTid() {
        return tid;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeUri() {
        return typeUri;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getMinRun() {
        return minRun;
    }

    public int getMaxRun() {
        return maxRun;
    }
}
