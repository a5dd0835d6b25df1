package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stands in for the androidx data-binding runtime: the android:text adapter, which leaves the view
 * alone when the text has not changed (so the cursor and selection of an edit field survive).
 */
public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        boolean same = text instanceof Spanned ? text.equals(old) : TextUtils.equals(text, old);
        if (same || (TextUtils.isEmpty(text) && TextUtils.isEmpty(old))) {
            return;
        }
        view.setText(text);
    }
}
