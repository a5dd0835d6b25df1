/*
 * Pushes a Device's nickname, online state and oil name into the device-details views and wires
 * one click listener to the timer, switch and reset-oil views. setDevice and setClick record the
 * value, raise their dirty bit and request a rebind. executeBindings later takes and clears the
 * bits under the lock and applies only the groups those bits select. The constructor resolves
 * views from the inflated tree into slots, clears their binding tags and calls invalidateAll, so
 * the first pass binds everything.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.dancy.R;

public class FramentDeviceDetailsBindingImpl extends FramentDeviceDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Id-only views fill slots 7 to 15. Slots 0 to 6 hold the root and the six views the
        // bindings touch, and only those get setTag(null) below.
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.device_avatar, 8);
        sViewsWithIds.put(R.id.device_boot_time, 9);
        sViewsWithIds.put(R.id.device_chroma, 10);
        sViewsWithIds.put(R.id.level_view, 11);
        sViewsWithIds.put(R.id.circle_progress, 12);
        sViewsWithIds.put(R.id.run_time, 13);
        sViewsWithIds.put(R.id.run_statue, 14);
        sViewsWithIds.put(R.id.mode_recycler, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FramentDeviceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, one more than the highest index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FramentDeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 12 comes first
        // as circleProgress, slot 1 is deviceName and slot 6 is radioSwitch.
        super(bindingComponent, root, 0
                , (com.dalnevik.dancy.weight.view.device.CircleProgressView) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[11]
                , (com.dalnevik.dancy.weight.view.noscroll.NoScrollRecyclerView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (com.dalnevik.dancy.weight.view.TitleBar) bindings[7]
        );
        this.deviceName.setTag(null);
        this.deviceNetwork.setTag(null);
        this.imageAddTimer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oilName.setTag(null);
        this.radioSwitch.setTag(null);
        this.resetOil.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone satisfies both the 0x5 and 0x6 masks, so every value is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; no child bindings exist to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 routes to setDevice and id 2 to setClick; other ids return false. An object of the
        // wrong type throws ClassCastException in the cast.
        if (4 == variableId) {
            setDevice((com.dalnevik.dancy.bean.device.Device) variable);
        } else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.dalnevik.dancy.bean.device.Device Device) {
        this.mDevice = Device;
        synchronized (this) {
            // Only bit 0x1 is raised: the next pass rewrites the three device-driven views and
            // leaves the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for change tracking, so edits inside a Device show only after
        // setDevice is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so bits set by a concurrent setter survive
        // to the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.dalnevik.dancy.bean.device.Device device = mDevice;
        java.lang.String deviceOilName = null;
        java.lang.String deviceName = null;
        android.view.View.OnClickListener click = mClick;
        // These defaults apply when the device is null: both texts stay null and online stays
        // false, so the names are blanked and deviceNetwork is unchecked.
        boolean deviceOnline = false;

        // After setClick alone, flags are 0x2: 0x2 & 0x5 is zero, so no Device getter runs, while
        // 0x2 & 0x6 is nonzero, so the listeners are re-set.
        if ((dirtyFlags & 0x5L) != 0) {


            // The getters run only for a non-null device, so a null device never causes a
            // NullPointerException here.
            if (device != null) {
                // read device.online
                deviceOnline = device.getOnline();
                // read device.nickname
                deviceName = device.getNickname();
                // read device.oilName
                deviceOilName = device.getOilName();
            }
        }
        // A null click clears the listener on all three views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageAddTimer.setOnClickListener(click);
            this.radioSwitch.setOnClickListener(click);
            this.resetOil.setOnClickListener(click);
        }
        // deviceNetwork shows the online flag as its checked state, not as text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceNetwork, deviceOnline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oilName, deviceOilName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
