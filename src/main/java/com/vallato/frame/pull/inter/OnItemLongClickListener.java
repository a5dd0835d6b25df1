/*
 * Callback for a row long-click; the returned value is passed back to the view's long-click
 * handling.
 */
package com.vallato.frame.pull.inter;

import android.view.View;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;

/**
 * 列表项长按
 */
public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseMoreAdapter adapter, View view, int position);
}
