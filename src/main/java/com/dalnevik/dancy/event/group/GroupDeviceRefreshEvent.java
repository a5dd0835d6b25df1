package com.dalnevik.dancy.event.group;

/**
 * 刷新组内设备列表
 */
public class GroupDeviceRefreshEvent {
}
