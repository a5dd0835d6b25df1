package com.dalnevik.dancy.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vallato.frame.data.BasePreference;
import com.vallato.frame.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnevik.dancy.bean.account.DomainVo;
import com.dalnevik.dancy.bean.user.UserVo;

public class AccountPreferences extends BasePreference {

    private String USERNAME = "username";
    private String PASSWORD = "password";
    private String AREA_CODE = "area_code";
    private String USER_JSON = "user_json";
    private String ROTE = "rote";
    private String APP_CODE = "app_code";
    private String LANGUAGE = "language";
    private String DOMAIN_JSON = "domain_json";

    public AccountPreferences(Context context) {
        super(context);
    }

    @Override
    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void setUsername(String username) {
        editString(USERNAME, username);
    }

    public String getUsername() {
        return getString(USERNAME);
    }

    public void setPassword(String password) {
        editString(PASSWORD, password);
    }

    public String getPassword() {
        return getString(PASSWORD);
    }

    public String getAreaCode() {
        return getString(AREA_CODE);
    }

    public void saveUser(UserVo userVo) {
        setUsername(userVo.getUsername());
        editString(USER_JSON, new Gson().toJson(userVo));
    }

    public UserVo getUser() {
        return new Gson().fromJson(getString(USER_JSON), new TypeToken<UserVo>() {
        }.getType());
    }

    /**
     * Clears all stored data except the login credentials, area code, language and domain.
     */
    public void clean() {
        String username = getUsername();
        String password = getPassword();
        String areaCode = getAreaCode();
        String language = getLanguage();
        String domain = getString(DOMAIN_JSON);
        getEdit().clear().commit();
        setPassword(password);
        setUsername(username);
        editString(AREA_CODE, areaCode);
        setLanguage(language);
        editString(DOMAIN_JSON, domain);
    }

    public void setLanguage(String language) {
        editString(LANGUAGE, language);
    }

    public String getLanguage() {
        String languageStr = getString(LANGUAGE);
        if (TextUtils.isEmpty(languageStr)) {
            if (AppUtils.isCN()) {
                languageStr = "CN";
            } else {
                languageStr = "EN";
            }
            setLanguage(languageStr);
        }
        return languageStr;
    }

    public void setAppCode(String appCode) {
        editString(APP_CODE, appCode);
    }

    public String getAppCode() {
        return getString(APP_CODE);
    }

    public void setDomain(DomainVo domainVo) {
        editString(DOMAIN_JSON, new Gson().toJson(domainVo));
    }

    public void removeDomain() {
        cleanTag(DOMAIN_JSON);
    }

    public DomainVo getDomain() {
        String domainStr = getString(DOMAIN_JSON);
        try {
            if (!TextUtils.isEmpty(domainStr)) {
                return new Gson().fromJson(getString(DOMAIN_JSON), new TypeToken<DomainVo>() {
                }.getType());
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
