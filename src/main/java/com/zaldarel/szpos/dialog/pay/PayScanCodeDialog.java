/*
 * Collects a payment or refund by scanned code. For the pay mode with code "03", prepareToPay
 * checks the code's length and content, converts the fee, and has IotPayUtil sign the code and
 * amount. It builds and sends the PayReq only inside the signing callback; other modes send the
 * base request directly. readyIotFacePay pushes the amount to a face-pay screen, and a successful
 * scan stores its data in facePayParam, fills the code field and re-enters prepareToPay, which
 * merges and then drops that data. Refunds always use the base refund request.
 */
package com.zaldarel.szpos.dialog.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.facepay.FacePayListener;
import com.zaldarel.szpos.iot.IotPayUtil;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.FaceScanResult;
import com.zaldarel.szpos.vo.PayResultVO;

import java.math.BigDecimal;

/**
 * 扫码付款
 **/
public class PayScanCodeDialog extends PayBaseDialog {
    /**
     * Face-scan data left by the success callback in readyIotFacePay; the next signed payment
     * reads it at most once and then clears it.
     */
    private PayReq facePayParam;
    public PayScanCodeDialog(Context context, PayModeVO payModeVO, PayAndRefundViewModel viewModel, OnConfirmListener listener) {
        super(context, payModeVO, viewModel, listener);
    }

    @Override
    public void prepareToPay() {
        logger.info("扫码类，提交支付");
        // The code checks and signing below apply only to pay code "03"; other modes pass the code
        // through unchecked.
        boolean bankMode = "03".equals(payModeVO.getPayCode());

        String payCode = payCodeInputValue.get();
        if (bankMode) {
            if (TextUtils.isEmpty(payCode)) {
                tipHideLoading("付款码不能为空");
                selectedAll(b.payCode);
                return;
            }
            // Codes of 7 characters or fewer are rejected: "1234567" fails while "12345678"
            // continues. Each failure selects the whole field for re-entry.
            if (payCode.length()<=7) {
                tipHideLoading("付款码有误");
                selectedAll(b.payCode);
                return;
            }
            // A code containing "http", "alipay" or "weixin" anywhere is refused, so link-style
            // scan contents do not pass as a payment code.
            if (payCode.contains("http") || payCode.contains("alipay") || payCode.contains("weixin")) {
                tipHideLoading("付款码不能有特殊符号");
                selectedAll(b.payCode);
                return;
            }
        }
        if (isPayOrder()) {
            if (bankMode) {
                // The fee is divided by 100 and passed to Formatter.formatFee with 2 before
                // signing. For example, an input of "1234" becomes 12.34, and the formatted string
                // goes to sign.
                BigDecimal transAmt = Calculate.create(feeInputValue.get()).div(100).bd();
                String amtStr = Formatter.formatFee(transAmt, 2);

                // The request is built and sent inside the callback, so it always comes after
                // signing. It is sent whether or not params is empty; the log only records which
                // case happened.
                IotPayUtil.getIns().sign(payCode, amtStr, (ok, params) -> {
                    logger.info("{}，开始支付..", TextUtils.isEmpty(params)?"加签失败或无需加签":"加签成功");
                    PayReq payReq = setUniPayParam();
                    payReq.setAuthCode(payCode);
                    payReq.setTerminalParams(params);

                    //刷脸参数
                    if (facePayParam!=null) {
                        if (!TextUtils.isEmpty(facePayParam.getFacePayToken())) {
                            logger.info("信息不为空，是刷脸支付");
                            payReq.setFacePayToken(facePayParam.getFacePayToken());
                            payReq.setAuthCode(facePayParam.getAuthCode());
                            payReq.setOpenId(facePayParam.getOpenId());
                            payReq.setChanCode(facePayParam.getChanCode());

                            if (!TextUtils.isEmpty(payReq.getAuthCode())) {
                                payReq.setFacePayMode("BAR_CODE");
                            } else {
                                payReq.setFacePayMode("FACE");
                            }
                        }
                        facePayParam = null;
                    }
                    // In ABCP builds the request also carries the app id and the device id read
                    // from config storage.
                    if (BaseApp.getInstance().isAbcp()) {
                        payReq.setAbcpAppId(SPUtils.getConfigInstance().getString("ABCP_APPID"));
                        payReq.setAlipayBizTId(SPUtils.getConfigInstance().getString("IOT_DEVICE_ID"));
                        logger.info("abcp appid={},设备id={}",payReq.getAbcpAppId(),payReq.getAlipayBizTId());
                    }
                    doPay(payReq);
                });
            } else {
                doPay(setUniPayParam());
            }
        } else {
            doRefund(setUniRefundParam());
        }
    }

