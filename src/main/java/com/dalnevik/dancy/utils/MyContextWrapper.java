/*
 * Builds a Context whose resources follow the language stored on the current account. It copies
 * the base configuration and replaces only its locale.
 */
package com.dalnevik.dancy.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.dalnevik.dancy.app.DancyApplication;

import java.util.Locale;

/**
 * 语言切换: 按账号保存的语言("CN" 为简体中文, 其他为英文)生成页面的 Context
 */
public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context) {
        String language = DancyApplication.getInstance().getAccount().getLanguage();
        // Any value other than CN, including null, selects English.
        Locale locale = TextUtils.equals(language, "CN") ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // createConfigurationContext leaves the base context's own configuration unchanged.
        return new MyContextWrapper(context.createConfigurationContext(configuration));
    }
}
