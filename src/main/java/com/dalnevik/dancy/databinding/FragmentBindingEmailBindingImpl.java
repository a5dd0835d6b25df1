/*
 * Connects the email-binding layout to two variables, a region and a click listener. Each setter
 * stores its value, sets its dirty bit under the instance lock and asks for a rebind.
 * executeBindings later takes and clears the bits in one locked step and pushes only the changed
 * values into views. The region supplies an area text shown after a plus sign, and one listener is
 * shared by the button and both text views. The constructor ends with invalidateAll so that the
 * first pass applies every value.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

/**
 * Dirty bits: 0x1 region, 0x2 click, 0x4 full rebind.
 */
public class FragmentBindingEmailBindingImpl extends FragmentBindingEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id'd views that carry no binding expressions to their slots in the bindings array:
     * title bar 4, account field 5, code field 6. Slots 0 to 3 hold the root and the three bound
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.edit_account, 5);
        sViewsWithIds.put(R.id.edit_verification_code, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBindingEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBindingEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.dalnevik.dancy.weight.view.TitleBar) bindings[4]
            );
        // Clearing the tags on the bound views removes the markers mapBindings used to find them.
        this.btnBinding.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textArea.setTag(null);
        this.textVerificationCode.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass applies both variables even
        // if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException on the cast.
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
        this.mRegion = Region;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs while views are
            // being updated sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.dancy.bean.account.RegionVo region = mRegion;
        android.view.View.OnClickListener click = mClick;
        java.lang.String regionArea = null;
        java.lang.String stringPlusRegionArea = null;

        // 0x5 is region or full rebind, and 0x6 is click or full rebind. Example: after only
        // setRegion the flags are 0x1; 0x1 & 0x5 is nonzero, so the text is rebuilt, while 0x1 &
        // 0x6 is zero, so the listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                if (region != null) {
                    // read region.area
                    regionArea = region.getArea();
                }


                // read ("+") + (region.area)
                stringPlusRegionArea = ("+") + (regionArea);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnBinding.setOnClickListener(click);
            this.textArea.setOnClickListener(click);
            this.textVerificationCode.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textArea, stringPlusRegionArea);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): region
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
