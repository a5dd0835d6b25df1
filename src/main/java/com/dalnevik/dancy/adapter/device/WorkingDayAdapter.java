/*
 * Shows the days of the week as toggle rows and converts between the checked labels and single-bit
 * day values. The selects list holds label strings taken from dataList. Clicks add or remove a
 * label and refresh just that row. getSelects maps each held label's list position to a bit value,
 * and setSelects does the reverse, using the same bit-per-position scheme that TimerAdapter
 * decodes.
 */
package com.dalnevik.dancy.adapter.device;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.databinding.ItemWorkingDayBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 工作日
 *
 */
public class WorkingDayAdapter extends BaseHolderAdapter<String, WorkingDayAdapter.Holder> {

    /**
     * Holds labels rather than positions, so setContent checks a row by matching its own label
     * string.
     */
    private List<String> selects = new ArrayList<>();

    @Override
    protected void initHolder(Holder holder, String item, int position) {
        holder.setContent(item);
    }

    /**
     * 获取选择项
     * @return
     */
    public List<Integer> getSelects() {
        List<Integer> selectDays = new ArrayList<>();
        for (String select : selects) {
            // Position p in dataList gives 1 << p, so held labels at positions 0 and 2 give [1,
            // 4]. A label that is not found gives -1 and adds nothing.
            switch (dataList.indexOf(select)) {
                case 0:
                    selectDays.add(1);
                    break;
                case 1:
                    selectDays.add(2);
                    break;
                case 2:
                    selectDays.add(4);
                    break;
                case 3:
                    selectDays.add(8);
                    break;
                case 4:
                    selectDays.add(16);
                    break;
                case 5:
                    selectDays.add(32);
                    break;
                case 6:
                    selectDays.add(64);
                    break;
            }
            // Sorting keeps the result ascending, whatever order the labels were clicked in.
            Collections.sort(selectDays);
        }
        return selectDays;
    }

    /**
     * 设置选中项
     * @param modes
     */
    public void setSelects(List<Integer> modes) {
        selects.clear();
        for (Integer mode : modes) {
            // Needs dataList loaded first, with enough rows to cover the highest bit present.
            // Values that are not one of the seven bits are skipped.
            switch (mode){
                case 1:
                    selects.add(dataList.get(0));
                    break;
                case 2:
                    selects.add(dataList.get(1));
                    break;
                case 4:
                    selects.add(dataList.get(2));
                    break;
                case 8:
                    selects.add(dataList.get(3));
                    break;
                case 16:
                    selects.add(dataList.get(4));
                    break;
                case 32:
                    selects.add(dataList.get(5));
                    break;
                case 64:
                    selects.add(dataList.get(6));
                    break;
            }
        }
        notifyDataSetChanged();
    }

    public void setSelects() {
        // Selects every label; the selection is cleared first, so no label is held twice.
        selects.clear();
        selects.addAll(dataList);
        notifyDataSetChanged();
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
            dayBinding.setClick(this);
        }

        public void setContent(String day) {
            dayBinding.radioDay.setTag(day);
            dayBinding.radioDay.setText(day);
            dayBinding.radioDay.setChecked(selects.contains(day));
        }

        @Override
        public void onClick(View v) {
            String day = (String) v.getTag();
            if (selects.contains(day)) {
                selects.remove(day);
            } else {
                selects.add(day);
            }
            // Only the toggled row is rebound, because no other row's checked state changes.
            notifyItemChanged(dataList.indexOf(day));
        }
    }
}
