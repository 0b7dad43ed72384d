/*
 * Helpers for RecyclerViews that use a LinearLayoutManager. They test whether a row lies in the
 * visible window, read the rows just inside the top and bottom edges, and scroll to a row with an
 * optional overshoot. The scrollToVisible overloads first ask isItemVisibly and scroll only when
 * the row is outside the window. Every scrollToPosition overload ends in the five-argument
 * version, which checks the position against the adapter count, shifts the target by half of
 * oneRowLen away from the reference maxItemCount, and posts the scroll. Failures are swallowed and
 * yield false, -1, or no scroll.
 */
package com.zaldarel.szpos.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.vo.ListPositionVO;

public class ListViewer {

    /**
     * @param rcv      RecyclerView对象
     * @param position 需要滚动到指定位置
     */
    public static void scrollToVisible(RecyclerView rcv, int position) {
        // Passes position as maxItemCount too, so the row is tested for full visibility and, when
        // off-screen, scrolled to without any overshoot offset.
        scrollToVisible(rcv, position, position);
    }

    /**
     * @param rcv            RecyclerView对象
     * @param isPartVisiable 指定位置是否需要完整可视
     * @param position       需要滚动到的位置
     */
    public static void scrollToVisible(RecyclerView rcv, int position, boolean isPartVisiable) {
        // Scrolls only when the row is outside the window; no overshoot is applied, since
        // maxItemCount equals position.
        if (!isItemVisibly(rcv, position, isPartVisiable)) {
            scrollToPosition(rcv, position, position);
        }
    }

    /**
     * @param rcv          RecyclerView对象
     * @param position     需要滚动到的位置
     * @param maxItemCount 原始的参照位置
     */
    public static void scrollToVisible(RecyclerView rcv, int position,
                                       int maxItemCount) {
        // Always tests with edge rows excluded, so a row sitting at the top or bottom edge still
        // triggers a scroll.
        if (!isItemVisibly(rcv, position, true)) {
            scrollToPosition(rcv, position, maxItemCount);
        }
    }

    /**
     * @param rcv            RecyclerView对象
     * @param position       需要滚动到的位置
     * @param maxItemCount   原始的参照位置
     * @param isPartVisiable 指定位置滚动结束后是否需要完整可视
     */
    public static void scrollToVisible(RecyclerView rcv, int position,
                                       int maxItemCount, boolean isPartVisiable) {
        if (!isItemVisibly(rcv, position, isPartVisiable)) {
            scrollToPosition(rcv, position, maxItemCount);
        }
    }

