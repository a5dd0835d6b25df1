/*
 * Event posted by JpushReceiver after the message has already been saved through JpushManager.
 */
package com.dalnevik.dancy.event.Jpush;

import com.dalnevik.dancy.bean.jpush.Jpush;

/**
 * 收到新的推送消息
 */
public class JpushMessageEvent {

    private Jpush jpush;

    public JpushMessageEvent(Jpush jpush) {
        this.jpush = jpush;
    }

    public Jpush getJpush() {
        return jpush;
    }
}
