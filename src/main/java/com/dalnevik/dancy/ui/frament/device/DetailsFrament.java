/*
 * Shows one device's details, loaded by the id in the host activity's intent extra "nid". It lets
 * the user rename the device and its oil, switch it on or off, change its avatar, reset its liquid
 * level, manage its timers or remove it. Each action constructs a request, and the answer comes
 * back to onParseSuccess, picked out by the request's HASH_CODE. New values are kept in fields
 * (nickname, oilName, liquidLevel, timerVo, file) before the request and are written into device
 * only on success. Moves to other screens go through the host's OnFragmentValueListener with an
 * int code, and EventBus events refresh the timers and the device type.
 */
package com.dalnevik.dancy.ui.frament.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.pull.inter.OnItemLongClickListener;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.vallato.frame.utils.FileUtils;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.device.TimerAdapter;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.bean.device.DeviceVo;
import com.dalnevik.dancy.bean.device.mode.TimerVo;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.databinding.FramentDeviceDetailsBinding;
import com.dalnevik.dancy.event.device.DeviceTypeEvent;
import com.dalnevik.dancy.event.device.GroupRefreshEvent;
import com.dalnevik.dancy.event.device.TimerRefreshEvent;
import com.dalnevik.dancy.interfaces.OnDefiniteListener;
import com.dalnevik.dancy.request.device.AvatarReq;
import com.dalnevik.dancy.request.device.FragranceGetReq;
import com.dalnevik.dancy.request.device.ModifyOilReq;
import com.dalnevik.dancy.request.device.NickNameReq;
import com.dalnevik.dancy.request.device.RemoveDeviceReq;
import com.dalnevik.dancy.request.device.ResetAvatarReq;
import com.dalnevik.dancy.request.device.ResetLiquidLevelReq;
import com.dalnevik.dancy.request.device.SwitchReq;
import com.dalnevik.dancy.request.device.timer.DelTimerReq;
import com.dalnevik.dancy.request.device.timer.TimerListReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.ImageUtils;
import com.dalnevik.dancy.weight.dialog.EditDialog;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;
import com.dalnevik.dancy.weight.dialog.GroupMoreDialog;
import com.dalnevik.dancy.weight.dialog.LevelResetDialog;
import com.dalnevik.dancy.weight.window.PhotoPopupWindow;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every callback of the views, the timer list, the more-menu dialog, the level-reset dialog and
 * the photo popup lands in this one object, so they all share the fields below.
 */
public class DetailsFrament extends BaseRequestFrament implements View.OnClickListener, OnItemClickListener, OnItemLongClickListener, GroupMoreDialog.OnMoreListener, OnDefiniteListener, PhotoPopupWindow.OnRestoreDefaultListener {
    private FramentDeviceDetailsBinding detailsBinding;
    private OnFragmentValueListener fragmentValueListener;
    private TimerAdapter timerAdapter;

    private PhotoPopupWindow photoPopupWindow;//头像选择弹窗

    /**
     * Read from the intent extra "EDIT" in initData, defaulting to true; it gates opening timers
     * and chooses the more-menu variant.
     */
    private boolean isEdit = false;//判断是否修改权限
    /**
     * Null until FragranceGetReq succeeds; handlers that read it depend on that first response
     * having arrived.
     */
    private Device device;

    private UserVo userVo;
    private File file;//头像文件
    private LevelResetDialog levelResetDialog;//液位重置弹窗

    /**
     * Labels from R.array.device_settings; onMore matches the chosen text against indexes 0 to 4,
     * so the array order decides which action each entry runs.
     */
    private String[] deviceSettings;
    /**
     * These three hold the value sent with a pending request so the matching success case can copy
     * it into device.
     */
    private String oilName;//名字
    private String nickname;//昵称
    private int liquidLevel;//液位

    /**
     * Filled by getLocationOnScreen; only index 1, the screen y, is passed to GroupMoreDialog.
     */
    private int[] location = new int[2];//icon位置

    /**
     * The timer chosen by the last long press; the DelTimerReq success case removes this same
     * object from the adapter.
     */
    private TimerVo timerVo;
    /**
     * Created on the first TimerRefreshEvent, then reused to reload page one.
     */
    private TimerListReq timerListReq;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener, otherwise this cast throws
        // ClassCastException.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        detailsBinding = (FramentDeviceDetailsBinding) binding;
        detailsBinding.setClick(this);
        // The "..." text is given this fragment as its listener, so its clicks reach onClick.
        detailsBinding.titleBar.setOtherText("...", R.color.c_3333ff, this);

        //设置正方形布局
        int width = DensityUtil.getWidth(getContext()) / 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        detailsBinding.levelView.setLayoutParams(layoutParams);
        deviceSettings = AppUtils.getArray(getContext(), R.array.device_settings);

