package com.dalnevik.dancy.event.account;

/**
 * 账号在其他设备登录, 被迫下线
 */
public class KickOutAccountEvent {
}
