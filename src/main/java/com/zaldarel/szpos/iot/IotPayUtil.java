/*
 * Obtains a second signature for a payment code through a Messenger round trip. sign posts the
 * code and extra data under the send token, then waits for a JSON reply under the reply token. A
 * matching reply, a mismatched or empty reply, or a one-second timeout each becomes an
 * IotPaySignVO, whose terminal id and sign go to the GotSignListener. Codes that need no signing
 * get nulls at once.
 */
package com.zaldarel.szpos.iot;

import android.text.TextUtils;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.vo.IotPaySignVO;
import com.zaldarel.szpos.utils.PayCodeTool;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IotPayUtil {
  private static final String TAG = "MiniApp";
  public static Logger logger = LoggerFactory.getLogger(TAG);

  private static final IotPayUtil ins = new IotPayUtil();

  public static IotPayUtil getIns() {
    return ins;
  }

  /**
   * 加签，判断当前是否需要加签，如果需要加签才二次加签
   *
   * @param qrcode 二维码
   * @param extra  额外的参数，加签时透传
   */
  public void sign(String qrcode, String extra, GotSignListener listener) {
    // Signing is skipped for an empty code, when the app's payCodeSign switch is off, or when the
    // code is neither an Ali code by PayCodeTool nor starts with "fp"; e.g. "fp123" with the
    // switch on proceeds.
    if (TextUtils.isEmpty(qrcode) || !BaseApp.getInstance().payCodeSign() || !(PayCodeTool.isAliCode(qrcode) || qrcode.startsWith("fp"))) {
      logger.info("跳过加签");
      listener.gotSign(null, null);
      return;
    }
    logger.debug("----->是支付宝付款码 {}，准备加签", qrcode);
    // 只保留一个加签结果的监听
    Messenger.getDefault().unregister(this, "TOKEN_GOT_ZFB_SIGN_PARAM");
    // The reply listener is registered before the request is sent, so a fast reply is not missed.
    // Empty JSON, or a reply for another code, yields an empty IotPaySignVO instead.
    Observable.create(emitter -> {
          Messenger.getDefault().register(this, "TOKEN_GOT_ZFB_SIGN_PARAM", String.class, (json) -> {
            if (TextUtils.isEmpty(json)) {
              emitter.onNext(new IotPaySignVO());
              emitter.onComplete();
              return;
            }
            IotPaySignVO vo = GsonUtil.fromStr(json, IotPaySignVO.class);
            if (vo == null || !qrcode.equalsIgnoreCase(vo.getQrcode())) {
              emitter.onNext(new IotPaySignVO());
              emitter.onComplete();
              return;
            }
            emitter.onNext(vo);
            emitter.onComplete();
          });
          signWithPaymentQrcode(qrcode, extra);
        })
        .timeout(1, TimeUnit.SECONDS, (observer) -> {
          // The fallback emits an empty IotPaySignVO, so the listener is still called once when no
          // reply comes.
          logger.info("加签超时，即将跳过");
          observer.onNext(new IotPaySignVO());
          observer.onComplete();
        })
        .subscribe(vo -> {
              listener.gotSign(((IotPaySignVO) vo).getTerminalId(), ((IotPaySignVO) vo).getSign());
            }, err -> listener.gotSign(null, null)
            , () -> {
            });
  }

  /**
   * 给阿里小程序加签用的
   *
   * @param qrcode 付款码
   */
  public void signWithPaymentQrcode(String qrcode) {
  }

  /**
   * This is the request half of the round trip, whose reply arrives under TOKEN_GOT_ZFB_SIGN_PARAM
   * and is handled inside sign.
   */
  public void signWithPaymentQrcode(String qrcode, String extra) {
    IotPaySignVO vo = new IotPaySignVO(qrcode, extra);
    Messenger.getDefault().send(GsonUtil.toStr(vo), "TOKEN_SEND_ZFB_SIGN_PARAM");
  }

  /**
   * @param faceToken 人脸唯一标识
   */
  public void signWithFaceToken(String faceToken) {
  }

  public void signWithFaceToken(String faceToken, String extra) {
  }

  public interface GotSignListener {
    void gotSign(String terminalId, String sign);
  }
}
