/*
 * Gives every item the same bottom offset, 10dp converted to pixels once at construction, and no
 * offset on the other three sides.
 */
package com.dalnevik.dancy.weight.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.utils.DensityUtil;

/**
 * 设备宫格的行间距; 列宽由设备项自己按屏宽三等分, 这里不加左右间距
 */
public class DeviceGridDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public DeviceGridDecoration(Context context) {
        space = DensityUtil.dip2px(context, "10dip");
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This is set for every position, so the last row also gets the gap below it.
        outRect.set(0, 0, 0, space);
    }
}
