/*
 * A title bar with a back button, a title, an optional right-hand action and an unread-message
 * badge. XML attributes set the initial back visibility, the title text and the isFrame flag.
 * Without attributes, the back button stays as laid out and isFrame stays false. The default back
 * click either pops the hosting BaseActivity's back stack or finishes through IntentUtils,
 * depending on isFrame. Setters can replace that listener and reconfigure the right-hand action.
 */
package com.dalnevik.dancy.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.db.manager.JpushManager;
import com.dalnevik.dancy.ui.base.BaseActivity;

public class TitleBar extends ConstraintLayout implements View.OnClickListener {

    /**
     * False when the bar is built without attributes. With attributes it defaults to true unless
     * tb_frame says otherwise, and setFrame can change it later.
     */
    private boolean isFrame = false;
    private TextView textTitle;
    private TextView textBank;
    private TextView textOther;
    private TextView messageCount;

    public TitleBar(Context context) {
        super(context);
        init(null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title_bar, this);
        textTitle = findViewById(R.id.text_title);
        textBank = findViewById(R.id.text_back);
        textOther = findViewById(R.id.text_other);
        messageCount = findViewById(R.id.message_count);
        // This default handler stays in place until setBackDraw with a listener, or setBackClick,
        // replaces it.
        textBank.setOnClickListener(this);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.title_bar);
            // INVISIBLE keeps the button's space, so the title does not move.
            textBank.setVisibility(typedArray.getBoolean(R.styleable.title_bar_tb_back, true) ? VISIBLE : INVISIBLE);
            textTitle.setText(typedArray.getText(R.styleable.title_bar_tb_title));
            isFrame = typedArray.getBoolean(R.styleable.title_bar_tb_frame, true);
            typedArray.recycle();
        }
    }


    @Override
    public void onClick(View v) {
        // When isFrame is true, the context is cast to BaseActivity, so the bar must then be
        // hosted directly by a BaseActivity or the cast throws.
        if (isFrame)
            ((BaseActivity) getContext()).popBackStack();
        else
            IntentUtils.getInstance().finishRight(getContext());
    }

    /**
     * onClick reads the flag on every tap, so a change takes effect on the next back press.
     */
    public void setFrame(boolean frame) {
        isFrame = frame;
    }

    public void setTitle(String title) {
        this.textTitle.setText(title);
    }

    /**
     * Takes a string resource id and resolves it through AppUtils.
     */
    public void setTitle(int title) {
        this.textTitle.setText(AppUtils.getString(getContext(), title));
    }

    public void setBackDraw(int drawableResId) {
        // setCompoundDrawables draws with the drawable's own bounds, so the drawable must already
        // have bounds set to be visible.
        this.textBank.setCompoundDrawables(AppUtils.getDrawable(drawableResId), null, null, null);
    }

    /**
     * Only makes the back button visible again; the listener and drawable stay as they were.
     */
    public void setBack() {
        this.textBank.setVisibility(VISIBLE);
    }

    public void setBackDraw(int drawableResId, View.OnClickListener listener) {
        this.textBank.setCompoundDrawables(AppUtils.getDrawable(drawableResId), null, null, null);
        this.textBank.setOnClickListener(listener);
    }

    public void setBackClick(View.OnClickListener listener) {
        this.textBank.setOnClickListener(listener);
    }


    public void setOther(int drawableResId, View.OnClickListener listener) {
        // Clearing the text leaves only the icon showing.
        this.textOther.setText("");
        this.textOther.setCompoundDrawables(AppUtils.getDrawable(drawableResId), null, null, null);
        this.textOther.setOnClickListener(listener);
    }

    public void setOtherText(String str, View.OnClickListener listener) {
        // Null or empty text hides the action and leaves its listener unchanged. Non-empty text
        // shows it as plain text with no icon.
        if (TextUtils.isEmpty(str)) {
            this.textOther.setVisibility(GONE);
        } else {
            this.textOther.setVisibility(VISIBLE);
            this.textOther.setText(str);
            this.textOther.setCompoundDrawables(null, null, null, null);
            this.textOther.setOnClickListener(listener);
        }
    }

    /**
     * This form leaves visibility alone, so an action hidden by an earlier empty string stays
     * hidden. color is a resource id resolved through AppUtils.getColor.
     */
    public void setOtherText(String str, int color, View.OnClickListener listener) {
        this.textOther.setText(str);
        this.textOther.setTextColor(AppUtils.getColor(color));

        this.textOther.setCompoundDrawables(null, null, null, null);
        this.textOther.setOnClickListener(listener);
    }

    public void setMessageCount() {
        // The badge only changes when this method is called. For example, a count of 3 shows "3",
        // while 0 hides the badge.
        long count = JpushManager.getInstance().getUnReadMsgCount();
        messageCount.setText(String.valueOf(count));
        messageCount.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
