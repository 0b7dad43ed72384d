package com.zaldarel.szpos.services.disc.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * VIP 限制条件
 */
@Data
public class VipLimitVO implements Serializable {
    //限制类型
    private Integer[] vipLimitType;
    //限制单据字段
    private Integer[] vipLimitNumber;

}
