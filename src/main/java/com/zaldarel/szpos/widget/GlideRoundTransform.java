/*
 * Rounds selected corners of an image in Glide. It redraws the source into a pooled ARGB_8888
 * bitmap of the same size, painting through a bitmap shader inside a rounded-rectangle path so
 * pixels outside the path stay transparent. equals, hashCode and the disk cache key are all
 * derived from radius and corners, so Glide treats transforms with equal settings as the same.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，可只圆其中几个角。
 * corners 按位选角：1 左上，2 右上，4 左下，8 右下；radiusInDp 为 1 时 radius 按 dp 计，否则按像素。
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.zaldarel.szpos.widget.GlideRoundTransform";

    private final float radius;
    private final int corners;

    public GlideRoundTransform(Context context, int radius, int corners, int radiusInDp) {
        // For example, radius 8 at density 2 gives 16 px.
        this.radius = radiusInDp == 1 ? radius * context.getResources().getDisplayMetrics().density : radius;
        this.corners = corners;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // outWidth and outHeight are not used; the result keeps the source size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the result as having alpha so the cut-away corners stay transparent when it is
        // drawn.
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float tl = (corners & 1) != 0 ? radius : 0;
        float tr = (corners & 2) != 0 ? radius : 0;
        float bl = (corners & 4) != 0 ? radius : 0;
        float br = (corners & 8) != 0 ? radius : 0;
        Path path = new Path();
        // The radii array holds x/y pairs clockwise from the top-left: top-left, top-right,
        // bottom-right, bottom-left. For example, corners 5 (1 | 4) rounds only the top-left and
        // bottom-left corners.
        path.addRoundRect(new RectF(0, 0, width, height),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) return false;
        GlideRoundTransform other = (GlideRoundTransform) o;
        return other.radius == radius && other.corners == corners;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radius) * 31 + corners;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Prefixing the class id keeps this key distinct from keys of other transformations;
        // radius here is the converted pixel value, so the same dp radius at different densities
        // gives different keys.
        messageDigest.update((ID + radius + "_" + corners).getBytes(Charset.forName("UTF-8")));
    }
}
