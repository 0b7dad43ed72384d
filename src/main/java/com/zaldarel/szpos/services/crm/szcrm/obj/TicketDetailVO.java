package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 优惠劵信息
 */

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class TicketDetailVO {

	private Integer ticketInstId; // 优惠券实例标识
	private String stockId; // 批次标识
	private String vipCode; // 会员编号
	private String openId;// 微信的openid
	private Date gainTime; // 获取时间
	private Date useTime; // 使用时间
	private String status; // 状态 IUC
	private String businessSrc; // 业务来源 s短信M会员模块
	private String businessType; // 业务类型 G获取 S销售 C充值
	private Integer ticketId; // 优惠券标识（模板）
	private String ticketSrc; // 优惠券来源 W微信
	private String ticketType; // 优惠券类型 C代金券D现金券CM通用礼品券
	/**
	 * Boxed amounts stay null when unset, so read them with a null check.
	 */
	private Double useTicketAmount; // 可用金额
	private Double ticketAmount; // 金额面额
	private Integer discRate; // 折扣率
	private Double discFee; // 折扣费用
	private Double maxDiscAmount; // 单笔最大使用数
	private String ticketNo; // 优惠券编号
	private String ticketName; // 优惠券名称
	private String ticketCode; // 优惠券码
	private Double singlePriceMax; // 可用菜品单价上限
	private Double targetAmount;
	private Date beginDate; // 有效期开始日期
	private Date endDate; // 有效期结束日期
	private String remark; // 使用说明
	/**
	 * Lombok names this flag's accessors isUsable() and setUsable(), not isIsUsable(). Being a
	 * primitive, it defaults to false when unset.
	 */
	private boolean isUsable; // 是否可用
	/**
	 * Accessors follow the same pattern: isExclusion() and setExclusion().
	 */
	private boolean isExclusion; // 是否具备排他性
	private String reason; // 不可用的原因
	private String billNo; // 交易号
	private Double saleAmount; // 销售金额
	/**
	 * The generated equals and hashCode also compare this template object.
	 */
	private TicketTemplateVO ticketTemplate;// 优惠劵模板对象
	private String outBillNo; // 一般指外部平台进行的格式化票据编码（用于核销的时候回传外部平台）
	private Integer useTicketCount; // 可以使用的优惠券面值大小的份数
	private Double useTransAmount; // 使用到交易概念的金额

}
