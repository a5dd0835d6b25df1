/*
 * Callback through which a fragment hands a typed value to its activity.
 */
package com.vallato.frame.ui;

/**
 * fragment 向所在活动传值
 */
public interface OnFragmentValueListener {
    void OnFragmentValue(int type, Object value);
}
