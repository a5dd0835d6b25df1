/*
 * A header view that shows a count of ungrouped devices above a three-column device grid; tapping
 * the ungrouped row shows or hides the grid. Callers push the count in through setNumber. The grid
 * is filled by RemainingFragrancesReq, which refresh starts and which reports back to this view
 * through onParseSuccess or onFailSession. Nothing is requested until a caller invokes refresh.
 */
package com.dalnevik.dancy.weight.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.utils.TostUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.group.GroupDeviceAdapter;
import com.dalnevik.dancy.request.group.RemainingFragrancesReq;
import com.dalnevik.dancy.weight.decoration.DeviceGridDecoration;

import java.util.List;

public class MainGroupHeader extends LinearLayout implements OnFailSessionObserver, OnParseObserver<Object>,
        View.OnClickListener {

    private TextView deviceNumber;
    private RecyclerView deviceRecycler;
    private GroupDeviceAdapter deviceAdapter;

    private RemainingFragrancesReq remainingFragrancesReq;

    public MainGroupHeader(Context context) {
        super(context);
        init();
    }

    public MainGroupHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainGroupHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_main_group, this);

        deviceNumber = findViewById(R.id.ungrouped_device_number);
        deviceRecycler = findViewById(R.id.device_recycler);
        findViewById(R.id.ungrouped_view).setOnClickListener(this);
        deviceRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        deviceRecycler.addItemDecoration(new DeviceGridDecoration(getContext()));
        deviceAdapter = new GroupDeviceAdapter();
        deviceRecycler.setAdapter(deviceAdapter);

        // Created once and reused by every refresh. This view is passed as both the failure
        // observer and the parse observer.
        remainingFragrancesReq = new RemainingFragrancesReq(null, this, this);
    }

    @Override
    public void onFailSession(String showInfo, int errorType, int id, Object callBackData) {
        // A failure shows its message as a long toast and leaves the current grid contents
        // unchanged.
        TostUtils.showLongToast(getContext(), showInfo);
    }

    /**
     * The number is converted to a String first, so setText does not treat it as a string resource
     * id.
     */
    public void setNumber(int number) {
        this.deviceNumber.setText(String.valueOf(number));
    }

    @Override
    public void onParseSuccess(int id, Object httpData, boolean isNext, Object callBackData) {
        // httpData must be a List: any other type throws ClassCastException here. Each success
        // replaces the whole grid.
        List list = (List) httpData;
        deviceAdapter.setNewData(list);
    }

    @Override
    public void onClick(View v) {
        // Alternates between VISIBLE and GONE. GONE also gives the grid's space back to the
        // header, and any state other than VISIBLE turns into VISIBLE.
        deviceRecycler.setVisibility(deviceRecycler.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void refresh() {
        remainingFragrancesReq.startRequest();
    }
}
