/*
 * Runs a paged device search by keyword against fragrance/search.do and delivers a list of Device
 * to the parse observer. Pages count from 0 here: the constructor resets the page, loadFirstPage
 * asks for page 0, and setting a keyword starts that first page.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

public class SearchReq extends BeanListRequest<BaseVo<List<Device>>> {

    private String keyword;

    public SearchReq(OnParseObserver<? super BaseVo<List<Device>>> observer, OnFailSessionObserver onFailSessionObserver) {
        // No load observer is registered for searches.
        super(null, observer, onFailSessionObserver);
        // Overrides the parent's default of 1, which the field initializer set before this line
        // ran.
        mPageId=0;
    }

    /**
     * Each keyword change sends its first page at once.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadFirstPage();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
        params.add(new NameValueParams("keyword",keyword));
    }

    @Override
    public void loadFirstPage() {
        // Page 0 is the first page here, so loadNextPage then asks for page 1; any size set by an
        // earlier loadPage(page, size) call is kept.
        loadPage(0);
    }

    @Override
    public String getApi() {
        return "fragrance/search.do";
    }
}
