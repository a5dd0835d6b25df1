/*
 * A Dialog base with no title bar, using the base_dialog theme unless another is given. Subclasses
 * set their content and then call initDialogSize to size the window against the screen width.
 */
package com.vallato.frame.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.vallato.frame.R;
import com.vallato.frame.utils.DensityUtil;

/**
 * 对话框基类: 默认无标题、透明背景
 */
public class BaseDialog extends Dialog {
    protected Context context;

    public BaseDialog(Context context) {
        // Uses the base_dialog style theme when none is passed.
        this(context, R.style.base_dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Must be requested before any content is set on the dialog, so it runs in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 在 setContentView 之后调用
     *
     * @param widthDivisor 宽度 = 屏幕宽度 / widthDivisor
     * @param height       高度(px), -1 MATCH_PARENT, -2 WRAP_CONTENT
     */
    protected void initDialogSize(double widthDivisor, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a 1080 px wide screen with widthDivisor 1.25 gives a width of 864 px.
        params.width = (int) (DensityUtil.getWidth(context) / widthDivisor);
        params.height = height;
        // Window attributes take effect only when set back on the window.
        window.setAttributes(params);
    }
}
