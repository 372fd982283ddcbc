// Stand-in for MVPArms (com.jess.arms): what to load and where to show it.
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    /** Drawable shown when loading fails, 0 for none. */
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
