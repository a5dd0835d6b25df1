/*
 * Gives a SwipeRefreshLayout the app's spinner look: it cycles three resource colors, with
 * colorPrimary listed twice, at the default spinner size.
 */
package com.dalnevik.dancy.utils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;

public class ViewUtils {
    public static void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.c_3333ff), AppUtils.getColor(R.color.colorPrimary), AppUtils.getColor(R.color.colorPrimary));
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }
}
