/*
 * File helpers: read an asset as text, pick and create an image folder, choose an unused
 * timestamped jpg name in it, and turn a File into a Uri other apps can open.
 */
package com.vallato.frame.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * assets 中文件的全部文本, 读取失败时为空字符串
     */
    public static String getAssetsFile(Context context, String name) {
        // Try-with-resources closes the asset stream on success and on failure.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decodes only after every byte is read, so UTF-8 characters split across two buffer
            // reads stay whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Any IOException, including a missing asset, returns an empty string.
            return "";
        }
    }

    /**
     * 图片目录, 不存在时创建
     */
    public static String getImageDir(Context context) {
        // The app-specific external pictures folder; null when external storage is not available,
        // which switches to files/images in internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        // mkdirs creates missing parent folders and does nothing when the folder already exists;
        // its result is not checked.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 目录中新的 jpg 文件路径
     */
    public static String createImageFilename(String dir) {
        // Timestamp down to milliseconds, in Locale.US so digits are ASCII whatever the device
        // locale.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, name + ".jpg");
        // On a name clash adds _1, _2 and so on: if IMG_x.jpg exists, IMG_x_1.jpg is tried next.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, name + "_" + i + ".jpg");
        }
        return file.getAbsolutePath();
    }

    /**
     * 7.0 以上为 FileProvider 的 Uri (authority: 包名.fileprovider)
     */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
