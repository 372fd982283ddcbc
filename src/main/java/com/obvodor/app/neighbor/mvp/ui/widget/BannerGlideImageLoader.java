/*
 * The banner calls displayImage for every item it shows and passes the item itself as path; the
 * picture URL is taken from it and Glide loads it, centre-cropped, into the banner's view.
 */
package com.obvodor.app.neighbor.mvp.ui.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborBannerEntity;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader of the neighbour screens: the banner's items are NeighborBannerEntity, whose
 * picture is loaded with Glide.
 */
public class BannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast means every banner item must be a NeighborBannerEntity; any other item fails
        // here with ClassCastException.
        Glide.with(context).load(((NeighborBannerEntity) path).getImgUrl()).apply(new RequestOptions().centerCrop()).into(imageView);
    }
}
