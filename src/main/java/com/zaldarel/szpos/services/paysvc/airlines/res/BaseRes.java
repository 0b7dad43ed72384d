package com.zaldarel.szpos.services.paysvc.airlines.res;

import lombok.Data;

/**
 * 报文返回基类
 */
@Data
public class BaseRes {
    /**
     * 是否成功
     */
    private boolean success;
    /**
     * 结果消息
     */
    private String message;
}
