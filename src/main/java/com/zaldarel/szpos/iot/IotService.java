/*
 * Base class for IoT integrations. Subclasses must supply regListener, init and stopApp. The
 * display, face-pay and mini-app messaging hooks default to doing nothing, and notifyTinyApp
 * defaults to returning null, so an implementation overrides only what it supports.
 */
package com.zaldarel.szpos.iot;

import android.os.Bundle;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.facepay.FacePayListener;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.vo.PayResultVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 提供给IOT实现的接口，正常接入IOT的都应该实现IotService
 */
public abstract class IotService {

  private static final String TAG = "IotService";
  public static Logger logger = LoggerFactory.getLogger(TAG);

  /**
   * Drops all Messenger registrations made with this instance as the receiver.
   */
  public void unRegListener() {
    Messenger.getDefault().unregister(this);
  }

  public abstract void regListener();

  /**
   * 打开小程序等服务
   */
  public abstract void init(boolean sync);

  /**
   * 主动关闭小程序
   */
  public abstract void stopApp();

  public void gotPayResult(PayResultVO payResultVO) {
  }

  public void showVip(VipVO vipVO) {
  }

  public void showPaySucTip() {
  }

  /**
   * 显示门店信息。
   */
  public void showStoreInfo() {
  }

  public void showFacePay() {
  }

  public void hideFacePay() {
  }

  /**
   * 显示，刷脸登录二维码
   *
   * @param needFacePayRegister 是否需要显示：人脸支付登录
   */
  public void showFacePay(boolean needFacePayRegister, String businessHallId, FacePayListener listener) {
  }

  /**
   * 隐藏人脸支付、弹窗
   */
  public void hideFaceSign() {
  }

  /**
   * 把数据传送给小程序，和小程序完成通信
   */
  public void sendMessageToMiniApp(String msg) {
  }

  /**
   * Returns null unless a subclass overrides it.
   */
  public String notifyTinyApp(Bundle bundle) {
    return null;
  }

}
