/*
 * Holds a list of payment records, a list of receipt strings and a flag; Lombok @Data adds
 * accessors, and the no-argument constructor leaves both lists null.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.data.vo.OrderPayVO;

import java.util.List;

import lombok.Data;

@Data
public class PrintDrawerVO {
    private List<OrderPayVO> payList;
    private List<String> receiptList;
    private boolean ignoreLocalClose;
    public PrintDrawerVO(){
        ignoreLocalClose =false;
    }
    public PrintDrawerVO(List<OrderPayVO> payList, List<String> receiptList, boolean ignoreLocalClose){
        this.payList = payList;
        this.receiptList = receiptList;
        this.ignoreLocalClose =ignoreLocalClose;
    }
}
