/*
 * Hosts the main screen, where a radio group swaps the fragment in one container between the
 * group, staff and me tabs and updates the title bar. On creation it registers with EventBus and
 * opens the group fragment. When a uid is set it binds the push registration ID, and it then sends
 * a check request and asks for all permissions. EventBus push events refresh the message count,
 * and kick-out events clear the account and open the account screen. onDestroy undoes the EventBus
 * registration and the permission setup made in init.
 */
package com.dalnevik.dancy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.vallato.frame.utils.FragmentUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.event.Jpush.JpushMessageEvent;
import com.dalnevik.dancy.event.account.KickOutAccountEvent;
import com.dalnevik.dancy.permission.ApplyPermission;
import com.dalnevik.dancy.request.device.ResetAvatarReq;
import com.dalnevik.dancy.request.jpush.JpushBindReq;
import com.dalnevik.dancy.request.user.CheckReq;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.dancy.ui.activity.message.MessageActivity;
import com.dalnevik.dancy.ui.activity.staff.AddStaffActivity;
import com.dalnevik.dancy.ui.base.BaseRequetActivity;
import com.dalnevik.dancy.ui.frament.main.GroupFrament;
import com.dalnevik.dancy.ui.frament.main.MeFrament;
import com.dalnevik.dancy.ui.frament.main.StaffFrament;
import com.dalnevik.dancy.weight.view.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseRequetActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private TitleBar titleBar;
    private ImageView imageAdd;
    private FragmentUtil mFragmentUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        init();
    }

    private void init() {
        // onDestroy undoes this registration, and both subscriber methods below depend on it;
        // EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);

        titleBar = findViewById(R.id.title_bar);
        imageAdd = findViewById(R.id.image_add);imageAdd.setOnClickListener(this);

        RadioGroup radioGroup = findViewById(R.id.group_main);
        radioGroup.setOnCheckedChangeListener(this);
        //fragment相关
        mFragmentUtil = FragmentUtil.newInstance(MainActivity.this,R.id.fragment_layout);
        // The first fragment opens without a check event, so the title keeps its layout value
        // until a tab is selected.
        mFragmentUtil.openFragment(GroupFrament.class,null);

        // The title bar's extra view gets this activity as click listener; onClick opens
        // MessageActivity for the text_other id.
        titleBar.setOther(R.drawable.ic_message,this);
        // The bind runs only for a logged-in user (uid above zero) whose push registration ID is
        // already non-empty; with an empty ID nothing is sent.
        if(getApp().getUid() > 0){
            String id = JPushInterface.getRegistrationID(getApplicationContext());
            if(!TextUtils.isEmpty(id)){
                new JpushBindReq(null,null,null,id);
            }
        }
        new CheckReq(null,this,this);

        System.out.println("hashCode:"+ResetAvatarReq.HASH_CODE);

        ApplyPermission.get().init(this).must().all().permission();
    }

    @Override
    protected void onResume() {
        // Refreshing on each resume picks up counts that changed while another screen was in
        // front, such as after returning from MessageActivity.
        titleBar.setMessageCount();

        super.onResume();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hiding first means every tab but staff ends with the icon gone; an unknown id leaves it
        // hidden and keeps the current fragment.
        imageAdd.setVisibility(View.GONE);

        switch (checkedId){
            case R.id.radio_main_group:titleBar.setTitle(R.string.equipment);
                mFragmentUtil.openFragment(GroupFrament.class,null);
                break;
            case R.id.radio_main_staff:imageAdd.setVisibility(View.VISIBLE);
                titleBar.setTitle(R.string.staff_manage);
                mFragmentUtil.openFragment(StaffFrament.class,null);
                break;
            case R.id.radio_main_me:titleBar.setTitle(R.string.me);
                mFragmentUtil.openFragment(MeFrament.class,null);
                break;
        }
    }

    @Override
    public void onParseSuccess(int tag, Object response, boolean isNext, Object callBackData) {
        super.onParseSuccess(tag, response, isNext, callBackData);
    }

    @Override
    public void onFailSession(String msg, int code, int tag, Object callBackData) { }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_other:intentActivity(MessageActivity.class);
                break;
            case R.id.image_add:intentActivity(AddStaffActivity.class);
                break;
        }
    }

    /**
     * POSTING delivers on the poster's thread, so a push event posted off the main thread updates
     * the title bar from that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onJpushMessageEvent(JpushMessageEvent event) {
        titleBar.setMessageCount();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onKickOutAccountEvent(KickOutAccountEvent event) {
        kickOutAccoun();
    }

    /**踢出账号*/
    private void kickOutAccoun(){
        // AccountActivity.onResume reads this flag, clears it and shows the login-point error
        // dialog.
        getApp().setLoginOut(true);
        getApp().getAccount().clean();

        intentActivity(AccountActivity.class);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        ApplyPermission.get().destroy();

        super.onDestroy();
    }
}
