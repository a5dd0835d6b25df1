/*
 * Turns a region and a language flag into two texts. The name is the Chinese or the English name,
 * and the area is written as "+" followed by the region's area. Each setter stores its value, sets
 * its own dirty bit and requests a rebind. executeBindings snapshots and clears the bits,
 * recomputes the name whenever any bit is set, and recomputes the area only when the region or
 * full bit is set. As a result, switching language leaves the area text unchanged.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

/**
 * Dirty bits: 0x1 isCn, 0x2 region, 0x4 full rebind. The name depends on both, the area on region only.
 */
public class ItemRegionAreaBindingImpl extends ItemRegionAreaBinding {

    /**
     * No included layouts are used.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the letter header is found by id. The root and the two texts are found through
        // their binding tags.
        sViewsWithIds.put(R.id.text_letter, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemRegionAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the name, 2 the area and 3 the letter header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRegionAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and the two text views. textLetter has none to
        // clear.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x6 checks, so the first pass writes both texts.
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
        if (8 == variableId) {
            // The cast unboxes the value, so a null here throws NullPointerException and any type
            // other than Boolean throws ClassCastException.
            setIsCn((boolean) variable);
        }
        else if (10 == variableId) {
            // Id 10 is the region. Any id other than 8 or 10 returns false.
            setRegion((com.dalnevik.dancy.bean.account.RegionVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsCn(boolean IsCn) {
        this.mIsCn = IsCn;
        synchronized(this) {
            // Sets only the language bit. That is enough to redo the name, but not the area.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setRegion(@Nullable com.dalnevik.dancy.bean.account.RegionVo Region) {
        this.mRegion = Region;
        synchronized(this) {
            // Sets the region bit, which is in both masks, so both texts are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
            // Copy and clear under the lock. A setter that runs after this point schedules its own
            // pass.
            mDirtyFlags = 0;
        }
        boolean isCn = mIsCn;
        com.dalnevik.dancy.bean.account.RegionVo region = mRegion;
        java.lang.String isCnRegionRegionCnRegionRegionEn = null;
        java.lang.String regionArea = null;
        java.lang.String stringPlusRegionArea = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // 0x6 is the region bit plus the full bit. With a null region, Java concatenation
                // turns the null area into "null", so the text becomes "+null". An area of "7"
                // gives "+7".
                if ((dirtyFlags & 0x6L) != 0) {

                        if (region != null) {
                            // read region.area
                            regionArea = region.getArea();
                        }


                        // read ("+") + (region.area)
                        stringPlusRegionArea = ("+") + (regionArea);
                }

                // Runs for any dirty bit, because the name depends on both inputs. For example,
                // with isCn false and regionEn "Japan", the name is "Japan". With a null region,
                // the name stays null.
                if (region != null) {
                    // read isCn ? region.regionCn : region.regionEn
                    isCnRegionRegionCnRegionRegionEn = ((isCn) ? (region.getRegionCn()) : (region.getRegionEn()));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A language change alone (0x1) still reaches this line and refreshes the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, isCnRegionRegionCnRegionRegionEn);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a language change alone, 0x1 & 0x6 is 0, so the area text is left as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringPlusRegionArea);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCn
        flag 1 (0x2L): region
        flag 2 (0x4L): null
    flag mapping end*/
}
