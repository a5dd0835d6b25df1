package com.dalnevik.dancy.event.account;

/**
 * 手机号或邮箱绑定成功
 */
public class BindingAccountEvent {
}
