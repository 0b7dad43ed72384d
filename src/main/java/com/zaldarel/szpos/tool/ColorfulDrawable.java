/*
 * Builds GradientDrawable backgrounds whose corners are rounded by a pixel radius on chosen sides.
 * Each method fills an eight-value radii array, x and y radius for top-left, top-right,
 * bottom-right and bottom-left in the order setCornerRadii expects, then sets colour and stroke.
 * Methods taking isFill use one colour either as a solid fill with no border or as a border around
 * a transparent body. Methods ending in Stroke take separate fill and border colours. Each call
 * returns a new drawable, so callers can alter one without affecting others.
 */
package com.zaldarel.szpos.tool;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ColorfulDrawable {

    /**
     * 获取圆角矩形drawable
     * @param radius
     * @param backgroundColor
     * @param isFill
     * @param borderWidth
     * @return
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int backgroundColor, boolean isFill, int borderWidth) {
        // The radius in all eight slots rounds every corner equally; this is the only method that
        // sets RECTANGLE, which is also GradientDrawable's default shape.
        float[] outRadii = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(outRadii);
        // isFill true gives a solid colour with a zero-width stroke; false gives a transparent
        // body with a borderWidth border in that colour, an outline.
        drawable.setColor(isFill ? backgroundColor : Color.TRANSPARENT);
        drawable.setStroke(isFill ? 0 : borderWidth, backgroundColor);
        return drawable;
    }

    /**
     * 左上和左下圆角drawable
     * @param radius
     * @param backgroundColor
     * @param isFill
     * @param borderWidth
     * @return
     */
    public static GradientDrawable getLeftRoundRectDrawable(int radius, int backgroundColor, boolean isFill, int borderWidth) {
        // Nonzero pairs in slots 0-1 and 6-7 round top-left and bottom-left, leaving the right
        // side square.
        float[] outRadii = {radius, radius, 0, 0, 0, 0, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outRadii);
        drawable.setColor(isFill ? backgroundColor : Color.TRANSPARENT);
        drawable.setStroke(isFill ? 0 : borderWidth, backgroundColor);
        return drawable;
    }

    /**
     * 获取带边框的圆角矩形drawable,矩形的填充色和边框色可分别设置
     * @param radius
     * @param fillColor
     * @param borderColor
     * @param borderWidth
     * @return
     */
    public static GradientDrawable getRoundRectStroke(int radius, int fillColor, int borderColor, int borderWidth) {
        float[] outRadii = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outRadii);
        // Fill and border colours are independent, and the stroke is always drawn at borderWidth,
        // so pass 0 for no border.
        drawable.setColor(fillColor);
        drawable.setStroke(borderWidth, borderColor);
        return drawable;
    }

    /**
     * 获取带边框的左圆角矩形drawable,矩形的填充色和边框色可分别设置
     * @param radius
     * @param fillColor
     * @param borderColor
     * @param borderWidth
     * @return
     */
    public static GradientDrawable getLeftRoundRectStroke(int radius, int fillColor, int borderColor, int borderWidth) {
        // Same corner layout as the left-rounded drawable: top-left and bottom-left only.
        float[] outRadii = {radius, radius, 0, 0, 0, 0, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outRadii);
        drawable.setColor(fillColor);
        drawable.setStroke(borderWidth, borderColor);
        return drawable;
    }

    /**
     * 获取带边框的右圆角矩形drawable
     * @param radius
     * @param fillColor
     * @param borderColor
     * @param borderWidth
     * @return
     */
    public static GradientDrawable getRightRoundRectStroke(int radius, int fillColor, int borderColor, int borderWidth) {
        // Slots 2-5 round top-right and bottom-right, leaving the left side square.
        float[] outRadii = {0, 0, radius, radius, radius, radius, 0, 0};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outRadii);
        drawable.setColor(fillColor);
        drawable.setStroke(borderWidth, borderColor);
        return drawable;
    }

    /**
     * 获取上圆角drawable
     * @param radius    px
     * @param backgroundColor
     * @param isFill
     * @param borderWidth
     * @return
     */
    public static GradientDrawable getTopRoundRectDrawable(int radius, int backgroundColor, boolean isFill, int borderWidth) {
        // Slots 0-3 round top-left and top-right, leaving the bottom square.
        float[] outRadii = {radius, radius, radius, radius, 0, 0, 0, 0};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outRadii);
        drawable.setColor(isFill ? backgroundColor : Color.TRANSPARENT);
        drawable.setStroke(isFill ? 0 : borderWidth, backgroundColor);
        return drawable;
    }

    /**
     * 获取左上、右下圆角drawable
     * @param radius
     * @param backgroundColor
     * @param isFill
     * @param borderWidth
     * @return
     */
    public static GradientDrawable getTopLeftRightBtmRoundRectDrawable(int radius, int backgroundColor, boolean isFill, int borderWidth) {
        // Top-left (slots 0-1) and bottom-right (slots 4-5) are rounded, giving diagonally
        // opposite round corners.
        float[] outRadii = {radius, radius, 0, 0, radius, radius, 0, 0};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outRadii);
        drawable.setColor(isFill ? backgroundColor : Color.TRANSPARENT);
        drawable.setStroke(isFill ? 0 : borderWidth, backgroundColor);
        return drawable;
    }

    /**
     * 获取下圆角drawable
     * @param radius
     * @param backgroundColor
     * @param isFill
     * @param borderWidth
     * @return
     */
    public static GradientDrawable getBtmRoundRectDrawable(int radius, int backgroundColor, boolean isFill, int borderWidth){
        // Slots 4-7 round bottom-right and bottom-left, leaving the top square.
        float[] outRadii = {0, 0, 0, 0, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outRadii);
        drawable.setColor(isFill ? backgroundColor : Color.TRANSPARENT);
        drawable.setStroke(isFill ? 0 : borderWidth, backgroundColor);
        return drawable;
    }

    /**
     * 获取右下圆角drawable
     * @param radius
     * @param backgroundColor
     * @param isFill
     * @param borderWidth
     * @return
     */
    public static GradientDrawable getBtmRightRoundRectDrawable(int radius, int backgroundColor, boolean isFill, int borderWidth) {
        // Only slots 4-5 are nonzero, so only the bottom-right corner is rounded.
        float[] outRadii = {0, 0, 0, 0, radius, radius, 0, 0};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outRadii);
        drawable.setColor(isFill ? backgroundColor : Color.TRANSPARENT);
        drawable.setStroke(isFill ? 0 : borderWidth, backgroundColor);
        return drawable;
    }

    /**
     * 获取无圆角drawable
     * @param backgroundColor
     * @param isFill
     * @param borderWidth
     * @return
     */
    public static GradientDrawable getNoRoundRectDrawable(int backgroundColor, boolean isFill, int borderWidth) {
        GradientDrawable drawable = new GradientDrawable();
        // All-zero radii give square corners while keeping the eight entries setCornerRadii
        // expects.
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0,});
        drawable.setColor(isFill ? backgroundColor : Color.TRANSPARENT);
        drawable.setStroke(isFill ? 0 : borderWidth, backgroundColor);
        return drawable;
    }
}
