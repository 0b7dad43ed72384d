/*
 * Holds an ABC bank trade result, with Lombok-generated accessors, and derives several values from
 * its raw fields: a channel code, a channel name, a success flag, an amount in yuan and a bounded
 * remark. `getChanCodeStr` sets and keeps `payWayType`, and the `isSweepCard`, `isAlipay`,
 * `isWxPay` and `isUniPay` checks all call it. Through them, `isPaySuc`, `getRemark` and
 * `getChanNameStr` depend on it too.
 */
package com.zaldarel.szpos.vo.bank.abc;

import android.text.TextUtils;

import com.zaldarel.szpos.utils.Calculate;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class AbcBankTradeResultVO {
  private String resCode;
  private String resMsg;
  private String orderNo; //商户订单号
  private String transOrderNo; //收单交易流水号
  private String merchantName; //商户名称
  private String merchantID; //商户号
  private String terminalID; //终端号
  private String operID; //操作员号
  private String transName; //交易类型
  private String batchNo; //批次号
  private String traceNo; //流水号
  private String checkNo; //凭证号
  private String refNo; //参考号
  private String orgRefNo; //原参考号
  private String referInfo;
  private String authCode; //授权码
  private String transDate; //交易日期
  private String transTime; //交易时间
  private String orgAmt; //原交易金额
  private String amt; //交易金额,单位为分
  private String realAmount;
  private String refundOrderNo; //退款订单号
  private String cardIssuer; //发卡行
  private String cardNo; //卡号
  private String cardIputMethod; //输入方式
  private String panIn;
  private String status; //交易状态
  private String cardHolderName; //持卡人姓名
  private String addedMerchantId;
  private String payType; // 0：刷卡、4：银联云闪付、3：支付宝、2：微信
  /**
   * Once set, this stays as it is unless a later `payType` matches a case. Later field changes
   * therefore may not change the returned code.
   */
  public String payWayType;

  public boolean isSweepCard(){
    return "SK".equals(getChanCodeStr());
  }

  public boolean isAlipay(){
    return "A".equalsIgnoreCase(getChanCodeStr());
  }

  public boolean isWxPay(){
    return "W".equalsIgnoreCase(getChanCodeStr());
  }

  public boolean isUniPay(){
    return "U".equalsIgnoreCase(getChanCodeStr());
  }

  /**
   * The swipe flag comes from the caller and accepts only "00". For cancellations, WeChat and
   * Alipay accept "Q0" or "P0" and the others accept "00". Otherwise Alipay needs "R0", WeChat
   * needs "F0" or "F5" and the others need "00". For example, a non-cancel WeChat result with "00"
   * returns false.
   */
  public boolean isPaySuc(boolean isCancelTrans, boolean isSweepCard){
    if(isSweepCard){
      return "00".equals(resCode);
    }
    if(isCancelTrans){
      if(isWxPay() || isAlipay()){
        if(("Q0".equals(resCode)) || ("P0".equals(resCode))){
          return true;
        }
      }
      else if("00".equals(resCode)){
        return true;
      }
    }
    else {
      if(isAlipay()){
        if("R0".equals(resCode)){
          return true;
        }
      }
      else if(isWxPay()){
        if(("F0".equals(resCode)) || ("F5".equals(resCode))){
          return true;
        }
      }
      else if("00".equals(resCode)){
        return true;
      }
    }
    return false;
  }

  /**
   * For example, `checkNo` "000123" and `refNo` "456" give "000123__456". A null part is written
   * as "null".
   */
  public String getSweepCardAuthCodeForRefund(){
    return checkNo + "__" + refNo;
  }

  /**
   * `amt` is in cents and is divided by 100, so "1250" yields 12.5 in value. A null or empty `amt`
   * gives null.
   */
  public BigDecimal getDealFee() {
    if(TextUtils.isEmpty(amt)){
      return null;
    }
    return Calculate.create(amt).div(Integer.valueOf(100)).bd();
  }

  public String getRemark(){
    // Null fields are appended as "null", except that the `orgRefNo` section is skipped and the
    // `authCode` is replaced by a placeholder.
    StringBuilder builder = new StringBuilder();
    builder.append("/流水").append(traceNo);
    builder.append("凭证").append(checkNo);
    builder.append("参考").append(refNo);
    String orgRefNo = "";
    if(this.orgRefNo != null){
      orgRefNo = "原参考" + this.orgRefNo;
    }
    builder.append(orgRefNo);
    builder.append("批次").append(batchNo);
    String tmp = "无";
    if(authCode != null){
      tmp = authCode;
    }
    builder.append("授权").append(tmp);
    builder.append("日期").append(transDate);
    builder.append("时间").append(transTime);
    builder.append("终端").append(terminalID);
    builder.append("用户").append(operID);
    builder.append("金额").append(amt);
    //交易结果要直接带出
    builder.append("备注").append(resMsg);

    String tmpStr = builder.toString();

    // Swipe results are prefixed with the transaction name, issuer and card number. Other results
    // are prefixed with the name alone.
    if(isSweepCard()){
      tmpStr = transName + "/" + cardIssuer + "/" + cardNo + tmpStr;
    }
    else{
      tmpStr = transName + tmpStr;
    }

    // Cuts the text to 200 characters, so an overlong issuer, card number or message drops the
    // trailing sections, the message first.
    if(tmpStr.length() > 200){
      tmpStr = tmpStr.substring(0, 200);
    }

    return tmpStr;
  }

  /**
   * Tries several sources in order. First it maps `payType`. Next, a present `cardIputMethod` or
   * `cardIssuer` gives "SK". Then `transName` (or `resMsg` when `transName` is empty) is searched
   * for two fixed substrings giving "W" or "A". Finally it defaults to "U", so it never returns
   * null.
   */
  public String getChanCodeStr(){
    if(payType != null) {
      switch (payType) {
        case "0":
          payWayType = "SK";
          break;
        case "3":
          payWayType = "A";
          break;
        case "2":
          payWayType = "W";
          break;
        case "4":
          payWayType = "U";
          break;
      }
    }
    if(payWayType == null && (!TextUtils.isEmpty(cardIputMethod) || !TextUtils.isEmpty(cardIssuer))){
      payWayType = "SK";
    }
    if(payWayType == null){
      String tmpStr = TextUtils.isEmpty(transName)? resMsg: transName;
      if(tmpStr != null) {
        if (tmpStr.contains("\u5fae\u4fe1")) {
          payWayType = "W";
        } else if (tmpStr.contains("\u652f\u4ed8\u5b9d")) {
          payWayType = "A";
        }
      }
    }
    if(payWayType == null){
      payWayType = "U";
    }
    return payWayType;
  }

  /**
   * Card swipes use the issuer as the name. The three wallet codes return fixed names.
   */
  public String getChanNameStr(){
    if(isSweepCard()){
      return getCardIssuer();
    }
    if(isAlipay())return "\u652f\u4ed8\u5b9d";
    if(isWxPay())return "\u5fae\u652f\u4ed8";
    if(isUniPay())return "\u94f6\u8054\u4e91\u95ea\u4ed8";
    return getTransName();
  }
}
