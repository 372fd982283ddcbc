// Stand-in for MVPArms (com.jess.arms): the image request the Glide strategy reads.
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

public class ImageConfigImpl extends ImageConfig {
    /** Crop the image to a circle. */
    private final boolean isCircle;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.errorPic = builder.errorPic;
        this.isCircle = builder.isCircle;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isCircle() {
        return isCircle;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int errorPic;
        private boolean isCircle;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
