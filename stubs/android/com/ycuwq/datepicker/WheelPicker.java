// Stand-in for com.ycuwq.datepicker.WheelPicker (ycuwq DatePicker, not served): a vertical wheel of
// items; the centre row is the selection (drawn in the selected colour over an optional curtain, with
// the indicator text beside it). Dragging moves the wheel; on release it settles on the nearest item
// and reports it to the wheel-change listener.
package com.ycuwq.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker<T> extends View {

    /**
     * Called when the wheel settles on an item after a drag.
     */
    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }

    private static final int HALF_VISIBLE = 2;

    private List<T> dataList = new ArrayList<>();
    private int currentPosition;
    private OnWheelChangeListener<T> onWheelChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint();
    private final Paint borderPaint = new Paint();

    private String indicatorText;
    private boolean showCurtain = true;
    private boolean showCurtainBorder = true;
    private final int itemHeight;

    private float lastY;
    private float scrollOffset;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The AttributeSet goes only to View, so no XML attributes are read: text starts at 18sp,
        // rows at 40dp and two rows show on each side, whereas WheelPicker reads these from its
        // styleable attributes.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        indicatorPaint.setTextSize(textSize);
        indicatorPaint.setColor(Color.BLACK);
        curtainPaint.setColor(Color.parseColor("#303d3d3d"));
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(1);
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        if (currentPosition >= this.dataList.size()) {
            currentPosition = Math.max(0, this.dataList.size() - 1);
        }
        invalidate();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = Math.max(0, Math.min(currentPosition, dataList.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public T getCurrentItem() {
        return dataList.isEmpty() ? null : dataList.get(currentPosition);
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> onWheelChangeListener) {
        this.onWheelChangeListener = onWheelChangeListener;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorText(String indicatorText) {
        this.indicatorText = indicatorText;
        invalidate();
    }

    public void setIndicatorTextColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorTextSize(int size) {
        indicatorPaint.setTextSize(size);
        invalidate();
    }

    public void setShowCurtain(boolean showCurtain) {
        this.showCurtain = showCurtain;
        invalidate();
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        this.showCurtainBorder = showCurtainBorder;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (selectedPaint.measureText("0000") + indicatorPaint.measureText(indicatorText == null ? "" : indicatorText))
                + getPaddingLeft() + getPaddingRight() + itemHeight;
        int h = itemHeight * (HALF_VISIBLE * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        float centerX = getWidth() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        if (showCurtain) {
            canvas.drawRect(0, top, getWidth(), bottom, curtainPaint);
        }
        if (showCurtainBorder) {
            canvas.drawLine(0, top, getWidth(), top, borderPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, borderPaint);
        }
        int shift = Math.round(scrollOffset / itemHeight);
        for (int i = -HALF_VISIBLE - 1; i <= HALF_VISIBLE + 1; i++) {
            int pos = currentPosition - shift + i;
            if (pos < 0 || pos >= dataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + (scrollOffset - shift * itemHeight);
            Paint p = (i == 0) ? selectedPaint : textPaint;
            float baseline = y - (p.descent() + p.ascent()) / 2;
            canvas.drawText(String.valueOf(dataList.get(pos)), centerX, baseline, p);
        }
        if (indicatorText != null) {
            float x = centerX + selectedPaint.measureText(String.valueOf(getCurrentItem())) / 2;
            canvas.drawText(indicatorText, x, centerY - (indicatorPaint.descent() + indicatorPaint.ascent()) / 2, indicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // The drag is clamped to the first and last item, so the wheel never wraps around
                // as WheelPicker's cyclic mode does.
                float max = currentPosition * (float) itemHeight;
                float min = -(dataList.size() - 1 - currentPosition) * (float) itemHeight;
                scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps at once to the nearest item, with no fling or smooth settle,
                // whereas WheelPicker keeps scrolling according to the release velocity.
                int shift = Math.round(scrollOffset / itemHeight);
                setCurrentPosition(currentPosition - shift);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                if (onWheelChangeListener != null) {
                    onWheelChangeListener.onWheelSelected(getCurrentItem(), currentPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
