/*
 * Whole-string format checks; each returns false for null.
 */
package com.vallato.frame.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtils {

    /**
     * 中国大陆手机号
     */
    public static boolean isMobile(String str) {
        // Eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
        return str != null && Pattern.matches("1[3-9]\\d{9}", str);
    }

    /**
     * 全部为数字
     */
    public static boolean isNumberic(String str) {
        return str != null && Pattern.matches("\\d+", str);
    }

    public static boolean isEmail(String str) {
        return str != null && Pattern.matches("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}", str);
    }
}
