/*
 * Concrete binding for frament_main_group. The constructor maps the view tree into a 15-slot
 * array, stores the views in the base class and clears their binding tags, and executeBindings
 * installs the one click listener on five views. Pending work lives in a long mask under
 * synchronized(this): setClick ORs in 0x1, invalidateAll assigns 0x2, and each pass copies and
 * zeroes the mask before acting. Nothing but the listener is bound, so layout data such as counts
 * or list contents must be set on the exposed fields directly.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

public class FramentMainGroupBindingImpl extends FramentMainGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 14 are found by view id. Slots 0 to 6 are located through binding tags, including
     * the root swipe-refresh layout at 0 and an inner LinearLayout at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_count, 7);
        sViewsWithIds.put(R.id.grouped_recycler, 8);
        sViewsWithIds.put(R.id.bluetooth_count, 9);
        sViewsWithIds.put(R.id.bluetooth_recycler, 10);
        sViewsWithIds.put(R.id.ungrouped_count, 11);
        sViewsWithIds.put(R.id.ungrouped_recycler, 12);
        sViewsWithIds.put(R.id.select_all_view, 13);
        sViewsWithIds.put(R.id.check_all, 14);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and returns 15 entries whose index order is fixed by the
     * layout's tags and sViewsWithIds.
     */
    public FramentMainGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FramentMainGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for one base-class parameter, for example swipeRefresh from
        // slot 0 and moveTo from slot 6. Reordering would cast the wrong view, either throwing
        // ClassCastException or binding the wrong widget.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (com.vallato.frame.weight.view.VerticalSwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.bluetoothView.setTag(null);
        this.cancelEditing.setTag(null);
        this.groupView.setTag(null);
        // Slot 1 is kept only so its tag can be cleared; it is not bound to anything.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.moveTo.setTag(null);
        this.swipeRefresh.setTag(null);
        this.ungroupedView.setTag(null);
        // Records this binding on the root so a later lookup on that view returns it.
        setRootTag(root);
        // Makes the first pass install the listener on all five views, which is null until
        // setClick supplies one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing does no harm, since 0x2 alone satisfies the 0x3
                // test.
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
        // Id 2 is the only variable accepted; any other id returns false, and a non-listener value
        // passed with id 2 throws at the cast.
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
        // Property id 2 matches the id setVariable accepts, so observers of this binding see the
        // change.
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
            // Take-and-clear under the lock: a setClick that lands while views are updating leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;


        // 0x3 matches either the click bit or the invalidate bit. After setClick the mask is 0x1,
        // which gives 1 here, so all five views get the new listener; a null listener clears
        // theirs.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bluetoothView.setOnClickListener(click);
            this.cancelEditing.setOnClickListener(click);
            this.groupView.setOnClickListener(click);
            this.moveTo.setOnClickListener(click);
            this.ungroupedView.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
