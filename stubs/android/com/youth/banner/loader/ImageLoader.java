// Stand-in for com.youth.banner.loader.ImageLoader (banner 1.x, not served): the app subclasses it
// to put one image (any path, url or resource id) into the ImageView of a banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
