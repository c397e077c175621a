package com.syteto.utils.init;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syteto.R;

/**
 * Loads images from URLs through Glide.
 */
public class GlideImageLoader {

    /**
     * Centre-cropped; resId shows while loading and when the load fails.
     */
    public static void bigImageCenterCropLoader(ImageView imageView, String url, int resId) {
        Glide.with(imageView.getContext()).load(url).centerCrop().placeholder(resId).error(resId).into(imageView);
    }

    public static void bigImageLoader(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.mipmap.ic_no_image).error(R.mipmap.ic_no_image).into(imageView);
    }
}
