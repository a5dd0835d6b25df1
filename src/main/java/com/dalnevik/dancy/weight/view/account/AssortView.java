/*
 * Draws the letters A to Z in equal-height rows and turns touches into letter callbacks. A press
 * or drag highlights and reports the letter under the finger, but only when it differs from the
 * last one reported. Lifting or cancelling clears the highlight and reports the release.
 * selectIndex is shared by touch handling and drawing, and -1 means no row is highlighted.
 */
package com.dalnevik.dancy.weight.view.account;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vallato.frame.utils.DensityUtil;

/**
 * 地区列表右侧的 A-Z 字母索引条, 按下或滑动时回调所指字母, 抬起时回调 onTouchAssortUP
 */
public class AssortView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectIndex = -1;
    private OnTouchAssortListener onTouchAssortListener;

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DensityUtil.dip2px(context, "12dip"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchAssortListener(OnTouchAssortListener onTouchAssortListener) {
        this.onTouchAssortListener = onTouchAssortListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each row is an equal share of the height, so on a 520 px view each letter gets 20 px.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectIndex ? Color.parseColor("#3333FF") : Color.parseColor("#666666"));
            // The text is drawn from its baseline, placed at the row top plus half of the row
            // height plus the text size. With 20 px rows and 12 px text, row 1 has its baseline at
            // 20 + 16 = 36.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + (itemHeight + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch y to a row in proportion to the height, then clamps it, so drags past
        // either end still report A or Z. For example, y = 250 on a 520 px view gives 12, which is
        // M.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Callbacks fire only on a change of row, so sliding within one letter reports it
                // once.
                if (index != selectIndex) {
                    selectIndex = index;
                    invalidate();
                    if (onTouchAssortListener != null) {
                        onTouchAssortListener.onTouchAssortListener(LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectIndex = -1;
                invalidate();
                if (onTouchAssortListener != null) {
                    onTouchAssortListener.onTouchAssortUP();
                }
                break;
        }
        // Consuming every event keeps the MOVE and UP events coming to this view after DOWN.
        return true;
    }

    public interface OnTouchAssortListener {
        /**
         * 触摸到字母 word
         */
        void onTouchAssortListener(String word);

        /**
         * 手指离开
         */
        void onTouchAssortUP();
    }
}
