/*
 * Applies a parking discount: the constructor fixes serviceId to "3c.order.discount", callers fill
 * a DisCountInfo through chained setters, and ParkProxy posts the request to "/as" and parses the
 * reply as ParkRes<CarDiscountRes>.
 */
package com.zaldarel.szpos.services.park.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.park.res.CarDiscountRes;

import java.math.BigDecimal;

/**
 * @Description 停车优惠
 */
@API(type = CarDiscountRes.class, value = "/as")
public class CarDiscountReq extends BaseReq<CarDiscountRes>{

    /**
     * Serialized through its getter as the attributes object of the payload; left unset,
     * fastjson's default settings omit it from the JSON.
     */
    private DisCountInfo attributes;

    public CarDiscountReq setAttributes(DisCountInfo attributes) {
        this.attributes = attributes;
        return this;
    }

    public DisCountInfo getAttributes() {
        return attributes;
    }

    public CarDiscountReq() {
        super.setServiceId("3c.order.discount");
    }

    /**
     * The four values sent as attributes; each setter returns this so one expression can build the
     * object, and couponValue, being a BigDecimal, keeps its exact decimal digits in the JSON.
     */
    public static class DisCountInfo {
        private String carNo;
        private Integer couponType;
        private BigDecimal couponValue;
        private String parkCode;

        public DisCountInfo setCarNo(String carNo) {
            this.carNo = carNo;
            return this;
        }

        public DisCountInfo setCouponType(Integer couponType) {
            this.couponType = couponType;
            return this;
        }

        public DisCountInfo setCouponValue(BigDecimal couponValue) {
            this.couponValue = couponValue;
            return this;
        }

        public DisCountInfo setParkCode(String parkCode) {
            this.parkCode = parkCode;
            return this;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getParkCode() {
            return parkCode;
        }

        public Integer getCouponType() {
            return couponType;
        }

        public BigDecimal getCouponValue() {
            return couponValue;
        }
    }
}
