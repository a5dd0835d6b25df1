/*
 * Holds typed references to four views of the frament_device_basic_info layout and offers static
 * inflate and bind entry points for it. It declares no bindable variables, so callers read and
 * write the views directly, for example editName's text, instead of pushing values through
 * setters.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;

public abstract class FramentDeviceBasicInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnComplete;
    @NonNull
    public final TextView deviceType;
    @NonNull
    public final EditText editName;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Views are assigned by position in the order btnComplete, deviceType, editName, titleBar, and
     * a subclass must pass them in that order.
     */
    protected FramentDeviceBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnComplete
            , TextView deviceType
            , EditText editName
            , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComplete = btnComplete;
        this.deviceType = deviceType;
        this.editName = editName;
        this.titleBar = titleBar;
    }

    @NonNull
    public static FramentDeviceBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FramentDeviceBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FramentDeviceBasicInfoBinding>inflateInternal(inflater, R.layout.frament_device_basic_info, root, attachToRoot, component);
    }

    @NonNull
    public static FramentDeviceBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FramentDeviceBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FramentDeviceBasicInfoBinding>inflateInternal(inflater, R.layout.frament_device_basic_info, null, false, component);
    }

    /**
     * Valid only for a view inflated from frament_device_basic_info; the default component is
     * supplied.
     */
    public static FramentDeviceBasicInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramentDeviceBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FramentDeviceBasicInfoBinding) bind(component, view, R.layout.frament_device_basic_info);
    }
}
