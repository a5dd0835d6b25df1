/*
 * Changes only the final measuring step of a vertical LinearLayoutManager. When setMaxHeight has
 * set a positive pixel limit, the height spec is replaced by an AT_MOST spec of that size. The
 * default of zero leaves measuring unchanged.
 */
package com.dalnevik.dancy.weight.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 纵向列表, 高度随内容但不超过 maxHeight(px), 超出部分滚动
 */
public class MaxHeightLayoutManager extends LinearLayoutManager {
    private int maxHeight;

    public MaxHeightLayoutManager(Context context) {
        super(context);
    }

    public MaxHeightLayoutManager setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The incoming heightSpec is discarded, including any limit from the parent. AT_MOST
            // still lets the list end shorter than the cap when its content is small.
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.setMeasuredDimension(childrenBounds, widthSpec, heightSpec);
    }
}