    @Override
    public void paymentDiscFinish() {

    }

    @Override
    public VipVO getVipCardForPay() {
        return null;
    }

    @Override
    public void gotPayResult(PayResultVO payResult) {
    }

    @Override
    public View viewToAddFirst() {
        return null;
    }

    @Override
    public View viewToAddSecond() {
        return null;
    }

    @Override
    public View viewToAddAfterCode() {
        return null;
    }

    @Override
    public void readyIotFacePay() {
        // When signing is disabled, or manual mode is on without a face-pay click, nothing
        // changes, including any earlier face data.
        if (APPConstance.faceSignDisable) {
            return;
        }
        // 手动触发模式下未点击刷脸则不推送
        if (APPConstance.faceSignManual && !clickFacePay) {
            return;
        }
        // Earlier face data and remark are dropped before a new push.
        facePayParam = null;
        remarkMsg.set(null);
        if (viewModel.isPay.get() && "03".equals(payModeVO.getPayCode())) {
            // An empty or non-money fee stops here without hiding the face screen.
            if (TextUtils.isEmpty(feeInputValue.get()) || !Formatter.isMoney(feeInputValue.get())) {
                return;
            }
            // ABCP_FACE_PREVIEW works once: a stored true is passed to showFacePay and immediately
            // reset to false, so later pushes pass false.
            boolean canPreview = SPUtils.getOrderInstance().getBoolean("ABCP_FACE_PREVIEW");
            if (canPreview) {
                SPUtils.getOrderInstance().put("ABCP_FACE_PREVIEW", false);
            }
            logger.info("即将推送刷脸金额:{},isUpdate={}", feeInputValue.get(), canPreview);
            BaseApp.getInstance().showFacePay(canPreview, feeInputValue.get(), new FacePayListener() {
                @Override
                public void suc(FaceScanResult faceScanResult) {
                    remarkMsg.set(null);
                    if (!TextUtils.isEmpty(faceScanResult.getPayCodeBarcodeFirst())) {
                        // A result arriving while a payment is loading is ignored and only noted
                        // in the remark, so a second payment is not started.
                        if (loading.get()) {
                            logger.info(getStr(R.string.paying_face_ignore));
                            remarkMsg.set(getStr(R.string.paying_face_ignore));
                            return;
                        }
                        // facePayParam is filled before prepareToPay so that the signing callback
                        // can merge it into the request.
                        facePayParam = new PayReq();
                        facePayParam.setFacePayToken(faceScanResult.faceCode);
                        facePayParam.setAuthCode(faceScanResult.barCode);
                        facePayParam.setOpenId(faceScanResult.userId);
                        facePayParam.setChanCode(faceScanResult.channel);

                        payCodeInputValue.set(faceScanResult.getPayCodeBarcodeFirst());
                        logger.info("收到顾客刷脸码，开始支付");
                        prepareToPay();
                    } else {
                        remarkMsg.set(getStr(R.string.face_verify_failed_retry));
                    }
                }

                @Override
                public void failed(String code, String msg) {
                    logger.info("顾客刷脸支付失败，code {}, msg {}", code, msg);
                    remarkMsg.set(String.format(getStr(R.string.face_msg), msg));
                }

                @Override
                public void event(String msg) {
                    remarkMsg.set(msg);
                }
            });
        } else {
            // Refunds, and any pay code other than "03", hide the face screen on the secondary
            // display.
            BaseApp.getSecDisplayService().hideFacePay();
        }
    }
}
