/*
 * Adds an exchange count and a point total to everything inherited from GiftSkuVO; its two setters
 * return this, so they can be chained.
 */
package com.zaldarel.szpos.data.vo;

import java.math.BigDecimal;

public class PointExchangePluVO extends GiftSkuVO{

	private Integer count;//兑换数量
	private BigDecimal totalPoint;//兑换总积分
	
	public PointExchangePluVO setCount(Integer count) {
		this.count = count;
		return this;
	}
	public PointExchangePluVO setTotalPoint(BigDecimal totalPoint) {
		this.totalPoint = totalPoint;
		return this;
	}
	public Integer getCount() {
		return count;
	}
	public BigDecimal getTotalPoint() {
		return totalPoint;
	}
	
	
	
}
