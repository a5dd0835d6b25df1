/*
 * Shows a bottom sheet offering album picking, taking a photo, cancel and an optional
 * restore-default row, and closes on any click before acting on it. Choices go to ImageUtils with
 * the fragment when the window is built from one, otherwise with the context. Taking a photo first
 * creates a new image file in the image folder and keeps it, so the caller can read it through
 * getFile or getPath afterwards.
 */
package com.dalnevik.dancy.weight.window;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.vallato.frame.utils.FileUtils;
import com.vallato.frame.weight.window.BaseWindow;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.utils.ImageUtils;

import java.io.File;

/**
 * @package: com.dalnevik.dancy.weight.window
 * @description: 从活动或片段中创建窗口
 */
public class PhotoPopupWindow extends BaseWindow implements View.OnClickListener {
    private File file;
    private View view;
    private Fragment fragment;
    private OnRestoreDefaultListener onRestoreDefaultListener;

    public PhotoPopupWindow(Context context) {
        super(context);
    }

    /**
     * When built this way, album and camera requests are passed the fragment instead of a context.
     */
    public PhotoPopupWindow(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    public void addView(Context context, LinearLayout parent, LinearLayout dismissView) {
        parent.setGravity(Gravity.BOTTOM);
        dismissView.setOnClickListener(this);
        view = LayoutInflater.from(context).inflate(R.layout.widget_popup_photo, null);
        view.findViewById(R.id.popup_select_from_album).setOnClickListener(this);
        view.findViewById(R.id.popup_shot).setOnClickListener(this);
        view.findViewById(R.id.popup_cancel).setOnClickListener(this);
        view.findViewById(R.id.popup_photo_view).setOnClickListener(this);
        // The restore row is only shown and wired here when a listener was set before the sheet
        // was built.
        if (onRestoreDefaultListener != null) {
            view.findViewById(R.id.restore_default_pictures).setVisibility(View.VISIBLE);
            view.findViewById(R.id.restore_default_pictures).setOnClickListener(this);
        }
        parent.addView(view);
    }

    /**
     * Uses view, which addView creates, so call it after the sheet has been built.
     */
    public void setOnRestoreDefaultListener(OnRestoreDefaultListener onRestoreDefaultListener) {
        this.onRestoreDefaultListener = onRestoreDefaultListener;
        view.findViewById(R.id.restore_default_pictures).setVisibility(View.VISIBLE);
        view.findViewById(R.id.restore_default_pictures).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means every click closes the sheet. Cancel, the outside area and
        // popup_photo_view have no case below, so they only close it.
        dismiss();
        switch (view.getId()) {
            case R.id.popup_select_from_album:
                //相册选择图片
                if (fragment == null) {
                    ImageUtils.pickPhoto(context);
                } else {
                    ImageUtils.pickPhoto(fragment);
                }
                break;
            case R.id.popup_shot:
                //拍照方式选择图片
                String path = FileUtils.createImageFilename(FileUtils.getImageDir(context));
                file = new File(path);
                if (fragment == null) {
                    ImageUtils.takePhoto(file, context);
                } else {
                    ImageUtils.takePhoto(file, fragment);
                }
                break;
            case R.id.restore_default_pictures:
                onRestoreDefaultListener.onRestoreDefault();
                break;
        }
    }

    /**
     * 获取照片文件路径
     */
    public String getPath() {
        // file is set only after the shot option is chosen; before that it is null.
        return file.getAbsolutePath();
    }

    /**
     * 获取照片文件
     */
    public File getFile() {
        return file;
    }

    public interface OnRestoreDefaultListener {
        /**
         * 恢复默认设置
         */
        void onRestoreDefault();
    }
}
