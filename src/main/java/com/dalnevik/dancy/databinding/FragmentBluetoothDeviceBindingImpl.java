/*
 * Fills the Bluetooth device binding from its layout and keeps the device name text, the oil name
 * text and five click targets in step with two variables. Each setter stores its value, sets a
 * dirty bit under the lock and requests a rebind. executeBindings snapshots and clears the bits,
 * then updates only the view groups whose bits are set. The device supplies the nickname and the
 * oil name, and one listener is shared by both texts, the add-timer image, the switch and turnOn.
 * The closing invalidateAll in the constructor guarantees a first full pass.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.dancy.R;

public class FragmentBluetoothDeviceBindingImpl extends FragmentBluetoothDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 13 hold id'd views with no expressions; slots 1 to 5 hold the bound views found
     * through their binding tags, and slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.bluetooth_off_view, 7);
        sViewsWithIds.put(R.id.bluetooth_point, 8);
        sViewsWithIds.put(R.id.device_avatar, 9);
        sViewsWithIds.put(R.id.device_boot_time, 10);
        sViewsWithIds.put(R.id.run_state, 11);
        sViewsWithIds.put(R.id.device_chroma, 12);
        sViewsWithIds.put(R.id.mode_recycler, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBluetoothDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentBluetoothDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes views in its own parameter order, not in slot order, so each
        // slot must be cast to the type at that position. For example, slot 1 goes to turnOn and
        // slot 2 to deviceName.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.dalnevik.dancy.weight.view.noscroll.NoScrollRecyclerView) bindings[13]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (com.dalnevik.dancy.weight.view.TitleBar) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags of the views that were mapped by tag.
        this.deviceName.setTag(null);
        this.deviceOilName.setTag(null);
        this.imageAddTimer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioSwitch.setTag(null);
        this.turnOn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 and 2 are the same ids that setDevice and setClick report through
        // notifyPropertyChanged; any other id returns false.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together means a setter racing with this pass leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.dalnevik.dancy.bean.device.Device device = mDevice;
        java.lang.String deviceOilName = null;
        java.lang.String deviceNickname = null;
        android.view.View.OnClickListener click = mClick;

        // 0x5 is device or full rebind, and 0x6 is click or full rebind. Example: setClick alone
        // leaves 0x2, which skips both reads and both text updates and only reassigns the five
        // listeners.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null device, both strings stay null and both texts are set to null.
            if (device != null) {
                // read device.nickname
                deviceNickname = device.getNickname();
                // read device.oilName
                deviceOilName = device.getOilName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null click leaves these views with no listener.
            this.deviceName.setOnClickListener(click);
            this.deviceOilName.setOnClickListener(click);
            this.imageAddTimer.setOnClickListener(click);
            this.radioSwitch.setOnClickListener(click);
            this.turnOn.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceOilName, deviceOilName);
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
