/*
 * Rounds an image's corners by a fixed pixel radius through Glide, ignoring the requested output
 * size. equals, hashCode and updateDiskCacheKey all derive from the class id and the radius. So
 * Glide treats two instances with the same radius as the same transformation for both its memory
 * and disk caches.
 */
package com.vallato.frame.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 圆角图片变换
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.vallato.frame.image.RoundedCornersTransformation";
    private final int radius;

    /**
     * @param radius 圆角半径(px)
     */
    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The radius is added as four big-endian bytes, so radii 10 and 20 give different disk
        // cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
