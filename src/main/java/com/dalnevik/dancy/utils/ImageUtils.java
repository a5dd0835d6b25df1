/*
 * Static helpers that start the gallery picker, the camera and the system crop activity for a
 * result, and turn a returned image uri into a file path. Camera and crop write into a
 * caller-supplied file through a uri from FileUtils.getUri. Read and write grants are added so the
 * other app can use that uri. The caller handles each result by request code.
 */
package com.dalnevik.dancy.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.vallato.frame.utils.FileUtils;

import java.io.File;

/**
 * 相册选图(8193)、拍照(8194)、裁剪(8195), 结果在 onActivityResult 中按请求码处理
 */
public class ImageUtils {
    /**
     * These codes come back in onActivityResult and must not collide with other request codes on
     * the same screen.
     */
    public static final int PICK_PHOTO = 8193;
    public static final int TAKE_PHOTO = 8194;
    public static final int CROP_PHOTO = 8195;

    /**
     * 从相册选择图片, context 须为 Activity
     */
    public static void pickPhoto(Context context) {
        ((Activity) context).startActivityForResult(pickIntent(), PICK_PHOTO);
    }

    /**
     * The result goes to the fragment's onActivityResult rather than the activity's.
     */
    public static void pickPhoto(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(), PICK_PHOTO);
    }

    /**
     * 拍照, 照片写入 file; context 须为 Activity
     */
    public static void takePhoto(File file, Context context) {
        ((Activity) context).startActivityForResult(takeIntent(context, file), TAKE_PHOTO);
    }

    public static void takePhoto(File file, Fragment fragment) {
        // The fragment's context is used to build the file uri.
        fragment.startActivityForResult(takeIntent(fragment.getContext(), file), TAKE_PHOTO);
    }

    /**
     * 把 uri 的图片裁剪为 size x size 的正方形, 写入 file
     */
    public static void cutPhoto(Uri uri, int size, File file, Fragment fragment) {
        Uri output = FileUtils.getUri(fragment.getContext(), file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // An aspect ratio of 1:1 with equal outputX and outputY gives a square. For example, size
        // 300 yields a 300 by 300 JPEG.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("scale", true);
        // return-data false means the image is written to the output uri rather than returned in
        // the result intent as a bitmap.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The output uri is also put in ClipData because URI grant flags cover the data uri and
        // clip data, not plain extras.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * uri 对应的图片文件路径, 找不到时为 null
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids have the form volume:rest, such as primary:DCIM/a.jpg. The part after
            // the colon is the relative path for external storage, or the row id for media
            // documents.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // The volume name before the colon is not used, and the path is resolved
                    // against the primary external storage.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                case "com.android.providers.media.documents":
                    // Looks up the media row by its id in the external images table.
                    return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            // Documents from any other provider give null.
            return null;
        }
        // Any other uri, such as a content uri from the gallery picker, is queried directly for
        // its data column.
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor. A failed query or a missing column returns null
        // rather than throwing.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    private static Intent takeIntent(Context context, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the photo to this uri rather than returning it in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
