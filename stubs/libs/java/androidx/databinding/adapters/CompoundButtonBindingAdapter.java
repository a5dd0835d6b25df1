package androidx.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Stands in for the androidx data-binding runtime: the android:checked adapter, which sets the
 * state only when it differs (no needless change callbacks).
 */
public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
