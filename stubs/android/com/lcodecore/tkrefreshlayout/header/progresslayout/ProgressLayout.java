// Stand-in for com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout (tkrefreshlayout,
// not served): a header with a progress circle that fades in while pulling and spins while refreshing.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class ProgressLayout extends FrameLayout implements IHeaderView {

    private final ProgressBar progressBar;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A plain platform indeterminate ProgressBar stands in for the library's own circle
        // drawable. The colour-scheme setters of the real header are absent here.
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(progressBar, lp);
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        progressBar.setVisibility(VISIBLE);
        progressBar.setAlpha(Math.min(1f, fraction));
        progressBar.setRotation(fraction * 360f);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        onPullingDown(fraction, maxHeadHeight, headHeight);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        progressBar.setVisibility(VISIBLE);
        progressBar.setAlpha(1f);
    }

    @Override
    public void onFinish() {
        reset();
    }

    @Override
    public void reset() {
        progressBar.setVisibility(INVISIBLE);
        progressBar.setAlpha(0f);
    }
}
