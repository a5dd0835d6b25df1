package com.dalnevik.dancy.event.device;

/**
 * 新增了未分组设备
 */
public class UngroupedDeviceEvent {
}
