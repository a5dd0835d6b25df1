/*
 * A callback with no arguments, so a listener learns only that the event happened.
 */
package com.dalnevik.smart.ap;

/**
 * 扫描到AP热点
 */
public interface OnAPSearchListener {

    void onSearch();
}
