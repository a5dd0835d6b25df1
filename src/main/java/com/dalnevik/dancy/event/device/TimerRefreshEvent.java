package com.dalnevik.dancy.event.device;

/**
 * 刷新定时列表
 */
public class TimerRefreshEvent {
}
