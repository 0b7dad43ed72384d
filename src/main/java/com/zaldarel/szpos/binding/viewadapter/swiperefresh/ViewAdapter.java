/*
 * Data-binding adapters for a SwipeRefreshLayout: one sends the user's pull gesture to an optional
 * BindingCommand, and the other pushes a bound boolean into the layout's spinner state.
 */
package com.zaldarel.szpos.binding.viewadapter.swiperefresh;

import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldarel.szpos.tool.command.BindingCommand;

/**
 * Description:刷新
 */

public class ViewAdapter {
    @BindingAdapter(value = {"onRefreshCommand"}, requireAll = false)
    public static void onRefreshCommand(SwipeRefreshLayout swipeRefreshLayout, final BindingCommand onRefreshCommand) {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With requireAll = false the command may be left unbound and arrive as null, so a
                // pull then does nothing beyond showing the spinner.
                if (onRefreshCommand != null) {
                    onRefreshCommand.execute();
                }
            }
        });

    }

    /**
     * The listener above never clears the spinner, so after a pull it keeps showing until this
     * binding is set to false.
     */
    @BindingAdapter({"refreshing"})
    public static void setRefreshing(SwipeRefreshLayout swipeRefreshLayout, boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }
}
