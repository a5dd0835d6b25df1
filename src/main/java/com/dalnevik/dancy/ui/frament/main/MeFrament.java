/*
 * Shows the profile tab. onResume reloads the current account user into the binding on every show
 * and sends a version check. The reply to that check shows or hides a reminder, and the reminder's
 * visibility decides whether tapping the version row opens the app market. The other rows open
 * screens or dialogs, and sign-out clears the account before going to AccountActivity.
 */
package com.dalnevik.dancy.ui.frament.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.app.ServiceApi;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.config.Constant;
import com.dalnevik.dancy.databinding.FramentMainMeBinding;
import com.dalnevik.dancy.request.jpush.JpushUnBindReq;
import com.dalnevik.dancy.request.user.VersionGetReq;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.dancy.ui.activity.me.AuthorizeManageActivity;
import com.dalnevik.dancy.ui.activity.me.SystemLanguageActivity;
import com.dalnevik.dancy.ui.activity.setting.WebActivity;
import com.dalnevik.dancy.ui.activity.user.PersonalActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

public class MeFrament extends BaseRequestFrament implements View.OnClickListener {

    private UserVo userVo;
    private FramentMainMeBinding meBinding;

    @Override
    public int getLayoutId() {
        return R.layout.frament_main_me;
    }

    @Override
    public void init() {
        meBinding = (FramentMainMeBinding) binding;
        meBinding.setClick(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so changes made on other screens are shown when this tab
        // comes back.
        userVo = getApp().getAccount().getUser();
        meBinding.setUser(userVo);
        // Shows the part after the first underscore: "abc_tom" gives "tom", and "a_b_c" gives "b_c".
        // A name with no underscore is shown whole.
        meBinding.userName.setText(userVo.getUsername().substring(userVo.getUsername().indexOf("_") + 1));
        meBinding.versionDetection.setContent("V" + AppUtils.getVersionName(getContext()));
        ImageShowUtils.getInstance().loadCirclePicture(userVo.getAvatar(), meBinding.imageUserAvatar);
        // A version check is sent on each resume; its reply sets versionRemind in onParseSuccess.
        new VersionGetReq(null, this, this, AppUtils.getVersionCode(getContext()));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_avatar_view://用户
                intentActivity(PersonalActivity.class);
                break;
            case R.id.authorize_manage://授权管理
                intentActivity(AuthorizeManageActivity.class);
                break;
            case R.id.system_language://系统与语言
                intentActivity(SystemLanguageActivity.class);
                break;
            case R.id.btn_sign_out://退出登录
                // Sign-out only runs when the dialog returns the literal confirm text. It sends
                // the unbind request, clears the account, finishes this screen and opens
                // AccountActivity, in that order.
                ErrorDialog.showCancelDialog(getContext(), AppUtils.getString(getContext(), R.string.sign_out_prompt), s -> {
                    if (TextUtils.equals(s, "确定")) {
                        // All three listener arguments are null, so this fragment never sees the
                        // reply to the unbind request.
                        new JpushUnBindReq(null, null, null);
                        getApp().getAccount().clean();
                        finishRight();
                        intentActivity(AccountActivity.class);
                    }
                });
                break;
            case R.id.version_detection://版本检测
                // A tap only does something while the reminder is visible, that is, while the last
                // version check returned a non-empty string.
                if (meBinding.versionRemind.getVisibility() == View.VISIBLE)
                    AppUtils.toMarket(getContext(), getActivity().getPackageName(),
                            ServiceApi.getDownload());
                break;
            case R.id.contact_us://联系我们
                ErrorDialog.showDialog(getContext(),
                        AppUtils.getString(getContext(), R.string.call_phone),
                        Constant.CONSUMER_HOTLINE,
                        s -> AppUtils.callPhone(getContext(), Constant.CONSUMER_HOTLINE));
                break;
            case R.id.company_description://公司简介
                WebActivity.startWebActivity(getContext(),
                        AppUtils.getString(getContext(), R.string.company_description),
                        "http://www.company.example/");
                break;
        }
    }

    @Override
    public void onParseSuccess(int flag, Object object, boolean hasNext, Object callBackData) {
        super.onParseSuccess(flag, object, hasNext, callBackData);
        if (flag == VersionGetReq.HASH_CODE) {//版本检测
            String version = (String) object;
            // Any non-empty string shows the reminder; null or empty hides it.
            meBinding.versionRemind.setVisibility(TextUtils.isEmpty(version) ? View.GONE : View.VISIBLE);
        }
    }
}
