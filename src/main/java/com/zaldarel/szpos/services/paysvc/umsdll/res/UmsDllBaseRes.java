/*
 * Decodes a fixed-width, GBK-encoded byte response into a Lombok data object with one string
 * property per field. buildRes first checks that at least 883 bytes are present. It then cuts
 * contiguous byte ranges, each starting where the previous one ended, decodes and trims each
 * through extractAndTrim, and stores the result with the generated setter. Bytes after offset 883
 * are ignored. Parse failures are logged and rethrown as IllegalArgumentException.
 */
package com.zaldarel.szpos.services.paysvc.umsdll.res;

import java.nio.charset.Charset;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for the non-static fields;
 * buildRes fills the object only through these setters.
 */
@Data
public class UmsDllBaseRes {
    private final static Logger log = LoggerFactory.getLogger(UmsDllBaseRes.class);

    //响应码		2
    private String responseCode;

    //收单机构代码	4
    private String bankCode;

    //卡号				20
    private String cardNumber;

    //凭证号			6
    private String voucherNumber;

    //实际金额		12
    private String actualAmount;

    //描述			40
    private String description;

    //商户号			15
    private String merchantNumber;

    //终端号			8
    private String terminalNumber;

    //批次号			6
    private String batchNumber;

    //交易日期		4
    private String transactionDate;

    //交易时间		6
    private String transactionTime;

    //交易参考号		15
    private String transactionReference;

    //授权号			6
    private String authorizationNumber;

    //清算日期 		4
    private String settlementDate;

    //LRC校验码		18
    private String lrcCheck;

    //原交易金额		12
    private String originalAmount;

    //折扣金额			12
    private String discountAmount;

    //交易类型			2
    private String transactionType;


    //银联水单参考号   30
    private String unionPayWaterNumber;

    //优惠活动			60
    private String activityContent;

    //扩展信息			60
    private String discountInfo;

    //收银员号			8
    private String cashierNumber;

    //收款员工号		8
    private String cashierEmployeeNumber;

    //商户订单号		30
    private String merchantOrderNumber;


    //积分活动运营商	60
    private String activityOperator;

    //借记贷记标志		60
    private String loanSign;

    //预留字段2		60
    private String reservedField2;

    //二级折扣金额		12
    private String discountAmount2;

    //电子优惠券抵扣金额 12
    private String couponDiscountAmount;

    //企业名称			200
    private String activityInfo;

    //国际信用卡专用	50
    private String companyInfo;

    //查询交易状态		1
    private String queryTransactionStatus;

    //响应码描述		40
    private String stateDes;


