/*
 * Shows transfer records in a paged list, reusing the authorization record row layout with its
 * action button hidden. The type picks the label format: shift_user for 0 and user_shift
 * otherwise. Both are filled with the other party's nickname. Rows show the avatar, nickname and
 * transfer time, and have no click handling.
 */
package com.dalnevik.dancy.adapter.authorize;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.base.PageAdapter;
import com.dalnevik.dancy.bean.shift.ShiftVo;
import com.dalnevik.dancy.databinding.ItemAuthorizeRecordBinding;
import com.dalnevik.dancy.request.base.BeanListRequest;

/**
 * ClassName：ShiftRecordAdapter
 * Describe：转移记录
 */
public class ShiftRecordAdapter extends PageAdapter<ShiftVo, BeanListRequest, ShiftRecordAdapter.Holder> {
    /**
     * 0 selects the shift_user format; any other value selects user_shift.
     */
    private int type;

    public ShiftRecordAdapter(SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
                              BeanListRequest pageLoader, int type) {
        super(swipeRefresh, recyclerView, pageLoader);
        this.type = type;
    }

    @Override
    protected void initHolder(Holder holder, ShiftVo shiftVo, int position) {
        holder.setContent(shiftVo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_authorize_record;
    }


    class Holder extends BaseViewHolder {
        private int format;
        private ItemAuthorizeRecordBinding recordBinding;

        public Holder(View itemView) {
            super(itemView);
            recordBinding = DataBindingUtil.bind(itemView);
            // The shared layout's cancel button has no role for transfers, so it is hidden once
            // when the holder is created.
            recordBinding.btnCancelAuthorize.setVisibility(View.GONE);//隐藏功能按钮
            format = type == 0 ? R.string.shift_user : R.string.user_shift;
        }

        public void setContent(ShiftVo shiftVo) {
            // The logo is the fallback picture; a record without a fragrance object throws here.
            ImageShowUtils.getInstance().loadCirclePicture(shiftVo.getFragrance().getAvator(),
                    recordBinding.deviceAvatar, R.mipmap.ic_logo);
            recordBinding.setName(shiftVo.getFragrance().getNickname());
            recordBinding.setTime(TimeUtils.getTime(shiftVo.getTransferTime()));
            recordBinding.authorizeAccount.setText(AppUtils.format(mContext, format, shiftVo.getOuidNickname()));
        }

    }

}
