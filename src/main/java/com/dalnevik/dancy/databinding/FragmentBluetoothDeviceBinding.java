/*
 * Declares the abstract binding for the Bluetooth device screen: public view fields for every id'd
 * view, two bindable variable fields and static factories that inflate or attach the layout. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with the fragment_bluetooth_device
 * layout, and either call hands back the concrete subclass. The setters are abstract so that the
 * subclass can mark dirty bits and schedule rebinds. Callers get an instance from a factory and
 * then call setDevice and setClick.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalnevik.dancy.weight.view.noscroll.NoScrollRecyclerView;

/**
 * Binding for fragment_bluetooth_device: the device variable gives the name and oil name texts;
 * the click variable goes to those two, the switch, the add-timer image and turn_on.
 */
public abstract class FragmentBluetoothDeviceBinding extends ViewDataBinding {
    /**
     * View fields are final and assigned once in the constructor from the subclass's mapped
     * bindings array, so they stay valid for the life of the binding.
     */
    @NonNull
    public final LinearLayout bluetoothOffView;
    @NonNull
    public final TextView bluetoothPoint;
    @NonNull
    public final ImageView deviceAvatar;
    @NonNull
    public final TextView deviceBootTime;
    @NonNull
    public final TextView deviceChroma;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final TextView deviceOilName;
    @NonNull
    public final ImageView imageAddTimer;
    @NonNull
    public final NoScrollRecyclerView modeRecycler;
    @NonNull
    public final RadioButton radioSwitch;
    @NonNull
    public final TextView runState;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView turnOn;
    @Bindable
    protected Device mDevice;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected FragmentBluetoothDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bluetoothOffView
            , TextView bluetoothPoint
            , ImageView deviceAvatar
            , TextView deviceBootTime
            , TextView deviceChroma
            , TextView deviceName
            , TextView deviceOilName
            , ImageView imageAddTimer
            , NoScrollRecyclerView modeRecycler
            , RadioButton radioSwitch
            , TextView runState
            , TitleBar titleBar
            , TextView turnOn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bluetoothOffView = bluetoothOffView;
        this.bluetoothPoint = bluetoothPoint;
        this.deviceAvatar = deviceAvatar;
        this.deviceBootTime = deviceBootTime;
        this.deviceChroma = deviceChroma;
        this.deviceName = deviceName;
        this.deviceOilName = deviceOilName;
        this.imageAddTimer = imageAddTimer;
        this.modeRecycler = modeRecycler;
        this.radioSwitch = radioSwitch;
        this.runState = runState;
        this.titleBar = titleBar;
        this.turnOn = turnOn;
    }

    public abstract void setDevice(@Nullable Device device);

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    /**
     * Returns the last value passed to setDevice, or null before any call.
     */
    @Nullable
    public Device getDevice() {
        return mDevice;
    }

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentBluetoothDeviceBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_device, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given: the layout is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentBluetoothDeviceBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_device, null, false, component);
    }

    public static FragmentBluetoothDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBluetoothDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_bluetooth_device instead of inflating a new
        // one.
        return (FragmentBluetoothDeviceBinding) bind(component, view, R.layout.fragment_bluetooth_device);
    }
}
