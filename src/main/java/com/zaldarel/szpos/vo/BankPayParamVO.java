/*
 * Groups the pay code, the order and two nullable Boolean flags used for a bank payment, with
 * Lombok-generated accessors.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.data.vo.OrderVO;

import lombok.Data;

@Data
public class BankPayParamVO {
    private String payCode;
    private OrderVO orderVo;
    /*收银员替换特定支付方式的当前交易金额的模式，例如需要使用添加首付款功能时需要替换首付款支付方式的金额*/
    private Boolean replaceFeeMode;
    /*是否为撤销状态*/
    private Boolean payRevoke;
}
