package com.dalnevik.dancy.event.device;

/**
 * 刷新分组列表
 */
public class GroupRefreshEvent {
}
