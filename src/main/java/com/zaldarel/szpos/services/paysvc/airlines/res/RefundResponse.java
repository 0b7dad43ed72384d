package com.zaldarel.szpos.services.paysvc.airlines.res;

import lombok.Data;

/**
 * 退款返回报文
 */
@Data
public class RefundResponse extends BaseRes{
}
