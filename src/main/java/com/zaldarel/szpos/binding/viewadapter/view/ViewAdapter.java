/*
 * Data binding adapters that turn clicks, long clicks and touches on a View into
 * BindingCommand.execute calls; clicks and long clicks arrive through RxBinding observables, and
 * touch uses a plain touch listener.
 */
package com.zaldarel.szpos.binding.viewadapter.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.util.concurrent.TimeUnit;

public class ViewAdapter {
    //防重复点击间隔(秒)
    public static final int CLICK_INTERVAL = 1;

    /**
     * 点击事件绑定
     *
     * @param isThrottleFirst true 时 CLICK_INTERVAL 秒内只响应第一次点击
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        // throttleFirst passes the first click and drops the others for CLICK_INTERVAL seconds, so
        // taps at 0 s, 0.4 s and 1.2 s run the command at 0 s and 1.2 s.
        if (isThrottleFirst) {
            RxView.clicks(view)
                    .throttleFirst(CLICK_INTERVAL, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        // A null command still subscribes, so clicks are then received and do
                        // nothing.
                        if (clickCommand != null) {
                            clickCommand.execute();
                        }
                    });
        } else {
            RxView.clicks(view)
                    .subscribe(unit -> {
                        if (clickCommand != null) {
                            clickCommand.execute();
                        }
                    });
        }
    }

    /**
     * 长按事件绑定
     */
    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, final BindingCommand longClickCommand) {
        RxView.longClicks(view)
                .subscribe(unit -> {
                    if (longClickCommand != null) {
                        longClickCommand.execute();
                    }
                });
    }

    /**
     * 触摸事件绑定：按下时执行，不消费事件
     */
    @SuppressLint("ClickableViewAccessibility")
    @BindingAdapter(value = {"onTouchCommand"}, requireAll = false)
    public static void onTouchCommand(View view, final BindingCommand touchCommand) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && touchCommand != null) {
                touchCommand.execute();
            }
            // Returning false leaves the event to the view, so its own click and long-click
            // handling still runs after the command.
            return false;
        });
    }
}
