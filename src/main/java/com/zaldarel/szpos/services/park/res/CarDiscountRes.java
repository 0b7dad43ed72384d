package com.zaldarel.szpos.services.park.res;

/**
 * 车辆优惠查询接口结果
 */
public class CarDiscountRes {
}
