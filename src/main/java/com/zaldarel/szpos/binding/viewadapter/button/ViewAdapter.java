/*
 * Binding adapters for CommonButton that act on the inner view returned by getSonView: they set
 * its text color, background and text, and wire a click command. Clicks pass through RxBinding
 * with throttleFirst, so only the first tap in each 1000 ms window runs the command.
 */
package com.zaldarel.szpos.binding.viewadapter.button;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.CommonButton;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ViewAdapter {
    // 1秒钟内只允许点击1次
    public static final int CLICK_INTERVAL = 1000;

    /**
     * Custom control button, set button text color
     */
    public static void commonButtonTextColor(CommonButton commonButton, int color) {
        // The son view is cast to TextView, and any exception, such as a failed cast, is
        // swallowed, which leaves the color unchanged.
        try {
            ((TextView) commonButton.getSonView()).setTextColor(color);
        } catch (Exception ignored) {
        }
    }

    /**
     * Custom control button, set button background
     */
    public static void commonButtonBackground(CommonButton commonButton, Drawable drawable) {
        // No cast or try here, so this works for any son view, but a null son view throws.
        commonButton.getSonView().setBackground(drawable);
    }

    /**
     * Custom control button, set button text
     */
    public static void commonButtonText(CommonButton commonButton, String string) {
        // Same cast-and-swallow pattern as the text color setter, so the text is silently left
        // unchanged if the cast fails.
        try {
            ((TextView) commonButton.getSonView()).setText(string);
        } catch (Exception ignored) {
        }
    }

    /**
     * @param commonButton 需要绑定的自定义按钮
     * @param clickCommand 逻辑处理
     */
    public static void onClickCommand(CommonButton commonButton, BindingCommand clickCommand) {
        //使用RxBinding操作，防止可连续点击情况
        RxView.clicks(commonButton.getSonView()).throttleFirst(CLICK_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A null command turns clicks into no-ops, though the throttled
                        // subscription is still made. With taps at 0, 400 and 1200 ms, the taps at
                        // 0 and 1200 run and the tap at 400 is dropped.
                        if (null != clickCommand) {
                            clickCommand.execute();
                        }
                    }
                });
    }
}
