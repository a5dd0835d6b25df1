/*
 * Event object holding the chosen TypeVo. It is fixed at construction and has no setter.
 */
package com.dalnevik.dancy.event.device;

import com.dalnevik.dancy.bean.device.TypeVo;

/**
 * 选择了设备型号
 */
public class DeviceTypeEvent {

    private TypeVo typeVo;

    public DeviceTypeEvent(TypeVo typeVo) {
        this.typeVo = typeVo;
    }

    public TypeVo getTypeVo() {
        return typeVo;
    }
}
