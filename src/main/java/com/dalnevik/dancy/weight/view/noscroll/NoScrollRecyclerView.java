/*
 * Measures a RecyclerView tall enough for all of its content and turns off nested scrolling, so an
 * enclosing scroll container does all the scrolling.
 */
package com.dalnevik.dancy.weight.view.noscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在 ScrollView 里的列表: 高度展开到全部内容, 自身不滚动
 */
public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A shifted MAX_VALUE fits into a MeasureSpec's size bits, so this AT_MOST spec is
        // effectively unbounded and the parent's height limit is ignored.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
