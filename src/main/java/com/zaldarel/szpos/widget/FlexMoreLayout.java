/*
 * Lays out text tag chips in rows that wrap from left to right, showing at most maxLines rows,
 * with a trailing "more" chip when the tags need more rows than that. showView rebuilds the
 * children as one chip per non-empty string followed by the more chip, which is always the last
 * child. onMeasure counts the rows the tags need into needLines and sets the height, and onLayout
 * reads needLines through showMoreBtn to decide whether the more chip is placed. onLayout
 * therefore relies on a measure pass that has just run.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.databinding.ItemTagsTextBinding;

import java.util.List;

public class FlexMoreLayout extends ViewGroup {
    private static final String TAG = "FlexMoreLayout";

    /**
     * Horizontal gap between chips and vertical gap between rows in onLayout; both start at zero.
     */
    private int lineSpace = 0;
    private int viewSpace = 0;

    private int maxLines = 2;
    /**
     * Row count found by the last onMeasure; showMoreBtn compares it with maxLines.
     */
    private int needLines = 0;

    private String tagStr = null;

    public FlexMoreLayout(Context context) {
        super(context);
    }

    public FlexMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null list leaves the existing children as they are and only resets needLines; otherwise
     * maxLines takes the lines argument and every child is replaced.
     */
    public void showView(String tagStr, int needNum, int lineSpace, int viewSpace, int marginLeft, int marginRight, int lines, List<String> list) {
        needLines = 0;
        if (list != null) {
            Context context = getContext();
            this.maxLines = lines;
            removeAllViews();
            for (String string : list) {
                if (TextUtils.isEmpty(string)) continue;
                ItemTagsTextBinding tagsBinding = ItemTagsTextBinding.inflate(LayoutInflater.from(context));
                tagsBinding.setText(string);
                addView(tagsBinding.getRoot());
            }
            ItemTagsTextBinding moreBinding = ItemTagsTextBinding.inflate(LayoutInflater.from(context));
            moreBinding.setText("2-更多");
            moreBinding.setIsBtnMore(true);
            // The click sends the tagStr argument of this call under the token "TAG_CLICK_ID", not
            // the field set by setTagStr.
            moreBinding.getRoot().setOnClickListener(v -> Messenger.getDefault().send(tagStr, "TAG_CLICK_ID"));
            addView(moreBinding.getRoot());
        }
    }

    /**
     * Chips are measured with a spec of 0, which is UNSPECIFIED, so each gets its natural size.
     * Example: a content width of 300 and 120-wide chips with no gap put two chips in row one and
     * start row two at the third, since 360 is over 300. The height stops growing once the row
     * count passes maxLines, so it covers at most maxLines rows; for example, 40-high chips over 2
     * rows with no padding give 80. With only the more chip present the height stays 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();
        Log.d(TAG, "onMeasure，已有" + count);

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int line_width = 0;
        int line_height = 0;
        int lines = 1;

        int childWidth = selfWidth - getPaddingLeft() - getPaddingRight();///模拟宽度=自我宽度- 左右边距

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.measure(0, 0);
                // The more chip is measured before the break so onLayout can read its width, but
                // it is left out of the row count.
                if (i == count - 1) break; // the more chip doesn't count toward needLines
                int widthChild = child.getMeasuredWidth();
                int heightChild = child.getMeasuredHeight();
                // 判断是否需要换行
                if (line_width + widthChild > childWidth) {          //需要换行,重新断行
                    line_width = widthChild + viewSpace;
                    lines++;
                } else {
                    line_width += widthChild + viewSpace;
                }
                if (lines > maxLines) {
                    continue;
                }
                // 刷新行高: 子View的高*行数 + (行数-1)*间距 + 上下边距
                line_height = (heightChild * lines) + (lines - 1) * viewSpace + getPaddingTop() + getPaddingBottom();
            }
        }//end 获取 count&高度
        // The full row count is kept even beyond maxLines; for example, 3 needed rows with a limit
        // of 2 turn the more chip on.
        needLines = lines;
        Log.d(TAG, "需要行数" + needLines);
        setMeasuredDimension(selfWidth, line_height);
    }

    /**
     * line_height here is a 1-based row index. Wrapping stops at the last allowed row. On that
     * row, when the more chip is shown, any tag that would leave less than viewSpace plus the more
     * chip's width before the right edge gets alpha 0 and is not laid out, and the scan goes on so
     * a narrower tag after it may still fit. Example: right 300, left 200, width 60, no gap and a
     * more chip 50 wide give a remaining width of −10, so that tag is hidden.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        Log.d(TAG, "onLayout，已有" + count);

        int line_height = 1;
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();

        int lastWidth = 0; /*更多按钮宽度*/
        if (count > 0) {
            View view = getChildAt(count - 1);
            //最后一个
            lastWidth = view.getMeasuredWidth();
        }

        for (int i = 0; i < count; i++) {
            if (line_height > maxLines) break; //大于最大行数不绘制了
            // The more chip is skipped whenever the tags fit within maxLines.
            if (!showMoreBtn() && i == count - 1) continue; /*不需要更多按钮时不绘制最后一个*/
            View view = getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                final int width = view.getMeasuredWidth(); //实际宽度
                final int height = view.getMeasuredHeight(); //实际高度
                if ((left + width) > right && line_height < maxLines) { //换行
                    left = getPaddingLeft();
                    line_height++;
                }
                if (showMoreBtn() && line_height == maxLines) { /*需要更多按钮且在最后一行*/
                    int remain = (right - (left + width + viewSpace + lastWidth)); //剩余空间
                    if (remain < 0 && i != count - 1) { /*不足以容纳当前View+更多*/
                        view.setAlpha(0); /*隐藏当前项*/
                        Log.d(TAG, "宽度不够" + remain + "，跳过，只绘制 “查看更多” 按钮");
                        continue;
                    }
                }
                view.setAlpha(1);

                // Row bottoms stack each view's own height plus lineSpace; row 2 with 40-high
                // chips and no gap or padding spans 40 to 80.
                int bottom = line_height * height + (line_height - 1) * lineSpace + getPaddingTop();

                view.layout(left, bottom - height, left + width, bottom);
                left += width + viewSpace;
            }
        }//end

    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public boolean showMoreBtn() {
        // True only when the measured rows exceed the limit, for example 3 rows against a limit of
        // 2.
        return needLines > maxLines;
    }


    @Override
    public void addView(View child) {
        // Logs the child count before the new child is added.
        Log.d(TAG, "addView，已有" + getChildCount());
        super.addView(child);
    }
}
