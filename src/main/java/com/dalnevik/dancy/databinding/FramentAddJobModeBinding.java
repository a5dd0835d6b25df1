/*
 * Holds typed references to the views of the frament_add_job_mode layout and one bindable click
 * listener, and offers static factories that create or attach the binding. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * That overload inflates or binds the frament_add_job_mode layout id and casts the result to this
 * type. FramentAddJobModeBindingImpl supplies setClick and decides when the listener reaches the
 * views; this class only keeps what its constructor receives.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;
import com.dalnevik.dancy.weight.view.wheelview.view.WheelView;

/**
 * Binding for frament_add_job_mode: the timer editor. The click variable goes to text_less,
 * text_plus and btn_complete.
 */
public abstract class FramentAddJobModeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnComplete;
    @NonNull
    public final EditText editName;
    @NonNull
    public final RecyclerView frequencyRecycler;
    @NonNull
    public final TextView gearPosition;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textLess;
    @NonNull
    public final TextView textPlus;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final WheelView wheelPause;
    @NonNull
    public final WheelView wheelStartHour;
    @NonNull
    public final WheelView wheelStartMinute;
    @NonNull
    public final WheelView wheelStopHour;
    @NonNull
    public final WheelView wheelStopMinute;
    @NonNull
    public final WheelView wheelWork;
    /**
     * Written by the subclass's setClick and read back by getClick; stays null until setClick is
     * called.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * The view arguments must arrive in exactly this order, matching the slots the subclass casts
     * from its bindings array. Swapping two arguments of the same type, such as any of the five
     * WheelViews, would still compile but wire the wrong view to the field.
     */
    protected FramentAddJobModeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnComplete
            , EditText editName
            , RecyclerView frequencyRecycler
            , TextView gearPosition
            , RecyclerView recyclerView
            , ScrollView scrollView
            , TextView textLess
            , TextView textPlus
            , TitleBar titleBar
            , WheelView wheelPause
            , WheelView wheelStartHour
            , WheelView wheelStartMinute
            , WheelView wheelStopHour
            , WheelView wheelStopMinute
            , WheelView wheelWork
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComplete = btnComplete;
        this.editName = editName;
        this.frequencyRecycler = frequencyRecycler;
        this.gearPosition = gearPosition;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textLess = textLess;
        this.textPlus = textPlus;
        this.titleBar = titleBar;
        this.wheelPause = wheelPause;
        this.wheelStartHour = wheelStartHour;
        this.wheelStartMinute = wheelStartMinute;
        this.wheelStopHour = wheelStopHour;
        this.wheelStopMinute = wheelStopMinute;
        this.wheelWork = wheelWork;
    }

    /**
     * Implementations store the listener and request a rebind, so the views receive it on the next
     * binding pass rather than during this call.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FramentAddJobModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FramentAddJobModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, so the cast result is always this binding
        // type.
        return ViewDataBinding.<FramentAddJobModeBinding>inflateInternal(inflater, R.layout.frament_add_job_mode, root, attachToRoot, component);
    }

    @NonNull
    public static FramentAddJobModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no layout parameters until it is added to
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FramentAddJobModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as the parent and false for attach.
        return ViewDataBinding.<FramentAddJobModeBinding>inflateInternal(inflater, R.layout.frament_add_job_mode, null, false, component);
    }

    public static FramentAddJobModeBinding bind(@NonNull View view) {
        // For a view tree already inflated from frament_add_job_mode, as opposed to creating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramentAddJobModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id passed here resolving to this binding class.
        return (FramentAddJobModeBinding) bind(component, view, R.layout.frament_add_job_mode);
    }
}
