package com.dalnevik.dancy.interfaces;

/**
 * 对话框确认回调: 输入的内容、选中项, 或按钮文字 "确定"/"取消"
 */
public interface OnDefiniteListener {
    void onOnDefinite(String content);
}
