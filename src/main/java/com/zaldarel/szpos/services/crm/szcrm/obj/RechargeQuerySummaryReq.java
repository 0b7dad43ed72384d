/*
 * Request for a recharge order summary over a time window; @API pairs it with
 * RechargeQuerySummaryRes under the name query_recharge_order_summary, and chained setters let a
 * request be built in one expression.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.Date;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@API(type = RechargeQuerySummaryRes.class, value = "query_recharge_order_summary")
@Data
@Accessors(chain = true)
@ToString
public class RechargeQuerySummaryReq extends BaseReq{

	/**
	 * fastjson writes and parses both bounds as text in this pattern rather than as its default
	 * numeric timestamp.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss") private Date startTime;
	@JSONField(format = "yyyy-MM-dd HH:mm:ss") private Date endTime;
	private String orderSrc;
	private String dimParam;

}
