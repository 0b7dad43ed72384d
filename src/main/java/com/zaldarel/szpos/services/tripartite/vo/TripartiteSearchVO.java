/*
 * Search input for third-party card lookups; Lombok's @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.zaldarel.szpos.services.tripartite.vo;

import com.zaldarel.szpos.data.vo.OrderVO;

import java.io.Serializable;

import lombok.Data;

@Data
public class TripartiteSearchVO implements Serializable {

    private String cardNumber;
    private String scene;
    private String payCode;
    private String passWord;
    private OrderVO orderVO;
}
