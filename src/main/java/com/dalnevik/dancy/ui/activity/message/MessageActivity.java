/*
 * Shows the stored push messages in a refreshable list and keeps them marked as read. MessageReq
 * delivers data to onParseSuccess, which replaces the whole list. Pull-to-refresh and the delete
 * flow both reload the first page. While the activity exists it is registered on EventBus, so each
 * JpushMessageEvent puts its message at the top. Messages are marked read on open, on each
 * incoming push and on destroy.
 */
package com.dalnevik.dancy.ui.activity.message;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.message.MessageAdapter;
import com.dalnevik.dancy.databinding.ActivityRecyclerTitleBinding;
import com.dalnevik.dancy.db.manager.JpushManager;
import com.dalnevik.dancy.event.Jpush.JpushMessageEvent;
import com.dalnevik.dancy.request.message.MessageReq;
import com.dalnevik.dancy.ui.base.BaseActivity;
import com.dalnevik.dancy.utils.ViewUtils;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ Function   消息
 */
public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnParseObserver<Object>, View.OnClickListener {

    private ActivityRecyclerTitleBinding titleBinding;
    private MessageAdapter messageAdapter;
    /**
     * Built once in init and reused by refresh and delete.
     */
    MessageReq messageReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBinding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_title);
        init();
    }

    private void init() {
        // Registering here pairs with the unregister in onDestroy; without it the bus would keep a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);
        titleBinding.titleBar.setTitle(getString(R.string.message));
        titleBinding.swipeRefresh.setOnRefreshListener(this);
        titleBinding.titleBar.setOther(R.drawable.ic_delete, this);
        titleBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter();
        titleBinding.recyclerView.setAdapter(messageAdapter);
        ViewUtils.setSwipeRefreshLayout(titleBinding.swipeRefresh);
        JpushManager.getInstance().markAllMsgAsRead();
        messageReq = new MessageReq(this);
    }

    @Override
    public void onRefresh() {
        messageReq.loadFirstPage();
    }

    @Override
    public void onParseSuccess(int requestId, Object response, boolean isCache, Object clientData) {
        // The raw cast accepts whatever list MessageReq delivers, and that list replaces the
        // adapter's data.
        List list = (List) response;
        messageAdapter.setNewData(list);
        titleBinding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // The confirm callback waits 500 ms, then deletes all stored messages and reloads the
        // first page, which empties the list. Cancel does nothing.
        ErrorDialog.showDialog(MessageActivity.this, "", getString(R.string.empty_message_prompt), "", getString(R.string.cancel), s -> new Handler().postDelayed(() -> {
            // Nothing is deleted unless the callback string equals "确定".
            if (!TextUtils.equals(s, "确定")) return;
            JpushManager.getInstance().delete();
            messageReq.loadFirstPage();
            showLongToast(R.string.success);
        }, 500));
    }


    /**
     * POSTING runs this on the poster's thread, so the adapter is changed on whichever thread
     * posts the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onJpushMessageEvent(JpushMessageEvent jpushMessageEvent) {
        messageAdapter.addData(0, jpushMessageEvent.getJpush());
        // The old first item moves to position 1 and is redrawn. For example, 3 items become 4 and
        // the former item 0 is redrawn at 1. This is skipped when the new message is the only
        // item.
        if (messageAdapter.getItemCount() > 1) {
            messageAdapter.notifyItemChanged(1);
        }
        JpushManager.getInstance().markAllMsgAsRead();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Marking read once more covers messages that arrived while the screen was open.
        JpushManager.getInstance().markAllMsgAsRead();
        super.onDestroy();
    }
}
