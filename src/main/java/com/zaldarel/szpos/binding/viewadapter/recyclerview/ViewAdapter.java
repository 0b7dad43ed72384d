/*
 * Data binding adapter that gives a RecyclerView a LinearLayoutManager in the bound direction and,
 * when one is bound, adds a divider item decoration.
 */
package com.zaldarel.szpos.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewAdapter {

    /**
     * 列表布局：线性排列，可加分割线
     *
     * @param lineManager 分割线，null 时不加
     * @param vertical    true 竖向，false 横向
     */
    @BindingAdapter(value = {"lineManager", "vertical"}, requireAll = false)
    public static void setLineManager(RecyclerView recyclerView, RecyclerView.ItemDecoration lineManager, boolean vertical) {
        // With requireAll false an unset vertical arrives as false, so a layout that binds only
        // lineManager gets a horizontal list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        if (lineManager != null) {
            recyclerView.addItemDecoration(lineManager);
        }
    }
}
