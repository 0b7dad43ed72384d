package com.zaldarel.szpos.services.park.res;

/**
 * 停车场门店信息（3c.discount.querstoreinfo 应答列表项）。没有调用方读取其字段。
 */
public class QueryStoreinfoRes {
}
