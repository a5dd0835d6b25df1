/*
 * Lists staff accounts, each row showing a circular avatar and the bound StaffVo. Each holder is
 * its binding's click handler. A click opens a cancel/confirm dialog, and only a confirming answer
 * forwards the clicked view's tag to the OnDeleteListener supplied at construction.
 */
package com.dalnevik.dancy.adapter.staff;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.StaffVo;
import com.dalnevik.dancy.databinding.ItemStaffBinding;
import com.dalnevik.dancy.interfaces.OnDeleteListener;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

public class StaffAdapter extends BaseHolderAdapter<StaffVo, StaffAdapter.Holder> {
    private OnDeleteListener onDeleteListener;

    public StaffAdapter(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    protected void initHolder(StaffAdapter.Holder holder, StaffVo staffVo, int position) {
        holder.setContent(staffVo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_staff;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {
        private ItemStaffBinding staffBinding;

        public Holder(View itemView) {
            super(itemView);
            staffBinding = DataBindingUtil.bind(itemView);
            // Which views trigger onClick is decided by the item layout's binding expressions, not
            // here. Every one of those clicks goes to the delete prompt.
            staffBinding.setClick(this);
        }

        public void setContent(final StaffVo staffVo) {
            ImageShowUtils.getInstance().loadCirclePicture(staffVo.getAvatar(), staffBinding.staffAvatar);
            staffBinding.setStaff(staffVo);
        }

        @Override
        public void onClick(View v) {
            ErrorDialog.showCancelDialog(mContext, AppUtils.getString(mContext, R.string.delete_staff_account_prompt), content -> {
                // Only a callback content exactly equal to this literal leads to a delete. Any
                // other value, including cancel, does nothing.
                if (TextUtils.equals(content, "确定")) {
                    // The view's tag is passed on untouched, so the layout must set the tag that
                    // identifies the staff entry.
                    onDeleteListener.onDelete(v.getTag());
                }
            });
        }
    }
}
