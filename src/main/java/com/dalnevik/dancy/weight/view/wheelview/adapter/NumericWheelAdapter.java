/*
 * Presents the integers from minValue to maxValue inclusive, computing each item from its offset
 * instead of storing a list.
 */
package com.dalnevik.dancy.weight.view.wheelview.adapter;

/**
 * 整数区间 [minValue, maxValue] 的滚轮适配器
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // The count is inclusive, so 0 to 59 gives 60 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        return minValue + index;
    }

    @Override
    public int indexOf(Integer o) {
        // This is the inverse of getItem: 2023 with a minValue of 2000 gives 23.
        return o - minValue;
    }
}
