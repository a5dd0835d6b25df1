/*
 * Abstract data-binding class for the item_working_day layout. It exposes the root LinearLayout,
 * the radio button and one bindable click listener. Its static inflate and bind methods create the
 * concrete binding from that layout. setClick, implemented in ItemWorkingDayBindingImpl, puts the
 * listener on radioDay at the next rebind. The item itself is not a bindable variable of this
 * class.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

/**
 * Binding for item_working_day, one selectable label (working day, gear preset or level). The
 * click variable goes to radioDay, whose tag carries the item.
 */
public abstract class ItemWorkingDayBinding extends ViewDataBinding {
    /**
     * The layout's root, passed in by the subclass from mapped slot 0.
     */
    @NonNull
    public final LinearLayout itemView;
    /**
     * Mapped slot 1, and the only view the click listener is attached to.
     */
    @NonNull
    public final RadioButton radioDay;
    /**
     * Null until setClick runs. getClick returns it as stored.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected ItemWorkingDayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout itemView
            , RadioButton radioDay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.radioDay = radioDay;
    }

    /**
     * Implementations store the listener, mark it dirty and request a rebind. The view receives it
     * only when the bindings execute.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Uses the default component. With attachToRoot false, the caller adds the returned root to
     * the parent.
     */
    @NonNull
    public static ItemWorkingDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkingDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWorkingDayBinding>inflateInternal(inflater, R.layout.item_working_day, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container.
     */
    @NonNull
    public static ItemWorkingDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkingDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemWorkingDayBinding>inflateInternal(inflater, R.layout.item_working_day, null, false, component);
    }

    /**
     * Wraps an existing item_working_day view instead of inflating one.
     */
    public static ItemWorkingDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWorkingDayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemWorkingDayBinding) bind(component, view, R.layout.item_working_day);
    }
}
