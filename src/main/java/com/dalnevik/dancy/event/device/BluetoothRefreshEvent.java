package com.dalnevik.dancy.event.device;

/**
 * 刷新蓝牙设备列表
 */
public class BluetoothRefreshEvent {
}
