/*
 * Wraps an order-list result with a success flag and a message; Lombok @Data supplies the
 * accessors. success defaults to true, so a plain new instance reads as successful.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.utils.collections.Lists;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TransOrderVO implements Serializable {
    private boolean success =true;
    private String message;
    private List<?> orderList;

    /**
     * The given list is stored as is, so a null list stays null.
     */
    public static TransOrderVO success(List list) {
        TransOrderVO rsVO = new TransOrderVO();
        rsVO.setSuccess(true);
        rsVO.setOrderList(list);
        return rsVO;
    }
    public static TransOrderVO error(String messag) {
        TransOrderVO rsVO = new TransOrderVO();
        rsVO.setSuccess(false);
        rsVO.setMessage(messag);
        // Error results get an empty list rather than null, so callers can iterate without a null
        // check.
        rsVO.setOrderList(Lists.newEmptyList());
        return rsVO;
    }

}
