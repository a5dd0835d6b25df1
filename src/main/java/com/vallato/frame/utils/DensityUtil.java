/*
 * Converts dp strings to pixels and reads the screen size in pixels, all from the context's
 * display metrics.
 */
package com.vallato.frame.utils;

import android.content.Context;

/**
 * 尺寸工具
 */
public class DensityUtil {

    /**
     * @param dip 如 "15dip" 或 "15dp"
     */
    public static int dip2px(Context context, String dip) {
        // Strips a trailing "dip" or "dp" and surrounding spaces; "15dp" gives 15. Text that is
        // not a number then throws NumberFormatException.
        float value = Float.parseFloat(dip.replaceAll("(dip|dp)$", "").trim());
        // Adds 0.5 before truncating so positive values round to nearest: 15 dp at density 2.75 is
        // 41.25, plus 0.5 gives 41.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
