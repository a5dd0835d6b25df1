/*
 * Broadcast receiver for JPush custom messages. It parses the extras JSON. For the kick-out type
 * it posts a KickOutAccountEvent and stops. Any other type is saved through JpushManager and then
 * posted as a JpushMessageEvent. Saving happens before posting, so subscribers that reload from
 * JpushManager already see the new row.
 */
package com.dalnevik.dancy.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.bean.jpush.Jpush;
import com.dalnevik.dancy.db.manager.JpushManager;
import com.dalnevik.dancy.event.Jpush.JpushMessageEvent;
import com.dalnevik.dancy.event.account.KickOutAccountEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光自定义消息。附加字段 type：ctrl / notify / warning 为消息（pushType 为消息类别，内容为
 * SystemVo 或 WarningVo 的 JSON），kickOut 为账号在别处登录，被踢下线。
 */
public class JpushReceiver extends BroadcastReceiver {

    private static final String KICK_OUT = "kickOut";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered to this receiver are ignored.
        if (!TextUtils.equals(intent.getAction(), JPushInterface.ACTION_MESSAGE_RECEIVED)) return;
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        JSONObject extra;
        try {
            // Missing or empty extras become an empty object, so type and pushType read as empty
            // strings. Malformed JSON drops the message.
            extra = new JSONObject(TextUtils.isEmpty(extras) ? "{}" : extras);
        } catch (JSONException e) {
            return;
        }
        String type = extra.optString("type");
        // Delivered on the main thread, where the subscribers (POSTING) update views.
        if (TextUtils.equals(type, KICK_OUT)) {
            EventBus.getDefault().post(new KickOutAccountEvent());
            return;
        }
        // The current uid is passed in, matching the uid JpushManager filters its queries by.
        Jpush jpush = new Jpush(intent.getStringExtra(JPushInterface.EXTRA_MSG_ID), DancyApplication.getInstance().getUid(),
                type, extra.optString("pushType"), intent.getStringExtra(JPushInterface.EXTRA_MESSAGE),
                System.currentTimeMillis(), false);
        JpushManager.getInstance().insert(jpush);
        EventBus.getDefault().post(new JpushMessageEvent(jpush));
    }
}
