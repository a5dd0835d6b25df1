/*
 * Reads codes with the HMS Scan Kit RemoteView, either live from the camera or from an image
 * picked from the gallery, and sends the decoded text to the server through ScanCodeReq. The
 * RemoteView is built in onCreate with a centred square scan frame, and every later activity
 * lifecycle call is forwarded to it. A live result vibrates the device, sends the first result and
 * pauses continuous scanning for 3000 ms. The reply arrives in onParseSuccess: a device with a
 * positive nid opens DeviceDetailsActivity without edit mode and closes this screen, and anything
 * else shows an error dialog.
 */
package com.dalnevik.dancy.ui.activity.device;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.utils.DensityUtil;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.device.DeviceVo;
import com.dalnevik.dancy.databinding.ActivityScanItBinding;
import com.dalnevik.dancy.request.device.ScanCodeReq;
import com.dalnevik.dancy.ui.base.BaseRequetActivity;
import com.dalnevik.dancy.utils.ImageUtils;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

import java.io.IOException;

/**
 * Description：扫描二维码(华为)
 */
public class ScanItActivity extends BaseRequetActivity implements View.OnClickListener {
    private RemoteView remoteView;
    private ActivityScanItBinding itBinding;
    private Vibrator vibrator;
    /**
     * Screen size from DensityUtil, used only to centre the scan frame.
     */
    private int width, height;
    private boolean isFlash = false;
    private Handler handler = new Handler();
    /**
     * Bound to the main looper; it runs the delayed scan resume, and onDestroy clears it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private OnResultCallback onResultCallback = scans -> {
        // The vibrator service is looked up once, on the first callback, and then reused.
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        // Vibrates on every callback, even one with no usable result.
        vibrator.vibrate(500);
        // The check needs a non-empty original value, but the text sent to the server is
        // showResult.
        if (scans != null && scans.length > 0 && scans[0] != null && !TextUtils.isEmpty(scans[0].getOriginalValue())) {
            //这里验证二维码
            configByScanReq(scans[0].showResult);
            // Scanning pauses once a code is sent and resumes 3000 ms later through mHandler.
            remoteView.pauseContinuouslyScan();
            mHandler.postDelayed(() -> remoteView.resumeContinuouslyScan(), 3000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan_it);
        addRemoteView(savedInstanceState);
        init();
    }

    private void init() {
        itBinding.setClick(this);
        itBinding.album.setOnClickListener(this);
        itBinding.light.setOnClickListener(this);
    }

    /**
     * 动态添加扫码 view，扫描框居中
     */
    private void addRemoteView(Bundle savedInstanceState) {
        width = DensityUtil.getWidth(this);
        height = DensityUtil.getHeight(this);
        // The frame side is half the screen width; for 1080x1920 it is 540, giving left 270, right
        // 810, top 690 and bottom 1230.
        int scanFrameSize = width / 2;
        Rect rect = new Rect();
        rect.left = width / 2 - scanFrameSize / 2;
        rect.right = width / 2 + scanFrameSize / 2;
        rect.top = height / 2 - scanFrameSize / 2;
        rect.bottom = height / 2 + scanFrameSize / 2;
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        remoteView.setOnResultCallback(onResultCallback);
        // Receives the activity's saved state, like the other lifecycle methods forwarded below.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The scan view fills the remoteFrame container.
        itBinding.remoteFrame.addView(remoteView, layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    private void configByScanReq(String sn) {
        // The request object is not kept; its constructor receives this activity three times and
        // the code as sn.
        new ScanCodeReq(this, this, this, sn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                finishRight();
                break;
            case R.id.album:
                ImageUtils.pickPhoto(this);
                break;
            case R.id.light:
                remoteView.switchLight();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == ImageUtils.PICK_PHOTO) {
            ImageUtils.getImageAbsolutePath(this, data.getData());
            try {
                //将选中的图片转为 Bitmap 后交给解码接口
                Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // Photo mode is set because this decodes a still image, not a camera stream.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
                HmsScan[] res = ScanUtil.decodeWithBitmap(this, bmp, options);
                // Uses the same non-empty check as the live path before sending the code.
                if (res != null && res.length > 0 && res[0] != null && !TextUtils.isEmpty(res[0].getOriginalValue())) {
                    configByScanReq(res[0].showResult);
                }
            } catch (IOException e) {
                // A failure to read the image is only logged, and the user gets no feedback.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onParseSuccess(int flag, Object object, boolean isNext, Object o1) {
        super.onParseSuccess(flag, object, isNext, o1);
        // The response object is cast to DeviceVo; a null object falls through to the error
        // dialog.
        DeviceVo vo = (DeviceVo) object;
        // A null data or a nid of 0 or less is treated as an unknown device.
        if (vo != null && vo.getData() != null && vo.getData().getNid() > 0) {
            DeviceDetailsActivity.startDeviceDetailsActivity(this, vo.getData().getNid(), false);
            // Closes the scanner, so back from the details screen does not return here.
            finishRight();
        } else {
            ErrorDialog.showDialog(this, getString(R.string.device_does_not_exist));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        // The scan view is released before the activity's own teardown, and a pending resume with it.
        mHandler.removeCallbacksAndMessages(null);
        // The view's own teardown runs before the activity's, after queued resumes have been
        // removed.
        remoteView.onDestroy();
        super.onDestroy();
    }
}
