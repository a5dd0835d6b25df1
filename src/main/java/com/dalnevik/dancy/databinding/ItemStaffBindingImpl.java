/*
 * Concrete binding for the staff row. The constructor locates the five views and marks a full
 * rebind. Each setter records a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits under the object's lock and updates only the views tied to the changed bits.
 * Staff drives the nickname and username text views and the delete button's tag, and click drives
 * that button's listener. Bit 0x4 falls inside both update masks, so a full rebind writes every
 * view.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

/**
 * Dirty bits: 0x1 staff, 0x2 click, 0x4 full rebind.
 */
public class ItemStaffBindingImpl extends ItemStaffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the avatar is found by id, at slot 4. Slots 0 to 3 hold the root, the two text
        // views and the button, found through their layout tags.
        sViewsWithIds.put(R.id.staff_avatar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;

    public ItemStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array with the views found under root, and the private
        // constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find these views. mboundView3's tag is later reused
        // to carry the staff.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings writes the text, tag and listener even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because the 0x4 bit alone
                // already selects every view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings means the views lag behind the
            // variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 12 or 2 leaves the binding unchanged and returns false, telling the
        // caller the variable is not part of this layout.
        if (12 == variableId) {
            setStaff((com.dalnevik.dancy.bean.account.StaffVo) variable);
        }
        else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaff(@Nullable com.dalnevik.dancy.bean.account.StaffVo Staff) {
        this.mStaff = Staff;
        synchronized(this) {
            // Set under the same lock executeBindings uses to copy and clear the flags, so a bit
            // set during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change listeners on this binding. requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together, so a setter that runs during this pass marks a
            // fresh rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.dancy.bean.account.StaffVo staff = mStaff;
        android.view.View.OnClickListener click = mClick;
        java.lang.String staffNickname = null;
        java.lang.String staffUsername = null;

        // Mask 0x5 means staff changed or a full rebind is pending. Example: after construction
        // the flags are 0x4, and 0x4 & 0x5 is nonzero, so the strings are read. A later setClick
        // alone gives 0x2, which skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null staff, both strings stay null and are passed to setText as null.
                if (staff != null) {
                    // read staff.nickname
                    staffNickname = staff.getNickname();
                    // read staff.username
                    staffUsername = staff.getUsername();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, staffNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, staffUsername);
            // The delete button carries the row's staff as its tag, so the listener given to
            // setClick can read it from the clicked view.
            this.mboundView3.setTag(staff);
        }
        // Mask 0x6 means click changed or a full rebind is pending. A null click removes the
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setOnClickListener(click);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staff
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
