/*
 * Base RecyclerView adapter that adds optional row click, row long-click and one-shot load-more.
 * Listeners and the load-more flag are set through setters; onBindViewHolder, which subclasses
 * call through super, attaches the listeners to each row and fires load-more when the last
 * position is bound.
 */
package com.vallato.frame.pull.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.pull.inter.OnItemLongClickListener;
import com.vallato.frame.pull.inter.OnLoadMoreListener;

import java.util.List;

/**
 * 列表适配器基类: 列表项点击、长按和加载更多
 */
public abstract class BaseMoreAdapter<H extends BaseViewHolder> extends RecyclerView.Adapter<H> {
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Cleared again as soon as load-more fires, so setEnableLoadMore(true) must be called again
     * before the next load.
     */
    private boolean enableLoadMore;

    /**
     * The adapter's items, for subclasses to supply.
     */
    public abstract List<?> getData();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * 打开后, 显示到最后一项时加载一次更多
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        // 只在设置了监听时接管列表项的点击, 列表项可以自己处理点击
        if (onItemClickListener != null) {
            // Reads holder.getAdapterPosition() when the click happens rather than the bound
            // position, so the reported index follows rows that moved after binding.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(this, v, holder.getAdapterPosition()));
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> onItemLongClickListener.onItemLongClick(this, v, holder.getAdapterPosition()));
        }
        // Fires only when binding the last row: with 20 items, only when position is 19.
        if (enableLoadMore && onLoadMoreListener != null && position == getItemCount() - 1) {
            // Turned off before posting, so binding the last row again before the load finishes
            // does not fire a second load.
            enableLoadMore = false;
            // Posted to the row view's queue so the listener runs after the current bind instead
            // of inside it.
            holder.itemView.post(onLoadMoreListener::onLoadMore);
        }
    }
}
