/*
 * Launch and login host: it shows a welcome view and then either opens login fragments or forwards
 * a logged-in user to MainActivity. Login fragments report through OnFragmentValue with a numeric
 * type that picks the next fragment, which opens with an animation. When a kick-out has set the
 * app's logout flag, onResume clears it, calls keepActivity for this class and shows an error
 * dialog. Google sign-in results come back in onActivityResult and are passed to GoogleLoginUtils.
 */
package com.dalnevik.dancy.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.ActivityManagerUtils;
import com.vallato.frame.utils.FragmentUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.config.Constant;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.base.BaseRequetActivity;
import com.dalnevik.dancy.ui.frament.account.BindingFrament;
import com.dalnevik.dancy.ui.frament.account.LoginFrament;
import com.dalnevik.dancy.ui.frament.account.RegionAreaFrament;
import com.dalnevik.dancy.ui.frament.account.SignUpFrament;
import com.dalnevik.dancy.ui.frament.account.TripartiteFrament;
import com.dalnevik.dancy.utils.CountryUtils;
import com.dalnevik.dancy.utils.GoogleLoginUtils;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

public class AccountActivity extends BaseRequetActivity implements OnFragmentValueListener {

    private FragmentUtil mFragmentUtil;
    private View welcomeView;
    private Bundle bundle;
    /**
     * Created during construction on the main thread, so the delayed task runs on the UI thread;
     * onDestroy removes all of its callbacks.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        CountryUtils.get().domain();

        welcomeView = findViewById(R.id.welcome_view);

        // After 1000 ms: with no user or uid <= 0, login opens and the welcome view hides;
        // otherwise MainActivity opens and this screen finishes. mFragmentUtil is created only on
        // the login branch, and OnFragmentValue uses it. Leaving earlier cancels it.
        mHandler.postDelayed(() -> {
            UserVo userVo = getApp().getAccount().getUser();
            if(userVo == null || userVo.getUid() <= 0){
                mFragmentUtil = FragmentUtil.newInstance(AccountActivity.this, R.id.fragment_layout);
                mFragmentUtil.openFragment(LoginFrament.class,null);
                welcomeView.setVisibility(View.GONE);
            }else{
                intentActivity(MainActivity.class);
                finishRight();
            }
        },1000);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing the flag before showing the dialog makes it appear once per kick-out, not on
        // every later resume.
        if(getApp().isLoginOut()){
            getApp().setLoginOut(false);
            ActivityManagerUtils.getInstance().keepActivity(AccountActivity.class);
            ErrorDialog.showDialog(this,getString(R.string.account_number_login_point));
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void OnFragmentValue(int type,Object object) {

        // The bundle is created once and reused, so type 1 overwrites "TYPE" on the same instance
        // each time. Types 2 to 4 don't touch it, and any other type does nothing.
        if(bundle == null) bundle = new Bundle();
        switch (type){
            // object must be an Integer here: another type throws ClassCastException, and null
            // fails on unboxing.
            case 1:bundle.putInt("TYPE",(int)object);mFragmentUtil.openAnimatorFragment(SignUpFrament.class,bundle);break;
            case 2:mFragmentUtil.openAnimatorFragment(TripartiteFrament.class,(Bundle) object);break;
            case 3:mFragmentUtil.openAnimatorFragment(RegionAreaFrament.class,null);break;
            case 4:mFragmentUtil.openAnimatorFragment(BindingFrament.class,null);break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            // Only the Google login request code is handled; any other request code is ignored
            // after super.
            case Constant.GOOGLE_LOGIN_CODE:Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                GoogleLoginUtils.getInstance().handleSignInResult(task);break;
        }
    }
}
