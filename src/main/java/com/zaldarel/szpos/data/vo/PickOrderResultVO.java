/*
 * Carries the outcome of a pick-code check: a success flag that defaults to true, a message and
 * the matched order. Lombok generates the accessors, and its setters return this for chaining.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 提取码校验结果实体类
 */

@Data
@Accessors(chain = true)
public class PickOrderResultVO implements Serializable {
    /**
     * 是否校验成功
     */
    private boolean success = true;
    /**
     * 校验结果提示信息
     */
    private String message;
    /**
     * 提取码单据详情
     */
    private PickOrderVO pickOrder;

    /**
     * Gives the same state as a new instance, since success already defaults to true; the order is
     * attached afterwards with setPickOrder.
     */
    public static PickOrderResultVO success() {
        PickOrderResultVO bean = new PickOrderResultVO();
        bean.setSuccess(true);
        return bean;
    }

    /**
     * Marks the result as failed and stores the message; pickOrder stays null.
     */
    public static PickOrderResultVO fail(String message) {
        PickOrderResultVO bean = new PickOrderResultVO();
        bean.setSuccess(false);
        bean.setMessage(message);
        return bean;
    }
}
