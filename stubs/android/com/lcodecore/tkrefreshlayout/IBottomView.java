// Stand-in for com.lcodecore.tkrefreshlayout.IBottomView (tkrefreshlayout, not served): the view
// TwinklingRefreshLayout shows below its content while pulling up and loading more.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    void onPullingUp(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void onFinish();

    void reset();
}
