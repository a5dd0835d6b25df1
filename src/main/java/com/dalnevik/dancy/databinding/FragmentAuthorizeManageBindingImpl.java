/*
 * Applies the click variable to both record entries. setClick stores the listener and sets bit
 * 0x1. invalidateAll, called from the constructor, sets bit 0x2. Each requests a rebind, and
 * executeBindings takes and clears the flags under the lock, then sets the listener on both
 * entries when either bit is present. The title bar is found by id and gets no binding.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

/**
 * Dirty bits: 0x1 click, 0x2 full rebind.
 */
public class FragmentAuthorizeManageBindingImpl extends FragmentAuthorizeManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is looked up by id, in slot 3. The two entries, slots 1 and 2, are
        // found by their binding tags because they carry expressions.
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAuthorizeManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total: root 0, the two entries, and the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorizeManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnevik.dancy.weight.view.me.MeOperating) bindings[1]
            , (com.dalnevik.dancy.weight.view.me.MeOperating) bindings[2]
            , (com.dalnevik.dancy.weight.view.TitleBar) bindings[3]
            );
        // Clears the tags mapBindings used to find the entries.
        this.btnAuthorizeRecord.setTag(null);
        this.btnShiftRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value, set right after the super call, with 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone, so the next pass applies the current click even if it never
                // changed.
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
        // The id matches the one setClick notifies. Other ids return false and store nothing.
        if (2 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast.
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Assigned before the flag is raised, so the pass reads the new value.
        this.mClick = Click;
        synchronized(this) {
            // OR keeps a pending full-rebind bit intact.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 2 before the rebind is scheduled.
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
            // Copying and clearing together under the lock means a setClick during the pass raises
            // a new bit and schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Example: the first pass sees 0x2, and 0x2 & 0x3 = 0x2, so the listener is set, null at
        // that point. After setClick the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAuthorizeRecord.setOnClickListener(click);
            // Both entries share one listener, so it has to tell them apart itself.
            this.btnShiftRecord.setOnClickListener(click);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
