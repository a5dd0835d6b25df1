/*
 * Keeps the authorize screen's views in step with two bound values, a RegionVo and a click
 * listener. Each setter stores its value, raises its own dirty bit and asks the library for a
 * rebind. executeBindings later takes and clears the bits under the lock and pushes only the
 * affected values to the views. The region's area becomes the text of textArea with a "+" prefix,
 * and the single listener goes on the button, the root layout and textArea. The constructor calls
 * invalidateAll last, so the first pass binds every value.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.dancy.R;

public class FramentAuthorizeBindingImpl extends FramentAuthorizeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found only by id fill slots 3 to 8 of the bindings array; slots 0 to 2 hold the
        // root, textArea and btnAuthorize, which are found by their binding tags.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.group_account_type, 5);
        sViewsWithIds.put(R.id.radio_mobile, 6);
        sViewsWithIds.put(R.id.radio_email, 7);
        sViewsWithIds.put(R.id.edit_account, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FramentAuthorizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 through 8, one more than the highest index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FramentAuthorizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.EditText) bindings[8]
                , (android.widget.RadioGroup) bindings[5]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (com.dalnevik.dancy.weight.view.TitleBar) bindings[3]
        );
        // Only the three tag-resolved views have their binding tags cleared here; the id-only
        // views never carried one.
        this.btnAuthorize.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because the 0x4 bit alone satisfies both the 0x5 and
            // 0x6 masks in executeBindings, so every value is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still due; there are no included child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by variable id, 10 to setRegion and 2 to setClick, and returns false for any
        // other id. A value of the wrong type for a known id throws ClassCastException in the
        // cast.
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
            // Only bit 0x1 is set, so the next pass rebuilds the textArea text and leaves the
            // listeners untouched.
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
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count given to super is 0), so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen under one lock, so a setter running meanwhile sets bits
        // for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.dancy.bean.account.RegionVo region = mRegion;
        java.lang.String regionArea = null;
        android.view.View.OnClickListener click = mClick;

        // After setRegion alone, flags are 0x1: 0x1 & 0x5 is nonzero, so the text is rebuilt,
        // while 0x1 & 0x6 is zero, so the listeners are skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            // An area of "86" becomes "+86". With a null region, Java string concatenation of the
            // null String gives "+null".
            if (region != null) {
                // read region.area
                regionArea = region.getArea();
            }
            // read ("+") + (region.area)
            regionArea = ("+") + (regionArea);
        }
        // A null click removes the listener from all three views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnAuthorize.setOnClickListener(click);
            this.mboundView0.setOnClickListener(click);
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
