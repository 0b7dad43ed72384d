/*
 * Face-pay service for devices without face support. Capability checks return false, calls that
 * take a callback or listener answer with a failure right away, and the remaining methods do
 * nothing. getInstance hands out one shared instance.
 */
package com.zaldarel.szpos;

import android.view.View;
import android.webkit.ValueCallback;

import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.facepay.FacePayChannel;
import com.zaldarel.szpos.facepay.FacePayListener;
import com.zaldarel.szpos.facepay.FacePayService;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.FaceInitResponse;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.vo.ValueCallbackVO;

import java.util.HashMap;

/**
 * 不支持刷脸的默认实现。
 *
 */
public class FaceService extends FacePayService {
    private static FaceService faceService;

    /**
     * Created on first call; the null check is repeated under the class lock so that concurrent
     * first calls build a single instance.
     */
    public static FacePayService getInstance() {
        if (faceService == null) {
            synchronized (FaceService.class) {
                if (faceService == null) {
                    faceService = new FaceService();
                }
            }
        }
        return faceService;
    }

    @Override
    public boolean supportFace() {
        return false;
    }

    @Override
    public void reportInfo() {

    }


    @Override
    public void init(boolean turnon, SimpleCallback callback) {
        // The callback is optional; when one is given it is answered synchronously with false and
        // a reason.
        if (callback != null) {
            callback.call(false, "不支持刷脸");
        }
    }

    @Override
    public boolean faceSignEnable() {
        return false;
    }

    @Override
    public void faceSign(FacePayListener facePayListener) {
        // All three face flows fail synchronously with the code FACE_PAY_FAILED and a message
        // naming the unsupported feature; the listener is called without a null check, so it must
        // be non-null.
        facePayListener.failed("FACE_PAY_FAILED", "系统不支持刷脸登录");
    }

    @Override
    public boolean faceSignAndPayEnable() {
        return false;
    }

    @Override
    public void faceSignAndPay(HashMap<String, Object> params, FacePayListener facePayListener) {
        facePayListener.failed("FACE_PAY_FAILED", "系统不支持刷脸登录后支付");
    }


    /**
     * The callback is never invoked here.
     */
    @Override
    public void initFacePay(FacePayChannel channel, boolean enable, ValueCallback<ValueCallbackVO<FaceInitResponse>> callback) {

    }

    @Override
    public void facePay(FacePayChannel channel, HashMap<String, Object> params, FacePayListener facePayListener) {
        facePayListener.failed("FACE_PAY_FAILED", "系统不支持刷脸支付");
    }

    @Override
    public void exitFace() {

    }

    @Override
    public void reportOrder(OrderVO orderVo) {

    }

    @Override
    public void showAdView(String orderNo, View baseActivity, SimpleCallback simpleCallback) {
        if(simpleCallback!=null){
            simpleCallback.call(false,"不支持");
        }
    }

    @Override
    public void hideAdView() {

    }

    @Override
    public void adEnable() {

    }

    @Override
    public void adDisable() {

    }
}
