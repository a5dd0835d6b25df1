/*
 * Shows authorization periods as a single-choice list of radio rows and turns the chosen row into
 * a numeric span. The select field holds the checked row's position. Each Holder tags its radio
 * with that position, and a click copies the tag into select and redraws every row so only one
 * stays checked. getTime and getSelect both read the same field.
 */
package com.dalnevik.dancy.adapter.device;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.databinding.ItemWorkingDayBinding;

/**
 * 授权时间
 *
 */
public class AuthorizeAdapter extends BaseHolderAdapter<String, AuthorizeAdapter.Holder> {

    /**
     * Starts at 0, so the first row shows as checked before any click and getSelect needs a
     * non-empty list.
     */
    private int select = 0;

    @Override
    protected void initHolder(Holder holder, String item, int position) {
        holder.setContent(item, position);
    }

    /**
     * 获取授权时间
     * @return
     */
    public long getTime() {
        long time = 0;
        // Maps the row position to a fixed value: row 0 gives 1, row 1 gives 24 * 7 = 168, and row
        // 4 gives 24 * 30 * 12 = 8640. Any position outside 0 to 4 leaves 0.
        switch (select) {
            case 0:
                time = 1;
                break;
            case 1:
                time = 24 * 7;
                break;
            case 2:
                time = 24 * 30;
                break;
            case 3:
                time = 24 * 30 * 6;
                break;
            case 4:
                time = 24 * 30 * 12;
                break;
        }
        return time;
    }

    /**
     * 获取选择的天数
     * @return
     */
    public String getSelect() {
        return dataList.get(select);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_working_day;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {

        private ItemWorkingDayBinding dayBinding;

        public Holder(View view) {
            super(view);
            dayBinding = DataBindingUtil.bind(view);
            dayBinding.itemView.setPadding(0, 0, DensityUtil.dip2px(mContext, "15dip"), DensityUtil.dip2px(mContext, "15dip"));
            dayBinding.setClick(this);
        }

        public void setContent(String day, int position) {
            dayBinding.radioDay.setTag(position);
            dayBinding.radioDay.setText(day);
            dayBinding.radioDay.setChecked(select == position);
        }

        @Override
        public void onClick(View v) {
            select = (int) v.getTag();
            notifyDataSetChanged();
        }
    }
}
