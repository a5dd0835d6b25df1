/*
 * Pushes a group and a click listener into a swipeable row. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings then snapshots the bits and updates only
 * what changed: the listeners on the row and the delete button when the click or full bit is set,
 * and the tags and the name and count texts when the group or full bit is set. Because each part
 * is keyed by its own bits, changing the listener never rewrites the texts.
 */
package com.dalnevik.dancy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.bean.group.GroupVo;

/**
 * Dirty bits: 0x1 group, 0x2 click, 0x4 for a full refresh.
 */
public class ItemMainGroupBindingImpl extends ItemMainGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every bound view has a binding tag, so none needs an id lookup.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemMainGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the swipe root, 1 is the row body, 2 the name text, 3 the count text
        // and 4 the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMainGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0]
            );
        // Clearing these tags matters. executeBindings later reuses the tags of btnDelete and
        // itemGroup to hold the group.
        this.btnDelete.setTag(null);
        this.itemGroup.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit lies in both the 0x5 and 0x6 masks, so the first pass sets
                // the listeners, tags and texts.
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
        // Id 6 is the group and id 2 is the click listener. Any other id returns false.
        if (6 == variableId) {
            setGroup((GroupVo) variable);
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
    public void setGroup(@Nullable GroupVo Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Only the group bit is set, so the next pass leaves the listeners untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only the click bit is set, so the next pass leaves the texts and tags untouched.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs mid-pass leaves its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String groupName = null;
        GroupVo group = mGroup;
        int groupCount = 0;
        java.lang.String stringValueOfGroupCount = null;
        android.view.View.OnClickListener click = mClick;

        // 0x5 is the group bit plus the full bit. The name and count are recomputed only then.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null group, groupCount stays 0, so the count text reads "0" rather than
                // empty. A group whose count is 12 shows "12".
                if (group != null) {
                    // read group.name
                    groupName = group.getName();
                    // read group.count
                    groupCount = group.getCount();
                }


                // read String.valueOf(group.count)
                stringValueOfGroupCount = java.lang.String.valueOf(groupCount);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // This block runs when the flags match 0x6, the click bit plus the full bit. It sets
            // the same listener, or null, on both views.
            this.btnDelete.setOnClickListener(click);
            this.itemGroup.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The group is set as the tag even when it is null, so a tag from a previous group
            // never survives a rebind.
            this.btnDelete.setTag(group);
            this.itemGroup.setTag(group);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, groupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfGroupCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
