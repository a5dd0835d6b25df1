/*
 * Wraps one SharedPreferences, chosen by the subclass, with string read, write and remove helpers
 * that commit synchronously.
 */
package com.vallato.frame.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 基类, 子类给出所用的文件
 */
public abstract class BasePreference {
    private SharedPreferences preferences;

    public BasePreference(Context context) {
        // This is called from the constructor, so a subclass's getPreferences runs before that
        // subclass's own fields are initialized and must not rely on them.
        preferences = getPreferences(context);
    }

    public abstract SharedPreferences getPreferences(Context context);

    protected SharedPreferences.Editor getEdit() {
        return preferences.edit();
    }

    public void editString(String key, String value) {
        getEdit().putString(key, value).commit();
    }

    /**
     * 没有时返回空字符串
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void cleanTag(String key) {
        getEdit().remove(key).commit();
    }
}
