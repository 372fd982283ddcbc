/*
 * Glide transformation that centre-crops to the requested size and then rounds the corners. The
 * radius is converted from dp to pixels once, in the constructor. equals, hashCode and
 * updateDiskCacheKey all depend on the radius, so Glide's memory and disk caches keep results with
 * different radii apart.
 */
package com.obvodor.app.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crop, then round the corners by the given radius in dp (square for 0).
 */
public class GlideRoundTransform extends CenterCrop {

    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // For example, 8 dp on a screen with density 2 gives a 16 px radius.
        this.radius = ConvertUtils.dp2px(dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        // A radius of 0 or less returns the cropped bitmap unchanged.
        return radius > 0 ? TransformationUtils.roundedCorners(pool, cropped, radius) : cropped;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransform.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name plus the radius form the disk cache key, so a change in how this
        // transform draws needs a changed key, or stale cached images are shown.
        messageDigest.update((GlideRoundTransform.class.getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
