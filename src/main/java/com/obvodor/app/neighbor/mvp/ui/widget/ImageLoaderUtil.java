/*
 * Two static helpers around Universal Image Loader's single shared instance. getPhotoImageOption
 * builds display options, and displayImage starts a load. Because displayImage initialises the
 * loader whenever it is not yet set up, whichever caller comes first does the setup and no
 * separate init call is needed.
 */
package com.obvodor.app.neighbor.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads pictures with Universal Image Loader, which is set up on first use; callers get the
 * loaded bitmap through the listener (e.g. to size the view after the picture).
 */
public class ImageLoaderUtil {

    /**
     * A new options object is built on every call. Pictures are cached in memory and on disk and
     * decoded as RGB_565, two bytes per pixel with no alpha, which is half the memory of
     * ARGB_8888.
     */
    public static DisplayImageOptions getPhotoImageOption() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static void displayImage(Context context, ImageView imageView, String url, DisplayImageOptions options,
                                    ImageLoadingListener listener) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            // The application context is passed so the global loader's configuration does not hold
            // on to an activity.
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        imageLoader.displayImage(url, imageView, options, listener);
    }
}
