/*
 * Implements FacePayService as a stub with no face or ad features: the three capability checks
 * return false, while init, the three face flows and showAdView answer their callback or listener
 * with a failure message. The remaining hooks do nothing. It is a lazily created singleton, so
 * callers share one instance and can query it like a real face service.
 */
package com.zaldarel.szpos.iot;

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
 * 默认刷脸服务，如果没有检测到刷脸能力用这个
 */
public class FaceServiceDefault extends FacePayService {
  /**
   * Single shared instance, created on the first getInstance call.
   */
  private static FaceServiceDefault faceService;

  /**
   * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
   * the second test inside the lock keeps two racing threads from each building one.
   */
  public static FacePayService getInstance() {
    if (faceService == null) {
      synchronized (FaceServiceDefault.class) {
        if (faceService == null) {
          faceService = new FaceServiceDefault();
        }
      }
    }
    return faceService;
  }

  @Override
  public void init(boolean sign, SimpleCallback callback) {
    if (callback != null) {
      callback.call(false, "不支持刷脸");
    }
  }

  @Override
  public boolean supportFace() {
    return false;
  }

  @Override
  public boolean faceSignEnable() {
    return false;
  }

  @Override
  public boolean faceSignAndPayEnable() {
    return false;
  }

  @Override
  public void faceSign(FacePayListener listener) {
    // Each unsupported face flow reports code "-1" with a message, and a null listener is skipped
    // rather than dereferenced.
    if (listener != null) {
      listener.failed("-1", "不支持刷脸登录");
    }
  }

  @Override
  public void faceSignAndPay(HashMap<String, Object> params, FacePayListener listener) {
    if (listener != null) {
      listener.failed("-1", "不支持刷脸付");
    }
  }

  @Override
  public void facePay(FacePayChannel channel, HashMap<String, Object> params, FacePayListener listener) {
    if (listener != null) {
      listener.failed("-1", "不支持刷脸付");
    }
  }

  @Override
  public void exitFace() {

  }

  @Override
  public void showAdView(String adId, View view, SimpleCallback callback) {
    if (callback != null) {
      callback.call(false, "不支持广告");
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

  @Override
  public void reportInfo() {

  }

  @Override
  public void reportOrder(OrderVO orderVO) {

  }

  /**
   * Leaves the callback uncalled, so no init result is delivered through it.
   */
  @Override
  public void initFacePay(FacePayChannel channel, boolean withSign, ValueCallback<ValueCallbackVO<FaceInitResponse>> callback) {

  }
}
