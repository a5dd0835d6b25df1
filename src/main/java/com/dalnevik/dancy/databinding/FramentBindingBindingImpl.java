/*
 * Keeps the login screen's views in step with a bound RegionVo and a click listener. setRegion and
 * setClick store their value, raise a dirty bit and request a rebind. executeBindings then
 * snapshots and clears the bits and applies only the affected groups: the region's area, prefixed
 * with "+", goes into textArea, and the listener goes on btnLogin and textArea. The root layout
 * gets no listener here. The constructor resolves views into slots and ends with invalidateAll, so
 * the first pass binds every value.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.dancy.R;

public class FramentBindingBindingImpl extends FramentBindingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Id-only views take slots 3 to 9; slots 0 to 2 are the root, textArea and btnLogin, which
        // are found by binding tags and cleared below.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.image_logo, 4);
        sViewsWithIds.put(R.id.group_login_type, 5);
        sViewsWithIds.put(R.id.radio_mobile, 6);
        sViewsWithIds.put(R.id.radio_email, 7);
        sViewsWithIds.put(R.id.edit_account, 8);
        sViewsWithIds.put(R.id.edit_password, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FramentBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 through 9, matching the highest index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FramentBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not slot order: slots 8 and 9 are editAccount
        // then editPassword, both EditText, so swapping them would compile.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.RadioGroup) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (com.dalnevik.dancy.weight.view.TitleBar) bindings[3]
        );
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 makes both masks in executeBindings match, so the next pass rebinds
            // the text and the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit reports pending work; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 goes to setRegion and id 2 to setClick; anything else returns false, and a wrong
        // value type throws in the cast.
        if (10 == variableId) {
            setRegion((com.dalnevik.dancy.bean.account.RegionVo) variable);
        } else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegion(@Nullable com.dalnevik.dancy.bean.account.RegionVo Region) {
        this.mRegion = Region;
        synchronized (this) {
            // Bit 0x1 alone: the next pass refreshes the textArea text but not the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // The setter raises its bit before asking for the rebind, so the scheduled pass sees it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for change tracking, so edits inside a RegionVo show only after
        // setRegion is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps bits set by a concurrent setter for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.dancy.bean.account.RegionVo region = mRegion;
        java.lang.String regionArea = null;
        android.view.View.OnClickListener click = mClick;

        // After setClick alone, flags are 0x2: 0x2 & 0x5 is zero, so the region is not read, while
        // 0x2 & 0x6 is nonzero, so the listeners are re-set.
        if ((dirtyFlags & 0x5L) != 0) {


            // An area of "44" yields "+44"; a null region gives "+" joined with a null String,
            // that is "+null".
            if (region != null) {
                // read region.area
                regionArea = region.getArea();
            }
            // read ("+") + (region.area)
            regionArea = ("+") + (regionArea);
        }
        // A null click clears the listener on both views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnLogin.setOnClickListener(click);
            this.textArea.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textArea, regionArea);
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
