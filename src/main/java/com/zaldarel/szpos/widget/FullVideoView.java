/*
 * A VideoView whose size comes only from the layout, so the video fills the area it is given
 * instead of keeping its own aspect ratio.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullVideoView extends VideoView {

    public FullVideoView(Context context) {
        super(context);
    }

    public FullVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FullVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec size for EXACTLY and AT_MOST and the 0 passed in for
        // UNSPECIFIED, skipping VideoView's sizing by video dimensions.
        setMeasuredDimension(getDefaultSize(0,widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }


}