        // If the extra is missing the id sent is 0; the result is handled in the FragranceGetReq
        // case.
        new FragranceGetReq(this, this, this, getActivity().getIntent().getLongExtra("nid", 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //修改昵称
            case R.id.device_name:
                // The dialog is prefilled with the current nickname; the entered text is kept in
                // nickname for the success case.
                new EditDialog(getContext(), EditDialog.Enter.DEVICE_NAME, device.getNickname(), enter -> {
                    nickname = enter;
                    new NickNameReq(DetailsFrament.this, DetailsFrament.this, DetailsFrament.this, device.getNid(), enter);
                }).show();
                break;

            case R.id.image_add_timer:
                // Blocks once the list holds more than 3 items, so this button adds at most a
                // fourth timer.
                if (timerAdapter.getItemCount() > 3) {
                    showShortTost(R.string.add_mode_cap_toast);
                    return;
                }
                // Code 0 opens the timer editor; here it gets the next slot number (2 timers gives
                // 3), whereas onItemClick passes a TimerVo.
                fragmentValueListener.OnFragmentValue(0, timerAdapter.getItemCount() + 1);
                break;

            //修改油品名字
            case R.id.oilName:
                new EditDialog(getContext(), EditDialog.Enter.DEVICE_OILNAME, device.getOilName(), enter -> {
                    oilName = enter;
                    new ModifyOilReq(DetailsFrament.this, DetailsFrament.this, DetailsFrament.this, device.getNid(), oilName);
                }).show();
                break;

            case R.id.radio_switch:
                // The switch's checked state is always kept as the inverse of device.isStatus()
                // (here and in initData and onParseSuccess). This undoes the click's own toggle,
                // so the switch only moves once the success response flips the status. The request
                // asks for the other state.
                detailsBinding.radioSwitch.setChecked(!device.isStatus());
                new SwitchReq(DetailsFrament.this, DetailsFrament.this, DetailsFrament.this, device.getNid(), !device.isStatus());
                break;

            case R.id.device_avatar:
                // Built once and reused; the TAKE_PHOTO result reads this popup's file, so it must
                // be the same instance that started the camera.
                if (photoPopupWindow == null) {
                    photoPopupWindow = new PhotoPopupWindow(this);
                    photoPopupWindow.setOnRestoreDefaultListener(this);
                }
                photoPopupWindow.showAtBottom(getActivity());
                break;

            case R.id.reset_oil:
                // Created on first use; its confirm callback is onOnDefinite.
                if (levelResetDialog == null)
                    levelResetDialog = new LevelResetDialog(getContext(), this);
                levelResetDialog.show();

                break;

            //更多操作
            case R.id.text_other:
                v.getLocationOnScreen(location);
                GroupMoreDialog.More more = GroupMoreDialog.More.DEVICE;
                // The else binds to the inner if. When an owner is set and differs from the
                // current user, non-editors get DEVICE_VISITORS and editors get DEVICE_AUTHOR; in
                // every other case, including a null device, DEVICE is used. E.g. owner uid 7,
                // current uid 9, isEdit false gives DEVICE_VISITORS.
                if (device != null && device.getUserOwner() != null && device.getUserOwner().getUid() != getApp().getUid())
                    if (!isEdit)
                        more = GroupMoreDialog.More.DEVICE_VISITORS;
                    else if (device.getUserOwner().getUid() != getApp().getUid())
                        more = GroupMoreDialog.More.DEVICE_AUTHOR;
                new GroupMoreDialog(getContext(), more, location[1], this).show();
                break;

        }
    }

