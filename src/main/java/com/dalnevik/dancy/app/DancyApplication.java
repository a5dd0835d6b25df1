/*
 * Application subclass that publishes itself as a static singleton, starts crash reporting and
 * JPush, reads the language flag, and opens the greenDAO session when the process starts. It also
 * lazily caches the account preferences and the server domain configuration.
 */
package com.dalnevik.dancy.app;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.vallato.frame.VallatoApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.dalnevik.dancy.bean.account.DomainVo;
import com.dalnevik.dancy.db.gen.DaoMaster;
import com.dalnevik.dancy.db.gen.DaoSession;
import com.dalnevik.dancy.db.helper.HMROpenHelper;
import com.dalnevik.dancy.preference.AccountPreferences;

public class DancyApplication extends VallatoApplication {
    private static DancyApplication instance;

    private boolean isCn;

    private AccountPreferences account;

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private boolean loginOut = false;

    private DomainVo domainVo;

    public static DancyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init() so that getInstance() is already non-null for anything reached during
        // the rest of startup. It stays null until onCreate runs.
        instance = this;
        init();
        initDatabase();
    }

    private void init() {
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
        // isCn is read once at startup from the stored language value, and only an exact "CN"
        // counts. Later changes reach it only through setCn.
        isCn = TextUtils.equals(getAccount().getLanguage(), "CN");
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    private void initDatabase() {
        // The session is built from a writable database. getDaoSession() returns null until this
        // has run in onCreate.
        HMROpenHelper helper = new HMROpenHelper(this, "danq-db", null);
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    /**
     * The preferences wrapper is built on first use and then shared by every later caller.
     */
    public AccountPreferences getAccount() {
        if (account == null) {
            account = new AccountPreferences(this);
        }
        return account;
    }

    public boolean isCn() {
        return isCn;
    }

    public void setCn(boolean isCn) {
        this.isCn = isCn;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public long getUid() {
        // Returns 0 when no user is stored, so callers can treat 0 as not logged in.
        return getAccount().getUser() == null ? 0 : getAccount().getUser().getUid();
    }

    public void setLoginOut(boolean loginOut) {
        this.loginOut = loginOut;
    }

    public boolean isLoginOut() {
        return loginOut;
    }

    public String getDomain() {
        // The stored domain is loaded only while the cache is null. Once loaded, later preference
        // changes are not seen here. If nothing is stored, both getters return "" and retry the
        // load on the next call.
        if (domainVo == null) {
            domainVo = getAccount().getDomain();
        }
        return domainVo != null ? domainVo.getDomain() : "";
    }

    public String getIotDomain() {
        if (domainVo == null) {
            domainVo = getAccount().getDomain();
        }
        return domainVo != null ? domainVo.getIotDomain() : "";
    }

}
