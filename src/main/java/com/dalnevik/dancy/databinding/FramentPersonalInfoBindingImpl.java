/*
 * Implements the frament_personal_info binding. The constructor maps the view tree into eight
 * slots, passes the views to the base class, clears their binding tags and schedules a full
 * rebind. Of the two variables, only the click listener reaches the views. setClick sets dirty bit
 * 0x2 and requests a rebind, and executeBindings snapshots and clears the flags under the instance
 * lock before installing the listener on five views.
 */
package com.dalnevik.dancy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

public class FramentPersonalInfoBindingImpl extends FramentPersonalInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title bar and avatar image are found by id and go to slots 6 and 7. mapBindings
        // fills the other slots from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.user_avatar, 7);
    }
    // 0x2 click, 0x4 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FramentPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: root 0, tagged views 1 to 5, and the id-mapped views 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FramentPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalnevik.dancy.weight.view.me.MeOperating) bindings[5]
            , (com.dalnevik.dancy.weight.view.me.MeOperating) bindings[3]
            , (com.dalnevik.dancy.weight.view.me.MeOperating) bindings[2]
            , (com.dalnevik.dancy.weight.view.me.MeOperating) bindings[4]
            , (com.dalnevik.dancy.weight.view.TitleBar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the binding tags used to locate these views so none keeps a leftover tag.
        this.avatarView.setTag(null);
        this.changePassword.setTag(null);
        this.email.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobile.setTag(null);
        this.nickname.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Last step, so the first pass runs only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the only mask in executeBindings, 0x6, includes it.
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
        // Routes id 15 to setUser and 2 to setClick. Any other id returns false.
        if (15 == variableId) {
            setUser((com.dalnevik.dancy.bean.user.UserVo) variable);
        }
        else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.dalnevik.dancy.bean.user.UserVo User) {
        this.mUser = User;
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Set under the lock executeBindings uses, so a listener changed during a pass is
            // applied on the next one.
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
            // Reading and clearing in one locked step means each dirty bit is consumed by exactly
            // one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // 0x6 is click 0x2 plus full rebind 0x4. Example: invalidateAll leaves 0x4, and 0x4 & 0x6
        // is nonzero, so even a null click is installed on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.avatarView.setOnClickListener(click);
            this.changePassword.setOnClickListener(click);
            this.email.setOnClickListener(click);
            this.mobile.setOnClickListener(click);
            this.nickname.setOnClickListener(click);
        }
    }
}
