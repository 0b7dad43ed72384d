/*
 * Moves a remembered focus position through a RecyclerView laid out as a grid with COUNT_PER_ROW
 * items per row, driven by D-pad key releases. onKeyUp changes mCurrentIndex by one item or one
 * row, clamps it to the adapter's item range and hands it to focusItem, which scrolls to that item
 * and gives its view focus. The edge checks read the same mCurrentIndex, so they reflect the last
 * position set by a key or by focusItem.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FocusedRecyclerView extends RecyclerView implements View.OnClickListener {

    private static final String TAG = "FocusedRecyclerView";

    /**
     * -1 means no item is chosen yet; DOWN from here lands on the first item rather than on the
     * second row.
     */
    public int mCurrentIndex = -1; // 当前焦点位置

    /**
     * Must match the number of columns the layout manager draws, or UP and DOWN move by the wrong
     * amount and the left and right edge checks misfire.
     */
    public int COUNT_PER_ROW = 3; // 每行个数

    public FocusedRecyclerView(Context context) {
        this(context, null);
    }
    public FocusedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 通过onKeyUp按键事件移动焦点
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try{
            int totalCount = getTotalCount();
            Log.d(TAG, "当前位置: " + mCurrentIndex);
            switch (event.getKeyCode()) {
                // Example with 3 per row and 6 items: index 4 plus 3 is 7, which is clamped to 5,
                // the last item. With an empty adapter the clamp gives -1, so focusItem skips
                // scrolling.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (mCurrentIndex < 0) {
                        mCurrentIndex = 0;
                    } else {
                        mCurrentIndex += COUNT_PER_ROW;
                    }
                    if (mCurrentIndex > totalCount - 1) mCurrentIndex = totalCount - 1;
                    focusItem(mCurrentIndex);
                    return true;

                // From -1 or from the first row the result goes negative and is clamped to 0, the
                // first item.
                case KeyEvent.KEYCODE_DPAD_UP:
                    mCurrentIndex -= COUNT_PER_ROW;
                    if (mCurrentIndex < 0) mCurrentIndex = 0;
                    focusItem(mCurrentIndex);
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    mCurrentIndex--;
                    if (mCurrentIndex < 0) mCurrentIndex = 0;
                    focusItem(mCurrentIndex);
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    mCurrentIndex++;
                    if (mCurrentIndex > totalCount - 1) mCurrentIndex = totalCount - 1;
                    focusItem(mCurrentIndex);
                    return true;
            }
            return super.onKeyUp(keyCode, event);
        }catch (Exception e) {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * 判断焦点是否在右边界
     *
     * @return true，如果在右边界
     */
    public boolean isRightEdge() {
        // True for positions 2, 5 and 8 with 3 per row; -1 gives (0 % 3) == 0, so no selection
        // also counts as a right edge.
        return (mCurrentIndex + 1) % COUNT_PER_ROW == 0;
    }

    /**
     * 判断焦点是否在左边界
     *
     * @return true，如果在左边界
     */
    public boolean isLeftEdge() {
        // True for 0, 3 and 6; Java's remainder of -1 is -1, so no selection is not a left edge.
        return mCurrentIndex % COUNT_PER_ROW == 0;
    }

    /**
     * 判断焦点是否在顶边界
     *
     * @return true，如果在顶边界
     */
    public boolean isTopEdge() {
        // With no child views attached it reports the top edge whatever the index is.
        return getChildCount() > 0 ? mCurrentIndex <= 0 : true;
    }

    /**
     * 判断焦点是否在底边界
     *
     * @return true，如果在底边界
     */
    public boolean isBottomEdge() {
        // Also true when the adapter is empty or missing, because the count is 0 and any index
        // from -1 upward meets -1.
        return mCurrentIndex >= getTotalCount() - 1;
    }

    public void focusItem(int position) {
        try {
            Log.d(TAG, "即将选中第 " + position);
            // Negative positions skip scrolling but still become mCurrentIndex below.
            if (position >=0 ) smoothScrollToPosition(position);
        } catch (Exception e) {
        } finally {
            // Runs in finally, so the index follows the request even if scrolling threw.
            mCurrentIndex = position;
            if (getViewByPosition(position) != null) {
                getViewByPosition(position).requestFocusFromTouch();
            } else {
                // 视图尚未布局时，稍后再请求焦点
                postDelayed(() -> {
                    if (getViewByPosition(position) != null) {
                        getViewByPosition(position).requestFocusFromTouch();
                    }
                }, 100);
            }

        }
    }

    /**
     * 获取Item总数
     *
     * @return Item总数
     */
    private int getTotalCount() {
        // Without a layout manager the count is 0 even if the adapter holds items, so moves clamp
        // to -1.
        if (getLayoutManager() == null) return 0;
        int count = getAdapter() != null ? getAdapter().getItemCount() : 0;
        Log.d(TAG, "共有 " + count);
        return count;
    }

    /**
     * 根据位置获取Item视图
     *
     * @param position 位置
     * @return Item视图
     */
    public View getViewByPosition(int position) {
        try {
            // Gives null for positions not currently laid out, and the catch turns a missing
            // layout manager into null as well.
            return getLayoutManager().findViewByPosition(position);
        }catch (Exception e) {
            return null;
        }
    }

    /**
     * 刷新上一个被选中的View.
     */
    public void refocusLastView() {
        // Reapplies the stored index through focusItem, scrolling back to it and refocusing its
        // view.
        focusItem(mCurrentIndex);
    }

    /**
     * 获取当前焦点子元素的位置
     *
     * @return 焦点位置
     */
    public int getFocusedChildPosition() {
        // Reads focus from the view hierarchy, so it can differ from mCurrentIndex if focus moved
        // by touch or by another path.
        return getFocusedChild() == null ? -1 : getChildLayoutPosition(getFocusedChild());
    }

    @Override
    public void onClick(View view) {}
}
