/*
 * Implements the add-staff binding by tracking pending changes in a bit mask: setRegion sets bit
 * 0x1, setClick sets 0x2, and invalidateAll replaces the mask with 0x4, each followed by a rebind
 * request. executeBindings later snapshots and clears the mask under the object lock, then writes
 * only what changed: the click listener onto the submit button and area label, and "+" followed by
 * the region's area as the label text. setVariable lets generic code reach the two setters by
 * numeric variable id.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

public class ActivityAddStaffBindingImpl extends ActivityAddStaffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots in the bindings array for views that need lookup but carry no
        // binding expression; slots 0 to 2, the root layout, area label and submit button, are
        // absent here, and the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.group_login_type, 4);
        sViewsWithIds.put(R.id.radio_mobile, 5);
        sViewsWithIds.put(R.id.radio_email, 6);
        sViewsWithIds.put(R.id.edit_account, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, indexes 0 to 7, from the view tree; the size must
        // cover the highest index used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the table: edit_account is put at 7, so bindings[7] becomes the
        // EditText. The 0 means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.dalnevik.dancy.weight.view.TitleBar) bindings[3]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textArea.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every value, even ones still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only 0x4 is set, yet executeBindings tests 0x5 and 0x6,
                // and both contain 0x4, so every view update runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains; only executeBindings clears the mask.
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
        // 10 and 2 are the same ids this class passes to notifyPropertyChanged; any other id
        // returns false so the caller learns the variable does not belong to this layout.
        if (10 == variableId) {
            setRegion((com.dalnevik.dancy.bean.account.RegionVo) variable);
        }
        else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegion(@Nullable com.dalnevik.dancy.bean.account.RegionVo Region) {
        // Stores the value first, then sets bit 0x1 under the lock, notifies property 10 and
        // schedules a rebind; the view itself changes only later in executeBindings.
        this.mRegion = Region;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Same sequence for the listener, using bit 0x2 and property 2.
        this.mClick = Click;
        synchronized(this) {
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
        // Copies and zeroes the mask in one locked step, so a setter running meanwhile sets its
        // bit on the fresh mask and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.dancy.bean.account.RegionVo Region = mRegion;
        android.view.View.OnClickListener Click = mClick;
        java.lang.String RegionArea = null;
        java.lang.String stringPlusRegionArea = null;

        // 0x5 covers a region change or a full invalidation. A null region leaves RegionArea null
        // and the label reads "+null"; a region whose area is "86" gives "+86".
        if ((dirtyFlags & 0x5L) != 0) {



                if (Region != null) {
                    // read Region.area
                    RegionArea = Region.getArea();
                }


                // read ("+") + (Region.area)
                stringPlusRegionArea = "+" + RegionArea;
        }
        // 0x6 covers a click change or a full invalidation; the one listener then receives clicks
        // from both views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSubmit.setOnClickListener(Click);
            this.textArea.setOnClickListener(Click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Reuses the string computed in the first block instead of reading the region again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textArea, stringPlusRegionArea);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Region
        flag 1 (0x2L): Click
        flag 2 (0x4L): null
    flag mapping end*/
}
