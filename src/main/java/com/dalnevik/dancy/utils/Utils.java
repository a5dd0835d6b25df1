/*
 * Small helpers that check account input and format numbers as text.
 */
package com.dalnevik.dancy.utils;

import android.text.TextUtils;

import com.vallato.frame.utils.StringUtils;
import com.dalnevik.dancy.R;

import java.util.List;

public class Utils {
    /**
     * Returns true when the account is invalid. For the mobile radio, any all-digit number passes,
     * but area "86" must also pass isMobile; any other type is checked as an email address.
     */
    public static boolean isAccount(int type, String area, String account) {
        boolean invalid = true;
        if (type == R.id.radio_mobile) {
            if ((!TextUtils.equals(area, "86") || StringUtils.isMobile(account)) && StringUtils.isNumberic(account)) {
                invalid = false;
            }
        } else {
            invalid = !StringUtils.isEmail(account);
        }
        return invalid;
    }

    //时间转换
    public static String getTime(int time) {
        // The input is in minutes: 125 gives "02:05". Hours do not wrap, so 1500 gives "25:00".
        String hours = String.format("%02d", time / 60);
        String minutes = String.format("%02d", time % 60);
        return hours + ":" + minutes;
    }

    /**
     * Comma-joins the values: [1, 2, 3] gives "1,2,3", and an empty list "".
     */
    public static String getInteger(List<Integer> list) {
        String joined = "";
        for (Integer integer : list) {
            joined += integer + ",";
        }
        return joined.isEmpty() ? joined : joined.substring(0, joined.length() - 1);
    }
}
