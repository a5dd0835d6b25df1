/*
 * Concrete binding for the Bluetooth search layout that locates the root and seven child views
 * once and hands the children to the parent constructor. It has no variables, so its dirty word
 * only records that a first pass is pending. executeBindings simply clears that word.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.dancy.R;

public class FragmentSearchBluetoothBindingImpl extends FragmentSearchBluetoothBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id gets a fixed slot from 1 to 7; slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.bluetooth_off_view, 2);
        sViewsWithIds.put(R.id.bluetooth_point, 3);
        sViewsWithIds.put(R.id.turn_on, 4);
        sViewsWithIds.put(R.id.paired_recycler, 5);
        sViewsWithIds.put(R.id.nearby_recycler, 6);
        sViewsWithIds.put(R.id.scan_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, so the slots appear out
        // of sequence: 2, 3, 6, 5, 7, 1, 4.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (com.dalnevik.dancy.weight.view.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root's tag to null once mapped.
        this.mboundView0.setTag(null);
        // Links the root to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag so the first pass counts as pending, replacing the all-ones
            // initial value.
            mDirtyFlags = 0x1L;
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
        // Keeps nothing and reports true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, field changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the word under the same lock hasPendingBindings uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
