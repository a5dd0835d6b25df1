/*
 * Declares the binding for the network provisioning screen: final fields for the id'd views, four
 * bindable variables with getters, and static factories that inflate fragment_distribution_network
 * or bind an existing view. The setters are abstract; the concrete subclass stores each value,
 * marks it dirty and schedules a rebind. The getters here read the stored fields back.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;
import com.dalnevik.dancy.weight.view.device.CircleProgressView;

/**
 * Binding for fragment_distribution_network: wifi is the current network text, enabled locks the
 * password and start button while provisioning runs, show checks the show-password box.
 */
public abstract class FragmentDistributionNetworkBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once from the subclass's bindings array.
     */
    @NonNull
    public final Button btnDistributionNetwork;
    @NonNull
    public final CheckBox checkExamine;
    @NonNull
    public final CircleProgressView circleProgress;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final RadioGroup groupMode;
    @NonNull
    public final TextView manuallyConnect;
    @NonNull
    public final RadioButton radioAp;
    @NonNull
    public final RadioButton radioEsptouch;
    @NonNull
    public final RadioButton radioEsptouchV2;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Bindable variables are stored here and written only by the subclass setters.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * Primitive booleans start as false, so the first rebind applies false to the controls these
     * two drive unless their setters have run.
     */
    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected boolean mShow;
    /**
     * Null until setWifi is called.
     */
    @Bindable
    protected String mWifi;

    /**
     * View parameters are in alphabetical order of field name, not in layout order.
     */
    protected FragmentDistributionNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnDistributionNetwork
            , CheckBox checkExamine
            , CircleProgressView circleProgress
            , EditText editPassword
            , RadioGroup groupMode
            , TextView manuallyConnect
            , RadioButton radioAp
            , RadioButton radioEsptouch
            , RadioButton radioEsptouchV2
            , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDistributionNetwork = btnDistributionNetwork;
        this.checkExamine = checkExamine;
        this.circleProgress = circleProgress;
        this.editPassword = editPassword;
        this.groupMode = groupMode;
        this.manuallyConnect = manuallyConnect;
        this.radioAp = radioAp;
        this.radioEsptouch = radioEsptouch;
        this.radioEsptouchV2 = radioEsptouchV2;
        this.titleBar = titleBar;
    }

    /**
     * Abstract so that the subclass can pair each store with a dirty bit and a rebind request;
     * calling these on the base type runs the subclass version.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    public abstract void setEnabled(boolean enabled);

    public abstract void setShow(boolean show);

    public abstract void setWifi(@Nullable String wifi);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    public boolean getEnabled() {
        return mEnabled;
    }

    public boolean getShow() {
        return mShow;
    }

    /**
     * Returns the last value given to setWifi, which may be null.
     */
    @Nullable
    public String getWifi() {
        return mWifi;
    }

    @NonNull
    public static FragmentDistributionNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDistributionNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated hierarchy is added to root; with false, root is
        // used only for layout parameters.
        return ViewDataBinding.<FragmentDistributionNetworkBinding>inflateInternal(inflater, R.layout.fragment_distribution_network, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDistributionNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDistributionNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout is inflated detached, with no parent layout parameters.
        return ViewDataBinding.<FragmentDistributionNetworkBinding>inflateInternal(inflater, R.layout.fragment_distribution_network, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_distribution_network, using the default
     * component.
     */
    public static FragmentDistributionNetworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDistributionNetworkBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDistributionNetworkBinding) bind(component, view, R.layout.fragment_distribution_network);
    }
}
