/*
 * Gives a wheel its items by count, index and reverse lookup.
 */
package com.dalnevik.dancy.weight.view.wheelview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
