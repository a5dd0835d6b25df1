/*
 * Searches the devices of one group by keyword, returning a BaseVo<List<Device>>. Construction
 * does not start anything. Each setKeyword call stores the new keyword and starts a request, and
 * setNoPageParams sends the keyword with the gid and fixed filter values.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

public class GroupSearchReq extends BeanListRequest<BaseVo<List<Device>>> {
    private String keyword;
    private int gid;

    public GroupSearchReq(OnParseObserver<? super BaseVo<List<Device>>> onParseObserver,
                          OnFailSessionObserver onFailSessionObserver, int gid) {
        super(null, onParseObserver, onFailSessionObserver);
        this.gid = gid;
        // The page counter begins at 0, which matches loadFirstPage, since it also asks for page
        // 0.
        mPageId = 0;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> param) {
        param.add(new NameValueParams("gid", gid));
        param.add(new NameValueParams("keyword", keyword));
        // status, online and tid are always sent as -1, so only gid and keyword vary between
        // searches.
        param.add(new NameValueParams("status", -1));
        param.add(new NameValueParams("online", -1));
        param.add(new NameValueParams("tid", -1));
    }

    @Override
    public void loadFirstPage() {
        // Requests page 0 explicitly. If this runs before setKeyword, the keyword is still null.
        loadPage(0);
    }

    @Override
    public String getApi() {
        return "group/groupSearch.do";
    }
}
