package com.dalnevik.dancy.weight.view.wheelview.interfaces;

/**
 * 滚轮实体类接口
 */
public interface IPickerViewData {

    /**
     * 滚轮显示的名称
     */
    String getPickerViewText();
}
