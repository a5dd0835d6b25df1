/*
 * Lists authorization records in a refreshable list and picks the data request by type: 0 loads
 * MyAuthReq, and any other value loads AuthToMeReq. The adapter passes deletes back through
 * OnDeleteListener. A record leaves the list only after the server confirms the delete.
 */
package com.dalnevik.dancy.ui.frament.authorize;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.authorize.AuthorizeRecordAdapter;
import com.dalnevik.dancy.bean.authorize.AuthorizeVo;
import com.dalnevik.dancy.databinding.ActivityRecyclerBinding;
import com.dalnevik.dancy.interfaces.OnDeleteListener;
import com.dalnevik.dancy.request.auth.AuthToMeReq;
import com.dalnevik.dancy.request.auth.DeleteAutoReq;
import com.dalnevik.dancy.request.auth.DeleteByAuidReq;
import com.dalnevik.dancy.request.auth.MyAuthReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;

public class AuthorizeRecoreFrament extends BaseRequestFrament implements OnDeleteListener {

    private ActivityRecyclerBinding recyclerBinding;
    private AuthorizeRecordAdapter authorizeRecordAdapter;
    private int type = 0;
    private AuthorizeVo authorizeVo;

    /**
     * Must be called before init, because init reads type once to pick the request; it returns
     * this so calls can be chained.
     */
    public AuthorizeRecoreFrament setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void init() {
        recyclerBinding = (ActivityRecyclerBinding) binding;
        recyclerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the swipe layout, the list, the request and this listener, and runs
        // the loading itself; authRefresh only asks it to refresh.
        authorizeRecordAdapter = new AuthorizeRecordAdapter(recyclerBinding.swipeRefresh, recyclerBinding.recyclerView
                , type == 0 ? new MyAuthReq() : new AuthToMeReq(), type, this);
    }

    public void authRefresh() {
        authorizeRecordAdapter.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void onDelete(Object o) {
        // Only the latest target is kept; when a delete is confirmed, onParseSuccess removes
        // whatever this field then holds.
        authorizeVo = (AuthorizeVo) o;
        // Cancelled records go through DeleteAutoReq with the nid followed by a comma, plus the
        // uid; all other records are deleted by auid.
        if (authorizeVo.isCancel()) {
            new DeleteAutoReq(this, this, this, authorizeVo.getNid() + ",", authorizeVo.getUid());
        } else {
            new DeleteByAuidReq(this, this, this, authorizeVo.getAuid());
        }
    }

    @Override
    public void onParseSuccess(int tag, Object response, boolean isCache, Object mObject) {
        super.onParseSuccess(tag, response, isCache, mObject);
        switch (tag) {
            case DeleteAutoReq.HASH_CODE:
            case DeleteByAuidReq.HASH_CODE:
                // Both delete requests reply with a boolean; false leaves the item in the list.
                if ((boolean) response) {
                    authorizeRecordAdapter.remove(authorizeVo);
                }
                break;
        }
    }
}
