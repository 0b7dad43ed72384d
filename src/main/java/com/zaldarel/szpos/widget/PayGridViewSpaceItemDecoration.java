/*
 * Spaces grid cells evenly. Every row after the first gets a top gap, and each column's side
 * insets are split so neighbouring cells share one full gap.
 */
package com.zaldarel.szpos.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.tool.ConvertUtils;

public class PayGridViewSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public PayGridViewSpaceItemDecoration(int space) {
        this.mSpace = ConvertUtils.dp2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view,
                               @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        // Requires a GridLayoutManager, otherwise the cast fails.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int childPosition = parent.getChildAdapterPosition(view);
        int columPosition = childPosition % spanCount;

        if (childPosition >= spanCount) {
            outRect.top = mSpace;
        }

        // With a 12px space and 3 spans, column 0 gets 0/8, column 1 gets 4/4 and column 2 gets
        // 8/0. Each inner gap is 8+4=12 and the outer edges stay flush.
        outRect.left = mSpace * columPosition / spanCount;
        outRect.right = mSpace - (mSpace * (columPosition + 1) / spanCount);

    }
}
