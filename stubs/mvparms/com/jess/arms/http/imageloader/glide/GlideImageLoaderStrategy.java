// Stand-in for MVPArms (com.jess.arms): loads an ImageConfigImpl into its ImageView with Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.utils.Preconditions;

import android.graphics.drawable.Drawable;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(@Nullable Context ctx, @Nullable ImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        // Disk caching is always ALL, and only the circle crop and the error image are applied;
        // MVPArms also reads the cache mode and the placeholder from the config.
        RequestBuilder<Drawable> request = Glide.with(ctx).load(config.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (config.isCircle()) {
            request = request.apply(RequestOptions.circleCropTransform());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        request.into(config.getImageView());
    }
}
