/*
 * Lists timers, each row showing a name, the chosen weekdays, two counts from run and suspend, and
 * the start and stop times. getWeeks turns a timer's list of single-bit day values into a joined
 * label string using the weeks array, which each Holder constructor loads. setContent, called from
 * initHolder for every item, formats the other fields through string resources and Utils.getTime.
 */
package com.dalnevik.dancy.adapter.device;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.bean.device.mode.TimerVo;
import com.dalnevik.dancy.databinding.ItemDeviceTimerBinding;
import com.dalnevik.dancy.utils.Utils;

import java.util.List;

/**
 * 定时器
 *
 */
public class TimerAdapter extends BaseHolderAdapter<TimerVo, TimerAdapter.Holder> {

    /**
     * Filled from the weeks array when a Holder is built; getWeeks reads it by index 0 to 6, so it
     * needs a Holder to exist first.
     */
    private String[] weeks;

    @Override
    protected void initHolder(Holder holder, TimerVo item, int position) {
        holder.setContent(item);
    }

    /**
     * 根据二进制数据算出星期几
     * @param modes
     * @return
     */
    public String getWeeks(List<Integer> modes) {
        String week = "";
        for (Integer mode : modes) {
            // Each value is one bit, from 1 for index 0 up to 64 for index 6. Any other value,
            // including a sum of bits, is skipped.
            switch (mode){
                case 1:
                    week += weeks[0] + "、";
                    break;
                case 2:
                    week += weeks[1] + "、";
                    break;
                case 4:
                    week += weeks[2] + "、";
                    break;
                case 8:
                    week += weeks[3] + "、";
                    break;
                case 16:
                    week += weeks[4] + "、";
                    break;
                case 32:
                    week += weeks[5] + "、";
                    break;
                case 64:
                    week += weeks[6] + "、";
                    break;
            }
        }
        // Drops the trailing one-character separator, so modes [1, 4] give weeks[0]、weeks[2]. An
        // empty or fully unmatched list leaves only the prefix.
        if (!TextUtils.isEmpty(week)) {
            week = week.substring(0, week.length() - 1);
        }
        // The week string is prefixed only when DancyApplication's isCn returns true; otherwise no
        // prefix is added.
        return (DancyApplication.getInstance().isCn() ? AppUtils.getString(mContext, R.string.week) : "") + week;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_device_timer;
    }

    class Holder extends BaseViewHolder {

        private ItemDeviceTimerBinding timerBinding;

        public Holder(View view) {
            super(view);
            timerBinding = DataBindingUtil.bind(view);
            weeks = AppUtils.getArray(mContext, R.array.weeks);
        }

        public void setContent(TimerVo timerVo) {
            timerBinding.setName(timerVo.getName());
            timerBinding.textMode.setText(getWeeks(timerVo.getModes()));
            timerBinding.textChroma.setText(AppUtils.format(mContext, R.string.device_timer_chroma, timerVo.getRun(), timerVo.getSuspend()));
            timerBinding.textOpen.setText(AppUtils.format(mContext, R.string.timer_run_time, Utils.getTime(timerVo.getStart())));
            timerBinding.textShut.setText(AppUtils.format(mContext, R.string.timer_shut_time, Utils.getTime(timerVo.getStop())));
        }
    }
}
