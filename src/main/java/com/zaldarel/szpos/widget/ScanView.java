/*
 * A barcode viewfinder that replaces the standard drawing with green corner brackets, a dark mask
 * outside the framing rectangle, a moving gradient scan line and fading dots for possible result
 * points. Every frame redraws only the framing area after 16 ms, moving the line down 8 px each
 * time, until a result bitmap is set; after that the bitmap is drawn over the frame and no further
 * redraw is scheduled.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.zaldarel.szpos.tool.R;

import java.util.ArrayList;
import java.util.List;

public class ScanView extends ViewfinderView {
    /**
     * Offset of the scan line from the top of the frame in pixels, kept between frames.
     */
    public int laserLinePosition = 0;
    public LinearGradient linearGradient;//线性渐变
    /**
     * Gradient stops at the left end, the middle and the right end of the scan line.
     */
    public float[] position = {0, 0.5f, 1};
    /**
     * ARGB colors with alpha 0 at both ends and full alpha in the middle, so the line fades out
     * toward the frame edges.
     */
    public int[] colors = {0x3897d8, 0xff3897d8, 0x3897d8};
    /**
     * Arm length of each corner bracket in pixels.
     */
    private int ScreenRate;
    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 8 dp in pixels; for example, a density of 2.0 gives 16 px.
        ScreenRate= (int)(8* density);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Refreshes the framing and preview sizes; until both exist nothing is drawn.
        refreshSizes();
        if (framingRect == null || previewSize == null) {
            return;
        }

        Rect frame = framingRect;
        Rect previewFrame = new Rect(0, 0, previewSize.width, previewSize.height);

        int width = canvas.getWidth();
        int height = canvas.getHeight();


        // 画四个角
        paint.setColor(ContextCompat.getColor(getContext(), R.color.green_32d));
        // 左上角
        canvas.drawRect(frame.left, frame.top, frame.left + ScreenRate, frame.top + 2, paint);
        // Each corner is two rectangles 2 px thick, one horizontal and one vertical, each
        // ScreenRate long.
        canvas.drawRect(frame.left, frame.top, frame.left+ 2, frame.top + ScreenRate, paint);
        // 右上角
        canvas.drawRect(frame.right - ScreenRate, frame.top, frame.right, frame.top + 2, paint);
        canvas.drawRect(frame.right - 2, frame.top, frame.right , frame.top + ScreenRate, paint);
        // 左下角
        canvas.drawRect(frame.left, frame.bottom - 2, frame.left + ScreenRate, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - ScreenRate, frame.left + 2, frame.bottom , paint);
        // 右下角
        canvas.drawRect(frame.right - ScreenRate, frame.bottom - 2, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - 2, frame.bottom - ScreenRate, frame.right , frame.bottom, paint);

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);


        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);

        } else {

            //中间扫描线的移动

            laserLinePosition = (laserLinePosition + 8) >= frame.height() ? 0 : laserLinePosition+8;

            // A new gradient is built for each frame because the line's vertical position changes.
            linearGradient = new LinearGradient(frame.left+1, frame.top + laserLinePosition, frame.right-1, frame.top +3+ laserLinePosition, colors, position, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawRect(frame.left+1, frame.top + laserLinePosition,frame.right-1, frame.top +3+ laserLinePosition, paint);
            // Clears the shader so the dots below are drawn in plain color.
            paint.setShader(null);

            // Scales preview coordinates to frame coordinates; for example, a 600 px frame over a
            // 1200 px preview gives 0.5.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = frame.left;
            int frameTop = frame.top;

            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // Swaps in a fresh list so points reported from now on are drawn next frame, and
                // this frame's points fade into the last list.
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            6.0f, paint);
                }
            }
            if (currentLast != null) {
                // Points from the previous frame are drawn smaller and fainter than new ones.
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                float radius = 3.0f;
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            radius, paint);
                }
            }

            // Request another update at the animation interval, but only repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(16L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
