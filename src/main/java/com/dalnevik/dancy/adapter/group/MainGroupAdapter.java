/*
 * Lists groups on swipeable rows whose clicks go, via the binding's click variable, to one handler
 * that tells the delete button from the row itself. Delete closes the swipe menu and asks for
 * confirmation, passing the group to the OnDeleteListener only on confirm; a row tap opens the
 * group's device screen. Removing the group from the list is left to the listener.
 */
package com.dalnevik.dancy.adapter.group;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.group.GroupVo;
import com.dalnevik.dancy.databinding.ItemMainGroupBinding;
import com.dalnevik.dancy.interfaces.OnDeleteListener;
import com.dalnevik.dancy.ui.activity.group.GroupDeviceActivity;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

public class MainGroupAdapter extends BaseHolderAdapter<GroupVo, MainGroupAdapter.Holder> {

    public OnDeleteListener onDeleteListener;

    public MainGroupAdapter(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    protected void initHolder(Holder holder, GroupVo groupVo, int position) {
        holder.setContent(groupVo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_group;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {

        private ItemMainGroupBinding groupBinding;

        public Holder(View itemView) {
            super(itemView);
            groupBinding = DataBindingUtil.bind(itemView);
            // The holder is given to the binding as click handler, so each clickable view the
            // layout wires to it lands in onClick.
            groupBinding.setClick(this);
        }

        public void setContent(GroupVo groupVo) {
            groupBinding.setGroup(groupVo);
        }

        @Override
        public void onClick(View v) {
            // The group is read from the clicked view's tag, not the bound item, so each clickable
            // view must carry its GroupVo as tag or the cast fails.
            GroupVo groupVo = (GroupVo) v.getTag();
            switch (v.getId()) {
                case R.id.btn_delete:
                    // The swipe menu is closed before the dialog opens, so the row is not left
                    // open whatever the user answers.
                    groupBinding.swipeMenu.smoothClose();
                    ErrorDialog.showCancelDialog(mContext, AppUtils.getString(mContext, R.string.delete_group_prompt), value -> {
                        // Only a dialog result equal to this fixed string triggers deletion; any
                        // other value does nothing.
                        if (TextUtils.equals(value, "\u786e\u5b9a")) {
                            onDeleteListener.onDelete(groupVo);
                        }
                    });
                    break;
                case R.id.item_group:
                    GroupDeviceActivity.startGroupDeviceActivity(mContext, groupVo);
                    break;
            }
        }
    }
}