    /**
     * Returns a fully populated object or throws IllegalArgumentException; the offsets below are
     * byte positions, so the field widths written in the comments count bytes, not characters.
     */
    public static UmsDllBaseRes buildRes(byte[] data) {
        // In GBK a Chinese character takes two bytes, so a 40-byte description can decode to as
        // few as 20 characters.
        Charset charset = Charset.forName("GBK");
        // 校验数据长度（根据字段总长度883推算）
        if (data.length < 883) {
            // The minimum of 883 is the end offset of the last field (843 + 40), so every range
            // below stays inside the array once this check passes; longer input is accepted and
            // its extra bytes are never read.
            throw new IllegalArgumentException("银联商务DLL相应内容太短");
        }
        // 创建对象并逐个提取字段
        UmsDllBaseRes msgBody = new UmsDllBaseRes();
        // Fields are set in order on a fresh object, and an exception anywhere in the block
        // discards that object, so callers never receive a partly filled result.
        try {
            // 响应码（2字节）
            msgBody.setResponseCode(extractAndTrim(data, 0, 2, charset));
            // 收单机构代码（4字节）
            msgBody.setBankCode(extractAndTrim(data, 2, 6, charset));
            // 卡号（20字节）
            msgBody.setCardNumber(extractAndTrim(data, 6, 26, charset));
            // 凭证号（6字节）
            msgBody.setVoucherNumber(extractAndTrim(data, 26, 32, charset));
            // 实际金额（12字节）
            msgBody.setActualAmount(extractAndTrim(data, 32, 44, charset));
            // 描述（40字节）
            msgBody.setDescription(extractAndTrim(data, 44, 84, charset));
            // 商户号（15字节）
            msgBody.setMerchantNumber(extractAndTrim(data, 84, 99, charset));
            // 终端号（8字节）
            msgBody.setTerminalNumber(extractAndTrim(data, 99, 107, charset));
            // 批次号（6字节）
            msgBody.setBatchNumber(extractAndTrim(data, 107, 113, charset));
            // 交易日期（4字节）
            msgBody.setTransactionDate(extractAndTrim(data, 113, 117, charset));
            // 交易时间（6字节）
            msgBody.setTransactionTime(extractAndTrim(data, 117, 123, charset));
            // 交易参考号（15字节）
            msgBody.setTransactionReference(extractAndTrim(data, 123, 138, charset));
            // 授权号（6字节）
            msgBody.setAuthorizationNumber(extractAndTrim(data, 138, 144, charset));
            // 清算日期（4字节）
            msgBody.setSettlementDate(extractAndTrim(data, 144, 148, charset));
            // LRC校验码（18字节）
            msgBody.setLrcCheck(extractAndTrim(data, 148, 166, charset));
            // 原交易金额（12字节）
            msgBody.setOriginalAmount(extractAndTrim(data, 166, 178, charset));
            // 折扣金额（12字节）
            msgBody.setDiscountAmount(extractAndTrim(data, 178, 190, charset));
            // 交易类型（2字节）
            msgBody.setTransactionType(extractAndTrim(data, 190, 192, charset));
            // 银联水单参考号（30字节）
            msgBody.setUnionPayWaterNumber(extractAndTrim(data, 192, 222, charset));
            // 优惠活动（60字节）
            msgBody.setActivityContent(extractAndTrim(data, 222, 282, charset));
            // 扩展信息（60字节）
            msgBody.setDiscountInfo(extractAndTrim(data, 282, 342, charset));
            // 收银员号（8字节）
            msgBody.setCashierNumber(extractAndTrim(data, 342, 350, charset));
            // 收款员工号（8字节）
            msgBody.setCashierEmployeeNumber(extractAndTrim(data, 350, 358, charset));
            // 商户订单号（30字节）
            msgBody.setMerchantOrderNumber(extractAndTrim(data, 358, 388, charset));
            // 积分活动运营商（60字节）
            msgBody.setActivityOperator(extractAndTrim(data, 388, 448, charset));
            // 借记贷记标志（60字节）
            msgBody.setLoanSign(extractAndTrim(data, 448, 508, charset));
            // 预留字段2（60字节）
            msgBody.setReservedField2(extractAndTrim(data, 508, 568, charset));
            // 二级折扣金额（12字节）
            msgBody.setDiscountAmount2(extractAndTrim(data, 568, 580, charset));
            // 电子优惠券抵扣金额（12字节）
            msgBody.setCouponDiscountAmount(extractAndTrim(data, 580, 592, charset));
            // 企业名称（200字节）
            msgBody.setActivityInfo(extractAndTrim(data, 592, 792, charset));
            // 国际信用卡专用（50字节）
            msgBody.setCompanyInfo(extractAndTrim(data, 792, 842, charset));
            // 查询交易状态（1字节）
            msgBody.setQueryTransactionStatus(extractAndTrim(data, 842, 843, charset));
            // 响应码描述（40字节）
            msgBody.setStateDes(extractAndTrim(data, 843, 883, charset));

            // Reached only after all slices from 0 to 883 have been decoded and stored.
            return msgBody;
        } catch (Exception e) {
            // Logs the full stack trace before rethrowing, so the failure is recorded even if a
            // caller swallows the exception.
            log.error("银联商务DLL相应内容解析异常:", e);
            // The original exception is kept as the cause and its message is appended, giving
            // callers a single exception type to catch.
            throw new IllegalArgumentException("银联商务DLL相应内容解析异常: " + e.getMessage(), e);
        }
    }
    /**
     * The end offset is exclusive, so the length passed on is end - start. For example, bankCode
     * uses start 2 and end 6, which reads bytes 2 to 5, four bytes in all.
     */
    private static String extractAndTrim(byte[] data, int start, int end, Charset charset) {
        // trim strips leading and trailing characters at or below space, so a field padded with
        // spaces shrinks to its content, and an all-blank field becomes an empty string rather
        // than null.
        return new String(data, start, end - start, charset).trim();
    }
}
