package com.vallato.frame.pull.provider;

import android.content.Context;

import com.vallato.frame.pull.holder.BaseViewHolder;

import java.util.List;

/**
 * Base for one item type in a multi-type list. Subclasses supply the type id, the layout and the
 * binding. Click and long-click default to doing nothing.
 */
public abstract class BaseItemProvider<T, H extends BaseViewHolder> {
    public Context mContext;
    public List<T> mData;

    //Item 类型
    public abstract int viewType();

    /**
     * layout id
     *
     * @return
     */
    public abstract int layout();

    /**
     * 初始化含数据
     *
     * @param helper
     * @param data
     */
    public abstract void initHolder(H helper, T data, int position);

    /**
     * 可重用的点击
     *
     * @param helper
     * @param data
     */
    public void onClick(H helper, T data, int position) {
    }

    /**
     * 可重用的长按
     *
     * @param helper
     * @param data
     */
    public boolean onLongClick(H helper, T data, int position) {
        // Returning false reports the long press as not consumed.
        return false;
    }
}
