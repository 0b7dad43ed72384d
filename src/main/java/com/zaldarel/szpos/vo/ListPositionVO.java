/*
 * Takes a one-time snapshot of a RecyclerView's item count and visible range and computes page-up
 * and page-down target positions from it. Both page methods overwrite the shared correct flag, so
 * read isCorrect right after the call it refers to.
 */
package com.zaldarel.szpos.vo;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.utils.ListViewer;

public class ListPositionVO {

    private int first;
    private int last;
    private int pageSize;
    private int childCount;

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getChildCount() {
        return childCount;
    }

    /**
     * The adapter must be set. pageSize adds 2 to the visible span: first 10 and last 17 give 9.
     */
    public ListPositionVO(RecyclerView listView) {
        childCount = listView.getAdapter().getItemCount();
        first = ListViewer.getFirstVisiblePosition(listView);
        last = ListViewer.getLastVisiblePosition(listView);
        pageSize = last-first+2;
    }

    private boolean correct = false;

    /**
     * With first 5 and pageSize 9, qu is -4, so pos stays 0 and correct is set. With first 0, pos
     * is 0 and correct stays false.
     */
    public int getPgUpPos() {
        int pos = 0;
        correct = false;
        if(getFirst() > 0) {
            int qu = getFirst() - getPageSize();
            if(qu < 0) {
                correct = true;
            }
            else {
                pos = qu;
            }
        }
        return pos;
    }

    /**
     * With 20 items, last 17 and pageSize 9, pos 26 is over 20, so it is clamped to 19 and correct
     * is set. If last is not below childCount, the result is 0.
     */
    public int getPgDnPos() {
        int pos = 0;
        correct = false;
        if(getLast() < getChildCount()) {
            pos = getLast() + getPageSize();
            if(pos > childCount) {
                correct = true;
                pos = childCount - 1;
            }
        }
        return pos;
    }

    public boolean isCorrect() {
        return correct;
    }

}
