/*
 * Works out a country code for the device and, unless it is CN, asks the server for that country's
 * domain record. domain() first takes the stored domain from the account. It then maps the time
 * zone ID to a country on a new thread, using a list from the assets, or uses the locale's country
 * when there is no ID. When that is done it posts to a main-thread Handler, which sends a
 * DomainReq with this object as its observer. onParseSuccess then saves or removes the account's
 * domain.
 */
package com.dalnevik.dancy.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.bean.account.DomainVo;
import com.dalnevik.dancy.request.account.DomainReq;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class CountryUtils implements OnParseObserver<Object> {

    public static CountryUtils instance;
    private List<String> jsonList;//time数据
    private String country;
    private DomainVo domainVo;

    public static CountryUtils get() {
        if (instance == null) {
            instance = new CountryUtils();
        }
        return instance;
    }

    public String getCountry() {
        return TextUtils.isEmpty(country) ? "HK" : country;
    }

    public boolean isCn() {
        return TextUtils.equals(getCountry(), "CN");
    }

    public void domain() {
        // Read before resolving starts, so getDomain() returns the stored value at once while the
        // request is still running.
        domainVo = DancyApplication.getInstance().getAccount().getDomain();
        new Thread(() -> {
                    String id = getTimeZoneId();
                    if (TextUtils.isEmpty(id)) {
                        country = country(DancyApplication.getInstance());
                    } else {
                        // The asset list is parsed once and kept in jsonList; it is read again
                        // only when it is null or empty.
                        if (jsonList == null || jsonList.size() == 0) {
                            Gson gson = new Gson();
                            //解析JSON字符串
                            String json_data = FileUtils.getAssetsFile(DancyApplication.getInstance(), "timezone.json");
                            jsonList = gson.fromJson(json_data, new TypeToken<List<String>>() {
                            }.getType());
                        }
                        if (jsonList != null && jsonList.size() > 0) {
                            for (String time : jsonList) {
                                // This is a substring match and the first entry wins: with the ID
                                // "Area/City", the entry "AB-Area/City" gives "AB", the text
                                // before the first hyphen. If nothing matches, country keeps its
                                // earlier value, which may be null, and then getCountry() gives
                                // HK.
                                if (time.contains(id)) {
                                    String[] parts = time.split("-");
                                    country = parts[0];
                                    break;
                                }
                            }
                        }
                    }
                    mHandler.sendEmptyMessage(0);
                }
        ).start();
    }

    public DomainVo getDomain() {
        return domainVo;
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Because isCn() applies the "HK" fallback, an unresolved country still sends a
            // request, for HK.
            if (!isCn()) {
                new DomainReq(CountryUtils.this, getCountry());
            }
        }
    };

    /**
     * On API 24 and later, the first entry of the locale list replaces the value read from the
     * older single locale field.
     */
    private String country(Context context) {
        String country = context.getResources().getConfiguration().locale.getCountry();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        return country;
    }

    private String getTimeZoneId() {
        String id = TimeZone.getDefault().getID();
        if (TextUtils.isEmpty(id)) {
            id = Calendar.getInstance().getTimeZone().getID();
        }
        return id;
    }

    @Override
    public void onParseSuccess(int tag, Object obj, boolean isNext, Object callBackData) {
        // A null result clears the account's stored domain; tag, isNext and callBackData are not
        // used.
        if (obj != null) {
            domainVo = (DomainVo) obj;
            DancyApplication.getInstance().getAccount().setDomain(domainVo);
        } else {
            DancyApplication.getInstance().getAccount().removeDomain();
        }
    }

}
