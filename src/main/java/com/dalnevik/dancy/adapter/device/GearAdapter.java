/*
 * Shows gear options as radio rows and reports each pick to a listener given at construction. Row
 * labels come from the gear_list string array, indexed by each GearVo's position. A click stores
 * that row's GearVo in select, calls the listener and then redraws every row so only the chosen
 * one is checked. clean drops the choice without calling the listener.
 */
package com.dalnevik.dancy.adapter.device;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.device.GearVo;
import com.dalnevik.dancy.databinding.ItemWorkingDayBinding;

/**
 * 档位
 *
 */
public class GearAdapter extends BaseHolderAdapter<GearVo, GearAdapter.Holder> {

    /**
     * Loaded by every Holder constructor, so it is filled once the first row is created.
     * setContent needs each GearVo's position to fall inside this array.
     */
    private String[] gears;

    private GearVo select;

    private OnItemSelectListener onItemSelectListener;

    public GearAdapter(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    protected void initHolder(Holder holder, GearVo item, int position) {
        holder.setContent(item);
    }

    /**
     * 清除所有选项
     */
    public void clean() {
        select = null;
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
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dayBinding.itemView.setLayoutParams(layoutParams);
            dayBinding.radioDay.setLayoutParams(layoutParams);
            // setPadding takes raw pixels, so these values do not scale with screen density.
            dayBinding.radioDay.setPadding(14, 8, 14, 8);
            gears = AppUtils.getArray(mContext, R.array.gear_list);
        }

        public void setContent(GearVo gearVo) {
            dayBinding.radioDay.setTag(gearVo);
            dayBinding.radioDay.setText(gears[gearVo.getPosition()]);
            // Compared by reference, so a GearVo equal in content but not the list's own instance
            // stays unchecked.
            dayBinding.radioDay.setChecked(gearVo == select);
        }

        @Override
        public void onClick(View v) {
            select = (GearVo) v.getTag();
            onItemSelectListener.onItemSelect(select);
            notifyDataSetChanged();
        }
    }

    /**
     * 选择监听器
     */
    public interface OnItemSelectListener {

        void onItemSelect(GearVo gearVo);
    }
}
