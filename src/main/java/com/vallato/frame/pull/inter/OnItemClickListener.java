/*
 * Callback for a row click, giving the adapter, the clicked row view and its adapter position.
 */
package com.vallato.frame.pull.inter;

import android.view.View;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;

/**
 * 列表项点击
 */
public interface OnItemClickListener {
    void onItemClick(BaseMoreAdapter adapter, View view, int position);
}
