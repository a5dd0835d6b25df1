/*
 * Shows a region list for picking an area: init sets up the list and side index, loads the regions
 * on a background thread and hands them to the adapter on the main thread through a Handler.
 * Touching the index scrolls to that letter, and tapping a row posts a RegionAreaEvent and pops
 * this fragment.
 */
package com.dalnevik.dancy.ui.frament.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.account.RegionAreaAdapter;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.databinding.FramentRegionAreaBinding;
import com.dalnevik.dancy.event.account.RegionAreaEvent;
import com.dalnevik.dancy.ui.base.BaseFrament;
import com.dalnevik.dancy.weight.view.account.AssortView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地区选择
 */
public class RegionAreaFrament extends BaseFrament implements AssortView.OnTouchAssortListener, OnItemClickListener {
    private FramentRegionAreaBinding areaBinding;
    private List<RegionVo> regionVos;
    private RegionAreaAdapter areaAdapter;

    @Override
    public void init() {
        areaBinding = (FramentRegionAreaBinding) binding;
        areaBinding.assortView.setOnTouchAssortListener(this);
        areaBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        areaAdapter = new RegionAreaAdapter();
        areaAdapter.setOnItemClickListener(this);
        areaBinding.recyclerView.setAdapter(areaAdapter);
        showDialog();
        new Thread() {
            @Override
            public void run() {
                // The field is written on the worker thread before the message is sent, so
                // handleMessage reads the loaded list.
                regionVos = RegionVo.getRegionVos();
                mHandler.sendEmptyMessage(0);
            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_region_area;
    }

    /**
     * A Handler built without a Looper binds to the creating thread's looper, so sort and
     * dismissDialog run on the thread that created this fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            areaAdapter.sort(regionVos);
        }

    };

    @Override
    public void onTouchAssortListener(String word) {
        areaBinding.textAssort.setVisibility(View.VISIBLE);
        areaBinding.textAssort.setText(word);
        areaBinding.recyclerView.scrollToPosition(areaAdapter.indexOf(word));
    }

    @Override
    public void onTouchAssortUP() {
        areaBinding.textAssort.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseMoreAdapter adapter, View view, int position) {
        // The event is posted before popping, so subscribers such as the login screens update
        // their region while still in the back stack.
        EventBus.getDefault().post(new RegionAreaEvent(areaAdapter.dataList.get(position)));
        popBackStack();
    }
}
