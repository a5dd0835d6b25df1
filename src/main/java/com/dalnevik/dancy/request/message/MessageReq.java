/*
 * Reads the locally stored push messages from JpushManager on a background thread and hands the
 * list to the parse observer on the main thread, using the same callback as the network requests.
 * One load runs on construction and another on each loadFirstPage() call.
 */
package com.dalnevik.dancy.request.message;

import android.os.AsyncTask;

import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.jpush.Jpush;
import com.dalnevik.dancy.db.manager.JpushManager;

import java.util.List;

/**
 * 获取消息列表请求
 */

public class MessageReq {
    public static final int HASH_CODE = -1891211770;

    private OnParseObserver<Object> parseObserver;

    public MessageReq(OnParseObserver<Object> parse) {
        parseObserver = parse;
        new ChatAsyncTask().execute();
    }

    /**
     * 获取第一页
     */
    public void loadFirstPage() {
        // An AsyncTask instance can execute only once, so each load creates a new task.
        new ChatAsyncTask().execute();
    }

    private class ChatAsyncTask extends AsyncTask<Void, Void, List<Jpush>> {

        @Override
        protected List<Jpush> doInBackground(Void... params) {
            return JpushManager.getInstance().getAllJpushs();
        }

        @Override
        protected void onPostExecute(List<Jpush> result) {
            // Passes HASH_CODE as the first argument, then the list exactly as JpushManager
            // returned it, then false and null.
            parseObserver.onParseSuccess(HASH_CODE, result, false, null);
        }

    }
}
