/*
 * Makes RecyclerView smooth scrolls run at one of two fixed speeds by starting a
 * LinearSmoothScroller whose per-pixel time comes from a field. The constructor picks the fast or
 * slow value, and smoothScrollToPosition reads the field each time a scroll starts. A later call
 * to setSpeedSlow or setSpeedFast therefore changes the next scroll.
 */
package com.zaldarel.szpos.tool;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Kept to read the display density whenever the speed is set.
     */
    private Context context;
    // 毫秒/英寸
    private float MILLISECONDS_PER_INCH = 0.03f;

    public ScrollSpeedLinearLayoutManger(Context context, boolean isFast) {
        super(context);
        this.context = context;
        try {
            if (isFast) {
                setSpeedFast();
            } else {
                setSpeedSlow();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        try {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                //返回 : 滑过1px时经历的时间(ms)。
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // The stored value was multiplied by density when set and is divided by it
                    // here, so the time per pixel is 0.5 or 0.03 ms on any screen.
                    return MILLISECONDS_PER_INCH / displayMetrics.density;
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Takes the scroll direction from this layout manager so the scroller knows
                    // which way to move toward the target.
                    return ScrollSpeedLinearLayoutManger.this
                            .computeScrollVectorForPosition(targetPosition);
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        } catch (Exception e) {

        }
    }

    /**
     * Slow is 0.5 ms per pixel, so a 1000 px scroll takes about 500 ms; fast is 0.03 ms per pixel,
     * about 30 ms.
     */
    public void setSpeedSlow() {
        //用density去乘，使不同分辨率设备上滑动速度相同
        MILLISECONDS_PER_INCH = context.getResources().getDisplayMetrics().density * 0.5f;
    }

    public void setSpeedFast() {
        MILLISECONDS_PER_INCH = context.getResources().getDisplayMetrics().density * 0.03f;
    }
}
