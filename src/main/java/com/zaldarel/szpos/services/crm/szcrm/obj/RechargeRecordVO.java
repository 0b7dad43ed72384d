/*
 * Holds one row of a recharge record list: bill, member, recharge type, amounts, card, cashier and
 * payment method. Lombok generates accessors, toString and equality over every field, and the
 * three amounts are read through BigDecimalDeserializer instead of fastjson's default conversion.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 充值记录列表
 */
@EqualsAndHashCode
@Data
public class RechargeRecordVO implements Serializable {

	private String billNo;

	/**
	 * Fastjson uses this pattern both to write and to parse the date, so it carries seconds and no
	 * time zone.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createTime;

	private String vipName;

	private String vipCode;

	private String mobile;

	/**
	 * 充值类型
	 */
	private String orderType;

	/**
	 * 赠送金额
	 */
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal presentAmount;

	/**
	 * 充值金额
	 */
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal rechargeAmount;

	/**
	 * 实收金额
	 */
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal actualFee;

	private String cardFaceNo;

	/**
	 * 收银员code
	 */
	private String casherCode;

	/**
	 * 收银员name
	 */
	private String casherName;

	private String payCode;

	private String payName;
}
