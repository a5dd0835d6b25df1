/*
 * Shows a list of plain strings, handing each one to its row's data binding as the text variable.
 */
package com.dalnevik.dancy.adapter.group;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.databinding.ItemGroupMoreBinding;

public class GroupMoreAdapter extends BaseHolderAdapter<String, GroupMoreAdapter.Holder> {

    @Override
    protected void initHolder(Holder holder, String string, int position) {
        holder.setConntent(string);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_more;
    }

    class Holder extends BaseViewHolder {

        private ItemGroupMoreBinding moreBinding;

        public Holder(View itemView) {
            super(itemView);
            moreBinding = DataBindingUtil.bind(itemView);
        }

        /**
         * Only the binding variable is set here; how the text appears is decided by the layout
         * behind this binding.
         */
        public void setConntent(String content) {
            moreBinding.setText(content);
        }
    }
}
