/*
 * Lists transfer records in a pull-to-refresh RecyclerView, loading through MyTranferRecordReq
 * when type is 0 and through TranferToMeRecordReq otherwise. RecordFrament creates two of these
 * and calls transferRefresh after its bulk delete. A long press stores the pressed ShiftVo and
 * asks for confirmation. Confirming sends TransferDeleteReq with that record's tid, and a true
 * result removes the same object from the adapter.
 */
package com.dalnevik.dancy.ui.frament.shift;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.inter.OnItemLongClickListener;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.authorize.ShiftRecordAdapter;
import com.dalnevik.dancy.bean.shift.ShiftVo;
import com.dalnevik.dancy.databinding.ActivityRecyclerBinding;
import com.dalnevik.dancy.interfaces.OnDefiniteListener;
import com.dalnevik.dancy.request.shift.MyTranferRecordReq;
import com.dalnevik.dancy.request.shift.TranferToMeRecordReq;
import com.dalnevik.dancy.request.shift.TransferDeleteReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

public class ShiftRecordFragment extends BaseRequestFrament implements OnItemLongClickListener, OnDefiniteListener {
    private ActivityRecyclerBinding recyclerBinding;
    private int type = 0;
    private ShiftRecordAdapter shiftRecordAdapter;
    private ShiftVo shiftVo;

    /**
     * Must be called before init, because type is read only when the adapter is built; it returns
     * this so it can be chained onto the constructor.
     */
    public ShiftRecordFragment setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void init() {
        recyclerBinding = (ActivityRecyclerBinding) binding;
        recyclerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shiftRecordAdapter = new ShiftRecordAdapter(recyclerBinding.swipeRefresh, recyclerBinding.recyclerView, type == 0 ? new MyTranferRecordReq() : new TranferToMeRecordReq(), type);
        shiftRecordAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    public void transferRefresh(){
        shiftRecordAdapter.refresh();
    }

    @Override
    public boolean onItemLongClick(BaseMoreAdapter adapter, View view, int position) {
        // Kept in a field because the dialog callback carries no position; a later long press
        // replaces it before confirmation.
        shiftVo= shiftRecordAdapter.getData().get(position);
        ErrorDialog.showCancelDialog(getContext(),getString(R.string.delete_record),this);
        return false;
    }

    @Override
    public void onOnDefinite(String content) {
        if (TextUtils.equals(content, "确定")) {
            // Deletes the record stored by the most recent long press.
            new TransferDeleteReq(this,this,this,shiftVo.getTid());
        }
    }

    @Override
    public void onParseSuccess(int tag, Object result, boolean hasNext, Object callBackData) {
        super.onParseSuccess(tag, result, hasNext, callBackData);
        switch (tag){
            case TransferDeleteReq.HASH_CODE:
                // Expects the parsed result to be a Boolean; false leaves the list unchanged.
                boolean suc= (Boolean) result;
                if (suc) {
                    // Removes by the stored object rather than by the pressed position.
                    shiftRecordAdapter.remove(shiftVo);
                }
                break;
        }
    }
}