    @Override
    public void onParseSuccess(int requestId, Object result, boolean isRefresh, Object object) {
        super.onParseSuccess(requestId, result, isRefresh, object);
        String string;

        switch (requestId) {

            // Replaces the whole list with the server's timers.
            case TimerListReq.HASH_CODE:
                List<TimerVo> timerVoList = (List<TimerVo>) result;
                timerAdapter.setNewData(timerVoList);
                break;

            case RemoveDeviceReq.HASH_CODE:
                if ((boolean) result) {
                    // Lets other screens reload their groups before this one closes.
                    EventBus.getDefault().post(new GroupRefreshEvent());
                    finishRight();
                }
                break;

            case DelTimerReq.HASH_CODE:
                if ((boolean) result)
                    timerAdapter.remove(timerVo);
                break;

            case FragranceGetReq.HASH_CODE:
                DeviceVo deviceVo = (DeviceVo) result;
                device = deviceVo.getData();
                // The auth user is kept for the permission check in initData.
                userVo = deviceVo.getAuth();
                detailsBinding.setDevice(device);
                // Stores the type in the host activity's intent under "TYPE".
                getActivity().getIntent().putExtra("TYPE", device.getType());
                // initData builds a new TimerAdapter, so every successful load resets the list and
                // its listeners.
                initData();
                break;

            case ResetAvatarReq.HASH_CODE:
                // With the avatar cleared, setBackAvatar falls back to the type's image.
                device.setAvator("");
                setBackAvatar();
                break;
            case AvatarReq.HASH_CODE:
                string = (String) result;
                // An empty URL leaves the current image in place.
                if (!TextUtils.isEmpty(string)) {
                    device.setAvator(string);
                    ImageShowUtils.getInstance().loadPicture(device.getAvator(), detailsBinding.deviceAvatar);
                }
                break;

            case SwitchReq.HASH_CODE:
                if ((boolean) result) {
                    // Status flips only on success, and the switch is set to the inverse of the
                    // new status, as in onClick and initData.
                    device.setStatus(!device.isStatus());
                    detailsBinding.radioSwitch.setChecked(!device.isStatus());
                    detailsBinding.runStatue.setText(getString(device.isStatus() ? R.string.open : R.string.shut));
                }
                break;

            case ModifyOilReq.HASH_CODE:
                if ((boolean) result) {
                    device.setOilName(oilName);
                    detailsBinding.setDevice(device);
                }
                break;

            case NickNameReq.HASH_CODE:
                if ((boolean) result) {
                    device.setNickname(nickname);
                    detailsBinding.setDevice(device);
                }
                break;

            case ResetLiquidLevelReq.HASH_CODE:
                if ((boolean) result) {
                    // The level entered in the dialog is applied only now, e.g. "35%" shows 35 on
                    // the ring.
                    device.setLiquidLevel(liquidLevel);
                    detailsBinding.circleProgress.setPercentage(liquidLevel);
                }
                break;


        }
    }

