/*
 * Base adapter for lists loaded page by page from a BeanListRequest. The constructor attaches it
 * to the RecyclerView and swipe layout and registers it as the loader's load, fail and parse
 * observer. It then requests the first page with the spinner showing. The spinner state also acts
 * as the mode flag: a parse result replaces the data while refreshing and is appended otherwise.
 * Pull-to-refresh and refresh() reload the first page, load-more asks for the next page, and the
 * last isNext decides whether load-more stays on.
 */
package com.dalnevik.dancy.adapter.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.pull.inter.OnLoadMoreListener;
import com.vallato.frame.utils.TostUtils;
import com.dalnevik.dancy.request.base.BeanListRequest;
import com.dalnevik.dancy.utils.ViewUtils;

import java.util.List;

/**
 * ClassName：PageAdapter
 */
public abstract class PageAdapter<T, P extends BeanListRequest, H extends BaseViewHolder> extends BaseHolderAdapter<T, H>
        implements LoadObserver, OnParseObserver<List<T>>, OnFailSessionObserver, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Kept from the last parse so onLoadFinishObserver can apply the same load-more state.
     */
    private boolean isNext = false;
    public P pageLoader;
    protected SwipeRefreshLayout swipeRefresh;
    protected RecyclerView recyclerView;

    public PageAdapter(SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, P pageLoader) {
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.pageLoader = pageLoader;
        recyclerView.setAdapter(this);
        swipeRefresh.setOnRefreshListener(this);
        setOnLoadMoreListener(this);
        // The spinner is turned on before the first load starts, so the first result counts as a
        // refresh and replaces the data.
        swipeRefresh.setRefreshing(true);
        registerLoader(pageLoader);
        ViewUtils.setSwipeRefreshLayout(swipeRefresh);
    }

    private void registerLoader(P pageLoader) {
        pageLoader.registerLoadObserver(this);
        pageLoader.registerFailObserver(this);
        pageLoader.registerParserObserver(this);
        pageLoader.loadFirstPage();
    }

    @Override
    public void onPreLoadObserver() {//请求网络之前
    }

    @Override
    public void onLoadFinishObserver() {//请求成功并解析成功
        swipeRefresh.setRefreshing(false);
        setEnableLoadMore(isNext);
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        swipeRefresh.setRefreshing(false);
        // After a failure load-more stays off until a later successful parse turns it back on.
        setEnableLoadMore(false);
        TostUtils.showLongToast(swipeRefresh.getContext(), errorInfo);
    }

    @Override
    public void onParseSuccess(int id, List<T> ts, boolean isNext, Object callBackData) {//解析成功
        // For example, a pull-to-refresh leaves the spinner on, so setNewData replaces the list. A
        // load-more request runs with the spinner off, so addData appends the page.
        if (swipeRefresh.isRefreshing()) {
            setNewData(ts);
        } else {
            addData(ts);
        }
        swipeRefresh.setRefreshing(false);
        setEnableLoadMore(isNext);
        this.isNext = isNext;
    }

    @Override
    public void onRefresh() {
        // The swipe layout has already shown its own spinner here, so the first page replaces the
        // data.
        pageLoader.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        pageLoader.loadNextPage();
    }

    public void refresh() {
        // Turning the spinner on first makes the result of this load replace the list instead of
        // being appended.
        swipeRefresh.setRefreshing(true);
        pageLoader.loadFirstPage();
    }
}
