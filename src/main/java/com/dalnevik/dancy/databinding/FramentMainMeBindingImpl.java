/*
 * Implements the frament_main_me binding. The constructor maps the inflated tree into twelve
 * slots, passes the views to the base class, clears their binding tags and schedules a full
 * rebind. setUser and setClick store their variable, set its bit in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the instance lock and
 * updates only the views whose inputs changed. The user's nickname drives textUserName, and one
 * click listener is shared by seven views.
 */
package com.dalnevik.dancy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

public class FramentMainMeBindingImpl extends FramentMainMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id instead of by binding tag. Each id maps to its slot in the bindings
        // array, here slots 9 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_user_avatar, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.version_remind, 11);
    }
    // 0x1 user, 0x4 click, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FramentMainMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count. Slots 9 to 11 come from sViewsWithIds, and mapBindings fills
        // slots 0 to 8 from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FramentMainMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable fields are registered, consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.dalnevik.dancy.weight.view.me.MeOperating) bindings[3]
            , (android.widget.Button) bindings[8]
            , (com.dalnevik.dancy.weight.view.me.MeOperating) bindings[5]
            , (com.dalnevik.dancy.weight.view.me.MeOperating) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.dalnevik.dancy.weight.view.me.MeOperating) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.dalnevik.dancy.weight.view.me.MeOperating) bindings[6]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the binding tags mapBindings used to find these views, so none of them keeps a
        // leftover tag.
        this.authorizeManage.setTag(null);
        this.btnSignOut.setTag(null);
        this.companyDescription.setTag(null);
        this.contactUs.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.systemLanguage.setTag(null);
        this.textUserName.setTag(null);
        this.userAvatarView.setTag(null);
        this.versionDetection.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Comes last so the first pass is scheduled only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them. 0x8 alone is enough because both
                // masks in executeBindings include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether user, click or full rebind, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 15 to setUser, 7 to setImageShow and 2 to setClick. Any other id changes
        // nothing and returns false.
        if (15 == variableId) {
            setUser((com.dalnevik.dancy.bean.user.UserVo) variable);
        }
        else if (7 == variableId) {
            setImageShow((com.vallato.frame.image.ImageShowUtils) variable);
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
        synchronized(this) {
            // Set under the same lock executeBindings uses to snapshot and clear, so a change made
            // during a pass stays set for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules the rebind that will apply the new
        // user.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setImageShow(@Nullable com.vallato.frame.image.ImageShowUtils ImageShow) {
        this.mImageShow = ImageShow;
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Taking and clearing the flags in one locked step means each bit is handled by
            // exactly one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when user is null, so the name text is then set to null instead of being left
        // unchanged.
        java.lang.String userNickname = null;
        com.dalnevik.dancy.bean.user.UserVo user = mUser;
        android.view.View.OnClickListener click = mClick;

        // 0x9 is the user bit 0x1 plus full rebind 0x8. Example: after only setUser, dirtyFlags is
        // 0x1, so 0x1 & 0x9 is nonzero and the nickname is read, while 0x1 & 0xc is zero and the
        // listeners are left alone.
        if ((dirtyFlags & 0x9L) != 0) {


                if (user != null) {
                    // read user.nickname
                    userNickname = user.getNickname();
                }
        }
        // 0xc is click 0x4 plus 0x8. A null click is applied too, replacing any earlier listener
        // on all seven views.
        if ((dirtyFlags & 0xcL) != 0) {

            this.authorizeManage.setOnClickListener(click);
            this.btnSignOut.setOnClickListener(click);
            this.companyDescription.setOnClickListener(click);
            this.contactUs.setOnClickListener(click);
            this.systemLanguage.setOnClickListener(click);
            this.userAvatarView.setOnClickListener(click);
            this.versionDetection.setOnClickListener(click);
        }
        // Uses the same mask as the read above, so userNickname is always computed before it is
        // written.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserName, userNickname);
        }
    }
}
