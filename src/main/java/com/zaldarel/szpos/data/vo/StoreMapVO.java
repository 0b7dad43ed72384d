/*
 * Pairs a store code with a business unit code under a mapping type.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 门店与门店映射
 */
@Data
public class StoreMapVO implements Serializable {

    private String orgCode;  // 门店编号

    private String type;  // 映射类型

    private String businessOrgCode;  // 商业单位代码

}
