/*
 * Implements the authorization row binding. Views are located once; each setter then stores its
 * value, sets one bit in mDirtyFlags under the lock, notifies observers and requests a rebind.
 * executeBindings takes and clears the bits under the same lock and updates only the views whose
 * own bit or the invalidate bit 0x10 is set: the time text, the cancel-button listener, the
 * cancel-button tag and the device-name text. The avatar and account views are located but never
 * written here.
 */
package com.dalnevik.dancy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.authorize.AuthorizeVo;

public class ItemAuthorizeRecordBindingImpl extends ItemAuthorizeRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the avatar and account views are found by id. Slots 0 to 3 (root, device name, time
        // and cancel button) are found by binding tags, which the constructor clears once they are
        // located.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_avatar, 4);
        sViewsWithIds.put(R.id.authorize_account, 5);
    }

    public ItemAuthorizeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAuthorizeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.authorizeRecordView.setTag(null);
        this.authorizeTime.setTag(null);
        this.btnCancelAuthorize.setTag(null);
        this.deviceName.setTag(null);
        setRootTag(root);
        // Invalidates everything, so the first rebind writes every bound view even if some setters
        // are never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit. It sits just above the four variable bits, so each
                // mask in executeBindings can combine its own variable bit with it.
                mDirtyFlags = 0x10L;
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
        // Dispatches by variable id: 1 is the record, 9 the name, 2 the click listener and 14 the
        // time. Unknown ids return false and change nothing; a value of the wrong type fails its
        // cast.
        if (1 == variableId) {
            setAuthorize((AuthorizeVo) variable);
        }
        else if (9 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthorize(@Nullable AuthorizeVo Authorize) {
        this.mAuthorize = Authorize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthorizeVo authorize = mAuthorize;
        java.lang.String name = mName;
        android.view.View.OnClickListener click = mClick;
        java.lang.String time = mTime;
        // Each block tests its own variable bit together with 0x10. Example: setTime alone gives
        // flags 0x8; 0x8 & 0x18 is nonzero, so the time text updates, while 0x8 masked with 0x14,
        // 0x11 or 0x12 is zero, so the button and the name stay as they were.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorizeTime, time);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.btnCancelAuthorize.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Replaces the null tag set in the constructor, so a click handler that reads this tag
            // gets the current record, or null if none has been set.
            this.btnCancelAuthorize.setTag(authorize);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authorize
        flag 1 (0x2L): name
        flag 2 (0x4L): click
        flag 3 (0x8L): time
        flag 4 (0x10L): null
    flag mapping end*/
}
