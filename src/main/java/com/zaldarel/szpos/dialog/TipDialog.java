/*
 * Shows a brief full-screen message with an icon over the current screen. An empty or null message
 * returns before any content is set, so such a dialog is never shown. Otherwise the dialog is
 * shown through a one-item Rx Single passed through RxUtils' exception and scheduler transformers.
 * It closes on any touch, on a "SELF_LOADING_DISMISS" message from Messenger, or after a timed
 * delay when auto-hide is on.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

public class TipDialog extends BaseDialog {


    /**
     * Callers of this form always get auto-hide, so the tip closes after 3000 ms when longShow is
     * true and after 1500 ms otherwise.
     */
    public TipDialog(Context context, String msg, APPConstance.NoticeIcon icon, boolean longShow) {
        this(context, msg, icon, longShow, true);
    }

    public TipDialog(Context context, String msg, APPConstance.NoticeIcon icon, boolean longShow, boolean autoHide) {
        super(context, R.style.FullScreenDialog);
        try {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            bgDark = false;
            ToastMyBinding tb = ToastMyBinding.inflate(LayoutInflater.from(context));
            final View root = tb.getRoot();
            setContentView(root);
            tb.setText(msg);
            tb.setIco(icon);
            cancelable(false);
            // Every touch is consumed by returning true, and each one posts a dismiss to the
            // view's queue so it runs after touch dispatch finishes; the isShowing check makes
            // repeated posts harmless.
            root.setOnTouchListener((view, motionEvent) -> {
                try {
                    view.post(() -> {
                        if (isShowing()) {
                            dismiss();
                        }
                    });
                } catch (Exception ignored) {
                }
                return true;
            });
            Messenger.getDefault().register(this, "SELF_LOADING_DISMISS", () -> {
                try {
                    if (isShowing()) {
                        dismiss();
                    }
                } catch (Exception ignored) {
                }
            });
            // show() only runs in this subscriber, and the empty error consumer drops any failure,
            // so a failed emission leaves the tip unshown and silent.
            Single.just("this")
                    .compose(RxUtils.exceptionTransformerSingle())
                    .compose(RxUtils.schedulersTransformerSingle()).subscribe((o) -> {
                show();
                if (autoHide) {
                    autoDismiss(longShow);
                }
            }, (e) -> {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void autoDismiss(boolean longShow) {
        // The delay is chosen once: longShow true gives 3000 ms, false gives 1500 ms; the error
        // path also dismisses, so a failed timer still closes the tip.
        Single.just(1).delay(longShow ? 3000 : 1500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe((s) -> dismiss(), (e) -> dismiss());
    }

}
