package com.dalnevik.dancy.interfaces;

/**
 * 列表项删除回调, obj 为被删除的数据项
 */
public interface OnDeleteListener {
    void onDelete(Object obj);
}
