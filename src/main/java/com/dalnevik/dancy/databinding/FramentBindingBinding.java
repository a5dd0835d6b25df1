/*
 * Declares the typed view handles and the two bindable values, a region and a click listener, for
 * the frament_binding layout, along with the static entry points that inflate it or attach to it.
 * The overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts, which hand the layout id to the ViewDataBinding helpers. Those helpers return the
 * concrete subclass, whose setRegion and setClick write mRegion and mClick and schedule the view
 * updates.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.weight.view.TitleBar;

/**
 * Each view field is final and assigned once, by position, in the constructor.
 */
public abstract class FramentBindingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText editAccount;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final RadioGroup groupLoginType;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final RadioButton radioEmail;
    @NonNull
    public final RadioButton radioMobile;
    @NonNull
    public final TextView textArea;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Write this through setRegion so the dirty bit is raised too; assigning the field alone does
     * not refresh any view.
     */
    @Bindable
    protected RegionVo mRegion;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Arguments are assigned by position and several share a type, for example editAccount and
     * editPassword are both EditText, so a swapped order still compiles but binds the wrong view.
     */
    protected FramentBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnLogin
            , EditText editAccount
            , EditText editPassword
            , RadioGroup groupLoginType
            , ImageView imageLogo
            , RadioButton radioEmail
            , RadioButton radioMobile
            , TextView textArea
            , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.editAccount = editAccount;
        this.editPassword = editPassword;
        this.groupLoginType = groupLoginType;
        this.imageLogo = imageLogo;
        this.radioEmail = radioEmail;
        this.radioMobile = radioMobile;
        this.textArea = textArea;
        this.titleBar = titleBar;
    }

    /**
     * Null is accepted. Implementations store the value, mark it dirty and request a rebind
     * instead of updating the views at once.
     */
    public abstract void setRegion(@Nullable RegionVo region);

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public RegionVo getRegion() {
        return mRegion;
    }

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FramentBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FramentBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FramentBindingBinding>inflateInternal(inflater, R.layout.frament_binding, root, attachToRoot, component);
    }

    @NonNull
    public static FramentBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FramentBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FramentBindingBinding>inflateInternal(inflater, R.layout.frament_binding, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from frament_binding; the default component is
     * supplied.
     */
    public static FramentBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramentBindingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (FramentBindingBinding) bind(component, view, R.layout.frament_binding);
    }
}
