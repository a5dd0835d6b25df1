/*
 * Switches the app language between Chinese and English through a radio group and a confirm
 * button. The account's stored code preselects the radio. Confirming writes the new code back to
 * the account, updates the app's Chinese flag and recreates activities so the change shows.
 */
package com.dalnevik.dancy.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.utils.ActivityManagerUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.databinding.ActivitySystemLanguageBinding;
import com.dalnevik.dancy.ui.base.BaseActivity;

/**
 * @ Function        系统语言
 */
public class SystemLanguageActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySystemLanguageBinding languageBinding;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageBinding = DataBindingUtil.setContentView(this, R.layout.activity_system_language);
        languageBinding.btnConfirmSwitch.setOnClickListener(this);
        language = getApp().getAccount().getLanguage();
        // Any stored value other than "CN", including null, preselects English, since
        // TextUtils.equals accepts null.
        languageBinding.languageGroup.check(TextUtils.equals(language, "CN") ? R.id.radio_chinese : R.id.radio_english);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm_switch) {
            showDialog();
            // Only two codes are produced: the Chinese radio gives "CN" and every other choice
            // gives "EN".
            language = languageBinding.languageGroup.getCheckedRadioButtonId() == R.id.radio_chinese ? "CN" : "EN";
            getApp().getAccount().setLanguage(language);
            getApp().setCn(languageBinding.languageGroup.getCheckedRadioButtonId() == R.id.radio_chinese);
            // This runs after both the account code and the flag are set, so recreated screens
            // read the new language.
            ActivityManagerUtils.getInstance().activityRecreate();
            dismissDialog();
            showLongToast(R.string.success);
        }
    }
}
