/*
 * Builds a two-tab pager of record lists, holding either authorization records or transfer records
 * as chosen by the "TYPE" argument, and lets the user delete the records of the visible tab. The
 * title-bar delete icon opens a confirm dialog. On confirmation, onOnDefinite sends a delete
 * request carrying the selected tab index, and onParseSuccess refreshes the child fragment at that
 * same index. Children and tab titles share indices through the adapter, so one tab position picks
 * both the request scope and the list to refresh.
 */
package com.dalnevik.dancy.ui.frament.me;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.PageFragmentAdapter;
import com.dalnevik.dancy.databinding.FragmentRecordBinding;
import com.dalnevik.dancy.interfaces.OnDefiniteListener;
import com.dalnevik.dancy.request.auth.AuthDeleteRecordReq;
import com.dalnevik.dancy.request.shift.DeleteTransferReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.ui.frament.authorize.AuthorizeRecoreFrament;
import com.dalnevik.dancy.ui.frament.shift.ShiftRecordFragment;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @instructions 设备授权转让记录
 */
public class RecordFrament extends BaseRequestFrament implements View.OnClickListener, OnDefiniteListener {

    private FragmentRecordBinding recordBinding;
    private PageFragmentAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();
    private int type = 0;
    private List<String> titles;
    @Override
    public void init() {
        recordBinding = (FragmentRecordBinding) binding;
        // Requires an arguments bundle. A missing "TYPE" key yields 0, which is authorization
        // mode.
        type = getArguments().getInt("TYPE", 0);
        recordBinding.titleBar.setOther(R.drawable.ic_delete,this);
        // Both modes use the same titles: index 0 pairs with the setType(0) child and index 1 with
        // the setType(1) child.
        titles = Arrays.asList(AppUtils.getArray(getContext(), R.array.authorize_record_array));
        // Type 0 creates AuthorizeRecoreFrament children and any other value creates
        // ShiftRecordFragment children, which decides which cast in onParseSuccess applies.
        if (type == 0) {
            recordBinding.titleBar.setTitle(AppUtils.getString(getContext(), R.string.authorize_record));
            fragments.add(new AuthorizeRecoreFrament().setType(0));
            fragments.add(new AuthorizeRecoreFrament().setType(1));
        } else {
            recordBinding.titleBar.setTitle(AppUtils.getString(getContext(), R.string.shift_record));
            fragments.add(new ShiftRecordFragment().setType(0));
            fragments.add(new ShiftRecordFragment().setType(1));
        }
        pagerAdapter = new PageFragmentAdapter(getChildFragmentManager(), fragments, titles);
        recordBinding.viewPage.setAdapter(pagerAdapter);
        recordBinding.tabLayout.setupWithViewPager(recordBinding.viewPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_other:
                String msg="";
                if (recordBinding.tabLayout.getSelectedTabPosition()==0){
                    // Example: with type 1 and tab 0 selected the message is my_transfer_delete;
                    // with tab 1 it is transfer_me_delete.
                    msg=getString(type==0?R.string.my_authorize_delete:R.string.my_transfer_delete);
                }else {
                    msg=getString(type==0?R.string.authorize_me_delete:R.string.transfer_me_delete);
                }
                ErrorDialog.showCancelDialog(getContext(),msg,this);
                break;
        }
    }

    @Override
    public void onOnDefinite(String content) {
        // Only the content "确定" starts a deletion; any other content passed back by the dialog
        // does nothing.
        if (TextUtils.equals(content, "确定")) {
            // Type 1 sends the transfer delete and any other value sends the authorization delete,
            // each with the selected tab index as its last argument.
            if (type==1){//转让记录
                new DeleteTransferReq(this,this,this,recordBinding.tabLayout.getSelectedTabPosition());
            }else {//授权记录
                new AuthDeleteRecordReq(this,this,this,recordBinding.tabLayout.getSelectedTabPosition());
            }
        }
    }

    @Override
    public void onParseSuccess(int tag, Object result, boolean hasNext, Object callBackData) {
        super.onParseSuccess(tag, result, hasNext, callBackData);
        switch (tag){
            // The selected tab is read again when the response arrives; it is not stored when the
            // request is sent.
            case AuthDeleteRecordReq.HASH_CODE:
                ((AuthorizeRecoreFrament)fragments.get(recordBinding.tabLayout.getSelectedTabPosition())).authRefresh();
                break;
            // In transfer mode every child is a ShiftRecordFragment, so this cast matches the
            // children built in init.
            case DeleteTransferReq.HASH_CODE:
                ((ShiftRecordFragment)fragments.get(recordBinding.tabLayout.getSelectedTabPosition())).transferRefresh();
                break;
        }
    }
}
