/*
 * Abstract contract that a face-payment provider implements. It covers SDK setup, per-channel
 * platform initialisation, ad display and hiding, device and order reporting, and three face
 * flows: sign only, sign and pay, and channel-specific pay. Platform initialisation reports back
 * through an Android ValueCallback wrapping a FaceInitResponse. The face flows report back through
 * a FacePayListener. The one concrete member is stopTask, a helper that subclasses use to cancel
 * RxJava work they have started.
 */
package com.zaldarel.szpos.facepay;

import android.view.View;
import android.webkit.ValueCallback;

import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.FaceInitResponse;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.vo.ValueCallbackVO;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public abstract class FacePayService {

    /**
     * 初始化
     */
    public abstract void init(boolean initFacePay, SimpleCallback callback);

    /**
     * 支付宝和微信平台初始化
     *
     * @param channel     支付渠道：微信、支付宝
     * @param initId      是否指定initId
     * @param resCallback 结果回调
     */
    public abstract void initFacePay(FacePayChannel channel, boolean initId, ValueCallback<ValueCallbackVO<FaceInitResponse>> resCallback);

    /**
     * 是否支持刷脸
     */
    public abstract boolean supportFace();

    /**
     * 显示广告
     *
     * @param serverCallback 服务端数据
     * @param viewGroup      广告所在布局
     * @param callback       结果回调
     */
    public abstract void showAdView(String serverCallback, View viewGroup, SimpleCallback callback);

    /**
     * 隐藏广告
     */
    public abstract void hideAdView();

    public abstract boolean faceSignEnable();

    public abstract boolean faceSignAndPayEnable();

    public abstract void reportInfo();

    public abstract void reportOrder(OrderVO orderVO);

    public abstract void adEnable();

    public abstract void adDisable();

    /**
     * 退出刷脸支付
     */
    public abstract void exitFace();

    /**
     * 纯刷脸接口
     */
    public abstract void faceSign(FacePayListener faceSignListener);

    /**
     * 刷脸并支付接口
     */
    public abstract void faceSignAndPay(HashMap<String, Object> dataMap, FacePayListener faceSignAndPayListener);

    /**
     * 刷脸支付接口
     */
    public abstract void facePay(FacePayChannel channel, HashMap<String, Object> dataMap, FacePayListener facePayListener);

    /**
     * 释放task
     */
    protected void stopTask(Disposable task) {
        // Disposes only when the task exists and is still live, so a subclass can pass a task
        // field that may be null or already finished, and repeated calls do nothing.
        if (task != null && !task.isDisposed()) {
            task.dispose();
        }
    }
}