    /**
     * Fills every view from device, attaches a fresh timer adapter and enables editing controls
     * when allowed; called after each FragranceGetReq success.
     */
    private void initData() {
        detailsBinding.titleBar.setTitle(device.getNickname());
        setBackAvatar();
        detailsBinding.deviceBootTime.setText(AppUtils.format(getContext(), R.string.last_boot_time, TimeUtils.formatDate("yyyy-MM-dd HH:mm", device.getStartUpTime())));
        detailsBinding.runStatue.setText(getString(device.isStatus() ? R.string.open : R.string.shut));
        detailsBinding.deviceChroma.setText(AppUtils.format(getContext(), R.string.device_chroma, device.getRun(), device.getSuspend()));
        // With max 100, the liquid level is drawn as a percentage.
        detailsBinding.circleProgress.setMax(100);
        detailsBinding.circleProgress.setPercentage(device.getLiquidLevel());
        detailsBinding.runTime.setText(getRunTime(getContext(), device.getRunTime()));

        detailsBinding.modeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        timerAdapter = new TimerAdapter();
        timerAdapter.setOnItemClickListener(this);
        timerAdapter.setOnItemLongClickListener(this);
        detailsBinding.modeRecycler.setAdapter(timerAdapter);
        // The switch is kept as the inverse of the status, as in onClick.
        detailsBinding.radioSwitch.setChecked(!device.isStatus());
        timerAdapter.setNewData(device.getTimers());

        // A missing extra counts as editable.
        isEdit = getActivity().getIntent().getBooleanExtra("EDIT", true);
        // && binds tighter than ||: edit is enabled when isEdit is true, or when the auth user is
        // known and matches the current uid. Only this branch attaches the click listeners and
        // shows the controls.
        if (isEdit || userVo != null && getApp().getUid() == userVo.getUid()) {
            detailsBinding.deviceName.setCompoundDrawables(null, null, AppUtils.getDrawable(R.drawable.ic_device_edit), null);
            detailsBinding.oilName.setCompoundDrawables(null, null, AppUtils.getDrawable(R.drawable.ic_device_edit), null);

            detailsBinding.deviceName.setOnClickListener(this);
            detailsBinding.oilName.setOnClickListener(this);
            detailsBinding.deviceAvatar.setOnClickListener(this);
            detailsBinding.radioSwitch.setVisibility(View.VISIBLE);
            detailsBinding.imageAddTimer.setVisibility(View.VISIBLE);
            detailsBinding.resetOil.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the device's own avatar, or the type's image when the avatar is empty and a type is
     * set.
     */
    private void setBackAvatar() {
        String avator = device.getAvator();
        if (TextUtils.isEmpty(avator) && device.getType() != null)
            avator = device.getType().getTypeUri();
        ImageShowUtils.getInstance().loadPicture(avator, detailsBinding.deviceAvatar);
    }

    //获取运行时间
    private String getRunTime(Context context, long time) {
        // time is in seconds: 3725 gives 1 hour and 2 minutes; hours are not wrapped into days.
        return time / 3600 + AppUtils.getString(context, R.string.hour) + " " + time / 60 % 60 + AppUtils.getString(context, R.string.minute);
    }

    /**
     * 刷新定时模式
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTimerRefreshEvent(TimerRefreshEvent timerRefreshEvent) {
        // Building the request starts the first load; later events reload page one of the same
        // request.
        if (timerListReq == null)
            timerListReq = new TimerListReq(this, this, device.getNid());
        else
            timerListReq.loadFirstPage();
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeviceTypeEvent(DeviceTypeEvent deviceTypeEvent) {
        // The new type changes the shown image only when the device has no avatar of its own.
        device.setType(deviceTypeEvent.getTypeVo());
        setBackAvatar();
    }

    @Override
    public void onItemClick(BaseMoreAdapter adapter, View view, int position) {
        // Users without edit rights cannot open a timer, though long press still offers deletion.
        if (!isEdit)
            return;
        fragmentValueListener.OnFragmentValue(0, timerAdapter.getData().get(position));
    }

    @Override
    public boolean onItemLongClick(BaseMoreAdapter adapter, View view, int position) {
        timerVo = timerAdapter.getData().get(position);
        ErrorDialog.showCancelDialog(getContext(), AppUtils.getString(getContext(), R.string.delete_timer_prompt), string -> {
            // Only the button whose text is "确定" sends the delete.
            if (TextUtils.equals(string, "确定"))
                new DelTimerReq(DetailsFrament.this, DetailsFrament.this, DetailsFrament.this, timerVo.getTimerId());
        });
        // Consumed, so lifting the finger does not also open the timer.
        return true;
    }

    /**
     * Codes 1 and 2 receive the device id followed by a comma, and code 3 receives the device
     * type.
     */
    @Override
    public void onMore(String info) {

//        设备信息，分组名称，设备序列号，设备型号，删除设备
        if (TextUtils.equals(info, deviceSettings[0]))
            fragmentValueListener.OnFragmentValue(1, device.getNid() + ",");
        else if (TextUtils.equals(info, deviceSettings[1]))//分组名称
            fragmentValueListener.OnFragmentValue(2, device.getNid() + ",");
        else if (TextUtils.equals(info, deviceSettings[2])) {//设备序列号
            ErrorDialog.showDialog(getContext(), AppUtils.getString(getContext(), R.string.devise_serial_number), device.getSn());
        } else if (TextUtils.equals(info, deviceSettings[3])) {//设备型号
            fragmentValueListener.OnFragmentValue(3, device.getType());
        } else if (TextUtils.equals(info, deviceSettings[4])) {//删除设备
            ErrorDialog.showCancelDialog(getContext(), AppUtils.getString(getContext(), R.string.device_delete_prompt), string -> {
                if (TextUtils.equals(string, "确定"))
                    new RemoveDeviceReq(DetailsFrament.this, DetailsFrament.this, DetailsFrament.this, device.getNid());
            });
        } else if (TextUtils.equals(info, getString(R.string.other_information)))
            ErrorDialog.showDialog(getContext(), AppUtils.getString(getContext(), R.string.other_information), AppUtils.format(getContext(), R.string.other_information_point, device.getUserOwner().getNickname(), device.getUserOwner().getUsername()));
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {

            //图库返回
            case ImageUtils.PICK_PHOTO:
                // A new target file for the 200 px crop; it is kept in the field because the crop
                // result arrives in a later call.
                file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                ImageUtils.cutPhoto(data.getData(), 200, file, this);
                break;

            //拍照返回
            case ImageUtils.TAKE_PHOTO:
                file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                // The camera wrote to the popup's own file, which is cropped into a new one.
                ImageUtils.cutPhoto(FileUtils.getUri(getContext(), photoPopupWindow.getFile()), 200, file, this);
                break;

            //剪切返回
            case ImageUtils.CROP_PHOTO:
                // Uploads the file set by the pick or take step before it.
                new AvatarReq(DetailsFrament.this, DetailsFrament.this, DetailsFrament.this, device.getNid(), file);
                break;

        }


    }

    @Override
    public void onOnDefinite(String string) {
        // Strips the percent sign, e.g. "35%" gives 35; any other non-numeric text throws
        // NumberFormatException.
        liquidLevel = Integer.valueOf(string.replace("%", ""));
        new ResetLiquidLevelReq(DetailsFrament.this, DetailsFrament.this, DetailsFrament.this, device.getNid(), liquidLevel);
    }


    @Override
    public void onRestoreDefault() {
        new ResetAvatarReq(DetailsFrament.this, DetailsFrament.this, DetailsFrament.this, device.getNid());
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so no event reaches this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    public int getLayoutId() {
        return R.layout.frament_device_details;
    }
}
