/*
 * Builds one row of the profile page by inflating a layout with a title view and a content view
 * into this LinearLayout, then filling both from XML attributes. setContent later replaces the
 * content text.
 */
package com.dalnevik.dancy.weight.view.me;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;

/**
 * @description: 我的主页操作项
 */
public class MeOperating extends LinearLayout {
    private TextView meText;
    private TextView meContent;

    public MeOperating(Context context) {
        super(context);
        init(null);
    }

    public MeOperating(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MeOperating(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Inflation must come first, since the two findViewById lookups only find views the layout has
     * added to this group.
     */
    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_me_operating, this);
        meText = findViewById(R.id.me_text);
        meContent = findViewById(R.id.me_content);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.me_item);
            meText.setText(ta.getText(R.styleable.me_item_me_title));
            int meTextLeftDrawableId = ta.getResourceId(R.styleable.me_item_me_icon, 0);
            // A resource id of 0 means no icon attribute was given, so the title keeps the
            // layout's own drawables.
            if (meTextLeftDrawableId > 0) {
                meText.setCompoundDrawables(AppUtils.getDrawable(meTextLeftDrawableId), null, null, null);
            }
            meContent.setText(ta.getText(R.styleable.me_item_me_content));
            // When arrow hiding is set, every compound drawable on the content view is removed,
            // not only one on the right.
            if (ta.getBoolean(R.styleable.me_item_me_arrow_hidden, false)) {
                meContent.setCompoundDrawables(null, null, null, null);
            }
            ta.recycle();
        }
    }

    public void setContent(String content) {
        meContent.setText(content);
    }
}
