/*
 * Copies a bank trade result and a separately supplied amount into one response object. The pay
 * code comes from the shared `AppCons.bankCardPayParam` rather than from the result. `parse` fills
 * every field from a `BocBankShijiTradeResultVO` and returns the same instance so the call can be
 * chained. `whichOne` provides the fallback between two candidate serial numbers.
 */
package com.zaldarel.szpos.vo.bank;

import android.text.TextUtils;

import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.vo.bank.boc.BocBankShijiTradeResultVO;

import java.math.BigDecimal;

public class BankPayResponse {
  private BigDecimal dealFee; //交易金额
  private String payCode; //服务通道代码
  private String autCode; //授权码
  private String chanCode; //具体通道代码
  private String chanName; //具体通道名称
  private String payCard; //商户号
  private String paySeq;  //流水号
  private String PayReq; //请求流水号
  private String remark; //流水备注

  public BigDecimal getDealFee() {
    return dealFee;
  }

  public String getAutCode() {
    return autCode;
  }

  public String getChanCode() {
    return chanCode;
  }

  public String getChanName() {
    return chanName;
  }

  public String getPayCard() {
    return payCard;
  }

  public String getPayCode() {
    return payCode;
  }

  public String getPayReq() {
    return PayReq;
  }

  public String getPaySeq() {
    return paySeq;
  }

  public String getRemark() {
    return remark;
  }

  /**
   * Each call overwrites all fields. `AppCons.bankCardPayParam` must already be non-null, or
   * reading the pay code throws.
   */
  public BankPayResponse parse(BigDecimal bankDealFee, BocBankShijiTradeResultVO response) {
    this.dealFee = bankDealFee;
    payCode = AppCons.bankCardPayParam.getPaycode();
    autCode = response.getChannelTxnNo();
    payCard = response.getMerchantID();
    // The serial falls back to the channel RRN when the platform number is empty. The request
    // number falls back to the platform number when the merchant number is empty.
    paySeq = whichOne(response.getPlatformTxnNo(), response.getChannelTxnRrn());
    PayReq = whichOne(response.getMerchantTxnNo(), response.getPlatformTxnNo());
    chanCode = response.getChanCodeStr();
    chanName = response.getChanNameStr();
    remark = response.getRemark();
    return this;
  }

  /**
   * Returns `param2` only when `TextUtils` finds `param1` null or empty. For example ("", "X")
   * gives "X", while (" ", "X") gives " " because blanks count as non-empty.
   */
  public String whichOne(String param1, String param2){
    if(TextUtils.isEmpty(param1)){
      return param2;
    }
    return param1;
  }
}
