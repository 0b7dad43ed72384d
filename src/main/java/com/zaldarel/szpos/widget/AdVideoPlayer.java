/*
 * Forwards the three standard VideoView constructors, so the view can be inflated from layout XML
 * with or without a style attribute and otherwise acts as a plain VideoView.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 自助首页的视频广告区
 */
public class AdVideoPlayer extends VideoView {

    public AdVideoPlayer(Context context) {
        super(context);
    }

    public AdVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
