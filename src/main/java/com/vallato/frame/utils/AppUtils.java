/*
 * Static helpers for resources, package info, the soft keyboard, the system language and starting
 * other apps. Methods without a Context parameter use the application context from
 * VallatoApplication; the rest use the context passed in. Intents are started with
 * FLAG_ACTIVITY_NEW_TASK, so a non-activity context works as well.
 */
package com.vallato.frame.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.vallato.frame.VallatoApplication;

import java.util.Locale;

/**
 * 资源与应用工具
 */
public class AppUtils {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String format(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    public static String[] getArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    /**
     * 已设置边界, 可直接用于 setCompoundDrawables
     */
    public static Drawable getDrawable(int resId) {
        // Uses the application context, so no context argument is needed; the result is null when
        // the resource cannot be loaded.
        Drawable drawable = ContextCompat.getDrawable(VallatoApplication.getAppContext(), resId);
        if (drawable != null) {
            // Sets bounds to the drawable's own size, since setCompoundDrawables draws nothing
            // without bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(VallatoApplication.getAppContext(), resId);
    }

    /**
     * Asks the package manager about this app's own package with no extra flags.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty PackageInfo, so versionName is then null and versionCode 0.
            return new PackageInfo();
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static void hideKeyboard(View view) {
        // Hides the keyboard for the window that holds the given view, identified by the view's
        // window token.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 系统语言是否为中文
     */
    public static boolean isCN() {
        // Checks only the language code, so every Chinese locale, whatever its region, gives true.
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * 打开应用市场, 没有应用市场时打开下载地址
     */
    public static void toMarket(Context context, String packageName, String url) {
        // Asks for the store page of packageName; NEW_TASK lets this start from a non-activity
        // context.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Used when no installed app handles the market URI; opens the given url instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String number) {
        // ACTION_DIAL only fills the number into the dialer; the user still has to place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
