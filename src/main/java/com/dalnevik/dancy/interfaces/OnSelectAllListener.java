package com.dalnevik.dancy.interfaces;

/**
 * 设备多选回调
 */
public interface OnSelectAllListener {
    /**
     * 选中项变化, selectAll 表示是否已全部选中
     */
    void onSelectAll(boolean selectAll);

    /**
     * 长按进入多选模式
     */
    void onOpenAll();
}
