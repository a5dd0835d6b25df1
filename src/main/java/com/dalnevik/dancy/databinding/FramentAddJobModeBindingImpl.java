/*
 * Finds the frament_add_job_mode views once, by binding tag or by the id table, and then keeps one
 * click listener attached to three of them through a dirty-flag cycle. setClick sets bit 0x1 and
 * invalidateAll sets bit 0x2. Both then call requestRebind, which schedules executeBindings. That
 * pass takes and clears the flags under the object lock and reassigns the listener whenever either
 * bit was set. mDirtyFlags is the only state shared between the setters and the binding pass, and
 * every access to it in the synchronized blocks holds the lock.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.dancy.R;

public class FramentAddJobModeBindingImpl extends FramentAddJobModeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.edit_name, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.wheel_start_hour, 8);
        sViewsWithIds.put(R.id.wheel_start_minute, 9);
        sViewsWithIds.put(R.id.wheel_stop_hour, 10);
        sViewsWithIds.put(R.id.wheel_stop_minute, 11);
        sViewsWithIds.put(R.id.wheel_work, 12);
        sViewsWithIds.put(R.id.wheel_pause, 13);
        sViewsWithIds.put(R.id.frequency_recycler, 14);
        sViewsWithIds.put(R.id.gear_position, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FramentAddJobModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size, covering slots 0 through 15; the largest slot used is 15,
        // gear_position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FramentAddJobModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout. For example, slot 3 is
        // the Button passed as btnComplete, and slots 1 and 2 are the TextViews passed as textLess
        // and textPlus.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.EditText) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.ScrollView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.dalnevik.dancy.weight.view.TitleBar) bindings[4]
                , (com.dalnevik.dancy.weight.view.wheelview.view.WheelView) bindings[13]
                , (com.dalnevik.dancy.weight.view.wheelview.view.WheelView) bindings[8]
                , (com.dalnevik.dancy.weight.view.wheelview.view.WheelView) bindings[9]
                , (com.dalnevik.dancy.weight.view.wheelview.view.WheelView) bindings[10]
                , (com.dalnevik.dancy.weight.view.wheelview.view.WheelView) bindings[11]
                , (com.dalnevik.dancy.weight.view.wheelview.view.WheelView) bindings[12]
        );
        // Resets the tags on the four views that have no id-table entry, so after construction
        // View.getTag() returns null for each of them.
        this.btnComplete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLess.setTag(null);
        this.textPlus.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Forces a first pass even if no variable is ever set; mClick is still null then, so that
        // pass sets null listeners on the three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because
            // executeBindings tests 0x2 and 0x1 together through the mask 0x3.
            mDirtyFlags = 0x2L;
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
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            // OR keeps any other pending bit, such as a 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told before the rebind is requested, so they may see the new
        // value before the views have it.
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
        // Copying and clearing in one locked block means a setter running at the same time either
        // lands before the copy and is applied in this pass, or sets a fresh bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // 0x3 is click (0x1) plus full rebind (0x2). After setClick alone the flags are 0x1, and
        // 0x1 & 0x3 is non-zero, so all three views get the listener; with flags 0 nothing is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnComplete.setOnClickListener(click);
            this.textLess.setOnClickListener(click);
            this.textPlus.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
