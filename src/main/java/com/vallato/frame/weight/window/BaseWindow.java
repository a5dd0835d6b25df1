/*
 * A full-screen PopupWindow base with a half-transparent black backing view that holds a vertical
 * content container. The constructor builds both views and calls the subclass's addView to fill
 * them before making the window full screen, focusable and touchable outside. showAtBottom shows
 * it over an activity's window.
 */
package com.vallato.frame.weight.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 全屏半透明弹窗基类: 子类在 addView 中把内容放进 parent
 */
public abstract class BaseWindow extends PopupWindow {
    protected Context context;

    public BaseWindow(Context context) {
        super(context);
        this.context = context;
        LinearLayout dismissView = new LinearLayout(context);
        // ARGB colour with alpha 0x80, about half-transparent black.
        dismissView.setBackgroundColor(0x80000000);
        LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.VERTICAL);
        // The content container fills the backing view.
        dismissView.addView(parent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Called during the base constructor, before the subclass's own field initializers run, so
        // addView must use only its arguments.
        addView(context, parent, dismissView);
        setContentView(dismissView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background keeps the window's own backing colour as the only visible
        // background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable lets the window take key input, so the back key dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * @param parent      内容容器
     * @param dismissView 全屏半透明背景
     */
    public abstract void addView(Context context, LinearLayout parent, LinearLayout dismissView);

    public void showAtBottom(Activity activity) {
        // Anchored to the activity's decor view at the bottom, with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
