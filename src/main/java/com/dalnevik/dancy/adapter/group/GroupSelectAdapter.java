/*
 * Lists groups as radio rows and keeps a single selected group that callers read through
 * getSelect. A tap stores the tapped group and refreshes every row, and each bind checks only the
 * row whose group is that same object.
 */
package com.dalnevik.dancy.adapter.group;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.group.GroupVo;
import com.dalnevik.dancy.databinding.ItemGroupAddDeviceBinding;

public class GroupSelectAdapter extends BaseHolderAdapter<GroupVo, GroupSelectAdapter.Holder> {

    /**
     * Null until the first tap, so getSelect returns null and no row is checked before the user
     * picks one.
     */
    private GroupVo select;

    @Override
    protected void initHolder(Holder holder, GroupVo groupVo, int position) {
        holder.setContent(groupVo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_add_device;
    }

    public GroupVo getSelect() {
        return select;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {

        private ItemGroupAddDeviceBinding deviceBinding;

        public Holder(View itemView) {
            super(itemView);
            deviceBinding = DataBindingUtil.bind(itemView);
            deviceBinding.itemView.setOnClickListener(this);
        }

        public void setContent(GroupVo groupVo) {
            deviceBinding.itemView.setTag(groupVo);
            deviceBinding.setName(groupVo.getName());
            // Compared by reference, so a list rebuilt with new GroupVo objects shows no check
            // even for an equal group.
            deviceBinding.radioDevice.setChecked(groupVo == select);
        }

        @Override
        public void onClick(View v) {
            // Tapping the already-selected row keeps it selected; a tap can only move the choice,
            // never clear it.
            select = (GroupVo) v.getTag();
            notifyDataSetChanged();
        }
    }
}
