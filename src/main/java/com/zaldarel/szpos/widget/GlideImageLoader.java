/*
 * Loads banner images with Glide, first scaling each image to suit the target ImageView's scale
 * type and then rounding its corners. The scale step is picked per call from the view's current
 * scale type, so the same loader serves views set up differently.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        RequestOptions options = new RequestOptions();
        // 8 is the corner radius in pixels, applied after the scale step so the corners fall on
        // the final bitmap.
        options.transform(getRoundCornerTrans(imageView, 8));
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * Example: FIT_XY gives FitCenter then RoundedCorners, so the image is fitted whole rather
     * than stretched; CENTER, MATRIX and any unlisted type fall through to CenterCrop.
     */
    private static MultiTransformation getRoundCornerTrans(ImageView iv, int radius) {
        MultiTransformation trans;
        switch (iv.getScaleType()) {
            case CENTER_INSIDE:
                // Scaling comes before rounding; in the other order a later crop could cut the
                // rounded corners away.
                trans = new MultiTransformation<>(new CenterInside(), new RoundedCorners(radius));
                break;
            case CENTER_CROP:
            case MATRIX:
            default: // 默认use centerCrop
                trans = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius));
                break;
            case FIT_XY:
            case FIT_START:
            case FIT_END:
            case FIT_CENTER:
                trans = new MultiTransformation<>(new FitCenter(), new RoundedCorners(radius));
                break;
        }
        return trans;
    }


}
