/*
 * Typed access to the manual-connect dialog's button, hotspot-name text and close image, plus a
 * click variable. The concrete subclass implements setClick and applies the listener to the views
 * during a rebind. Instances come from the inflate overloads, which inflate
 * R.layout.dialog_linker_manual, or from bind, which wraps an existing tree of that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;

/**
 * Binding for dialog_linker_manual: the hotspot name, and the click variable on the close image
 * and the connect button.
 */
public abstract class DialogLinkerManualBinding extends ViewDataBinding {
    /**
     * Final and non-null once the subclass constructor has mapped it.
     */
    @NonNull
    public final Button btnConnect;
    @NonNull
    public final TextView hotText;
    @NonNull
    public final ImageView imageBank;
    /**
     * Written only by the subclass's setClick. It holds the listener until the next rebind copies
     * it to the views.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Subclasses pass the views they mapped, and _localFieldCount is the number of observable
     * fields they track.
     */
    protected DialogLinkerManualBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnConnect
            , TextView hotText
            , ImageView imageBank
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnect = btnConnect;
        this.hotText = hotText;
        this.imageBank = imageBank;
    }

    /**
     * Implementations store the listener and schedule a rebind, so it reaches the views on the
     * next pass, not at once.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        // Returns the stored listener, which may not be on the views yet if a rebind is still
        // pending.
        return mClick;
    }

    @NonNull
    public static DialogLinkerManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLinkerManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and returns the concrete binding in one step.
        return ViewDataBinding.<DialogLinkerManualBinding>inflateInternal(inflater, R.layout.dialog_linker_manual, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLinkerManualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLinkerManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogLinkerManualBinding>inflateInternal(inflater, R.layout.dialog_linker_manual, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from this layout instead of creating a new one.
     */
    public static DialogLinkerManualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLinkerManualBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast from the base return type, ViewDataBinding.
        return (DialogLinkerManualBinding) bind(component, view, R.layout.dialog_linker_manual);
    }
}