    /**
     * 判断当前行是否在可视范围内
     *
     * @param isPartVisiable 为true时首尾可视行不算在可视范围内
     * @return true 在可视范围内
     */
    public static boolean isItemVisibly(RecyclerView rcv, int position,
                                        boolean isPartVisiable) {
        if (rcv == null) {
            return false;
        }
        // Stays false for a layout manager that is not a LinearLayoutManager, or when any call
        // throws.
        boolean bRet = false;
        try {
            RecyclerView.LayoutManager layoutManager = rcv.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                // With isPartVisiable true the window shrinks by one row at each end: if rows 10
                // to 20 are on screen, only 11 to 19 count, since the edge rows may be cut off.
                int firstVisiblePos = llm.findFirstVisibleItemPosition()
                        + (isPartVisiable ? 1 : 0);
                int lastVisiblePos = llm.findLastVisibleItemPosition()
                        - (isPartVisiable ? 1 : 0);
                if (position >= firstVisiblePos && position <= lastVisiblePos) {
                    bRet = true;
                }
            }
        } catch (Exception e) {
        }
        return bRet;
    }

    /**
     * 获得最顶端可视的第一行
     *
     * @return 当前rcv在顶端可视的位置
     */
    public static int getFirstVisiblePosition(RecyclerView rcv) {
        // Returns -1 when rcv is null (the exception is swallowed) or its layout manager is not
        // linear; otherwise it returns the row after the topmost visible one, e.g. 6 when row 5 is
        // the first on screen.
        int firstIndex = -1;
        try {
            RecyclerView.LayoutManager layoutManager = rcv.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                firstIndex = llm.findFirstVisibleItemPosition() + 1;
            }
        } catch (Exception e) {
        }
        return firstIndex;
    }

    /**
     * 获得最底端可视的最后一行
     *
     * @return 当前rcv在底端可视的位置
     */
    public static int getLastVisiblePosition(RecyclerView rcv) {
        // Mirrors getFirstVisiblePosition: one row above the bottom visible row, or -1 on failure.
        int lastIndex = -1;
        try {
            RecyclerView.LayoutManager layoutManager = rcv.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                lastIndex = llm.findLastVisibleItemPosition() - 1;
            }
        } catch (Exception e) {
        }
        return lastIndex;
    }

    public static void scrollToPosition(RecyclerView rcv, int position) {
        // The reference equals position, so the main overload applies no offset and scrolls
        // smoothly.
        scrollToPosition(rcv, position, position);
    }

    public static void scrollToPosition(RecyclerView rcv, int position,
                                        boolean smooth) {
        // Same no-offset scroll, but the caller chooses whether it is smooth.
        scrollToPosition(rcv, position, position, smooth, 8);
    }

    public static void scrollToPosition(RecyclerView rcv, int position,
                                        int maxItemCount) {
        scrollToPosition(rcv, position, maxItemCount, true, 8);
    }

    public static void scrollToPosition(RecyclerView rcv, int position,
                                        int maxItemCount, int oneRowLen) {
        scrollToPosition(rcv, position, maxItemCount, true, oneRowLen);
    }

    /**
     * @param rcv          控件
     * @param position     最终想达到的位置
     * @param maxItemCount 原始的参照（比如最上、最顶或其它位置）
     * @param smooth       是否滑动（大范围不建议执行）
     * @param oneRowLen    偏移参照的行数，取其一半作为额外滚动量
     */
    public static void scrollToPosition(RecyclerView rcv, int position,
                                        int maxItemCount, boolean smooth, int oneRowLen) {
        try {
            // Without an adapter there is no count to bound the position, so nothing is scrolled.
            if (rcv.getAdapter() == null) {
                return;
            }
            int count = rcv.getAdapter().getItemCount();
            // Out-of-range positions, including any position in an empty list, are ignored rather
            // than clamped.
            if (position < 0 || position >= count) {
                return;
            }
            // True only for position 0 in a one-row list, where no offset can apply.
            if (position <= 0 && position >= count - 1) {
            } else {
                // Negative row counts fall back to 8, the same default the shorter overloads pass.
                if (oneRowLen < 0) {
                    oneRowLen = 8;
                }
                int diff = oneRowLen / 2;
                // The target moves diff rows past position on the side away from maxItemCount:
                // with oneRowLen 8 (diff 4) and maxItemCount 20, position 10 becomes 6 and
                // position 3 becomes 0; with maxItemCount 5 and count 12, position 10 becomes 14,
                // clamped to 11.
                if (maxItemCount > position) {
                    if (position > diff) {
                        position = position - diff;
                    } else {
                        position = 0;
                    }
                } else if (maxItemCount == position) {
                } else {
                    position = position + diff;
                    if (position >= count) {
                        position = count - 1;
                    }
                }
            }
            // Copied into a local because position was reassigned, and the lambda can only capture
            // effectively final variables.
            int finalPos = position;
            // Posting defers the scroll to the view's UI message queue, so it runs later on the
            // main thread rather than inside this call.
            rcv.post(() -> {
                if (smooth) {
                    rcv.smoothScrollToPosition(finalPos);
                } else {
                    rcv.scrollToPosition(finalPos);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 滚动页,按页滚动
     */
    public static int pageScroll(RecyclerView rcv, boolean isUp) {
        try {
            // The page-up or page-down target comes from ListPositionVO, built from the view's
            // current state.
            ListPositionVO pvo = new ListPositionVO(rcv);
            int pos;
            if (isUp) {
                pos = pvo.getPgUpPos();
            } else {
                pos = pvo.getPgDnPos();
            }
            // Scrolls smoothly with no offset, since maxItemCount defaults to pos.
            scrollToPosition(rcv, pos);
            // Returns -1 when the position object reports isCorrect, the target otherwise, and -1
            // if anything throws.
            if (pvo.isCorrect()) {
                return -1;
            } else {
                return pos;
            }
        } catch (Exception e) {
            return -1;
        }
    }

}
