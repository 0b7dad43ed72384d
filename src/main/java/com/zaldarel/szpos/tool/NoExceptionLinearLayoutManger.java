/*
 * LinearLayoutManager that logs and drops index errors raised during a layout pass instead of
 * letting them crash the app.
 */
package com.zaldarel.szpos.tool;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表数据在布局过程中被改动时，RecyclerView 会抛出 IndexOutOfBoundsException（Inconsistency detected）。
 * 这里吞掉该异常，避免收银列表刷新时崩溃。
 */
public class NoExceptionLinearLayoutManger extends LinearLayoutManager {

    private static final String TAG = "NoExceptionLLM";

    public NoExceptionLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught, so any other exception from the pass still
        // propagates. The interrupted pass is not retried here.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "列表布局异常", e);
        }
    }
}
