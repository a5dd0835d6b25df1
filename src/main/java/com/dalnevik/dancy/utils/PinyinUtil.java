/*
 * Turns Chinese characters into pinyin initials using pinyin4j, with lowercase output and no
 * tones. getPinyin(Character) gives only the first letter of a character's first reading. The
 * other two methods build on it: one returns a single uppercase index letter, the other a
 * separated string of initials.
 */
package com.dalnevik.dancy.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

    private final static HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();

    static {
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * Only the first character is used, and an empty string throws from charAt. An ASCII letter is
     * uppercased as it is, a Chinese character gives its uppercase initial, and anything else
     * gives null.
     */
    public static Character getFirstLetter(String hanzhi) {
        char c = hanzhi.charAt(0);
        if (isLetter(c)) {
            return Character.toUpperCase(c);
        }
        String sPinyin = getPinyin(c);
        if (sPinyin == null) {// 不是中文
            return null;
        }
        return Character.toUpperCase(sPinyin.charAt(0));
    }

    public static String getPinyin(Character word) {
        String[] pinyin;
        try {
            pinyin = PinyinHelper.toHanyuPinyinStringArray(word, defaultFormat);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new RuntimeException(e.getMessage());
        }
        if (pinyin == null) {// 拼音找不到(不是中文)
            return null;
        }
        return String.valueOf(pinyin[0].charAt(0));
    }

    public static String getPinyin(String hanzhi, String Separator) {
        StringBuilder sb = new StringBuilder();
        for (char c : hanzhi.toCharArray()) {
            String pinyin = getPinyin(c);
            // A non-Chinese character adds no letter, but it still adds a separator once there is
            // output. So Chinese, digit, Chinese joined with "-" gives an initial, then "--", then
            // an initial.
            if (sb.length() > 0) {
                sb.append(Separator);
            }
            if (pinyin != null) {
                sb.append(pinyin);
            }
        }
        return sb.toString();
    }

    public static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
