/*
 * Transfers the user's devices to another account. The constructor stores the target account, the
 * nids string and the platfrom number, then starts the request at once, sending all three to
 * transfer/transferToOthers.do and expecting a BaseVo carrying a Boolean.
 */
package com.dalnevik.dancy.request.shift;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * 将自己的设备转移给别人
 */

public class TransferToOthersReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 789336309;
    private String account;
    private String nids;
    private int platfrom;

    public TransferToOthersReq(LoadObserver loading, OnParseObserver<? super BaseVo<Boolean>> parse,
                               OnFailSessionObserver fail, String account, String nids, int platfrom) {
        super(loading, parse, fail);
        this.account = account;
        this.nids = nids;
        this.platfrom = platfrom;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // All three parameters are always added in this order. The key is spelled platfrom, the
        // same as the field, so renaming it would change what the server receives.
        params.add(new NameValueParams("account", account));
        params.add(new NameValueParams("nids", nids));
        params.add(new NameValueParams("platfrom", platfrom));
    }

    @Override
    public String getApi() {
        return "transfer/transferToOthers.do";
    }
}
