/*
 * Draws a single gray horizontal dashed line across the full view width, at half the view height.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AcrossDashedLineView extends View {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AcrossDashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#dddddd"));
        mPaint.setStrokeWidth(10);
        // The dash pattern alternates 5 px drawn and 5 px gap, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getHeight() / 2;
        // This runs on every draw, before drawLine, so the dashed stroke is rendered through a
        // software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//关闭硬件加速
        canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
    }
}
