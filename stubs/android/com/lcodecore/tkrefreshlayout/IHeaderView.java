// Stand-in for com.lcodecore.tkrefreshlayout.IHeaderView (tkrefreshlayout, not served): the view
// TwinklingRefreshLayout shows above its content while pulling down and refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    void onFinish();

    void reset();
}
