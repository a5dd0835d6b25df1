/*
 * Concrete binding for frament_group_device: it maps the inflated view tree into an array, passes
 * the needed entries to the base constructor and puts the click listener on the two one-click
 * views. Pending work is a long bitmask guarded by synchronized(this): setClick ORs in 0x1,
 * invalidateAll assigns 0x2, and executeBindings takes and clears the mask, then reapplies the
 * listener when either bit is present. requestRebind schedules that pass, so several setter calls
 * before it runs still produce one view update.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

public class FramentGroupDeviceBindingImpl extends FramentGroupDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the 8-entry bindings array. Slots 0 to 2 are the root,
     * oneClickBoot and oneClickShut, which are located through binding tags that the constructor
     * clears afterwards.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.one_click_control, 4);
        sViewsWithIds.put(R.id.control_view, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FramentGroupDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 8 entries whose index order comes from the
        // layout's tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FramentGroupDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.vallato.frame.weight.view.VerticalSwipeRefreshLayout) bindings[6]
            , (com.dalnevik.dancy.weight.view.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to find views during mapping are cleared here. setRootTag then stores this
        // binding on the root so a later lookup on that view returns it.
        this.mboundView0.setTag(null);
        this.oneClickBoot.setTag(null);
        this.oneClickShut.setTag(null);
        setRootTag(root);
        // Makes the first pass set the listener on both views even if setClick never runs, in
        // which case they get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing can drop a pending 0x1, which does no harm because
                // 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts; any other id returns false. A
        // non-listener value passed with id 2 throws ClassCastException at the cast.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, then requestRebind queues executeBindings rather than
        // touching the views now.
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
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a setClick arriving mid-pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;


        // 0x3 covers the click bit and the invalidate bit. After construction the mask is 0x2, and
        // 0x2 & 0x3 = 2, so both views receive mClick.
        if ((dirtyFlags & 0x3L) != 0) {

            this.oneClickBoot.setOnClickListener(click);
            this.oneClickShut.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
