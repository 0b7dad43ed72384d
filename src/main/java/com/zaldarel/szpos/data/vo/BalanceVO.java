/*
 * Serializable balance record with id, code, name, type, ip, port and remark; Lombok @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class BalanceVO implements Serializable {

    private Long balanceId;
    private String balanceCode;
    private String balanceName;
    private String balanceType;
    private String ip;
    private String port;
    private String remark;

}
