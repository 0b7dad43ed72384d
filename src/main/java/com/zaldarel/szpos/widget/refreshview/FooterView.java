/*
 * Static bottom view for the tkrefreshlayout pull-to-load list: a small centred grey label reading
 * ... that the layout shows through getView. Every pull and finish callback is empty, so the label
 * does not change or animate as the user pulls.
 */
package com.zaldarel.szpos.widget.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class FooterView extends AppCompatTextView implements IBottomView {

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Wrap-content size with centre gravity in a FrameLayout parent keeps the label in the
        // middle of the footer area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        setLayoutParams(params);

        setTextColor(Color.parseColor("#666666"));
        setTextSize(10);
        setText("...");
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onPullingUp(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public void reset() {

    }

    @Override
    public View getView() {
        // The view itself is the footer the layout adds.
        return this;
    }
}
