/*
 * Glide binding adapters that load an image from a base64 string, from a file resolved from a POS
 * image path, or from a default resource, with optional rounded corners. setImageByteStr first
 * builds one RequestOptions holding the placeholder, error image and transformation, then picks a
 * source. The POS path wins, then base64, and otherwise the default. The POS file is resolved
 * inside an Rx stream through FileUtils.getPosFile, and any error loads the default image instead.
 */
package com.zaldarel.szpos.binding.viewadapter.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.widget.GlideRoundTransform;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;

public final class ViewAdapter {
    /**
     * 加载图片资源
     *
     * @param imageView 目标控件
     * @param imageStr  base64字符
     * @param defResId  默认图片
     * @param radius    圆角
     */
    public static void setRoundByteRes(final AppCompatImageView imageView, String imageStr, Drawable defResId, int radius) {
        // A null imageStr starts no load, so the view keeps what it showed before.
        if (imageStr != null) {
            // The string is decoded with NO_WRAP before Glide sees the bytes, and defResId covers
            // the placeholder, fallback and error states.
            Glide.with(imageView.getContext())
                    .load(Base64.decode(imageStr, Base64.NO_WRAP))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                    .placeholder(defResId)
                    .fallback(defResId)
                    .error(defResId)
                    .skipMemoryCache(true)
                    .into(imageView);
        }
    }

    /**
     * @param imageStrOfPos pos图片路径
     * @param imageStr      图片的base64字符串
     */
    public static void setImageByteStr(ImageView imageView, String imageStrOfPos, String imageStr,
                                       int defaultImg, int imageRadius, Integer imageMultTransParams) {
        // These options are shared by all three source branches below.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(defaultImg)
                .error(defaultImg);
        // A non-null imageMultTransParams overrides the radius check. It always center-crops and
        // applies GlideRoundTransform with imageRadius, even when the radius is 0.
        if (imageMultTransParams != null) {
            MultiTransformation multi = new MultiTransformation(new CenterCrop(), new GlideRoundTransform(imageView.getContext(), imageRadius, imageMultTransParams, 1));
            requestOptions.transform(multi);
        } else {
            // A radius of 0 or less adds no transformation of our own.
            if (imageRadius > 0) {
                requestOptions.transform(getRoundCornerTrans(imageView, imageRadius));
            }
        }
        // Null and empty strings count as absent, so an empty POS path falls through to the base64
        // branch.
        if (!TextUtils.isEmpty(imageStrOfPos)) {
            Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(ObservableEmitter<File> emitter) throws Throwable {
                    // The file lookup runs inside the stream, so it uses the threading set by
                    // RxUtils.schedulersTransformer.
                    emitter.onNext(FileUtils.getPosFile(imageStrOfPos));
                }
            }).compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(file -> {
                        // On success the resolved file is loaded. Any error reaching subscribe
                        // loads defaultImg with the same options.
                        Glide.with(imageView.getContext())
                                .load(file)
                                .apply(requestOptions)
                                .into(imageView);
                    }, throwable -> Glide.with(imageView.getContext())
                            .load(defaultImg)
                            .apply(requestOptions)
                            .into(imageView));
        } else if (!TextUtils.isEmpty(imageStr)) {
            String base64Str = imageStr;
            // Strips a data-URI prefix, so "data:image/png;base64,XYZ" becomes "XYZ". Without a
            // comma, indexOf gives -1, the substring starts at 0, and the whole string is kept.
            if (base64Str.startsWith("data:image")) {
                base64Str = base64Str.substring(base64Str.indexOf(",") + 1);
            }
            Glide.with(imageView.getContext())
                    .load(Base64.decode(base64Str, Base64.NO_WRAP))
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            // With neither source given, the default resource is loaded with the same placeholder
            // and transformation.
            Glide.with(imageView.getContext())
                    .load(defaultImg)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    private static MultiTransformation getRoundCornerTrans(ImageView imageView, int radius) {
        // Matches Glide's scaling to the view's scale type. CENTER_INSIDE maps to CenterInside,
        // the four FIT types map to FitCenter, and CENTER_CROP, CENTER and MATRIX map to
        // CenterCrop.
        switch (imageView.getScaleType()) {
            case CENTER_INSIDE:
                return getInsideTrans(radius);
            case FIT_XY:
            case FIT_START:
            case FIT_CENTER:
            case FIT_END:
                return getFitTrans(radius);
            case CENTER_CROP:
            default:
                return getCropTrans(radius);

        }
    }

    /**
     * Scaling runs before RoundedCorners, so the corners are cut on the already scaled bitmap.
     */
    private static MultiTransformation getInsideTrans(int radius) {
        return new MultiTransformation(new CenterInside(), new RoundedCorners(radius));
    }

    private static MultiTransformation getCropTrans(int radius) {
        return new MultiTransformation(new CenterCrop(), new RoundedCorners(radius));
    }

    private static MultiTransformation getFitTrans(int radius) {
        return new MultiTransformation(new FitCenter(), new RoundedCorners(radius));
    }
}
