/*
 * Fills the network provisioning binding from its layout and keeps its views in step with four
 * variables. Each variable owns one dirty bit, and a fifth bit stands for a full rebind. Each
 * setter stores its value, sets its bit under the lock and requests a rebind. executeBindings
 * snapshots and clears the bits and updates only the groups whose own bit or the full bit is set.
 * click goes to btnDistributionNetwork, checkExamine and manuallyConnect; enabled goes to
 * btnDistributionNetwork and editPassword; show goes to the checked state of checkExamine; wifi
 * goes to a text view with no id.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.dancy.R;

public class FragmentDistributionNetworkBindingImpl extends FragmentDistributionNetworkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 11 hold id'd views with no expressions; slots 1 to 5 hold the bound views found
     * by tag, and slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.group_mode, 7);
        sViewsWithIds.put(R.id.radio_ap, 8);
        sViewsWithIds.put(R.id.radio_esptouch_v2, 9);
        sViewsWithIds.put(R.id.radio_esptouch, 10);
        sViewsWithIds.put(R.id.circle_progress, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text view in slot 1 has no id, so it is kept privately and reached only through the wifi
     * binding.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentDistributionNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentDistributionNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the super constructor's parameter order, so radioEsptouch takes slot
        // 10 and radioEsptouchV2 takes slot 9.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.CheckBox) bindings[3]
                , (com.dalnevik.dancy.weight.view.device.CircleProgressView) bindings[11]
                , (android.widget.EditText) bindings[2]
                , (android.widget.RadioGroup) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioButton) bindings[9]
                , (com.dalnevik.dancy.weight.view.TitleBar) bindings[6]
        );
        this.btnDistributionNetwork.setTag(null);
        this.checkExamine.setTag(null);
        this.editPassword.setTag(null);
        this.manuallyConnect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x10, which is part of every mask in executeBindings. The first pass
        // therefore applies all four variables with their current values: null, false, false and
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else if (5 == variableId) {
            // The cast unboxes the value, so a null throws NullPointerException and a non-Boolean
            // throws ClassCastException; neither returns false.
            setEnabled((boolean) variable);
        } else if (11 == variableId) {
            setShow((boolean) variable);
        } else if (16 == variableId) {
            setWifi((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setShow(boolean Show) {
        this.mShow = Show;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setWifi(@Nullable java.lang.String Wifi) {
        this.mWifi = Wifi;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together means a setter racing with this pass leaves its bit
            // set for a later pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        boolean enabled = mEnabled;
        boolean show = mShow;
        java.lang.String wifi = mWifi;

        // Each mask is one variable bit plus the full bit 0x10. Example: setShow(true) alone
        // leaves 0x4; only 0x14 matches, so the box is checked while the listeners, the enabled
        // state and the text are left alone.
        if ((dirtyFlags & 0x11L) != 0) {

            this.btnDistributionNetwork.setOnClickListener(click);
            this.checkExamine.setOnClickListener(click);
            this.manuallyConnect.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // One enabled value drives both the start button and the password field.
            this.btnDistributionNetwork.setEnabled(enabled);
            this.editPassword.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The adapter sets the checked state only when it differs from the box's current
            // state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkExamine, show);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null wifi is passed straight to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wifi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): enabled
        flag 2 (0x4L): show
        flag 3 (0x8L): wifi
        flag 4 (0x10L): null
    flag mapping end*/
}
