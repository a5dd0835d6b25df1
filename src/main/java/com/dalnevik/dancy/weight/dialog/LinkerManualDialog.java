/*
 * Shows instructions for a manual connection. The layout is inflated through data binding with
 * this dialog as its click handler, and a fixed hotspot name is written into hotText. Back presses
 * and outside touches are ignored, so the close image is the only way to dismiss it. The connect
 * button copies a fixed text to the clipboard, shows a tip toast and opens the system Wi-Fi
 * settings, leaving the dialog showing.
 */
package com.dalnevik.dancy.weight.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.databinding.DialogLinkerManualBinding;

/**
 * Desc: 连接联机弹框
 */
public class LinkerManualDialog extends BaseDialog implements View.OnClickListener {

    private DialogLinkerManualBinding manualBinding;

    public LinkerManualDialog(Context context) {
        super(context, R.style.dialog_frame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manualBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_linker_manual, null, false);
        setContentView(manualBinding.getRoot());
        // Binding the click variable routes both image_bank and btn_connect through onClick below.
        // Views the layout does not bind this way never reach it.
        manualBinding.setClick(this);
        //热点
        manualBinding.hotText.setText("Aroma World");

        // Both calls are needed: setCancelable(false) blocks the back key, and
        // setCanceledOnTouchOutside(false) blocks taps outside the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initDialogSize(1.2, -2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                dismiss();
                break;
            case R.id.btn_connect:
                // The copy happens before the settings screen opens, so the text is already on the
                // clipboard when the user gets there.
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("simple text copy", "12345678");
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getContext(), AppUtils.getString(getContext(), R.string.copy_password_tips), Toast.LENGTH_SHORT).show();
                // The dialog is not dismissed here, so it is still showing when the user comes
                // back from the Wi-Fi settings.
                getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }
}
