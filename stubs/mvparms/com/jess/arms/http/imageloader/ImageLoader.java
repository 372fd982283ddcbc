// Stand-in for MVPArms (com.jess.arms): loads images through the strategy set in
// GlobalConfigModule (Glide here).
package com.jess.arms.http.imageloader;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    @Inject
    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        // Unlike the MVPArms loadImage, this stub has no null check on the strategy that gives a
        // setup hint.
        mStrategy.loadImage(context, config);
    }
}
