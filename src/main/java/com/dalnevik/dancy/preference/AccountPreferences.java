/*
 * Keeps the account's data in the private "user" SharedPreferences file through the BasePreference
 * helpers. This covers the username, a salted PBKDF2 hash of the password, the area code, language
 * and app code, and the user and domain objects stored as Gson JSON. setPassword hashes with a
 * fresh salt, and isPassword checks a password again using the salt already stored. The
 * constructor rewrites any stored password that is not yet in salt:hash form. clean wipes the file
 * but first reads, and afterwards rewrites, the credentials, area code, language and domain.
 */
package com.dalnevik.dancy.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.vallato.frame.data.BasePreference;
import com.vallato.frame.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnevik.dancy.bean.account.DomainVo;
import com.dalnevik.dancy.bean.user.UserVo;

import java.security.GeneralSecurityException;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class AccountPreferences extends BasePreference {

    private String USERNAME = "username";
    private String PASSWORD = "password";
    private String AREA_CODE = "area_code";
    private String USER_JSON = "user_json";
    private String ROTE = "rote";
    private String APP_CODE = "app_code";
    private String LANGUAGE = "language";
    private String DOMAIN_JSON = "domain_json";
    /**
     * A salt is a random UUID's text.
     */
    private static final int SALT_LENGTH = 36;

    public AccountPreferences(Context context) {
        super(context);
        // A password kept in plain text by an earlier version is replaced by its hash.
        String password = getPassword();
        // A hashed value has its ':' at index 36, right after the UUID salt; a plain value such as
        // "abc" gives -1 and is hashed here. An empty value is left as it is, matching
        // setPassword.
        if (!password.isEmpty() && password.indexOf(':') != SALT_LENGTH) setPassword(password);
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

    /**
     * Only a salted hash of the password is kept ("salt:hash"), never the password itself; an
     * empty password is kept as it is.
     */
    public void setPassword(String password) {
        // Each call draws a new random salt, so saving the same password twice stores two
        // different strings.
        editString(PASSWORD, TextUtils.isEmpty(password) ? password : hash(password, UUID.randomUUID().toString()));
    }

    public String getPassword() {
        return getString(PASSWORD);
    }

    /**
     * Whether the password is the one kept by setPassword; with none kept, only an empty one is.
     */
    public boolean isPassword(String password) {
        String stored = getPassword();
        // Example: with nothing stored, "" gives true and "abc" gives false; with a hash stored,
        // an empty input gives false.
        if (TextUtils.isEmpty(stored) || TextUtils.isEmpty(password)) return TextUtils.equals(password, stored);
        // The first 36 characters of the stored "salt:hash" are the salt. Hashing the input with
        // that salt rebuilds the whole stored string only when the password matches.
        return TextUtils.equals(hash(password, stored.substring(0, SALT_LENGTH)), stored);
    }

    private static String hash(String password, String salt) {
        try {
            // PBKDF2 with HMAC-SHA1 runs 10000 iterations for a 256-bit key, so the encoded part
            // is 32 bytes, or 44 Base64 characters with no line breaks. Stored hashes only verify
            // while these settings stay the same.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt.getBytes(), 10000, 256)).getEncoded();
            return salt + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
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
        // commit writes the clear at once, before the saved values are written back.
        getEdit().clear().commit();
        // The password is written raw rather than through setPassword, which would hash the value
        // that is already hashed.
        editString(PASSWORD, password);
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
            // When no language is stored, the default is chosen from AppUtils.isCN() and saved, so
            // later calls return the same value.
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
            // Empty text and JSON that Gson cannot parse both end in null, so callers must handle
            // a missing domain.
            if (!TextUtils.isEmpty(domainStr)) {
                return new Gson().fromJson(getString(DOMAIN_JSON), new TypeToken<DomainVo>() {
                }.getType());
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
