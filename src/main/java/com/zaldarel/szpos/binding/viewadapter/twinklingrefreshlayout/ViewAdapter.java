/*
 * Data-binding adapter that attaches one listener to a TwinklingRefreshLayout and routes its
 * pull-down and pull-up callbacks to two BindingCommands. Because requireAll is false, either
 * attribute may be left unbound and then arrives as null. In that case its callback only runs
 * RefreshListenerAdapter's own handling.
 */
package com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout;

import androidx.databinding.BindingAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class ViewAdapter {
    /**
     * 上拉加载刷新 绑定
     *
     * @param refreshLayout      TwinklingRefreshLayout  view
     * @param onRefreshCommand   下拉刷新
     * @param onLoadMoreCommand  上拉加载
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void onRefreshAndLoadMoreCommand(TwinklingRefreshLayout refreshLayout,final BindingCommand onRefreshCommand,
                                                   final BindingCommand onLoadMoreCommand) {
        // Each call of this adapter builds a new listener that holds the pair of commands it was
        // given, and both callbacks live on that one object.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The base adapter's handling runs before the command executes, here and in
                // onLoadMore.
                super.onRefresh(refreshLayout);
                if (onRefreshCommand != null) {
                    onRefreshCommand.execute();
                }
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (onLoadMoreCommand != null) {
                    onLoadMoreCommand.execute();
                }
            }

        });
    }
}
