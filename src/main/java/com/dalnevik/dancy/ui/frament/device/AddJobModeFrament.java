/*
 * A form that creates or edits one timer: its name, working days, start and stop time, run and
 * pause durations in steps of 5, and a fan gear from 1 to 3. init picks where the timer comes from
 * by host: DeviceDetailsActivity (arguments plus a TypeVo giving run limits), BluetoothActivity
 * (initBluetooth), or otherwise a group list (initGroup). The wheels are then set from the timer
 * when editing, or from defaults. On completion the values are checked and written into timerVo,
 * then sent as a server request, a Bluetooth frame or a whole-list group request; server success
 * posts a TimerRefreshEvent and leaves. A gear preset moves the run and pause wheels, and any
 * manual wheel change clears the preset.
 */
package com.dalnevik.dancy.ui.frament.device;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.device.GearAdapter;
import com.dalnevik.dancy.adapter.device.WorkingDayAdapter;
import com.dalnevik.dancy.bean.device.GearVo;
import com.dalnevik.dancy.bean.device.TypeVo;
import com.dalnevik.dancy.bean.device.mode.TimerVo;
import com.dalnevik.dancy.bluetooth.BUtil;
import com.dalnevik.dancy.databinding.FramentAddJobModeBinding;
import com.dalnevik.dancy.event.device.TimerRefreshEvent;
import com.dalnevik.dancy.request.device.timer.TimerReq;
import com.dalnevik.dancy.request.device.timer.UpdateTimerReq;
import com.dalnevik.dancy.request.group.GroupTimerSetReq;
import com.dalnevik.dancy.ui.activity.bluetooth.BluetoothActivity;
import com.dalnevik.dancy.ui.activity.device.DeviceDetailsActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.weight.view.wheelview.adapter.ArrayWheelAdapter;
import com.dalnevik.dancy.weight.view.wheelview.adapter.NumericWheelAdapter;
import com.dalnevik.dancy.weight.view.wheelview.listener.OnItemSelectedListener;
import com.dalnevik.dancy.weight.view.wheelview.view.WheelView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddJobModeFrament extends BaseRequestFrament implements View.OnTouchListener, View.OnClickListener, GearAdapter.OnItemSelectListener, OnItemSelectedListener {

    private FramentAddJobModeBinding modeBinding;
    private WorkingDayAdapter workingDayAdapter;
    private GearAdapter gearAdapter;
    /**
     * Start and stop in minutes since midnight.
     */
    private int start, stop;

    private TimerVo timerVo;
    private TypeVo typeVo;
    /**
     * Run and pause range; wheel values step by 5 from min.
     */
    private int min = 5;
    private int max = 300;
    private int fanGear = 1;
    /**
     * True when editing an existing timer; it chooses the starting wheel positions.
     */
    private boolean isUpdate = false;
    /**
     * Labels built by the first call for a duration wheel and reused by the second, so both wheels
     * share one list.
     */
    private List<String> woreList;
    private List<TimerVo> timerVos;
    /**
     * Index of the edited timer in timerVos, or -1 for a new one.
     */
    private int position = -1;
    private long gid;

    @Override
    public int getLayoutId() {
        return R.layout.frament_add_job_mode;
    }

    @Override
    public void init() {
        modeBinding = (FramentAddJobModeBinding) binding;
        modeBinding.setClick(this);
        // Seven columns, one per working day.
        modeBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        workingDayAdapter = new WorkingDayAdapter();
        modeBinding.recyclerView.setAdapter(workingDayAdapter);
        workingDayAdapter.setNewData(Arrays.asList(AppUtils.getArray(getContext(), R.array.working_day)));
        if (getContext() instanceof DeviceDetailsActivity) {
            if (getArguments() != null) {
                timerVo = (TimerVo) getArguments().getSerializable("TIMER");
            }
            if (timerVo == null) {
                timerVo = new TimerVo();
            }
            // A new timer (id 0 or below) is named from the COUNT argument, which defaults to 1.
            if (timerVo.getTimerId() <= 0)
                timerVo.setName(String.valueOf(getArguments().getInt("COUNT", 1)));
            else modeBinding.titleBar.setTitle(String.valueOf(timerVo.getName()));
            // A TypeVo in the activity intent overrides the run range.
            typeVo = (TypeVo) getActivity().getIntent().getSerializableExtra("TYPE");
            if (typeVo != null) {
                min = typeVo.getMinRun();
                max = typeVo.getMaxRun();
            }
            isUpdate = timerVo.getTimerId() > 0;
        } else if (getContext() instanceof BluetoothActivity) {
            initBluetooth();
        } else initGroup();
        modeBinding.editName.setText(timerVo.getName());
        // Defaults for a new timer are 8:00 start and 22:00 stop. Stored minutes split into hour
        // and minute, so 510 gives hour 8 and minute 30.
        initWheel(modeBinding.wheelStartHour, 0, 23, isUpdate ? timerVo.getStart() / 60 : 8, false);
        initWheel(modeBinding.wheelStartMinute, 0, 59, isUpdate ? timerVo.getStart() % 60 : 0, false);
        initWheel(modeBinding.wheelStopHour, 0, 23, isUpdate ? timerVo.getStop() / 60 : 22, false);
        initWheel(modeBinding.wheelStopMinute, 0, 59, isUpdate ? timerVo.getStop() % 60 : 0, false);
        // The wheel index is (value - min) / 5; the default index 11 with min 5 shows 60.
        initWheel(modeBinding.wheelWork, min, max, isUpdate ? (timerVo.getRun() - min) / 5 : 11, true);
        initWheel(modeBinding.wheelPause, min, max, isUpdate ? (timerVo.getSuspend() - min) / 5 : 11, true);
        fanGear = timerVo.getFanGear();
        modeBinding.gearPosition.setText(String.valueOf(fanGear));
        if (timerVo.getModes() != null && timerVo.getModes().size() > 0)
            workingDayAdapter.setSelects(timerVo.getModes());
        else workingDayAdapter.setSelects();
        gearAdapter = new GearAdapter(this);
        modeBinding.frequencyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        modeBinding.frequencyRecycler.setAdapter(gearAdapter);
        gearAdapter.setNewData(GearVo.getGears(getContext() instanceof BluetoothActivity));
        modeBinding.wheelWork.setOnItemSelectedListener(this);
        modeBinding.wheelPause.setOnItemSelectedListener(this);
    }

    private void initGroup() {
        if (getArguments() != null) {
            min = 5;
            max = 300;
            gid = getArguments().getInt("GID", 0);
            position = getArguments().getInt("POSITION");
            timerVos = (List<TimerVo>) getArguments().getSerializable("TIMERS");
            if (timerVos == null) timerVos = new ArrayList<>();
            // Editing works on the list's own entry, so later changes land in timerVos.
            timerVo = position > -1 ? timerVos.get(position) : new TimerVo();
            isUpdate = timerVo.getGtimerId() > 0;
            // A new timer is named by count + 1; with 3 timers it becomes "4", and with none it
            // becomes "1".
            timerVo.setName(isUpdate ? timerVo.getName() : String.valueOf(timerVos.size() > 0 ? timerVos.size() + 1 : 1));
        }
    }

    private void initBluetooth() {
        if (getArguments() != null) {
            timerVo = (TimerVo) getArguments().getSerializable("TIMER");
        }
        if (timerVo == null) {
            timerVo = new TimerVo();
        }
        // In this mode an id of -1 or below marks a new timer, and 0 counts as existing.
        if (timerVo.getTimerId() <= -1)
            timerVo.setName(String.valueOf(getArguments().getInt("COUNT", 1)));
        else modeBinding.titleBar.setTitle(String.valueOf(timerVo.getName()));
        min = 5;
        max = 300;
        isUpdate = timerVo.getTimerId() > -1;
    }

    private void initWheel(WheelView view, int min, int max, int index, boolean worktime) {
        if (!worktime) view.setAdapter(new NumericWheelAdapter(min, max));
        else {
            if (woreList == null) {
                woreList = new ArrayList<>();
                // split rounds min down to a multiple of 5, and the labels are split + 5i. For min
                // 5 and max 300 that gives 60 labels, 5 to 300.
                int split = (min / 5) * 5;
                for (int i = 0; i <= (max - min) / 5; i++) woreList.add(String.valueOf(i * 5 + split));
            }
            view.setAdapter(new ArrayWheelAdapter<>(woreList));
        }
        view.setCurrentItem(index);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While a finger is down the scroll view may not steal the gesture, and it gets it back on
        // ACTION_UP. Returning false lets the wheel still handle the event.
        if (event.getAction() == MotionEvent.ACTION_UP)
            modeBinding.scrollView.requestDisallowInterceptTouchEvent(false);
        else modeBinding.scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                String name = modeBinding.editName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showLongToast(R.string.timer_name_prompt);
                    return;
                }
                if (workingDayAdapter.getSelects().size() <= 0) {
                    showLongToast(R.string.timer_working_day_prompt);
                    return;
                }
                // Minutes since midnight; 8:30 gives 510.
                start = modeBinding.wheelStartHour.getCurrentItem() * 60 + modeBinding.wheelStartMinute.getCurrentItem();
                stop = modeBinding.wheelStopHour.getCurrentItem() * 60 + modeBinding.wheelStopMinute.getCurrentItem();
                // Stop must fall after start within one day, so spans past midnight are refused.
                if (start >= stop) {
                    showLongToast(R.string.timer_select_prompt);
                    return;
                }
                timerVo.setNid(getActivity().getIntent().getLongExtra("nid", 0));
                timerVo.setName(name);
                timerVo.setModes(workingDayAdapter.getSelects());
                timerVo.setStart(start);
                timerVo.setStop(stop);
                timerVo.setFanGear(fanGear);
                // Index back to value: index 11 with min 5 gives 60.
                timerVo.setRun(modeBinding.wheelWork.getCurrentItem() * 5 + min);
                timerVo.setSuspend(modeBinding.wheelPause.getCurrentItem() * 5 + min);
                if (getContext() instanceof DeviceDetailsActivity) {
                    if (timerVo.getTimerId() > 0) {
                        new UpdateTimerReq(this, this, this, timerVo);
                    } else {
                        new TimerReq(this, this, this, timerVo);
                    }
                } else if (getContext() instanceof BluetoothActivity) {
                    if (timerVo.getTimerId() <= -1) {
                        // Math.random()*9+1 lies in [1, 10), so the id falls in 10,000,000 to
                        // 99,999,999.
                        timerVo.setTimerId((int) ((Math.random() * 9 + 1) * 10000000));
                    }
                    // The buffer holds the day bits, one zero byte, start, stop, run and suspend
                    // as two bytes each, then the 4-byte id. That totals 14 when the day field is
                    // one byte.
                    ByteBuffer buffer = ByteBuffer.allocate(14);
                    buffer.put(BUtil.getTimerBinary(timerVo.getModes()));
                    buffer.put((byte) 0x00);
                    buffer.put(BUtil.shortByte(timerVo.getStart()));
                    buffer.put(BUtil.shortByte(timerVo.getStop()));
                    buffer.put(BUtil.shortByte(timerVo.getRun()));
                    buffer.put(BUtil.shortByte(timerVo.getSuspend()));
                    buffer.put(BUtil.intBytes(timerVo.getTimerId()));
                    ((BluetoothActivity) getContext()).getService().writeByte(BUtil.getByte(buffer.array().length + 6, buffer.array(), (byte) 0x14));
                    // No server round trip happens here, so the form leaves right after writing
                    // and posts no refresh event.
                    popBackStack();
                } else {
                    // The whole list is sent, with a new timer appended or the edited one replaced
                    // at its position. A new timer keeps the position it was appended at, so a
                    // second tap or a retry replaces it there.
                    if (position < 0) timerVos.add(timerVo);
                    else timerVos.set(position, timerVo);
                    position = timerVos.indexOf(timerVo);
                    new GroupTimerSetReq(this, this, this, gid, timerVos);
                }
                break;
            case R.id.text_less:
                // The gear is clamped to 1..3 by these two buttons.
                fanGear = fanGear <= 1 ? 1 : fanGear - 1;
                modeBinding.gearPosition.setText(String.valueOf(fanGear));
                break;
            case R.id.text_plus:
                fanGear = fanGear >= 3 ? 3 : fanGear + 1;
                modeBinding.gearPosition.setText(String.valueOf(fanGear));
                break;
        }
    }

    @Override
    public void onParseSuccess(int requestCode, Object object, boolean isRefresh, Object o) {
        super.onParseSuccess(requestCode, object, isRefresh, o);
        switch (requestCode) {
            // All three requests end the same way: a toast, a refresh event for listeners, then
            // leaving the form.
            case TimerReq.HASH_CODE:
            case GroupTimerSetReq.HASH_CODE:
            case UpdateTimerReq.HASH_CODE:
                showShortTost(R.string.success);
                EventBus.getDefault().post(new TimerRefreshEvent());
                popBackStack();
                break;
        }
    }

    @Override
    public void onItemSelect(GearVo item) {
        // Preset index = (value - min) / 5, as for the wheels in init; a value of 30 with min 5
        // gives index 5.
        modeBinding.wheelWork.setCurrentItem((item.getStart() - min) / 5);
        modeBinding.wheelPause.setCurrentItem((item.getStop() - min) / 5);
    }

    @Override
    public void onItemSelected(int index) {
        // Any manual change to run or pause clears the preset, so no gear stays marked as chosen
        // once the wheels differ.
        gearAdapter.clean();
    }
}
