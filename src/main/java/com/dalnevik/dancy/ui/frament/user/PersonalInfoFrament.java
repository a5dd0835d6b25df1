/*
 * Shows and edits the signed-in user's profile: avatar, nickname, password entry, and bound mobile
 * and email. Cached user data from the app account is shown first. UserInfoReq then fetches the
 * bound mobile and email, and fetches them again whenever a BindingAccountEvent arrives. Nickname
 * edits go through EditDialog and NicknameReq. Avatar changes go from PhotoPopupWindow through
 * camera or gallery, a crop into a new file, then AvatarReq. Replies are told apart by request
 * tag, successful nickname and avatar changes are written back to the stored user, and the
 * password and binding screens are opened by codes sent to the host activity.
 */
package com.dalnevik.dancy.ui.frament.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FileUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.user.AccountVo;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.databinding.FramentPersonalInfoBinding;
import com.dalnevik.dancy.event.account.BindingAccountEvent;
import com.dalnevik.dancy.request.user.AvatarReq;
import com.dalnevik.dancy.request.user.NicknameReq;
import com.dalnevik.dancy.request.user.UserInfoReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.ImageUtils;
import com.dalnevik.dancy.weight.dialog.EditDialog;
import com.dalnevik.dancy.weight.window.PhotoPopupWindow;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoFrament extends BaseRequestFrament implements View.OnClickListener {
    // Ids of the user info, nickname and avatar requests
    private static final int USER_S_INFO = UserInfoReq.HASH_CODE;
    /**
     * These are case labels in onParseSuccess, so each HASH_CODE must be a compile-time constant
     * and all three must differ.
     */
    private static final int USER_S_NICKNAME = NicknameReq.HASH_CODE;
    private static final int USER_S_AVATAR = AvatarReq.HASH_CODE;
    private static final int PICK_PHOTOS = 8193;
    private static final int TAKE_PHOTOS = 8194;
    private static final int CROP_PHOTO = 8195;

    private FramentPersonalInfoBinding infoBinding;
    private PhotoPopupWindow photoPopupWindow;
    private OnFragmentValueListener fragmentValueListener;
    private UserVo userVo;
    private AccountVo accountVo;
    /**
     * The crop target file is set in the camera and gallery cases and read later when CROP_PHOTO
     * arrives, so it must hold between those results.
     */
    private File file;
    /**
     * Holds the name from the dialog until the nickname reply arrives, because that reply only
     * reports success.
     */
    private String nickname;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_personal_info;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        infoBinding = (FramentPersonalInfoBinding) binding;
        infoBinding.setClick(this);
        userVo = getApp().getAccount().getUser();
        ImageShowUtils.getInstance().loadCirclePicture(userVo.getAvatar(), infoBinding.userAvatar);
        infoBinding.nickname.setContent(userVo.getNickname());
        new UserInfoReq(this, this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nickname://昵称
                new EditDialog(getContext(),EditDialog.Enter.NICK_NAME, userVo.getNickname(), nickname -> {
                    // The lambda parameter shadows the field, so this. is needed to store it.
                    this.nickname = nickname;
                    new NicknameReq(this, this, this, nickname);
                }).show();
                break;
            case R.id.change_password://修改密码
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.mobile://绑定手机
                // Until the account info arrives, accountVo is null and the binding screen opens.
                // Once a mobile is bound, the click does nothing.
                if (accountVo == null || TextUtils.isEmpty(accountVo.getMobile())) {
                    // The second argument is 1 here for mobile and 0 for email below, the same
                    // values BindingAccountFragment uses for its account types.
                    fragmentValueListener.OnFragmentValue(1, 1);
                }
                break;
            case R.id.email://绑定邮箱
                if (accountVo == null || TextUtils.isEmpty(accountVo.getMail())) {
                    fragmentValueListener.OnFragmentValue(1, 0);
                }
                break;
            case R.id.avatar_view://头像
                // The popup is built once and reused, and the camera case later reads its captured
                // file.
                if (photoPopupWindow == null) {
                    photoPopupWindow = new PhotoPopupWindow(this);
                }

                photoPopupWindow.showAtBottom(getActivity());
                break;
        }
    }

    @Override
    public void onParseSuccess(int tag, Object object, boolean next, Object callBackData) {
        super.onParseSuccess(tag, object, next, callBackData);
        switch (tag) {
            case USER_S_INFO://用户信息
                accountVo = (AccountVo) object;
                // An empty mobile or email shows the please-bind text instead.
                infoBinding.mobile.setContent(TextUtils.isEmpty(accountVo.getMobile()) ? getString(R.string.please_bind) : accountVo.getMobile());
                infoBinding.email.setContent(TextUtils.isEmpty(accountVo.getMail()) ? getString(R.string.please_bind) : accountVo.getMail());
                break;
            case USER_S_NICKNAME://修改昵称
                // A true reply means success, and the name kept in the field is applied and saved.
                if ((boolean) object) {
                    userVo.setNickname(nickname);
                    getApp().getAccount().saveUser(userVo);
                    infoBinding.nickname.setContent(userVo.getNickname());
                }
                break;
            case USER_S_AVATAR://修改头像
                // The avatar reply is cast straight to a String and used as the new avatar without
                // a success check.
                String avatar = (String) object;
                userVo.setAvatar(avatar);
                ImageShowUtils.getInstance().loadCirclePicture(userVo.getAvatar(), infoBinding.userAvatar);
                getApp().getAccount().saveUser(userVo);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTOS://拍照
                    // Each camera or gallery result gets a fresh file as the crop target. The crop
                    // source is the popup's captured file here, or the picked Uri below.
                    file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                    uri = FileUtils.getUri(getContext(), photoPopupWindow.getFile());
                    ImageUtils.cutPhoto(uri, 200, file, this);
                    break;
                case PICK_PHOTOS://相册
                    file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                    // A gallery result must carry a non-null Intent, because its Uri is read
                    // directly.
                    uri = data.getData();
                    ImageUtils.cutPhoto(uri, 200, file, this);
                    break;
                case CROP_PHOTO://裁剪
                    // Uploads whichever file the last camera or gallery result set as the crop
                    // target.
                    new AvatarReq(this, this, this, file);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBindingAccountEvent(BindingAccountEvent event) {
        // Fetches again so a newly bound mobile or email replaces the please-bind text.
        new UserInfoReq(this, this, this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
