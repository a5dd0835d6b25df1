/*
 * Describes the device-details screen as fifteen typed view references plus two bindable values, a
 * Device and a click listener, with static inflate and bind entry points tied to the
 * frament_device_details layout. Callers get the concrete binding through inflate or bind, then
 * call setDevice and setClick. The subclass turns those calls into view updates on the next
 * rebind, while the getters only return the stored values.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.weight.view.TitleBar;
import com.dalnevik.dancy.weight.view.device.CircleProgressView;
import com.dalnevik.dancy.weight.view.noscroll.NoScrollRecyclerView;

public abstract class FramentDeviceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgressView circleProgress;
    @NonNull
    public final ImageView deviceAvatar;
    @NonNull
    public final TextView deviceBootTime;
    @NonNull
    public final TextView deviceChroma;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final RadioButton deviceNetwork;
    @NonNull
    public final ImageView imageAddTimer;
    @NonNull
    public final FrameLayout levelView;
    @NonNull
    public final NoScrollRecyclerView modeRecycler;
    @NonNull
    public final TextView oilName;
    @NonNull
    public final RadioButton radioSwitch;
    @NonNull
    public final TextView resetOil;
    @NonNull
    public final TextView runStatue;
    @NonNull
    public final TextView runTime;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Holds the last device passed to setDevice. It may be null, and the subclass then blanks the
     * views it binds from it.
     */
    @Bindable
    protected Device mDevice;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Fifteen views are assigned by position. Many share a type, for example deviceNetwork and
     * radioSwitch are both RadioButton and deviceAvatar and imageAddTimer are both ImageView, so a
     * swapped argument compiles but binds the wrong view.
     */
    protected FramentDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleProgressView circleProgress
            , ImageView deviceAvatar
            , TextView deviceBootTime
            , TextView deviceChroma
            , TextView deviceName
            , RadioButton deviceNetwork
            , ImageView imageAddTimer
            , FrameLayout levelView
            , NoScrollRecyclerView modeRecycler
            , TextView oilName
            , RadioButton radioSwitch
            , TextView resetOil
            , TextView runStatue
            , TextView runTime
            , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.deviceAvatar = deviceAvatar;
        this.deviceBootTime = deviceBootTime;
        this.deviceChroma = deviceChroma;
        this.deviceName = deviceName;
        this.deviceNetwork = deviceNetwork;
        this.imageAddTimer = imageAddTimer;
        this.levelView = levelView;
        this.modeRecycler = modeRecycler;
        this.oilName = oilName;
        this.radioSwitch = radioSwitch;
        this.resetOil = resetOil;
        this.runStatue = runStatue;
        this.runTime = runTime;
        this.titleBar = titleBar;
    }

    /**
     * Null is allowed; the subclass marks the value dirty and schedules a rebind rather than
     * updating views at once.
     */
    public abstract void setDevice(@Nullable Device device);

    /**
     * The one listener given here is shared by every clickable view the subclass wires.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public Device getDevice() {
        return mDevice;
    }

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FramentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FramentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FramentDeviceDetailsBinding>inflateInternal(inflater, R.layout.frament_device_details, root, attachToRoot, component);
    }

    @NonNull
    public static FramentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FramentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FramentDeviceDetailsBinding>inflateInternal(inflater, R.layout.frament_device_details, null, false, component);
    }

    /**
     * The view must come from frament_device_details, or the cast in the overload below fails.
     */
    public static FramentDeviceDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramentDeviceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FramentDeviceDetailsBinding) bind(component, view, R.layout.frament_device_details);
    }
}
