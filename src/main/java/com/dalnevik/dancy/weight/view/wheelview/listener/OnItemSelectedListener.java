/*
 * Callback that receives the index of a wheel's selected item.
 */
package com.dalnevik.dancy.weight.view.wheelview.listener;

/**
 * 数据项选中的监听回调
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
