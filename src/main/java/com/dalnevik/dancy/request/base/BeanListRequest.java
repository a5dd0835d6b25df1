/*
 * Adds page handling on top of BeanRequest. It keeps a page number and a page size and writes them
 * as the start and size parameters, ahead of any subclass parameters. Its load methods update
 * these values and then start the request. Unlike the single-shot requests, its constructors start
 * nothing, so each load call sends a new request with the current page state.
 */
package com.dalnevik.dancy.request.base;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;

import java.util.List;

public abstract class BeanListRequest<T>  extends BeanRequest<T> {
    /**
     * Pages count from 1 by default; a subclass may reset this, as the search request does by
     * setting 0.
     */
    protected int mPageId = 1;
    protected int mSize = 20;

    /**
     * Passes null for all three observers, for subclasses that are loaded later by page.
     */
    public BeanListRequest() {
        super(null, null, null);
    }

    public BeanListRequest(LoadObserver loadObserver, OnParseObserver<? super T> observer, OnFailSessionObserver onFailSessionObserver) {
        super(loadObserver, observer, onFailSessionObserver);
    }


    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("start", this.mPageId));
        // size is sent as text while start is sent as an int; for example, loadPage(2, 10) sends
        // start=2 and size "10".
        params.add(new NameValueParams("size", this.mSize + ""));
        // Called after the paging pair, so subclass parameters always follow start and size.
        setNoPageParams(params);
    }

    protected abstract void setNoPageParams(List<NameValueParams> params);


    /**
     * 加载指定页数数据
     *
     * @param pageId 页数
     */
    public void loadPage(int pageId) {
        // Any size set by an earlier loadPage(pageId, size) call is kept.
        this.mPageId = pageId;
        this.startRequest();
    }

    /**
     * 加载指定页数和数量数据
     *
     * @param pageId 页数
     * @param size   数量
     */
    public void loadPage(int pageId, int size) {
        this.mPageId = pageId;
        this.mSize = size;
        this.startRequest();
    }

    /**
     * 加载第一页数据
     */
    public void loadFirstPage() {
        this.loadPage(1);
    }

    /**
     * 加载下一页数据
     */
    public void loadNextPage() {
        // Counts from the stored page, so after page 3 has been loaded this asks for page 4; it
        // does not check whether more data exists.
        this.loadPage(mPageId + 1);
    }
}
