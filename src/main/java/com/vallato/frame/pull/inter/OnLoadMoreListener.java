/*
 * Callback run when the last list row is bound while load-more is on.
 */
package com.vallato.frame.pull.inter;

/**
 * 滑到列表底部时加载更多
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
