// Stand-in for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout (tkrefreshlayout, not served):
// wraps one content view; pulling down past the header height starts a refresh, pulling up past the
// footer height (or, with auto load-more, scrolling to the end) starts a load-more, and each calls
// the registered RefreshListenerAdapter. finishRefreshing/finishLoadmore end them.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final String TAG = "TwinklingRefreshLayout";

    private static String defaultHeaderClass;
    private static String defaultFooterClass;

    private final float headHeight;
    private final float maxHeadHeight;
    private final float bottomHeight;
    private final float maxBottomHeight;
    private final int touchSlop;

    private final FrameLayout headContainer;
    private final FrameLayout bottomContainer;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private View childView;
    private RefreshListenerAdapter refreshListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean floatRefresh;
    private boolean enableOverScroll;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private float offset;
    private int pullDirection; // 1 = pulling down (refresh), -1 = pulling up (load more)

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::checkAutoLoadMore;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub ignores attrs and fixes the four heights at the dp values below. The real layout
     * reads them from its tr_ XML attributes, such as tr_head_height.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headHeight = dp(80);
        maxHeadHeight = dp(120);
        bottomHeight = dp(60);
        maxBottomHeight = dp(120);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headContainer = new FrameLayout(context);
        bottomContainer = new FrameLayout(context);
        Object header = newDefault(defaultHeaderClass, context);
        if (header instanceof IHeaderView) {
            setHeaderView((IHeaderView) header);
        }
        Object footer = newDefault(defaultFooterClass, context);
        if (footer instanceof IBottomView) {
            setBottomView((IBottomView) footer);
        }
    }

    /**
     * Class name of the header every layout made afterwards starts with; the class needs a (Context) constructor.
     */
    public static void setDefaultHeader(String className) {
        defaultHeaderClass = className;
    }

    /**
     * Class name of the footer every layout made afterwards starts with; the class needs a (Context) constructor.
     */
    public static void setDefaultFooter(String className) {
        defaultFooterClass = className;
    }

    private static Object newDefault(String className, Context context) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            Log.w(TAG, "cannot create " + className, e);
            return null;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachContent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != headContainer && child != bottomContainer && childView == null) {
            attachContent();
        }
    }

    private void attachContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != headContainer && v != bottomContainer) {
                childView = v;
                break;
            }
        }
        if (headContainer.getParent() == null) {
            addView(headContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        }
        if (bottomContainer.getParent() == null) {
            addView(bottomContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    private void setHeaderView(IHeaderView header) {
        headContainer.removeAllViews();
        headerView = header;
        if (header != null) {
            headContainer.addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setBottomView(IBottomView bottom) {
        bottomContainer.removeAllViews();
        bottomView = bottom;
        if (bottom != null) {
            View v = bottom.getView();
            ViewGroup.LayoutParams given = v.getLayoutParams();
            LayoutParams lp = given instanceof LayoutParams ? (LayoutParams) given
                    : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bottomContainer.addView(v, lp);
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * With over-scroll the content can be dragged past its ends even where refresh or load-more is
     * off; it springs back on release without starting either.
     */
    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    /**
     * With float refresh the header is drawn over the content, which stays in place.
     */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    /**
     * Shows the header at its refresh height and calls onRefresh.
     */
    public void startRefresh() {
        if (!enableRefresh || refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        setHeadOffset(headHeight);
        if (headerView != null) {
            headerView.startAnim(maxHeadHeight, headHeight);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!enableLoadmore || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        setBottomOffset(bottomHeight);
        if (bottomView != null) {
            bottomView.startAnim(maxBottomHeight, bottomHeight);
        }
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (refreshing && headerView != null) {
            headerView.onFinish();
        }
        refreshing = false;
        if (headerView != null) {
            headerView.reset();
        }
        setHeadOffset(0);
    }

    public void finishLoadmore() {
        if (loadingMore && bottomView != null) {
            bottomView.onFinish();
        }
        loadingMore = false;
        if (bottomView != null) {
            bottomView.reset();
        }
        setBottomOffset(0);
    }

    /**
     * This stub resizes the header and moves the content at once, with no animation. The real
     * layout animates these changes, so finishRefreshing snaps back immediately here instead of
     * sliding.
     */
    private void setHeadOffset(float h) {
        LayoutParams lp = (LayoutParams) headContainer.getLayoutParams();
        if (lp != null) {
            lp.height = (int) h;
            headContainer.setLayoutParams(lp);
        }
        if (childView != null && !floatRefresh) {
            childView.setTranslationY(h);
        }
    }

    private void setBottomOffset(float h) {
        LayoutParams lp = (LayoutParams) bottomContainer.getLayoutParams();
        if (lp != null) {
            lp.height = (int) h;
            bottomContainer.setLayoutParams(lp);
        }
        if (childView != null) {
            childView.setTranslationY(-h);
        }
    }

    private boolean canChildScrollUp() {
        return childView != null && childView.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        return childView != null && childView.canScrollVertically(1);
    }

    private void checkAutoLoadMore() {
        if (autoLoadMore && enableLoadmore && !loadingMore && !refreshing && childView != null
                && canChildScrollUp() && !canChildScrollDown()) {
            startLoadMore();
        }
    }

    /**
     * Starts a pull when the finger moved past the touch slop towards an edge the content cannot
     * scroll beyond.
     */
    private boolean choosePull(float dy) {
        if (dy > touchSlop && (enableRefresh || enableOverScroll) && !canChildScrollUp()) {
            pullDirection = 1;
            return true;
        }
        if (dy < -touchSlop && (enableLoadmore || enableOverScroll) && !canChildScrollDown()) {
            pullDirection = -1;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loadingMore) {
                    break;
                }
                if (choosePull(ev.getY() - downY)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (pullDirection == 0 && !refreshing && !loadingMore) {
                    // No child took the gesture, so the moves come here without interception.
                    choosePull(dy);
                }
                if (pullDirection == 1) {
                    offset = Math.max(0, Math.min(maxHeadHeight, dy / 2));
                    setHeadOffset(offset);
                    if (headerView != null) {
                        // In this stub only the header view hears the pull progress. The real
                        // layout also passes it to the onPullingDown method of its
                        // RefreshListenerAdapter.
                        headerView.onPullingDown(offset / headHeight, maxHeadHeight, headHeight);
                    }
                } else if (pullDirection == -1) {
                    offset = Math.max(0, Math.min(maxBottomHeight, -dy / 2));
                    setBottomOffset(offset);
                    if (bottomView != null) {
                        bottomView.onPullingUp(offset / bottomHeight, maxBottomHeight, bottomHeight);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDirection == 1) {
                    if (offset >= headHeight && enableRefresh) {
                        startRefresh();
                    } else {
                        if (headerView != null) {
                            headerView.onPullReleasing(offset / headHeight, maxHeadHeight, headHeight);
                            headerView.reset();
                        }
                        setHeadOffset(0);
                    }
                } else if (pullDirection == -1) {
                    if (offset >= bottomHeight && enableLoadmore) {
                        startLoadMore();
                    } else {
                        if (bottomView != null) {
                            bottomView.onPullReleasing(offset / bottomHeight, maxBottomHeight, bottomHeight);
                            bottomView.reset();
                        }
                        setBottomOffset(0);
                    }
                }
                pullDirection = 0;
                offset = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
