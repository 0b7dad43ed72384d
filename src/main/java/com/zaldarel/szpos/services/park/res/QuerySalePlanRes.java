package com.zaldarel.szpos.services.park.res;

/**
 * 停车场优惠券方案（3c.discount.querysaleplan 应答列表项）。没有调用方读取其字段。
 */
public class QuerySalePlanRes {
}
