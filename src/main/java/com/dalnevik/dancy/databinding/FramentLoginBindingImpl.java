/*
 * Concrete binding for frament_login. It maps the inflated tree into a 15-slot array, hands the
 * slots to the base constructor, and on each binding pass copies the click listener to seven views
 * and the region's area code into textArea. A long bitmask records what changed: 0x1 for region,
 * 0x2 for click and 0x4 for invalidateAll. Setters OR in their bit under synchronized(this) and
 * call requestRebind. executeBindings takes and clears the mask and updates only the views whose
 * inputs changed. setVariable lets generic code set either variable by id.
 */
package com.dalnevik.dancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

public class FramentLoginBindingImpl extends FramentLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 14 are found by view id. Slots 0 to 7 are tagged views: root ScrollView,
        // textArea, btnLogin, btnBluetooth, textSignUp, textRetrievePassword, privacyAgreement and
        // loginOne; the constructor clears their tags.
        sViewsWithIds.put(R.id.image_logo, 8);
        sViewsWithIds.put(R.id.group_login_type, 9);
        sViewsWithIds.put(R.id.radio_mobile, 10);
        sViewsWithIds.put(R.id.radio_email, 11);
        sViewsWithIds.put(R.id.edit_account, 12);
        sViewsWithIds.put(R.id.edit_password, 13);
        sViewsWithIds.put(R.id.check_agreement, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FramentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FramentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameters. Each cast picks the slot
        // for that view, for example btnBluetooth from slot 3 and textArea from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnBluetooth.setTag(null);
        this.btnLogin.setTag(null);
        this.loginOne.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyAgreement.setTag(null);
        this.textArea.setTag(null);
        this.textRetrievePassword.setTag(null);
        this.textSignUp.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4 so the first pass updates both the listeners and textArea even if
        // neither setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x6 masks, so a full invalidate refreshes every
                // bound view.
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
        // Id 10 goes to setRegion and id 2 to setClick; other ids return false. A value of the
        // wrong type for a known id throws ClassCastException at the cast.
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

    @Override
    public void setRegion(@Nullable com.dalnevik.dancy.bean.account.RegionVo Region) {
        this.mRegion = Region;
        synchronized(this) {
            // The region bit 0x1 feeds only the textArea text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // The click bit 0x2 feeds only the listener assignments.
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
            // The mask is read and zeroed under the lock, so setter calls during the pass start a
            // new pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.dancy.bean.account.RegionVo region = mRegion;
        android.view.View.OnClickListener click = mClick;
        java.lang.String regionGetAreaJavaLangObjectNull = null;

        // 0x5 is the region bit plus the invalidate bit. For example, a region whose area is "86"
        // with mask 0x1 gives the text "+86", and the listeners stay as they are because 0x1 & 0x6
        // = 0.
        if ((dirtyFlags & 0x5L) != 0) {

                // The null check skips the getter for a null region, so no NullPointerException is
                // thrown here.
                if (region != null) {
                    // read region.getArea()
                    regionGetAreaJavaLangObjectNull = region.getArea();
                }


                // read ("+") + (region.getArea())
                regionGetAreaJavaLangObjectNull = ("+") + (regionGetAreaJavaLangObjectNull);
        }
        // 0x6 is the click bit plus the invalidate bit, so setRegion alone never reassigns the
        // listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnBluetooth.setOnClickListener(click);
            this.btnLogin.setOnClickListener(click);
            this.loginOne.setOnClickListener(click);
            this.privacyAgreement.setOnClickListener(click);
            this.textArea.setOnClickListener(click);
            this.textRetrievePassword.setOnClickListener(click);
            this.textSignUp.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Guarded by the same 0x5 test as the string built above, so textArea is written only
            // when that string was computed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textArea, regionGetAreaJavaLangObjectNull);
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
